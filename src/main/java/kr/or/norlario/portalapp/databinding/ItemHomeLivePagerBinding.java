/*
 * Wraps the item_home_live_pager layout, keeping typed references to its root LinearLayout and to
 * its indicator, liveMore and livePager children. Either inflate creates the layout and hands the
 * new root to bind, or a caller binds an existing root directly. bind finds each child once, so
 * later access through the fields needs no lookup.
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

import com.arindicatorview.ARIndicatorView;

import kr.or.norlario.portalapp.R;
import kr.or.norlario.portalapp.view.CustomViewPager;

public final class ItemHomeLivePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final TextView liveMore;

  @NonNull
  public final CustomViewPager livePager;

  private ItemHomeLivePagerBinding(@NonNull LinearLayout rootView,
      @NonNull ARIndicatorView indicator, @NonNull TextView liveMore,
      @NonNull CustomViewPager livePager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.liveMore = liveMore;
    this.livePager = livePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLivePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLivePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the new root. Attaching happens in the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_live_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLivePagerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, which skips the constructor.
    // Example: if indicator is found but liveMore is missing, id stays R.id.liveMore, livePager is
    // never searched, and the exception names liveMore.
    missingId: {
      id = R.id.indicator;
      ARIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.liveMore;
      TextView liveMore = ViewBindings.findChildViewById(rootView, id);
      if (liveMore == null) {
        break missingId;
      }

      id = R.id.livePager;
      CustomViewPager livePager = ViewBindings.findChildViewById(rootView, id);
      if (livePager == null) {
        break missingId;
      }

      return new ItemHomeLivePagerBinding((LinearLayout) rootView, indicator, liveMore, livePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
