/*
 * Binds the item_home_realtime_match_list layout: a root LinearLayout and 15 child views (two
 * ImageViews and 13 TextViews), held as public final fields. Either inflate overload builds the
 * tree and passes its root to bind, which resolves each id in field order and returns a binding
 * only when all are present. The first absent id ends the search and is reported by its resource
 * name.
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

public final class ItemHomeRealtimeMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView broadcastText;

  /**
   * dLeagueLayout, scoreLayout and vsLayout are typed as TextView, so the layout must declare them
   * as TextView or a subclass, and code treating them as containers would not compile.
   */
  @NonNull
  public final TextView dLeagueLayout;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  /**
   * leftButton and rightButton are TextViews as well; any click handling must be attached by the
   * code that uses this binding.
   */
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView scoreLayout;

  @NonNull
  public final TextView stadium;

  @NonNull
  public final TextView vsLayout;

  /**
   * Private; bind is the sole caller and passes views in field order, with every argument already
   * checked for null.
   */
  private ItemHomeRealtimeMatchListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayScore, @NonNull ImageView awayTeamLogo,
      @NonNull TextView awayTeamName, @NonNull TextView broadcastText,
      @NonNull TextView dLeagueLayout, @NonNull TextView gameDate, @NonNull TextView homeScore,
      @NonNull ImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull TextView leftButton, @NonNull TextView matchStatus, @NonNull TextView rightButton,
      @NonNull TextView scoreLayout, @NonNull TextView stadium, @NonNull TextView vsLayout) {
    this.rootView = rootView;
    this.awayScore = awayScore;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.broadcastText = broadcastText;
    this.dLeagueLayout = dLeagueLayout;
    this.gameDate = gameDate;
    this.homeScore = homeScore;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.leftButton = leftButton;
    this.matchStatus = matchStatus;
    this.rightButton = rightButton;
    this.scoreLayout = scoreLayout;
    this.stadium = stadium;
    this.vsLayout = vsLayout;
  }

  /**
   * Always the view handed to bind, cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRealtimeMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRealtimeMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params from that container, while false keeps the
    // inflater from attaching, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_home_realtime_match_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRealtimeMatchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; for
    // instance, a layout lacking leftButton exits with id equal to R.id.leftButton after nine
    // lookups succeed.
    missingId: {
      id = R.id.awayScore;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.awayTeamLogo;
      // An existing view of the wrong type under this id throws ClassCastException at this
      // assignment instead of reaching the break.
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.broadcastText;
      TextView broadcastText = ViewBindings.findChildViewById(rootView, id);
      if (broadcastText == null) {
        break missingId;
      }

      id = R.id.dLeagueLayout;
      TextView dLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (dLeagueLayout == null) {
        break missingId;
      }

      id = R.id.gameDate;
      TextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
        break missingId;
      }

      id = R.id.homeScore;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.homeTeamLogo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.leftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.matchStatus;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      TextView scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.stadium;
      TextView stadium = ViewBindings.findChildViewById(rootView, id);
      if (stadium == null) {
        break missingId;
      }

      id = R.id.vsLayout;
      TextView vsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsLayout == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned views; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemHomeRealtimeMatchListBinding((LinearLayout) rootView, awayScore, awayTeamLogo,
          awayTeamName, broadcastText, dLeagueLayout, gameDate, homeScore, homeTeamLogo,
          homeTeamName, leftButton, matchStatus, rightButton, scoreLayout, stadium, vsLayout);
    }
    // Reached only by a break; the full resource name, such as kr.or.norlario.portalapp:id/vsLayout,
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
