/*
 * Binds the item_match_no_info layout, which exposes no child views, so the binding only carries
 * its LinearLayout root; inflate builds the tree and bind wraps the root.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.or.norlario.portalapp.R;

public final class ItemMatchNoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMatchNoInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchNoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchNoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_no_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchNoInfoBinding bind(@NonNull View rootView) {
    // The explicit check stands in for child lookups, which would otherwise dereference rootView;
    // without it a null root would pass the cast and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMatchNoInfoBinding((LinearLayout) rootView);
  }
}
