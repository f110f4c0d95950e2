/*
 * Holds typed references to the FrameLayout root of the item_team_detail_schedule_calendar_top
 * layout and its seven required children, four ImageViews and three TextViews. inflate builds the
 * tree and passes the root to bind. bind checks the seven IDs in the order the fields are declared
 * and hands them to the private constructor only if all are found.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

/**
 * Only finds and stores these views; it registers no click listeners and sets no text, so
 * behaviour for leftArrow, rightArrow, todayButton and the other views belongs to the code that
 * holds the binding.
 */
public final class ItemTeamDetailScheduleCalendarTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView todayButton;

  @NonNull
  public final TextView yearText;

  private ItemTeamDetailScheduleCalendarTopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView calendarButton, @NonNull ImageView leftArrow,
      @NonNull ImageView listButton, @NonNull TextView monthText, @NonNull ImageView rightArrow,
      @NonNull TextView todayButton, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.leftArrow = leftArrow;
    this.listButton = listButton;
    this.monthText = monthText;
    this.rightArrow = rightArrow;
    this.todayButton = todayButton;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailScheduleCalendarTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailScheduleCalendarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; passing true instead would
    // make inflate return the parent, and bind would then search the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.item_team_detail_schedule_calendar_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailScheduleCalendarTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // calendarButton is checked first, so a layout lacking both it and yearText reports
      // calendarButton and stops without searching for the rest.
      id = R.id.calendarButton;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.listButton;
      ImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.todayButton;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Every lookup succeeded; the FrameLayout cast happens only now, so a root of another class
      // throws ClassCastException instead of the missing-view exception.
      return new ItemTeamDetailScheduleCalendarTopBinding((FrameLayout) rootView, calendarButton,
          leftArrow, listButton, monthText, rightArrow, todayButton, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
