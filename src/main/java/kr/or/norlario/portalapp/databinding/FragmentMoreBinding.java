/*
 * Wraps an inflated fragment_more layout, whose root is a NestedScrollView, and exposes sixteen of
 * its child views as final fields so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and stops at
 * the first one absent, either reporting that id or handing every view to the private constructor.
 * A binding therefore exists only once all listed views were found, and its references never
 * change afterwards.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

/**
 * A view binding class for the layout resource fragment_more.xml. This class allows
 * for type-safe access to the views within the layout.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  // Each public field holds the child found under the id of the same name; since the constructor
  // receives only views bind has checked against null, the @NonNull marks hold for every instance.
  @NonNull
  public final LinearLayout challengeButton;

  @NonNull
  public final LinearLayout couponBoxLayout;

  @NonNull
  public final LinearLayout drawButton;

  @NonNull
  public final LinearLayout eventButton;

  @NonNull
  public final LinearLayout giftBoxLayout;

  @NonNull
  public final LinearLayout indiInfoLayout;

  @NonNull
  public final LinearLayout kblQrLayout;

  @NonNull
  public final LinearLayout membershipLayout;

  // moreList and snsList are plain RecyclerView references here; the binding sets no adapter on
  // them.
  @NonNull
  public final RecyclerView moreList;

  @NonNull
  public final TextView moreTeamName;

  @NonNull
  public final LinearLayout pollsButton;

  @NonNull
  public final LinearLayout seasonLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final RecyclerView snsList;

  @NonNull
  public final LinearLayout ticketListLayout;

  @NonNull
  public final LinearLayout useAgreeLayout;

  // Private, so instances come only from bind; it just stores the already-checked references.
  private FragmentMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout challengeButton, @NonNull LinearLayout couponBoxLayout,
      @NonNull LinearLayout drawButton, @NonNull LinearLayout eventButton,
      @NonNull LinearLayout giftBoxLayout, @NonNull LinearLayout indiInfoLayout,
      @NonNull LinearLayout kblQrLayout, @NonNull LinearLayout membershipLayout,
      @NonNull RecyclerView moreList, @NonNull TextView moreTeamName,
      @NonNull LinearLayout pollsButton, @NonNull LinearLayout seasonLayout,
      @NonNull LinearLayout settingLayout, @NonNull RecyclerView snsList,
      @NonNull LinearLayout ticketListLayout, @NonNull LinearLayout useAgreeLayout) {
    this.rootView = rootView;
    this.challengeButton = challengeButton;
    this.couponBoxLayout = couponBoxLayout;
    this.drawButton = drawButton;
    this.eventButton = eventButton;
    this.giftBoxLayout = giftBoxLayout;
    this.indiInfoLayout = indiInfoLayout;
    this.kblQrLayout = kblQrLayout;
    this.membershipLayout = membershipLayout;
    this.moreList = moreList;
    this.moreTeamName = moreTeamName;
    this.pollsButton = pollsButton;
    this.seasonLayout = seasonLayout;
    this.settingLayout = settingLayout;
    this.snsList = snsList;
    this.ticketListLayout = ticketListLayout;
    this.useAgreeLayout = useAgreeLayout;
  }

  // Narrows the ViewBinding return type to NestedScrollView, so callers can use its scrolling
  // methods without a cast.
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  // Passes a null parent, so the inflater has no parent from which to build layout params for the
  // root.
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but attachToRoot false lets the inflater build layout params suited to the
    // parent while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching by hand keeps that return value; attachToParent true therefore needs a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when one fails, it still holds the id that was being
    // searched for.
    int id;
    // The labeled block gives one exit for every failure: each break skips the constructor and
    // lands on the error path below, so no partly filled binding is built.
    missingId: {
      id = R.id.challengeButton;
      // findChildViewById returns null instead of throwing when the id is absent; the order of
      // these checks decides which id is reported if several are missing.
      LinearLayout challengeButton = ViewBindings.findChildViewById(rootView, id);
      if (challengeButton == null) {
        break missingId;
      }

      id = R.id.couponBoxLayout;
      LinearLayout couponBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponBoxLayout == null) {
        break missingId;
      }

      id = R.id.drawButton;
      LinearLayout drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      id = R.id.eventButton;
      LinearLayout eventButton = ViewBindings.findChildViewById(rootView, id);
      if (eventButton == null) {
        break missingId;
      }

      id = R.id.giftBoxLayout;
      LinearLayout giftBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxLayout == null) {
        break missingId;
      }

      id = R.id.indiInfoLayout;
      LinearLayout indiInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (indiInfoLayout == null) {
        break missingId;
      }

      id = R.id.kblQrLayout;
      LinearLayout kblQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (kblQrLayout == null) {
        break missingId;
      }

      id = R.id.membershipLayout;
      LinearLayout membershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipLayout == null) {
        break missingId;
      }

      id = R.id.moreList;
      RecyclerView moreList = ViewBindings.findChildViewById(rootView, id);
      if (moreList == null) {
        break missingId;
      }

      id = R.id.moreTeamName;
      TextView moreTeamName = ViewBindings.findChildViewById(rootView, id);
      if (moreTeamName == null) {
        break missingId;
      }

      id = R.id.pollsButton;
      LinearLayout pollsButton = ViewBindings.findChildViewById(rootView, id);
      if (pollsButton == null) {
        break missingId;
      }

      id = R.id.seasonLayout;
      LinearLayout seasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonLayout == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.snsList;
      RecyclerView snsList = ViewBindings.findChildViewById(rootView, id);
      if (snsList == null) {
        break missingId;
      }

      id = R.id.ticketListLayout;
      LinearLayout ticketListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketListLayout == null) {
        break missingId;
      }

      id = R.id.useAgreeLayout;
      LinearLayout useAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (useAgreeLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a NestedScrollView.
      return new FragmentMoreBinding((NestedScrollView) rootView, challengeButton, couponBoxLayout,
          drawButton, eventButton, giftBoxLayout, indiInfoLayout, kblQrLayout, membershipLayout,
          moreList, moreTeamName, pollsButton, seasonLayout, settingLayout, snsList,
          ticketListLayout, useAgreeLayout);
    }
    // Turns the int id into its full resource name; e.g. if challengeButton and couponBoxLayout
    // are found but drawButton is not, id is R.id.drawButton and the message ends with
    // id/drawButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
