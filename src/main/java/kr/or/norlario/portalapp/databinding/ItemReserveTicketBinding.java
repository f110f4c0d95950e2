/*
 * Binds the item_reserve_ticket layout, rooted in a FrameLayout, to seven typed children: five
 * TextViews, one ImageView and one plain View. inflate creates the view tree and sends its root to
 * bind. bind fetches each child by id in a fixed order and builds the binding only when all seven
 * are found. Otherwise it throws with the name of the first absent id.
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

public final class ItemReserveTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView leagueName;

  /**
   * Declared as View, so whatever view class the layout uses for ticketBar binds without a
   * narrowing cast. Callers can only use View methods on it unless they cast.
   */
  @NonNull
  public final View ticketBar;

  @NonNull
  public final TextView ticketCount;

  @NonNull
  public final ImageView ticketTeamEmblem;

  @NonNull
  public final TextView timeAndStadium;

  private ItemReserveTicketBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull TextView gameName, @NonNull TextView leagueName, @NonNull View ticketBar,
      @NonNull TextView ticketCount, @NonNull ImageView ticketTeamEmblem,
      @NonNull TextView timeAndStadium) {
    this.rootView = rootView;
    this.date = date;
    this.gameName = gameName;
    this.leagueName = leagueName;
    this.ticketBar = ticketBar;
    this.ticketCount = ticketCount;
    this.ticketTeamEmblem = ticketTeamEmblem;
    this.timeAndStadium = timeAndStadium;
  }

  /**
   * Returns the FrameLayout type rather than the plain View the interface declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReserveTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the inflater returning the layout's own FrameLayout, which bind needs.
    // The caller's attachToParent is honoured by the addView below, and a true value requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_reserve_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ordering is by id name, so if both date and timeAndStadium are missing, the error names
      // date and later ids are not looked up.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.ticketCount;
      TextView ticketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketCount == null) {
        break missingId;
      }

      id = R.id.ticketTeamEmblem;
      // Assigned as an ImageView, so a different class at this id in the layout throws
      // ClassCastException rather than reaching the missing-view message.
      ImageView ticketTeamEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ticketTeamEmblem == null) {
        break missingId;
      }

      id = R.id.timeAndStadium;
      TextView timeAndStadium = ViewBindings.findChildViewById(rootView, id);
      if (timeAndStadium == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root class fails here,
      // after all seven children have already been found.
      return new ItemReserveTicketBinding((FrameLayout) rootView, date, gameName, leagueName,
          ticketBar, ticketCount, ticketTeamEmblem, timeAndStadium);
    }
    // Only a break reaches this line, with id still set to the failed lookup. A missing
    // ticketCount yields a message ending in id/ticketCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
