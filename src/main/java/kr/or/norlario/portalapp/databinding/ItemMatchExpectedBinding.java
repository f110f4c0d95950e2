/*
 * Binds the item_match_expected layout, whose root is a LinearLayout, to typed references for
 * seven child views: two ImageViews and five TextViews. Both inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * up each child by ID in a fixed order and throws on the first one it cannot find. Only when all
 * seven are present does it call the private constructor, so every public field is non-null.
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

public final class ItemMatchExpectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView broadcast;

  @NonNull
  public final TextView dLeagueLayout;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView time;

  private ItemMatchExpectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayLogo,
      @NonNull TextView broadcast, @NonNull TextView dLeagueLayout, @NonNull TextView gameDate,
      @NonNull TextView gameStatus, @NonNull ImageView homeLogo, @NonNull TextView time) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.broadcast = broadcast;
    this.dLeagueLayout = dLeagueLayout;
    this.gameDate = gameDate;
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
  public static ItemMatchExpectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchExpectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new item root instead of parent, while parent
    // still supplies its layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_match_expected, parent, false);
    if (attachToParent) {
      // Attaching needs a parent: a true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchExpectedBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMatchExpectedBinding((LinearLayout) rootView, awayLogo, broadcast,
          dLeagueLayout, gameDate, gameStatus, homeLogo, time);
    }
    // getResourceName turns the numeric ID left by the break into a package:type/entry name, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
