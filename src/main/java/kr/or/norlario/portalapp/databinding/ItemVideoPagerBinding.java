/*
 * Binds the item_video_pager layout to a LinearLayout root with an ARIndicatorView, a TextView
 * moreButton and a CustomViewPager videoPager. inflate creates the tree, and bind looks up those
 * three IDs in order, returning the holder or throwing with the first missing ID's name.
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

public final class ItemVideoPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final CustomViewPager videoPager;

  private ItemVideoPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ARIndicatorView indicator, @NonNull TextView moreButton,
      @NonNull CustomViewPager videoPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.moreButton = moreButton;
    this.videoPager = videoPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: if indicator is present but moreButton is absent, id still
    // equals R.id.moreButton after the break and videoPager is never looked up.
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

      id = R.id.videoPager;
      // The layout must declare this element as CustomViewPager or a subclass, since the found
      // view is cast to that type on assignment.
      CustomViewPager videoPager = ViewBindings.findChildViewById(rootView, id);
      if (videoPager == null) {
        break missingId;
      }

      return new ItemVideoPagerBinding((LinearLayout) rootView, indicator, moreButton, videoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
