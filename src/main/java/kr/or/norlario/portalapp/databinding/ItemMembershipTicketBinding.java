/*
 * Wraps the item_membership_ticket layout, exposing its FrameLayout root and five required child
 * views as final fields. Both inflate methods end in bind, which looks up each child by id and
 * either builds the object or throws. Once constructed, an instance stays tied to the one view
 * tree it was bound from.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemMembershipTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView membershipName;

  @NonNull
  public final TextView membershipType;

  @NonNull
  public final View ticketBar;

  @NonNull
  public final TextView ticketCount;

  private ItemMembershipTicketBinding(@NonNull FrameLayout rootView, @NonNull TextView leagueName,
      @NonNull TextView membershipName, @NonNull TextView membershipType, @NonNull View ticketBar,
      @NonNull TextView ticketCount) {
    this.rootView = rootView;
    this.leagueName = leagueName;
    this.membershipName = membershipName;
    this.membershipType = membershipType;
    this.ticketBar = ticketBar;
    this.ticketCount = ticketCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ItemMembershipTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view, so the returned View is the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_membership_ticket, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipTicketBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in field order. The first null breaks out of this block, skipping the return,
    // and id still holds that view's id.
    missingId: {
      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.membershipName;
      TextView membershipName = ViewBindings.findChildViewById(rootView, id);
      if (membershipName == null) {
        break missingId;
      }

      id = R.id.membershipType;
      TextView membershipType = ViewBindings.findChildViewById(rootView, id);
      if (membershipType == null) {
        break missingId;
      }

      id = R.id.ticketBar;
      View ticketBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketBar == null) {
        break missingId;
      }

      id = R.id.ticketCount;
      TextView ticketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new ItemMembershipTicketBinding((FrameLayout) rootView, leagueName, membershipName,
          membershipType, ticketBar, ticketCount);
    }
    // For example, if leagueName and membershipName resolve but membershipType does not, id is
    // R.id.membershipType and its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
