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

import kr.or.norlario.portalapp.R;

/**
 * Generated class from item_home_top_banner_item. Do not edit.
 */
public final class ItemHomeTopBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topBannerImg;

  @NonNull
  public final TextView topBannerTitle;

  private ItemHomeTopBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topBannerImg, @NonNull TextView topBannerTitle) {
    this.rootView = rootView;
    this.topBannerImg = topBannerImg;
    this.topBannerTitle = topBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_top_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topBannerImg;
      ImageView topBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (topBannerImg == null) {
        break missingId;
      }

      id = R.id.topBannerTitle;
      TextView topBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBannerTitle == null) {
        break missingId;
      }

      return new ItemHomeTopBannerItemBinding((LinearLayout) rootView, topBannerImg,
          topBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
