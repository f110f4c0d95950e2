/*
 * Holds typed references to the twenty child views of the item_team_detail_match_play layout,
 * together with its LinearLayout root. Both inflate overloads build the tree from that layout and
 * pass its root to bind. bind finds each child by ID and hands all of them to the private
 * constructor; it may also be called on a tree inflated elsewhere. An instance keeps no state
 * beyond these final references, so reading a field or calling getRoot searches nothing.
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

/**
 * Only bind can create an instance, because the constructor is private, so every instance has
 * passed all twenty ID checks and none of its fields is null.
 */
public final class ItemTeamDetailMatchPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  /**
   * awayScore1 to awayScore5 and homeScore1 to homeScore5 are ten separate fields, each found
   * under its own ID, so code that fills them must address each one by name rather than by index.
   */
  @NonNull
  public final TextView awayScore1;

  @NonNull
  public final TextView awayScore2;

  @NonNull
  public final TextView awayScore3;

  @NonNull
  public final TextView awayScore4;

  @NonNull
  public final TextView awayScore5;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView homeScore1;

  @NonNull
  public final TextView homeScore2;

  @NonNull
  public final TextView homeScore3;

  @NonNull
  public final TextView homeScore4;

  @NonNull
  public final TextView homeScore5;

  @NonNull
  public final TextView matchScore;

  @NonNull
  public final TextView stadium;

  @NonNull
  public final TextView time;

  private ItemTeamDetailMatchPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayLogo,
      @NonNull TextView awayName, @NonNull TextView awayScore1, @NonNull TextView awayScore2,
      @NonNull TextView awayScore3, @NonNull TextView awayScore4, @NonNull TextView awayScore5,
      @NonNull TextView gameDate, @NonNull TextView gameName, @NonNull TextView gameStatus,
      @NonNull ImageView homeLogo, @NonNull TextView homeName, @NonNull TextView homeScore1,
      @NonNull TextView homeScore2, @NonNull TextView homeScore3, @NonNull TextView homeScore4,
      @NonNull TextView homeScore5, @NonNull TextView matchScore, @NonNull TextView stadium,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.awayScore1 = awayScore1;
    this.awayScore2 = awayScore2;
    this.awayScore3 = awayScore3;
    this.awayScore4 = awayScore4;
    this.awayScore5 = awayScore5;
    this.gameDate = gameDate;
    this.gameName = gameName;
    this.gameStatus = gameStatus;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.homeScore1 = homeScore1;
    this.homeScore2 = homeScore2;
    this.homeScore3 = homeScore3;
    this.homeScore4 = homeScore4;
    this.homeScore5 = homeScore5;
    this.matchScore = matchScore;
    this.stadium = stadium;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailMatchPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root, and the new tree is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailMatchPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflating with true would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view; a non-null parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_team_detail_match_play, parent, false);
    // Asking to attach with a null parent reaches parent.addView and throws NullPointerException,
    // so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailMatchPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break skips the constructor call and falls through
    // to the throw below with id still holding the ID that was not found.
    missingId: {
      // The order of these checks decides what is reported: if awayName and time are both absent,
      // awayName is checked first, so the message names it and time is never searched for.
      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.awayName;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.awayScore1;
      TextView awayScore1 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore1 == null) {
        break missingId;
      }

      id = R.id.awayScore2;
      TextView awayScore2 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore2 == null) {
        break missingId;
      }

      id = R.id.awayScore3;
      TextView awayScore3 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore3 == null) {
        break missingId;
      }

      id = R.id.awayScore4;
      TextView awayScore4 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore4 == null) {
        break missingId;
      }

      id = R.id.awayScore5;
      TextView awayScore5 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore5 == null) {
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

      id = R.id.homeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.homeScore1;
      TextView homeScore1 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore1 == null) {
        break missingId;
      }

      id = R.id.homeScore2;
      TextView homeScore2 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore2 == null) {
        break missingId;
      }

      id = R.id.homeScore3;
      TextView homeScore3 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore3 == null) {
        break missingId;
      }

      id = R.id.homeScore4;
      TextView homeScore4 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore4 == null) {
        break missingId;
      }

      id = R.id.homeScore5;
      TextView homeScore5 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore5 == null) {
        break missingId;
      }

      id = R.id.matchScore;
      TextView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.stadium;
      TextView stadium = ViewBindings.findChildViewById(rootView, id);
      if (stadium == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast to LinearLayout here, so a
      // root of another class throws ClassCastException only after all children were found.
      return new ItemTeamDetailMatchPlayBinding((LinearLayout) rootView, awayLogo, awayName,
          awayScore1, awayScore2, awayScore3, awayScore4, awayScore5, gameDate, gameName, gameStatus,
          homeLogo, homeName, homeScore1, homeScore2, homeScore3, homeScore4, homeScore5, matchScore,
          stadium, time);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry, so a missing time
    // view is reported by a name ending in id/time rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
