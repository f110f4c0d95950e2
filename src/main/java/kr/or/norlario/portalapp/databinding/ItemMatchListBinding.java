/*
 * Binds the item_match_list layout, whose LinearLayout root holds seventeen tracked child views,
 * to typed public fields: eleven TextViews, three ImageViews and three nested LinearLayouts. Both
 * inflate overloads inflate the layout and pass the root to bind, and bind may also be used on a
 * tree the caller inflated. bind finds every child by ID in alphabetical field order and throws
 * NullPointerException on the first one absent; only a complete set reaches the private
 * constructor. Some names do not match their types: dLeagueLayout and vsLayout are TextViews, and
 * broadcastButton and matchDetailButton are LinearLayouts, so set text or listeners on them
 * accordingly.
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
 * Lookups search all descendants of the root, not only its direct children, so a field's view may
 * sit at any depth of the layout.
 */
public final class ItemMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  /**
   * Typed as a LinearLayout container rather than a button widget, despite its name.
   */
  @NonNull
  public final LinearLayout broadcastButton;

  @NonNull
  public final TextView broadcastButtonText;

  @NonNull
  public final TextView broadcastText;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * A TextView despite its name; it carries text, not child views.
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

  @NonNull
  public final LinearLayout matchDetailButton;

  @NonNull
  public final ImageView matchLikeButton;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView stadium;

  /**
   * Also a TextView, not a layout container.
   */
  @NonNull
  public final TextView vsLayout;

  /**
   * Private so that bind is the only way in, which guarantees each argument was found non-null;
   * the parameter order must match the call in bind.
   */
  private ItemMatchListBinding(@NonNull LinearLayout rootView, @NonNull TextView awayScore,
      @NonNull ImageView awayTeamLogo, @NonNull TextView awayTeamName,
      @NonNull LinearLayout broadcastButton, @NonNull TextView broadcastButtonText,
      @NonNull TextView broadcastText, @NonNull LinearLayout buttonLayout,
      @NonNull TextView dLeagueLayout, @NonNull TextView gameDate, @NonNull TextView homeScore,
      @NonNull ImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull LinearLayout matchDetailButton, @NonNull ImageView matchLikeButton,
      @NonNull TextView matchStatus, @NonNull TextView stadium, @NonNull TextView vsLayout) {
    this.rootView = rootView;
    this.awayScore = awayScore;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.broadcastButton = broadcastButton;
    this.broadcastButtonText = broadcastButtonText;
    this.broadcastText = broadcastText;
    this.buttonLayout = buttonLayout;
    this.dLeagueLayout = dLeagueLayout;
    this.gameDate = gameDate;
    this.homeScore = homeScore;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.matchDetailButton = matchDetailButton;
    this.matchLikeButton = matchLikeButton;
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
  public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root rather than parent, while parent
    // still lends its layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_match_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so attaching requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // Seventeen lookups run in alphabetical field order; when several views are missing, only the
    // first in this order is reported. Example: if both gameDate and stadium are absent, the break
    // at gameDate leaves id at R.id.gameDate and stadium is never searched.
    missingId: {
      id = R.id.awayScore;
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

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.matchDetailButton;
      LinearLayout matchDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (matchDetailButton == null) {
        break missingId;
      }

      id = R.id.matchLikeButton;
      ImageView matchLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (matchLikeButton == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMatchListBinding((LinearLayout) rootView, awayScore, awayTeamLogo,
          awayTeamName, broadcastButton, broadcastButtonText, broadcastText, buttonLayout,
          dLeagueLayout, gameDate, homeScore, homeTeamLogo, homeTeamName, matchDetailButton,
          matchLikeButton, matchStatus, stadium, vsLayout);
    }
    // getResourceName turns the numeric ID left by the break into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
