/*
 * Binds an inflated item_alarm_normal layout, under a LinearLayout root, to three TextViews for an
 * alarm's content, date and title plus an isNew ImageView. Each inflate overload inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind either returns a full
 * binding or throws naming the first absent ID.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemAlarmNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmContent;

  @NonNull
  public final TextView alarmDate;

  @NonNull
  public final TextView alarmTitle;

  /**
   * This is the only ImageView in the binding. Its layout element must be an ImageView or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView isNew;

  private ItemAlarmNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmContent,
      @NonNull TextView alarmDate, @NonNull TextView alarmTitle, @NonNull ImageView isNew) {
    this.rootView = rootView;
    this.alarmContent = alarmContent;
    this.alarmDate = alarmDate;
    this.alarmTitle = alarmTitle;
    this.isNew = isNew;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmNormalBinding bind(@NonNull View rootView) {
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

      id = R.id.alarmTitle;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.isNew;
      ImageView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemAlarmNormalBinding((LinearLayout) rootView, alarmContent, alarmDate,
          alarmTitle, isNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
