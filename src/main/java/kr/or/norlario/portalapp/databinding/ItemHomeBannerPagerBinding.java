/*
 * Binds the item_home_banner_pager layout, whose LinearLayout root holds one CustomViewPager
 * looked up by R.id.bannerPager. inflate creates the tree without attaching it, optionally adds it
 * to the parent, then passes it to bind. bind resolves the single child or throws.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;
import kr.or.norlario.portalapp.view.CustomViewPager;

public final class ItemHomeBannerPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager bannerPager;

  private ItemHomeBannerPagerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself rather than the parent,
    // and the manual addView below handles attachment.
    View root = inflater.inflate(R.layout.item_home_banner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.bannerPager;
      // There is only one lookup, so a failure always reports bannerPager.
      CustomViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemHomeBannerPagerBinding((LinearLayout) rootView, bannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
