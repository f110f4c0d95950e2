/*
 * Binds the item_season_ticket layout, a FrameLayout root, to five typed children: three
 * TextViews, one ImageView and one plain View. Its fields match ItemReserveTicketBinding without
 * date and ticketCount. inflate builds the tree and hands its root to bind, which either finds all
 * five ids or throws naming the first one absent.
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

public final class ItemSeasonTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView leagueName;

  /**
   * Typed as plain View, so the layout may use any view class for this id. No widget-specific cast
   * is applied.
   */
  @NonNull
  public final View ticketBar;

  @NonNull
  public final ImageView ticketTeamEmblem;

  @NonNull
  public final TextView timeAndStadium;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ItemSeasonTicketBinding(@NonNull FrameLayout rootView, @NonNull TextView gameName,
      @NonNull TextView leagueName, @NonNull View ticketBar, @NonNull ImageView ticketTeamEmblem,
      @NonNull TextView timeAndStadium) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.leagueName = leagueName;
    this.ticketBar = ticketBar;
    this.ticketTeamEmblem = ticketTeamEmblem;
    this.timeAndStadium = timeAndStadium;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach=false so that it returns this layout's FrameLayout rather than
    // parent, keeping bind's input correct. Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.item_season_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in id-name order, starting with gameName. With gameName and ticketBar both
      // missing, the message names gameName.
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

      // The cast requires the root to be a FrameLayout; any other class throws ClassCastException
      // here.
      return new ItemSeasonTicketBinding((FrameLayout) rootView, gameName, leagueName, ticketBar,
          ticketTeamEmblem, timeAndStadium);
    }
    // The failed int id becomes a package:id/name string, so a missing leagueName gives a message
    // ending in id/leagueName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
