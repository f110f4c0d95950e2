/*
 * Binds an inflated item_alarm_bye layout, rooted at a LinearLayout, to four TextView fields for
 * an alarm's content, date, time and title. Callers either go through an inflate overload, which
 * ends in bind, or call bind on a tree they already have. Because the fields are final, the
 * binding keeps the same view objects for its whole life.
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

public final class ItemAlarmByeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmContent;

  @NonNull
  public final TextView alarmDate;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final TextView alarmTitle;

  private ItemAlarmByeBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmContent,
      @NonNull TextView alarmDate, @NonNull TextView alarmTime, @NonNull TextView alarmTitle) {
    this.rootView = rootView;
    this.alarmContent = alarmContent;
    this.alarmDate = alarmDate;
    this.alarmTime = alarmTime;
    this.alarmTitle = alarmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build the root's layout parameters from,
   * so the root gets none from its layout_ attributes at this stage.
   */
  @NonNull
  public static ItemAlarmByeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmByeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_bye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmByeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alarmContent;
      TextView alarmContent = ViewBindings.findChildViewById(rootView, id);
      if (alarmContent == null) {
        break missingId;
      }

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

      id = R.id.alarmTitle;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      // Lookups run in field order: content, date, time, title. If alarmTime is missing, the first
      // two succeed, id is left as R.id.alarmTime and alarmTitle is never checked.
      return new ItemAlarmByeBinding((LinearLayout) rootView, alarmContent, alarmDate, alarmTime,
          alarmTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
