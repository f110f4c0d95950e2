/*
 * Holds typed references to the views of the item_about_menu layout: a LinearLayout root, a
 * divideBar view and an item TextView. Both inflate overloads build the tree and hand it to bind.
 * bind finds each child once and throws if one is absent.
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

public final class ItemAboutMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divideBar;

  @NonNull
  public final TextView item;

  private ItemAboutMenuBinding(@NonNull LinearLayout rootView, @NonNull View divideBar,
      @NonNull TextView item) {
    this.rootView = rootView;
    this.divideBar = divideBar;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout parameters here.
    // Attaching happens below, and a true attachToParent needs a non-null parent for that addView
    // call.
    View root = inflater.inflate(R.layout.item_about_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divideBar;
      View divideBar = ViewBindings.findChildViewById(rootView, id);
      if (divideBar == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      return new ItemAboutMenuBinding((LinearLayout) rootView, divideBar, item);
    }
    // id still holds the lookup that failed. If divideBar is found but item is not, id is
    // R.id.item and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
