/*
 * Binds the item_home_notice_pager layout, a LinearLayout root holding an indicator, a noticeImg
 * image, noticeMore and noticeTitle texts, and a noticePager. A binding is made through inflate,
 * which hands the new root to bind, or by calling bind directly on an existing root. bind looks up
 * the five children once and keeps them in final fields for the life of the binding.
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

import com.arindicatorview.ARIndicatorView;

import kr.or.norlario.portalapp.R;
import kr.or.norlario.portalapp.view.CustomViewPager;

public final class ItemHomeNoticePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final ImageView noticeImg;

  @NonNull
  public final TextView noticeMore;

  @NonNull
  public final CustomViewPager noticePager;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Private, so bind is the only route to an instance, and every field is set from a view that
   * bind has already found to be non-null.
   */
  private ItemHomeNoticePagerBinding(@NonNull LinearLayout rootView,
      @NonNull ARIndicatorView indicator, @NonNull ImageView noticeImg,
      @NonNull TextView noticeMore, @NonNull CustomViewPager noticePager,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.noticeImg = noticeImg;
    this.noticeMore = noticeMore;
    this.noticePager = noticePager;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // relies on. The addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_notice_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticePagerBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out here with id naming it. Example: with noticeImg present and
    // noticeMore absent, id ends as R.id.noticeMore, noticePager and noticeTitle are not searched,
    // and the NullPointerException names noticeMore.
    missingId: {
      id = R.id.indicator;
      ARIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.noticeImg;
      ImageView noticeImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeImg == null) {
        break missingId;
      }

      id = R.id.noticeMore;
      TextView noticeMore = ViewBindings.findChildViewById(rootView, id);
      if (noticeMore == null) {
        break missingId;
      }

      id = R.id.noticePager;
      CustomViewPager noticePager = ViewBindings.findChildViewById(rootView, id);
      if (noticePager == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      return new ItemHomeNoticePagerBinding((LinearLayout) rootView, indicator, noticeImg,
          noticeMore, noticePager, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
