/*
 * Binds the item_gift layout, whose root is a FrameLayout rather than a LinearLayout. It holds
 * date, league, game, time-and-stadium and end-game-option labels, a team emblem image and a
 * ticketBar view. inflate creates the tree and delegates to bind. bind resolves all seven children
 * in order and returns an immutable binding, or throws NullPointerException naming the first
 * missing id.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView endGameOption;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView leagueName;

  /**
   * Declared as plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View ticketBar;

  @NonNull
  public final ImageView ticketTeamEmblem;

  @NonNull
  public final TextView timeAndStadium;

  private ItemGiftBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull TextView endGameOption, @NonNull TextView gameName, @NonNull TextView leagueName,
      @NonNull View ticketBar, @NonNull ImageView ticketTeamEmblem,
      @NonNull TextView timeAndStadium) {
    this.rootView = rootView;
    this.date = date;
    this.endGameOption = endGameOption;
    this.gameName = gameName;
    this.leagueName = leagueName;
    this.ticketBar = ticketBar;
    this.ticketTeamEmblem = ticketTeamEmblem;
    this.timeAndStadium = timeAndStadium;
  }

  /**
   * Returns the FrameLayout type rather than plain View, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false applies its layout params only. The
    // addView below attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id still set to that view's id, so the constructor is
    // reached only when all seven views exist.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.endGameOption;
      TextView endGameOption = ViewBindings.findChildViewById(rootView, id);
      if (endGameOption == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.ticketBar;
      View ticketBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketBar == null) {
        break missingId;
      }

      id = R.id.ticketTeamEmblem;
      ImageView ticketTeamEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ticketTeamEmblem == null) {
        break missingId;
      }

      id = R.id.timeAndStadium;
      TextView timeAndStadium = ViewBindings.findChildViewById(rootView, id);
      if (timeAndStadium == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout; a LinearLayout or other root
      // throws ClassCastException.
      return new ItemGiftBinding((FrameLayout) rootView, date, endGameOption, gameName, leagueName,
          ticketBar, ticketTeamEmblem, timeAndStadium);
    }
    // Example: if date, endGameOption, gameName and leagueName resolve but ticketBar is missing,
    // id equals R.id.ticketBar and the message names id/ticketBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
