/*
 * Wraps the item_team_detail_match_expected layout, exposing two ImageViews and five TextViews
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up the seven children
 * by ID and builds the holder only when none is missing. bind may also be given a view that was
 * already inflated. Field values are set once in the private constructor and never change, so a
 * holder stays tied to the view tree it was bound to.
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

public final class ItemTeamDetailMatchExpectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView broadcast;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView time;

  private ItemTeamDetailMatchExpectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awayLogo, @NonNull TextView broadcast, @NonNull TextView gameDate,
      @NonNull TextView gameName, @NonNull TextView gameStatus, @NonNull ImageView homeLogo,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.broadcast = broadcast;
    this.gameDate = gameDate;
    this.gameName = gameName;
    this.gameStatus = gameStatus;
    this.homeLogo = homeLogo;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailMatchExpectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailMatchExpectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, even though any attaching is done by the
    // addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.item_team_detail_match_expected, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailMatchExpectedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the ID names alphabetically, from awayLogo through time. If both gameStatus
    // and time are absent, only gameStatus is reported, because the first break leaves the block.
    missingId: {
      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.broadcast;
      TextView broadcast = ViewBindings.findChildViewById(rootView, id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.gameDate;
      TextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameStatus;
      TextView gameStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameStatus == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout surfaces as
      // ClassCastException after all the children were found.
      return new ItemTeamDetailMatchExpectedBinding((LinearLayout) rootView, awayLogo, broadcast,
          gameDate, gameName, gameStatus, homeLogo, time);
    }
    // e.g. a missing gameDate is reported as "kr.or.norlario.portalapp:id/gameDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
