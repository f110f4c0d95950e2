/*
 * Binds the gift-ticket detail layout to typed references. Both inflate overloads build the view
 * tree from R.layout.activity_gift_ticket_detail and pass its root to bind. bind looks up each
 * required child by id, wraps the toolbar child in a DetailTopViewBinding, and stores everything
 * through the private constructor. Because bind is the only caller of that constructor, every
 * field is set exactly once and is non-null. If any child is missing, bind throws instead of
 * returning a partial binding.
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

public final class ActivityGiftTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView qrTicketButton;

  @NonNull
  public final TextView receiveCancelButton;

  @NonNull
  public final TextView seatName;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final LinearLayout showSeatButton;

  @NonNull
  public final TextView ticketNo;

  @NonNull
  public final TextView ticketNoTitle;

  @NonNull
  public final ImageView ticketTeamEmblem;

  @NonNull
  public final TextView timeAndStadium;

  /**
   * Holds a nested binding rather than a view; its own root is the child found under R.id.toolbar.
   */
  @NonNull
  public final DetailTopViewBinding toolbar;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private ActivityGiftTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameDate, @NonNull TextView gameName, @NonNull TextView leagueName,
      @NonNull TextView qrTicketButton, @NonNull TextView receiveCancelButton,
      @NonNull TextView seatName, @NonNull TextView senderName,
      @NonNull LinearLayout showSeatButton, @NonNull TextView ticketNo,
      @NonNull TextView ticketNoTitle, @NonNull ImageView ticketTeamEmblem,
      @NonNull TextView timeAndStadium, @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.gameDate = gameDate;
    this.gameName = gameName;
    this.leagueName = leagueName;
    this.qrTicketButton = qrTicketButton;
    this.receiveCancelButton = receiveCancelButton;
    this.seatName = seatName;
    this.senderName = senderName;
    this.showSeatButton = showSeatButton;
    this.ticketNo = ticketNo;
    this.ticketNoTitle = ticketNoTitle;
    this.ticketTeamEmblem = ticketTeamEmblem;
    this.timeAndStadium = timeAndStadium;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching, when
    // requested, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_gift_ticket_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise calling addView on it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order from gameDate to toolbar. The first one not found ends
   * the search, so only one missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivityGiftTicketDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, if gameDate is found but gameName is not, id equals R.id.gameName when the block
    // exits.
    missingId: {
      id = R.id.gameDate;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      TextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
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

      id = R.id.qrTicketButton;
      TextView qrTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (qrTicketButton == null) {
        break missingId;
      }

      id = R.id.receiveCancelButton;
      TextView receiveCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveCancelButton == null) {
        break missingId;
      }

      id = R.id.seatName;
      TextView seatName = ViewBindings.findChildViewById(rootView, id);
      if (seatName == null) {
        break missingId;
      }

      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.showSeatButton;
      LinearLayout showSeatButton = ViewBindings.findChildViewById(rootView, id);
      if (showSeatButton == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      id = R.id.ticketNoTitle;
      TextView ticketNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketNoTitle == null) {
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

      id = R.id.toolbar;
      // Fetched as a plain View because only the nested binding's bind needs it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // The cast runs only after all lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityGiftTicketDetailBinding((LinearLayout) rootView, gameDate, gameName,
          leagueName, qrTicketButton, receiveCancelButton, seatName, senderName, showSeatButton,
          ticketNo, ticketNoTitle, ticketTeamEmblem, timeAndStadium, binding_toolbar);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing gameName produces a name ending in id/gameName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
