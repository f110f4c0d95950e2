/*
 * Binds an inflated item_alarm_starting_member layout, rooted at a LinearLayout, to five
 * TextViews: alarm date and time, away and home members, and a title. The inflate overloads and
 * bind share one path: the tree is built, optionally attached, then searched once per ID in bind.
 * After that, the fields give direct access without further lookups.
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

public final class ItemAlarmStartingMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmDate;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final TextView awayMember;

  @NonNull
  public final TextView homeMember;

  @NonNull
  public final TextView title;

  private ItemAlarmStartingMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmDate, @NonNull TextView alarmTime, @NonNull TextView awayMember,
      @NonNull TextView homeMember, @NonNull TextView title) {
    // The constructor is private, so instances come only from bind, and bind creates one only
    // after every field has been found non-null.
    this.rootView = rootView;
    this.alarmDate = alarmDate;
    this.alarmTime = alarmTime;
    this.awayMember = awayMember;
    this.homeMember = homeMember;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmStartingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmStartingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attachToParent is true, so the root is added exactly
    // once, by addView below. Passing true would also make inflate return the parent rather than
    // the layout root.
    View root = inflater.inflate(R.layout.item_alarm_starting_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmStartingMemberBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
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

      id = R.id.awayMember;
      TextView awayMember = ViewBindings.findChildViewById(rootView, id);
      if (awayMember == null) {
        break missingId;
      }

      id = R.id.homeMember;
      TextView homeMember = ViewBindings.findChildViewById(rootView, id);
      if (homeMember == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if homeMember is absent, the three earlier lookups succeed, id stays
      // R.id.homeMember and title is not searched.
      return new ItemAlarmStartingMemberBinding((LinearLayout) rootView, alarmDate, alarmTime,
          awayMember, homeMember, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
