/*
 * Binds the item_direct_history_match layout, which shows one match row with home and away logos,
 * names and scores, a date, time, broadcast label, title and a divider view. inflate creates the
 * tree and delegates to bind. bind looks up every child below the root, stops at the first one
 * missing, and either returns a fully populated immutable binding or throws. The private
 * constructor only stores references, so every field a caller reads is non-null and refers to a
 * view inside getRoot's tree.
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

public final class ItemDirectHistoryMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayTeamName;

  /**
   * bar1 is typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bar1;

  @NonNull
  public final TextView broadcast;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleText;

  /**
   * Instances come only from bind, which checks every argument for null before calling this.
   */
  private ItemDirectHistoryMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayLogo,
      @NonNull TextView awayScore, @NonNull TextView awayTeamName, @NonNull View bar1,
      @NonNull TextView broadcast, @NonNull TextView gameDate, @NonNull ImageView homeLogo,
      @NonNull TextView homeScore, @NonNull TextView homeTeamName, @NonNull TextView time,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayScore = awayScore;
    this.awayTeamName = awayTeamName;
    this.bar1 = bar1;
    this.broadcast = broadcast;
    this.gameDate = gameDate;
    this.homeLogo = homeLogo;
    this.homeScore = homeScore;
    this.homeTeamName = homeTeamName;
    this.time = time;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectHistoryMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectHistoryMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below. attachToParent
    // true requires a non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_direct_history_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectHistoryMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Eleven lookups run in field order. Any null result breaks out of this block with id still
    // set to the failing lookup, so the constructor is reached only when all eleven views are
    // found.
    missingId: {
      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.awayScore;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.bar1;
      View bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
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

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.homeScore;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root class throws
      // ClassCastException.
      return new ItemDirectHistoryMatchBinding((LinearLayout) rootView, awayLogo, awayScore,
          awayTeamName, bar1, broadcast, gameDate, homeLogo, homeScore, homeTeamName, time,
          titleText);
    }
    // Example: if every view through homeTeamName is found but time is missing, id holds
    // R.id.time. The exception text then ends with the full resource name for id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
