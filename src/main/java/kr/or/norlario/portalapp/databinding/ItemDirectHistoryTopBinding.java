/*
 * Binds the item_direct_history_top layout: a favoriteTeam label, a teamAd image and a teamDesc
 * label under a LinearLayout root. inflate builds the tree and delegates to bind. bind resolves
 * the three children in order and returns an immutable binding, or throws NullPointerException
 * naming the first missing id.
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

public final class ItemDirectHistoryTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favoriteTeam;

  @NonNull
  public final ImageView teamAd;

  @NonNull
  public final TextView teamDesc;

  private ItemDirectHistoryTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView favoriteTeam, @NonNull ImageView teamAd, @NonNull TextView teamDesc) {
    this.rootView = rootView;
    this.favoriteTeam = favoriteTeam;
    this.teamAd = teamAd;
    this.teamDesc = teamDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectHistoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectHistoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_direct_history_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectHistoryTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block exits early on the first null lookup, leaving id set to that view's id for
    // the message.
    missingId: {
      id = R.id.favoriteTeam;
      TextView favoriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTeam == null) {
        break missingId;
      }

      id = R.id.teamAd;
      ImageView teamAd = ViewBindings.findChildViewById(rootView, id);
      if (teamAd == null) {
        break missingId;
      }

      id = R.id.teamDesc;
      TextView teamDesc = ViewBindings.findChildViewById(rootView, id);
      if (teamDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemDirectHistoryTopBinding((LinearLayout) rootView, favoriteTeam, teamAd,
          teamDesc);
    }
    // Example: if favoriteTeam is found but teamAd is not, id equals R.id.teamAd and the message
    // names id/teamAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
