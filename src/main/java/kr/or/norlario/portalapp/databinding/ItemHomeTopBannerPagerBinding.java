package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arindicatorview.ARIndicatorView;

import kr.or.norlario.portalapp.R;
import kr.or.norlario.portalapp.view.CustomViewPager;

/**
 * Generated class from item_home_top_banner_pager. Do not edit.
 */
public final class ItemHomeTopBannerPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final CustomViewPager topBannerPager;

  private ItemHomeTopBannerPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ARIndicatorView indicator, @NonNull CustomViewPager topBannerPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.topBannerPager = topBannerPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_top_banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBannerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      ARIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.topBannerPager;
      CustomViewPager topBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (topBannerPager == null) {
        break missingId;
      }

      return new ItemHomeTopBannerPagerBinding((FrameLayout) rootView, indicator, topBannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
