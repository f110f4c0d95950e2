/*
 * Binds an inflated item_alarm_win_ratio layout, rooted at a LinearLayout, to seven TextViews:
 * alarm date and time, expected win rate, gain and lose points, and a win-rate title and content.
 * The inflate overloads build the tree without attaching, optionally add it to a parent, and pass
 * it to bind. bind resolves the seven IDs in order, and the returned binding keeps those
 * references for as long as it is held.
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

import kr.or.norlario.portalapp.R;

public final class ItemAlarmWinRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, this one is public and final: callers reach the view directly, but the
   * reference cannot be reassigned after construction.
   */
  @NonNull
  public final TextView alarmDate;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final TextView expectedWinRate;

  @NonNull
  public final TextView gainPoint;

  @NonNull
  public final TextView losePoint;

  @NonNull
  public final TextView winRateContent;

  @NonNull
  public final TextView winRateTitle;

  private ItemAlarmWinRatioBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmDate,
      @NonNull TextView alarmTime, @NonNull TextView expectedWinRate, @NonNull TextView gainPoint,
      @NonNull TextView losePoint, @NonNull TextView winRateContent,
      @NonNull TextView winRateTitle) {
    this.rootView = rootView;
    this.alarmDate = alarmDate;
    this.alarmTime = alarmTime;
    this.expectedWinRate = expectedWinRate;
    this.gainPoint = gainPoint;
    this.losePoint = losePoint;
    this.winRateContent = winRateContent;
    this.winRateTitle = winRateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmWinRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmWinRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build the root's layout parameters. The view
    // joins the parent only through the addView call that follows.
    View root = inflater.inflate(R.layout.item_alarm_win_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmWinRatioBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id set
    // to the failed ID, so the throw is written once rather than seven times.
    missingId: {
      id = R.id.alarmDate;
      TextView alarmDate = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate == null) {
        break missingId;
      }

      id = R.id.alarmTime;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.expectedWinRate;
      TextView expectedWinRate = ViewBindings.findChildViewById(rootView, id);
      if (expectedWinRate == null) {
        break missingId;
      }

      id = R.id.gainPoint;
      TextView gainPoint = ViewBindings.findChildViewById(rootView, id);
      if (gainPoint == null) {
        break missingId;
      }

      id = R.id.losePoint;
      TextView losePoint = ViewBindings.findChildViewById(rootView, id);
      if (losePoint == null) {
        break missingId;
      }

      id = R.id.winRateContent;
      TextView winRateContent = ViewBindings.findChildViewById(rootView, id);
      if (winRateContent == null) {
        break missingId;
      }

      id = R.id.winRateTitle;
      TextView winRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (winRateTitle == null) {
        break missingId;
      }

      // Reaching this line means all seven IDs resolved. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemAlarmWinRatioBinding((LinearLayout) rootView, alarmDate, alarmTime,
          expectedWinRate, gainPoint, losePoint, winRateContent, winRateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
