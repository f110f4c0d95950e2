/*
 * Binds the item_home_banner_item layout: an ImageView and two TextViews under a LinearLayout
 * root, exposed as final public fields. inflate builds the view tree and hands it to bind, which
 * finds the three children in order and throws on the first one missing. A returned binding
 * therefore always has every field set.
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

import kr.or.norlario.portalapp.R;

public final class ItemHomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView nowPage;

  @NonNull
  public final TextView totalPage;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemHomeBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImg,
      @NonNull TextView nowPage, @NonNull TextView totalPage) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.nowPage = nowPage;
    this.totalPage = totalPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent, if any, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_home_banner_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      // Lookups run bannerImg, nowPage, totalPage; if both nowPage and totalPage are absent, the
      // exception names nowPage because it is checked first.
      id = R.id.bannerImg;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.nowPage;
      TextView nowPage = ViewBindings.findChildViewById(rootView, id);
      if (nowPage == null) {
        break missingId;
      }

      id = R.id.totalPage;
      TextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      return new ItemHomeBannerItemBinding((LinearLayout) rootView, bannerImg, nowPage, totalPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
