/*
 * Binds an inflated item_crm_event layout, rooted at a LinearLayout, to three TextViews for an
 * event's date, name and status. The inflate overloads build the tree and pass it to bind. bind
 * resolves the IDs in that order and either returns a binding or throws NullPointerException
 * naming the first missing one.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemCrmEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventStatus;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private ItemCrmEventBinding(@NonNull LinearLayout rootView, @NonNull TextView eventDate,
      @NonNull TextView eventName, @NonNull TextView eventStatus) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.eventStatus = eventStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crm_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmEventBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The block is left early by break on the first null lookup. Control falls out of it only on
    // failure, since success returns from inside.
    missingId: {
      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventStatus;
      TextView eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      return new ItemCrmEventBinding((LinearLayout) rootView, eventDate, eventName, eventStatus);
    }
    // Example: if eventDate and eventName are found but eventStatus is not, id is R.id.eventStatus
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
