/*
 * Holds typed references to the LinearLayout root of the item_team_detail_record_top layout and
 * its seven required children: six TextViews and the victoryLayout LinearLayout. inflate builds
 * the tree and passes the root to bind. bind checks the seven IDs in alphabetical field order and
 * stops at the first that is absent; the private constructor stores them only when all are
 * present.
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

public final class ItemTeamDetailRecordTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView championVictoryCount;

  @NonNull
  public final TextView diffGameCount;

  @NonNull
  public final TextView leagueVictoryCount;

  @NonNull
  public final TextView seasonName;

  @NonNull
  public final TextView sequenceWin;

  /**
   * victoryLayout is a nested LinearLayout distinct from the root; bind searches only beneath
   * rootView, so this field and rootView are never the same view.
   */
  @NonNull
  public final LinearLayout victoryLayout;

  @NonNull
  public final TextView winningRateCount;

  private ItemTeamDetailRecordTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView championVictoryCount, @NonNull TextView diffGameCount,
      @NonNull TextView leagueVictoryCount, @NonNull TextView seasonName,
      @NonNull TextView sequenceWin, @NonNull LinearLayout victoryLayout,
      @NonNull TextView winningRateCount) {
    this.rootView = rootView;
    this.championVictoryCount = championVictoryCount;
    this.diffGameCount = diffGameCount;
    this.leagueVictoryCount = leagueVictoryCount;
    this.seasonName = seasonName;
    this.sequenceWin = sequenceWin;
    this.victoryLayout = victoryLayout;
    this.winningRateCount = winningRateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailRecordTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and carries no layout
    // parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailRecordTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_detail_record_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailRecordTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // championVictoryCount is checked first, so if it and winningRateCount are both absent the
      // message names championVictoryCount alone.
      id = R.id.championVictoryCount;
      TextView championVictoryCount = ViewBindings.findChildViewById(rootView, id);
      if (championVictoryCount == null) {
        break missingId;
      }

      id = R.id.diffGameCount;
      TextView diffGameCount = ViewBindings.findChildViewById(rootView, id);
      if (diffGameCount == null) {
        break missingId;
      }

      id = R.id.leagueVictoryCount;
      TextView leagueVictoryCount = ViewBindings.findChildViewById(rootView, id);
      if (leagueVictoryCount == null) {
        break missingId;
      }

      id = R.id.seasonName;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.sequenceWin;
      TextView sequenceWin = ViewBindings.findChildViewById(rootView, id);
      if (sequenceWin == null) {
        break missingId;
      }

      id = R.id.victoryLayout;
      // Like the TextView lookups above, this only tests for null; a view under this ID that is
      // not a LinearLayout throws ClassCastException at this assignment.
      LinearLayout victoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (victoryLayout == null) {
        break missingId;
      }

      id = R.id.winningRateCount;
      TextView winningRateCount = ViewBindings.findChildViewById(rootView, id);
      if (winningRateCount == null) {
        break missingId;
      }

      return new ItemTeamDetailRecordTopBinding((LinearLayout) rootView, championVictoryCount,
          diffGameCount, leagueVictoryCount, seasonName, sequenceWin, victoryLayout,
          winningRateCount);
    }
    // id still holds the value set by the failed step, so a missing sequenceWin, for example, is
    // reported by a name ending in id/sequenceWin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
