/*
 * Binds the item_team_detail_schedule_top layout to typed view references: a LinearLayout root
 * plus the TextViews calendarButton and listButton. Both inflate overloads inflate the layout and
 * hand its root to bind. bind finds each child by ID and builds the holder, or throws if one is
 * absent.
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

public final class ItemTeamDetailScheduleTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarButton;

  @NonNull
  public final TextView listButton;

  private ItemTeamDetailScheduleTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarButton, @NonNull TextView listButton) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.listButton = listButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailScheduleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailScheduleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies layout params, and the addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_detail_schedule_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailScheduleTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and id keeps the last ID tried, so a break lets the code after the
    // block name the first missing view; for example, listButton when only calendarButton is
    // found.
    missingId: {
      id = R.id.calendarButton;
      TextView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.listButton;
      TextView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      return new ItemTeamDetailScheduleTopBinding((LinearLayout) rootView, calendarButton,
          listButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
