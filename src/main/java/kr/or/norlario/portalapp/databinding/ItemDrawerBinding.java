/*
 * Binds the item_drawer layout, exposing fourteen child views under a LinearLayout root. These are
 * a banner area with a CustomViewPager, a date area with year and month wheel pickers, a match
 * area with league-type and team wheel pickers, and several TextViews used as title and buttons.
 * inflate builds the tree and hands it to bind. bind resolves each child in a fixed order and only
 * constructs the binding when all fourteen are present. Field types come from the app's view
 * package and the wheelpicker library, so the layout must declare views of matching classes.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import kr.or.norlario.portalapp.R;
import kr.or.norlario.portalapp.view.CustomViewPager;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView drawerTitle;

  /**
   * leagueTypePicker and teamPicker use the library's base WheelPicker type, so a view declared as
   * that class or a subclass of it fits here.
   */
  @NonNull
  public final WheelPicker leagueTypePicker;

  @NonNull
  public final LinearLayout matchLayout;

  /**
   * If the view under the monthPicker id is not a WheelMonthPicker, the generic assignment in bind
   * throws ClassCastException before the null check runs.
   */
  @NonNull
  public final WheelMonthPicker monthPicker;

  @NonNull
  public final LinearLayout pagerLayout;

  /**
   * Typed as the app's CustomViewPager, so the layout must declare that class, or a subclass, for
   * this id.
   */
  @NonNull
  public final CustomViewPager popupBannerPager;

  @NonNull
  public final WheelPicker teamPicker;

  @NonNull
  public final TextView todayNoMore;

  @NonNull
  public final WheelYearPicker yearPicker;

  /**
   * Private, so bind is the only path that creates a binding, after checking every view for null.
   */
  private ItemDrawerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerLayout,
      @NonNull TextView cancelButton, @NonNull TextView closeButton,
      @NonNull TextView confirmButton, @NonNull LinearLayout dateLayout,
      @NonNull TextView drawerTitle, @NonNull WheelPicker leagueTypePicker,
      @NonNull LinearLayout matchLayout, @NonNull WheelMonthPicker monthPicker,
      @NonNull LinearLayout pagerLayout, @NonNull CustomViewPager popupBannerPager,
      @NonNull WheelPicker teamPicker, @NonNull TextView todayNoMore,
      @NonNull WheelYearPicker yearPicker) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.dateLayout = dateLayout;
    this.drawerTitle = drawerTitle;
    this.leagueTypePicker = leagueTypePicker;
    this.matchLayout = matchLayout;
    this.monthPicker = monthPicker;
    this.pagerLayout = pagerLayout;
    this.popupBannerPager = popupBannerPager;
    this.teamPicker = teamPicker;
    this.todayNoMore = todayNoMore;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false applies the parent's layout params without
    // adding the view. addView below then attaches it only on request, and it throws
    // NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Fourteen lookups run in field order. The first null breaks out with id still naming that
    // view, so later views are never searched and the constructor is skipped.
    missingId: {
      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.drawerTitle;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      id = R.id.leagueTypePicker;
      WheelPicker leagueTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (leagueTypePicker == null) {
        break missingId;
      }

      id = R.id.matchLayout;
      LinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      WheelMonthPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.popupBannerPager;
      CustomViewPager popupBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (popupBannerPager == null) {
        break missingId;
      }

      id = R.id.teamPicker;
      WheelPicker teamPicker = ViewBindings.findChildViewById(rootView, id);
      if (teamPicker == null) {
        break missingId;
      }

      id = R.id.todayNoMore;
      TextView todayNoMore = ViewBindings.findChildViewById(rootView, id);
      if (todayNoMore == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      WheelYearPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast ties the layout root to LinearLayout; any other root class throws
      // ClassCastException here.
      return new ItemDrawerBinding((LinearLayout) rootView, bannerLayout, cancelButton, closeButton,
          confirmButton, dateLayout, drawerTitle, leagueTypePicker, matchLayout, monthPicker,
          pagerLayout, popupBannerPager, teamPicker, todayNoMore, yearPicker);
    }
    // Example: if every view through drawerTitle resolves but leagueTypePicker is missing, id
    // holds R.id.leagueTypePicker. The message then ends with the resource name for
    // id/leagueTypePicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
