/*
 * Binds the item_direct_history_info layout: six TextViews for overall, home and away counts and
 * percentages, plus a FrameLayout, all under a LinearLayout root. Either inflate overload inflates
 * the layout and hands the root to bind. bind resolves all seven children in a fixed order and
 * builds the immutable binding, or throws naming the first id it cannot find. Callers then read
 * the public fields and getRoot to fill in and place the row.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemDirectHistoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPercent;

  @NonNull
  public final TextView allPercentTitle;

  @NonNull
  public final TextView awayCount;

  @NonNull
  public final TextView awayPercent;

  @NonNull
  public final TextView homeCount;

  @NonNull
  public final TextView homePercent;

  @NonNull
  public final FrameLayout topLayout;

  private ItemDirectHistoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allPercent, @NonNull TextView allPercentTitle, @NonNull TextView awayCount,
      @NonNull TextView awayPercent, @NonNull TextView homeCount, @NonNull TextView homePercent,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.allPercent = allPercent;
    this.allPercentTitle = allPercentTitle;
    this.awayCount = awayCount;
    this.awayPercent = awayPercent;
    this.homeCount = homeCount;
    this.homePercent = homePercent;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false sizes the root from the parent's layout
    // params without adding it. The addView call that follows is the only attach step, and a true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_direct_history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectHistoryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // All seven children must exist; the labeled block lets any failed lookup skip the constructor
    // call and fall through to the error path with id unchanged.
    missingId: {
      id = R.id.allPercent;
      TextView allPercent = ViewBindings.findChildViewById(rootView, id);
      if (allPercent == null) {
        break missingId;
      }

      id = R.id.allPercentTitle;
      TextView allPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (allPercentTitle == null) {
        break missingId;
      }

      id = R.id.awayCount;
      TextView awayCount = ViewBindings.findChildViewById(rootView, id);
      if (awayCount == null) {
        break missingId;
      }

      id = R.id.awayPercent;
      TextView awayPercent = ViewBindings.findChildViewById(rootView, id);
      if (awayPercent == null) {
        break missingId;
      }

      id = R.id.homeCount;
      TextView homeCount = ViewBindings.findChildViewById(rootView, id);
      if (homeCount == null) {
        break missingId;
      }

      id = R.id.homePercent;
      TextView homePercent = ViewBindings.findChildViewById(rootView, id);
      if (homePercent == null) {
        break missingId;
      }

      // topLayout is the only FrameLayout here. If a view with this id is of another class, the
      // generic assignment throws ClassCastException rather than reaching the null check.
      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot's return type.
      return new ItemDirectHistoryInfoBinding((LinearLayout) rootView, allPercent, allPercentTitle,
          awayCount, awayPercent, homeCount, homePercent, topLayout);
    }
    // Example: if allPercent and allPercentTitle resolve but awayCount does not, id still holds
    // R.id.awayCount. The message then ends with the resource name for id/awayCount, prefixed by
    // the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
