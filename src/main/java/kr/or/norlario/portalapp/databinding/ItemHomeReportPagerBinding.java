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

/**
 * Generated class from item_home_report_pager. Do not edit.
 */
public final class ItemHomeReportPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final CustomViewPager reportPager;

  private ItemHomeReportPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ARIndicatorView indicator, @NonNull TextView moreButton,
      @NonNull CustomViewPager reportPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.moreButton = moreButton;
    this.reportPager = reportPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeReportPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeReportPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_report_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeReportPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      ARIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.reportPager;
      CustomViewPager reportPager = ViewBindings.findChildViewById(rootView, id);
      if (reportPager == null) {
        break missingId;
      }

      return new ItemHomeReportPagerBinding((LinearLayout) rootView, indicator, moreButton,
          reportPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
