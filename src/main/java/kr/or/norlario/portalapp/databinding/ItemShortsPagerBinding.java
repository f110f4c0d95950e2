/*
 * Wraps the item_shorts_pager layout in a typed holder. Either inflate overload builds the view
 * tree and hands it to bind. bind fetches the two required children by ID and stores them,
 * together with the root cast to LinearLayout, in final public fields. bind can also be called on
 * a tree inflated elsewhere, and it throws instead of returning a partly filled holder.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemShortsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final RecyclerView shortList;

  /**
   * Private, so every instance comes from bind after both children have been found, and none of
   * the references is ever null afterward.
   */
  private ItemShortsPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView moreButton,
      @NonNull RecyclerView shortList) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.shortList = shortList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root without adding it; the one-argument overload passes null, so the root's layout
    // attributes are not applied.
    View root = inflater.inflate(R.layout.item_shorts_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortsPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.shortList;
      RecyclerView shortList = ViewBindings.findChildViewById(rootView, id);
      if (shortList == null) {
        break missingId;
      }

      return new ItemShortsPagerBinding((LinearLayout) rootView, moreButton, shortList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
