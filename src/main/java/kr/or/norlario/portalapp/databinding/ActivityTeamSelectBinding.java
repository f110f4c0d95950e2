/*
 * Gives typed access to the team selection layout: a RecyclerView and the toolbar as a nested
 * DetailTopViewBinding. inflate builds the tree and calls bind, which looks up the list and then
 * the toolbar. It wraps the toolbar in its own binding and only then creates the instance. A
 * missing view raises NullPointerException carrying that view's resource name.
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

public final class ActivityTeamSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference; no adapter or layout manager is set on the list here.
   */
  @NonNull
  public final RecyclerView selectedTeamList;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivityTeamSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectedTeamList, @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.selectedTeamList = selectedTeamList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout parameters, and
    // attachToParent decides the addView below.
    View root = inflater.inflate(R.layout.activity_team_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With both views missing the list is checked first, so the message names selectedTeamList,
    // not toolbar.
    missingId: {
      id = R.id.selectedTeamList;
      RecyclerView selectedTeamList = ViewBindings.findChildViewById(rootView, id);
      if (selectedTeamList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      return new ActivityTeamSelectBinding((LinearLayout) rootView, selectedTeamList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
