/*
 * Connects the item_about_drawer layout to a binding holding its LinearLayout root, a RecyclerView
 * for the menu, a close text view and a plain view, topView. inflate builds the tree and hands the
 * root to bind. bind looks up the three children in that order and returns one filled binding, or
 * throws naming the first missing id.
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

public final class ItemAboutDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aboutMenuList;

  @NonNull
  public final TextView closeButton;

  /**
   * Typed as View, so any widget under this id satisfies bind, and only View methods are reachable
   * through the field.
   */
  @NonNull
  public final View topView;

  /**
   * Private: only bind creates instances, always with three views already checked for null.
   */
  private ItemAboutDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aboutMenuList, @NonNull TextView closeButton, @NonNull View topView) {
    this.rootView = rootView;
    this.aboutMenuList = aboutMenuList;
    this.closeButton = closeButton;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the LinearLayout root as the view bind receives. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_about_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aboutMenuList;
      RecyclerView aboutMenuList = ViewBindings.findChildViewById(rootView, id);
      if (aboutMenuList == null) {
        break missingId;
      }

      // The same id name, closeButton, is bound as an ImageView in the short registration binding
      // and as a TextView here. Each binding searches only its own root's subtree.
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all three
      // children were found.
      return new ItemAboutDrawerBinding((LinearLayout) rootView, aboutMenuList, closeButton,
          topView);
    }
    // id holds the first absent view in lookup order, for example topView when the list and close
    // button exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
