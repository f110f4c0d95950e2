/*
 * Wraps the item_custom_tab layout so callers reach its root LinearLayout, the selectPoint image
 * and the tabText label as final fields instead of repeating id lookups. Both inflate overloads
 * build the view tree and pass it to bind, which resolves the two children and calls the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere.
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

import kr.or.norlario.portalapp.R;

public final class ItemCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectPoint;

  @NonNull
  public final TextView tabText;

  private ItemCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectPoint,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.selectPoint = selectPoint;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params. The false flag leaves
    // attaching to the addView call below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so views after it are never
    // searched.
    missingId: {
      id = R.id.selectPoint;
      ImageView selectPoint = ViewBindings.findChildViewById(rootView, id);
      if (selectPoint == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCustomTabBinding((LinearLayout) rootView, selectPoint, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
