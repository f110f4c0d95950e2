/*
 * Binds an inflated item_alarm_welcome layout, rooted at a LinearLayout, to five TextViews: two
 * content lines, date, time and title. Both inflate overloads end in bind. bind resolves the five
 * IDs under the root in a fixed order and either returns a binding holding them or throws
 * NullPointerException naming the first unresolved one.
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

public final class ItemAlarmWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmContent1;

  @NonNull
  public final TextView alarmContent2;

  @NonNull
  public final TextView alarmDate;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final TextView alarmTitle;

  private ItemAlarmWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmContent1, @NonNull TextView alarmContent2,
      @NonNull TextView alarmDate, @NonNull TextView alarmTime, @NonNull TextView alarmTitle) {
    this.rootView = rootView;
    this.alarmContent1 = alarmContent1;
    this.alarmContent2 = alarmContent2;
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
   * Same as inflate(inflater, null, false): the result is detached, and its root has no
   * parent-derived layout parameters until it is added somewhere.
   */
  @NonNull
  public static ItemAlarmWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_welcome, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmWelcomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alarmContent1;
      // findChildViewById searches the views under rootView, not rootView itself, so a root
      // carrying one of these IDs does not satisfy the lookup.
      TextView alarmContent1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmContent1 == null) {
        break missingId;
      }

      id = R.id.alarmContent2;
      TextView alarmContent2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmContent2 == null) {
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

      return new ItemAlarmWelcomeBinding((LinearLayout) rootView, alarmContent1, alarmContent2,
          alarmDate, alarmTime, alarmTitle);
    }
    // Example: with alarmContent1 and alarmContent2 present but alarmDate missing, id is
    // R.id.alarmDate here and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
