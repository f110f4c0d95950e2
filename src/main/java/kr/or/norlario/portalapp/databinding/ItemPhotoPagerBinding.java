/*
 * Wraps the item_photo_pager layout. It holds the LinearLayout root, an ARIndicatorView, a
 * TextView and a CustomViewPager, all required. inflate builds the tree and passes it to bind,
 * which finds each child by id or throws before any instance exists.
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

public final class ItemPhotoPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final CustomViewPager photoPager;

  private ItemPhotoPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ARIndicatorView indicator, @NonNull TextView moreButton,
      @NonNull CustomViewPager photoPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.moreButton = moreButton;
    this.photoPager = photoPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields layout params for parent while keeping
    // the item as the returned root.
    View root = inflater.inflate(R.layout.item_photo_pager, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPagerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups go indicator, moreButton, photoPager. The first one returning null breaks out with
    // id set to it.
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

      id = R.id.photoPager;
      // The lookup is typed as CustomViewPager, so a view with this id that is not that class
      // fails with ClassCastException, not the missing-view error.
      CustomViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      return new ItemPhotoPagerBinding((LinearLayout) rootView, indicator, moreButton, photoPager);
    }
    // For example, if indicator exists but moreButton does not, the message names R.id.moreButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
