/*
 * Binds the item_home_popup_banner_item layout, a LinearLayout root holding a bannerImg image and
 * nowPage and totalPage texts. inflate builds the tree and passes the root to bind. bind requires
 * all three children, so a layout that lacks any of them throws at binding time rather than at
 * first use.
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

public final class ItemHomePopupBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView nowPage;

  @NonNull
  public final TextView totalPage;

  private ItemHomePopupBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImg, @NonNull TextView nowPage, @NonNull TextView totalPage) {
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
  public static ItemHomePopupBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePopupBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_popup_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePopupBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id holding the ID just searched, which skips the constructor.
    // Example: if bannerImg is found and nowPage is missing, id is R.id.nowPage and totalPage is
    // not searched.
    missingId: {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemHomePopupBannerItemBinding((LinearLayout) rootView, bannerImg, nowPage,
          totalPage);
    }
    // The message carries the resource name, for example "kr.or.norlario.portalapp:id/totalPage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
