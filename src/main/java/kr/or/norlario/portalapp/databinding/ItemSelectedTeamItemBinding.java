/*
 * Binds the item_selected_team_item layout, a LinearLayout root, to an ImageView and a TextView.
 * inflate builds the layout and hands it to bind, which finds both children by id before
 * constructing the binding; a missing child ends in an exception naming it.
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

public final class ItemSelectedTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamNameKr;

  /**
   * Private and called only from bind, so both fields hold views that were found.
   */
  private ItemSelectedTeamItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView teamLogo,
      @NonNull TextView teamNameKr) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.teamNameKr = teamNameKr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false makes the inflater return this layout's LinearLayout rather than parent. A true
    // attachToParent is applied by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selected_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedTeamItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // teamLogo is checked before teamNameKr, so if both are missing, only teamLogo is named in
      // the exception.
      id = R.id.teamLogo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamNameKr;
      TextView teamNameKr = ViewBindings.findChildViewById(rootView, id);
      if (teamNameKr == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException
      // after both lookups have passed.
      return new ItemSelectedTeamItemBinding((LinearLayout) rootView, teamLogo, teamNameKr);
    }
    // Reached only by break. A missing teamNameKr gives a message ending in id/teamNameKr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
