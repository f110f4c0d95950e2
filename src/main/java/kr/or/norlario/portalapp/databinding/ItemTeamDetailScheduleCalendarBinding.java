/*
 * Holds typed references to the LinearLayout root of the item_team_detail_schedule_calendar layout
 * and its one required child, the calendarView RecyclerView. bind finds that child by ID and
 * either builds an instance or throws; inflate builds the tree first and then calls bind.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemTeamDetailScheduleCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view; no adapter or layout manager is set on it here, so configuring it
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView calendarView;

  private ItemTeamDetailScheduleCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_detail_schedule_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailScheduleCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.calendarView;
      RecyclerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // This is the only success path: it is reached when calendarView exists, with the root cast
      // to LinearLayout.
      return new ItemTeamDetailScheduleCalendarBinding((LinearLayout) rootView, calendarView);
    }
    // With a single lookup, the reported name can only be the calendarView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
