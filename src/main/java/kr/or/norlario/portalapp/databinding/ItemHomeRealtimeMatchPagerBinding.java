/*
 * Binds the item_home_realtime_match_pager layout, whose root LinearLayout holds two
 * LinearLayouts, an ARIndicatorView, a TextView and the app's CustomViewPager. inflate builds the
 * tree and passes it to bind. bind finds the five children by id in a fixed order and throws at
 * the first one missing, so a returned binding has every field set.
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

public final class ItemHomeRealtimeMatchPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final LinearLayout matchLayout;

  @NonNull
  public final TextView more;

  /**
   * Typed as CustomViewPager, so the layout must use that class or a subclass for this id; a view
   * of another class there would fail the cast in bind.
   */
  @NonNull
  public final CustomViewPager realTimeMatchPager;

  private ItemHomeRealtimeMatchPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ARIndicatorView indicator,
      @NonNull LinearLayout matchLayout, @NonNull TextView more,
      @NonNull CustomViewPager realTimeMatchPager) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.indicator = indicator;
    this.matchLayout = matchLayout;
    this.more = more;
    this.realTimeMatchPager = realTimeMatchPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRealtimeMatchPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRealtimeMatchPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_realtime_match_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRealtimeMatchPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that a break leaves it holding the id that failed,
    // for example R.id.indicator when the second lookup returns null.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      ARIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.matchLayout;
      LinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.realTimeMatchPager;
      CustomViewPager realTimeMatchPager = ViewBindings.findChildViewById(rootView, id);
      if (realTimeMatchPager == null) {
        break missingId;
      }

      return new ItemHomeRealtimeMatchPagerBinding((LinearLayout) rootView, emptyLayout, indicator,
          matchLayout, more, realTimeMatchPager);
    }
    // Reached only by a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
