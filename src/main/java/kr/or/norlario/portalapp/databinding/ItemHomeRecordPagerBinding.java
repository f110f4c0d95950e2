package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arindicatorview.ARIndicatorView;

import kr.or.norlario.portalapp.R;
import kr.or.norlario.portalapp.view.CustomViewPager;

/**
 * Generated class from item_home_record_pager. Do not edit.
 */
public final class ItemHomeRecordPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final CustomViewPager recordPager;

  @NonNull
  public final ImageView selectPoint1;

  @NonNull
  public final ImageView selectPoint2;

  @NonNull
  public final ImageView selectPoint3;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  private ItemHomeRecordPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ARIndicatorView indicator, @NonNull CustomViewPager recordPager,
      @NonNull ImageView selectPoint1, @NonNull ImageView selectPoint2,
      @NonNull ImageView selectPoint3, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull LinearLayout tab3) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recordPager = recordPager;
    this.selectPoint1 = selectPoint1;
    this.selectPoint2 = selectPoint2;
    this.selectPoint3 = selectPoint3;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecordPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecordPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_record_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecordPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      ARIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recordPager;
      CustomViewPager recordPager = ViewBindings.findChildViewById(rootView, id);
      if (recordPager == null) {
        break missingId;
      }

      id = R.id.selectPoint1;
      ImageView selectPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (selectPoint1 == null) {
        break missingId;
      }

      id = R.id.selectPoint2;
      ImageView selectPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (selectPoint2 == null) {
        break missingId;
      }

      id = R.id.selectPoint3;
      ImageView selectPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (selectPoint3 == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      return new ItemHomeRecordPagerBinding((LinearLayout) rootView, indicator, recordPager,
          selectPoint1, selectPoint2, selectPoint3, tab1, tab2, tab3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
