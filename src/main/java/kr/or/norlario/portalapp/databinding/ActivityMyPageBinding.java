/*
 * Holds typed references to the views of the activity_my_page layout, whose root is a
 * SlidingUpPanelLayout. inflate builds the view tree and passes its root to bind. bind looks up 26
 * child IDs in alphabetical order, wraps two of them (mypageDrawerLayout and toolbar) in their own
 * bindings, and passes everything to the private constructor. The mypageDrawer field gets no
 * lookup at all; bind reuses the root view for it. A null lookup ends in a NullPointerException
 * that names the first ID not found.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kr.or.norlario.portalapp.R;

/**
 * All fields are final and assigned only by the constructor, so a binding stays tied to the views
 * found when bind ran.
 */
public final class ActivityMyPageBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public mypageDrawer field.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  /**
   * Typed as a plain View, so bind applies no cast to it, and a view of any type with this ID is
   * accepted.
   */
  @NonNull
  public final View bar3;

  @NonNull
  public final ImageView barcodeImg;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final TextView barcodeNo;

  @NonNull
  public final LinearLayout checkinList;

  @NonNull
  public final ImageView favoritePlayerImg;

  @NonNull
  public final TextView favoritePlayerName;

  @NonNull
  public final ImageView favoriteTeamEmblem;

  @NonNull
  public final TextView favoriteTeamName;

  @NonNull
  public final LinearLayout inquireList;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final TextView logoutTitle;

  @NonNull
  public final LinearLayout managementInfo;

  @NonNull
  public final TextView memberGrade;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView myPoint;

  /**
   * Same instance as rootView, exposed under its own field name; bind never searches for it.
   */
  @NonNull
  public final SlidingUpPanelLayout mypageDrawer;

  /**
   * Nested binding built by bind from the view found under mypageDrawerLayout; reach the drawer's
   * children through it.
   */
  @NonNull
  public final ItemMypageDrawerBinding mypageDrawerLayout;

  @NonNull
  public final LinearLayout playerMessage1;

  @NonNull
  public final LinearLayout playerMessage2;

  @NonNull
  public final TextView playerMessageContent;

  @NonNull
  public final TextView refundAccountInfoTitle;

  @NonNull
  public final TextView refundAccountMessage;

  @NonNull
  public final LinearLayout reserveList;

  @NonNull
  public final LinearLayout selectFavoritePlayer;

  @NonNull
  public final LinearLayout selectFavoriteTeam;

  @NonNull
  public final DetailTopViewBinding toolbar;

  /**
   * Called only by bind. Keep the parameter order in step with that call: many neighbouring
   * parameters are TextView or LinearLayout, so a swapped pair still compiles but binds the wrong
   * view. rootView and mypageDrawer receive the same object.
   */
  private ActivityMyPageBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull View bar3,
      @NonNull ImageView barcodeImg, @NonNull LinearLayout barcodeLayout,
      @NonNull TextView barcodeNo, @NonNull LinearLayout checkinList,
      @NonNull ImageView favoritePlayerImg, @NonNull TextView favoritePlayerName,
      @NonNull ImageView favoriteTeamEmblem, @NonNull TextView favoriteTeamName,
      @NonNull LinearLayout inquireList, @NonNull LinearLayout logoutLayout,
      @NonNull TextView logoutTitle, @NonNull LinearLayout managementInfo,
      @NonNull TextView memberGrade, @NonNull TextView memberName, @NonNull TextView myPoint,
      @NonNull SlidingUpPanelLayout mypageDrawer,
      @NonNull ItemMypageDrawerBinding mypageDrawerLayout, @NonNull LinearLayout playerMessage1,
      @NonNull LinearLayout playerMessage2, @NonNull TextView playerMessageContent,
      @NonNull TextView refundAccountInfoTitle, @NonNull TextView refundAccountMessage,
      @NonNull LinearLayout reserveList, @NonNull LinearLayout selectFavoritePlayer,
      @NonNull LinearLayout selectFavoriteTeam, @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.bar3 = bar3;
    this.barcodeImg = barcodeImg;
    this.barcodeLayout = barcodeLayout;
    this.barcodeNo = barcodeNo;
    this.checkinList = checkinList;
    this.favoritePlayerImg = favoritePlayerImg;
    this.favoritePlayerName = favoritePlayerName;
    this.favoriteTeamEmblem = favoriteTeamEmblem;
    this.favoriteTeamName = favoriteTeamName;
    this.inquireList = inquireList;
    this.logoutLayout = logoutLayout;
    this.logoutTitle = logoutTitle;
    this.managementInfo = managementInfo;
    this.memberGrade = memberGrade;
    this.memberName = memberName;
    this.myPoint = myPoint;
    this.mypageDrawer = mypageDrawer;
    this.mypageDrawerLayout = mypageDrawerLayout;
    this.playerMessage1 = playerMessage1;
    this.playerMessage2 = playerMessage2;
    this.playerMessageContent = playerMessageContent;
    this.refundAccountInfoTitle = refundAccountInfoTitle;
    this.refundAccountMessage = refundAccountMessage;
    this.reserveList = reserveList;
    this.selectFavoritePlayer = selectFavoritePlayer;
    this.selectFavoriteTeam = selectFavoriteTeam;
    this.toolbar = toolbar;
  }

  /**
   * Returns the SlidingUpPanelLayout root, which is the same object as mypageDrawer; no lookup
   * happens here.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root have nothing to resolve against, and the root
   * stays detached for the caller to attach.
   */
  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is this layout's root rather than
    // parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_my_page, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw after the block can name the view that was not
    // found.
    int id;
    // Every null lookup breaks out here; the block returns only if all of them succeed. With both
    // barcodeNo and reserveList absent, barcodeNo comes first in the order and is the one
    // reported.
    missingId: {
      id = R.id.bar3;
      // findChildViewById searches below rootView, not rootView itself, which is why the root's
      // own field is filled by a cast further down.
      View bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.barcodeImg;
      ImageView barcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImg == null) {
        break missingId;
      }

      id = R.id.barcodeLayout;
      LinearLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.barcodeNo;
      TextView barcodeNo = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNo == null) {
        break missingId;
      }

      id = R.id.checkinList;
      LinearLayout checkinList = ViewBindings.findChildViewById(rootView, id);
      if (checkinList == null) {
        break missingId;
      }

      id = R.id.favoritePlayerImg;
      ImageView favoritePlayerImg = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlayerImg == null) {
        break missingId;
      }

      id = R.id.favoritePlayerName;
      TextView favoritePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlayerName == null) {
        break missingId;
      }

      id = R.id.favoriteTeamEmblem;
      ImageView favoriteTeamEmblem = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTeamEmblem == null) {
        break missingId;
      }

      id = R.id.favoriteTeamName;
      TextView favoriteTeamName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTeamName == null) {
        break missingId;
      }

      id = R.id.inquireList;
      LinearLayout inquireList = ViewBindings.findChildViewById(rootView, id);
      if (inquireList == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.logoutTitle;
      TextView logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      id = R.id.managementInfo;
      LinearLayout managementInfo = ViewBindings.findChildViewById(rootView, id);
      if (managementInfo == null) {
        break missingId;
      }

      id = R.id.memberGrade;
      TextView memberGrade = ViewBindings.findChildViewById(rootView, id);
      if (memberGrade == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.myPoint;
      TextView myPoint = ViewBindings.findChildViewById(rootView, id);
      if (myPoint == null) {
        break missingId;
      }

      // The root itself, not a child, so there is no lookup or null check. The cast runs after the
      // myPoint lookup and before the rest. A root of another type therefore throws
      // ClassCastException here if the 16 earlier lookups succeeded, even when later views are
      // also absent.
      SlidingUpPanelLayout mypageDrawer = (SlidingUpPanelLayout) rootView;

      id = R.id.mypageDrawerLayout;
      // Fetched as a plain View because only the binding built from it is stored.
      View mypageDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mypageDrawerLayout == null) {
        break missingId;
      }
      // Wraps the drawer view; the constructor receives this binding, not the raw view.
      ItemMypageDrawerBinding binding_mypageDrawerLayout = ItemMypageDrawerBinding.bind(mypageDrawerLayout);

      id = R.id.playerMessage1;
      LinearLayout playerMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (playerMessage1 == null) {
        break missingId;
      }

      id = R.id.playerMessage2;
      LinearLayout playerMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (playerMessage2 == null) {
        break missingId;
      }

      id = R.id.playerMessageContent;
      TextView playerMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (playerMessageContent == null) {
        break missingId;
      }

      id = R.id.refundAccountInfoTitle;
      TextView refundAccountInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountInfoTitle == null) {
        break missingId;
      }

      id = R.id.refundAccountMessage;
      TextView refundAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (refundAccountMessage == null) {
        break missingId;
      }

      id = R.id.reserveList;
      LinearLayout reserveList = ViewBindings.findChildViewById(rootView, id);
      if (reserveList == null) {
        break missingId;
      }

      id = R.id.selectFavoritePlayer;
      LinearLayout selectFavoritePlayer = ViewBindings.findChildViewById(rootView, id);
      if (selectFavoritePlayer == null) {
        break missingId;
      }

      id = R.id.selectFavoriteTeam;
      LinearLayout selectFavoriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (selectFavoriteTeam == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding, stored in place of the raw view.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // rootView is cast again here and passed twice, once as the root and once as mypageDrawer,
      // so both fields refer to one view.
      return new ActivityMyPageBinding((SlidingUpPanelLayout) rootView, bar3, barcodeImg,
          barcodeLayout, barcodeNo, checkinList, favoritePlayerImg, favoritePlayerName,
          favoriteTeamEmblem, favoriteTeamName, inquireList, logoutLayout, logoutTitle,
          managementInfo, memberGrade, memberName, myPoint, mypageDrawer, binding_mypageDrawerLayout,
          playerMessage1, playerMessage2, playerMessageContent, refundAccountInfoTitle,
          refundAccountMessage, reserveList, selectFavoritePlayer, selectFavoriteTeam,
          binding_toolbar);
    }
    // Converts the numeric ID from the failed step into its resource name for the message. An ID
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares nothing; the message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
