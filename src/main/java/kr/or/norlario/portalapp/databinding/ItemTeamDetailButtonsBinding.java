/*
 * Wraps the item_team_detail_buttons layout: two ImageViews and a TextView under a LinearLayout
 * root. inflate creates the tree and delegates to bind, which resolves the three IDs in order and
 * constructs the holder only when all are found. ItemTeamDetailMatchListBinding looks up the same
 * R.id constants for calendarButton and listButton. Each bind searches only below its own root, so
 * the two bindings do not see each other's views.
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

public final class ItemTeamDetailButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final TextView todayButton;

  private ItemTeamDetailButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarButton, @NonNull ImageView listButton,
      @NonNull TextView todayButton) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.listButton = listButton;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_detail_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of ID name (calendarButton, listButton, todayButton), so
    // if both listButton and todayButton are absent, the message names listButton.
    missingId: {
      id = R.id.calendarButton;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.listButton;
      ImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.todayButton;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      return new ItemTeamDetailButtonsBinding((LinearLayout) rootView, calendarButton, listButton,
          todayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
