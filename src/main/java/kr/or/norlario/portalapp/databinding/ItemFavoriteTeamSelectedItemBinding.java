/*
 * Binds the item_favorite_team_selected_item layout, a team logo image and a teamNameKr label
 * under a LinearLayout root. Both inflate overloads create the view tree and pass it to bind. bind
 * finds the two children in order, then either builds the immutable binding or throws naming the
 * missing id.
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

public final class ItemFavoriteTeamSelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamNameKr;

  private ItemFavoriteTeamSelectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView teamLogo, @NonNull TextView teamNameKr) {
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
  public static ItemFavoriteTeamSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteTeamSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and addView below performs the attach. A true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_favorite_team_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteTeamSelectedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemFavoriteTeamSelectedItemBinding((LinearLayout) rootView, teamLogo, teamNameKr);
    }
    // Example: if teamLogo resolves but teamNameKr does not, id holds R.id.teamNameKr and the
    // message names id/teamNameKr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
