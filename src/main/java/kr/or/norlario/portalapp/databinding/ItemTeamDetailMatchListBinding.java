/*
 * Wraps the item_team_detail_match_list layout: a LinearLayout root with twenty-one required
 * children. They cover both teams' scores, names and logos, broadcast and match detail controls,
 * match texts, and calendar and list buttons. inflate builds the tree and delegates to bind, which
 * resolves each child by ID in alphabetical order and constructs the holder only once all are
 * found. calendarButton, listButton, gameDate and gameName share R.id constants with other
 * bindings, but each lookup stays within the given root. The class sets no text, images or
 * listeners.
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

public final class ItemTeamDetailMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  /**
   * Typed as LinearLayout, as are matchDetailButton, gameNameLayout and buttonLayout, so callers
   * get no Button API from it.
   */
  @NonNull
  public final LinearLayout broadcastButton;

  @NonNull
  public final TextView broadcastButtonText;

  @NonNull
  public final TextView broadcastText;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup, and the binding
   * exposes only the View API for it.
   */
  @NonNull
  public final View buttonBar;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView calendarButton;

  /**
   * Typed as TextView, as is vsLayout, so code using either must treat it as a text view.
   */
  @NonNull
  public final TextView dLeagueLayout;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameNameLayout;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final LinearLayout matchDetailButton;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView stadium;

  @NonNull
  public final TextView vsLayout;

  /**
   * Parameter order matches bind's alphabetical lookup order. Many arguments share the TextView
   * type, so swapping two of them would still compile but would bind the wrong views.
   */
  private ItemTeamDetailMatchListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayScore, @NonNull ImageView awayTeamLogo, @NonNull TextView awayTeamName,
      @NonNull LinearLayout broadcastButton, @NonNull TextView broadcastButtonText,
      @NonNull TextView broadcastText, @NonNull View buttonBar,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView calendarButton,
      @NonNull TextView dLeagueLayout, @NonNull TextView gameDate, @NonNull TextView gameName,
      @NonNull LinearLayout gameNameLayout, @NonNull TextView homeScore,
      @NonNull ImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull ImageView listButton, @NonNull LinearLayout matchDetailButton,
      @NonNull TextView matchStatus, @NonNull TextView stadium, @NonNull TextView vsLayout) {
    this.rootView = rootView;
    this.awayScore = awayScore;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.broadcastButton = broadcastButton;
    this.broadcastButtonText = broadcastButtonText;
    this.broadcastText = broadcastText;
    this.buttonBar = buttonBar;
    this.buttonLayout = buttonLayout;
    this.calendarButton = calendarButton;
    this.dLeagueLayout = dLeagueLayout;
    this.gameDate = gameDate;
    this.gameName = gameName;
    this.gameNameLayout = gameNameLayout;
    this.homeScore = homeScore;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.listButton = listButton;
    this.matchDetailButton = matchDetailButton;
    this.matchStatus = matchStatus;
    this.stadium = stadium;
    this.vsLayout = vsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is why root can be passed straight to bind.
    View root = inflater.inflate(R.layout.item_team_detail_match_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailMatchListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With twenty-one lookups, a layout missing several IDs reports only the alphabetically first,
    // e.g. awayScore before stadium, so fixing one may reveal the next.
    missingId: {
      id = R.id.awayScore;
      // The assignment casts the generic result to TextView, so a view of another class with this
      // ID throws ClassCastException instead of breaking.
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.awayTeamLogo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.broadcastButton;
      LinearLayout broadcastButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastButton == null) {
        break missingId;
      }

      id = R.id.broadcastButtonText;
      TextView broadcastButtonText = ViewBindings.findChildViewById(rootView, id);
      if (broadcastButtonText == null) {
        break missingId;
      }

      id = R.id.broadcastText;
      TextView broadcastText = ViewBindings.findChildViewById(rootView, id);
      if (broadcastText == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      // Unlike the other lookups, the cast to View cannot fail on type, so only an absent view
      // breaks here.
      View buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.calendarButton;
      // Uses the same R.id.calendarButton constant as ItemTeamDetailButtonsBinding, and is found
      // here only if it lies under this root.
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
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

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameNameLayout;
      LinearLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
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

      id = R.id.listButton;
      ImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.matchDetailButton;
      LinearLayout matchDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (matchDetailButton == null) {
        break missingId;
      }

      id = R.id.matchStatus;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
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

      // Reached only when every lookup succeeded. The LinearLayout cast happens last, so a root of
      // another type throws ClassCastException instead of the missing-view message.
      return new ItemTeamDetailMatchListBinding((LinearLayout) rootView, awayScore, awayTeamLogo,
          awayTeamName, broadcastButton, broadcastButtonText, broadcastText, buttonBar,
          buttonLayout, calendarButton, dLeagueLayout, gameDate, gameName, gameNameLayout,
          homeScore, homeTeamLogo, homeTeamName, listButton, matchDetailButton, matchStatus,
          stadium, vsLayout);
    }
    // id holds the view that broke out of the block, e.g. "kr.or.norlario.portalapp:id/stadium" when
    // only stadium is absent. getResourceName throws Resources.NotFoundException for an ID this
    // package does not define.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so bind never yields a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
