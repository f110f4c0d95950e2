/*
 * Binds the item_match_play layout, a LinearLayout root with twenty-two tracked child views:
 * eighteen TextViews, three ImageViews and one nested LinearLayout. Both inflate overloads feed
 * the inflated root to bind. bind fetches every child by ID in alphabetical order and throws
 * NullPointerException on the first one absent; only a complete set reaches the private
 * constructor. Score views come as two numbered runs, awayScore1 to awayScore5 and homeScore1 to
 * homeScore5, plus a separate matchScore. Each is its own field, so code that fills them by index
 * has to map index to field itself.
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

public final class ItemMatchPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  /**
   * Numbered 1 to 5 with no array behind them; the home side has a matching run at homeScore1 to
   * homeScore5.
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

  /**
   * The only LinearLayout child field; the other twenty-one are TextViews or ImageViews.
   */
  @NonNull
  public final LinearLayout broadcastLayout;

  @NonNull
  public final TextView broadcastTitle;

  @NonNull
  public final TextView gameDate;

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
  public final ImageView moreImg;

  @NonNull
  public final TextView stadium;

  @NonNull
  public final TextView time;

  /**
   * Private, reached only from bind after all twenty-two lookups succeed. Parameters follow the
   * same alphabetical order as the lookups, and because most are TextViews, swapping two of them
   * in the call would still compile.
   */
  private ItemMatchPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayLogo,
      @NonNull TextView awayName, @NonNull TextView awayScore1, @NonNull TextView awayScore2,
      @NonNull TextView awayScore3, @NonNull TextView awayScore4, @NonNull TextView awayScore5,
      @NonNull LinearLayout broadcastLayout, @NonNull TextView broadcastTitle,
      @NonNull TextView gameDate, @NonNull TextView gameStatus, @NonNull ImageView homeLogo,
      @NonNull TextView homeName, @NonNull TextView homeScore1, @NonNull TextView homeScore2,
      @NonNull TextView homeScore3, @NonNull TextView homeScore4, @NonNull TextView homeScore5,
      @NonNull TextView matchScore, @NonNull ImageView moreImg, @NonNull TextView stadium,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.awayScore1 = awayScore1;
    this.awayScore2 = awayScore2;
    this.awayScore3 = awayScore3;
    this.awayScore4 = awayScore4;
    this.awayScore5 = awayScore5;
    this.broadcastLayout = broadcastLayout;
    this.broadcastTitle = broadcastTitle;
    this.gameDate = gameDate;
    this.gameStatus = gameStatus;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.homeScore1 = homeScore1;
    this.homeScore2 = homeScore2;
    this.homeScore3 = homeScore3;
    this.homeScore4 = homeScore4;
    this.homeScore5 = homeScore5;
    this.matchScore = matchScore;
    this.moreImg = moreImg;
    this.stadium = stadium;
    this.time = time;
  }

  /**
   * Returns the LinearLayout type itself, so callers get the root's layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root rather than parent; parent only
    // lends layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.item_match_play, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchPlayBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // Twenty-two lookups run in alphabetical field order, which puts awayScore1 to awayScore5
    // before broadcastLayout and homeScore1 after homeName. If awayScore3 and homeScore3 are both
    // missing, id is R.id.awayScore3 at the break, so only awayScore3 is reported and the home
    // lookups never run.
    missingId: {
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

      // Each numbered score view is looked up separately; a layout that drops any one of the five
      // fails bind even if the code never writes to it.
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

      id = R.id.broadcastLayout;
      LinearLayout broadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLayout == null) {
        break missingId;
      }

      id = R.id.broadcastTitle;
      TextView broadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTitle == null) {
        break missingId;
      }

      id = R.id.gameDate;
      TextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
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

      id = R.id.moreImg;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMatchPlayBinding((LinearLayout) rootView, awayLogo, awayName, awayScore1,
          awayScore2, awayScore3, awayScore4, awayScore5, broadcastLayout, broadcastTitle, gameDate,
          gameStatus, homeLogo, homeName, homeScore1, homeScore2, homeScore3, homeScore4, homeScore5,
          matchScore, moreImg, stadium, time);
    }
    // getResourceName turns the numeric ID left by the break into a package:type/entry name, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
