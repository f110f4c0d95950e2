/*
 * Wraps the item_record_rank_header layout, which has no child views bound here. The class only
 * holds and returns the LinearLayout root. Inflation still goes through bind.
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

public final class ItemRecordRankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRecordRankHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated item is returned as root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_record_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordRankHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check left is on rootView itself. Its failure message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException.
    return new ItemRecordRankHeaderBinding((LinearLayout) rootView);
  }
}
