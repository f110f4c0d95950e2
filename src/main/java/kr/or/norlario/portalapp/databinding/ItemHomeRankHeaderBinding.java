/*
 * Wraps the root LinearLayout of the item_home_rank_header layout so callers can inflate it, or
 * bind a view inflated elsewhere, and get the root back through getRoot. The layout exposes no
 * child views here, so binding only checks the root for null and casts it.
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

public final class ItemHomeRankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeRankHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false defers
    // attaching, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_home_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeRankHeaderBinding((LinearLayout) rootView);
  }
}
