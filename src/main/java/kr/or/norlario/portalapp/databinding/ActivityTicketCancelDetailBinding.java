/*
 * Gives typed, non-null access to twenty-nine parts of the ticket cancel detail layout: twenty-one
 * TextViews, four LinearLayouts, two ImageViews, one RecyclerView and the toolbar wrapped in a
 * nested DetailTopViewBinding. The inflate methods build the view tree and hand its root to bind.
 * bind checks each id in alphabetical field order, wraps the toolbar as soon as it is found and
 * returns an instance only when every lookup succeeds. The first missing view ends the search with
 * a NullPointerException naming it, and the private constructor leaves bind as the one way to get
 * an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ActivityTicketCancelDetailBinding implements ViewBinding {
  /**
   * The only private field; callers reach it through getRoot, and bind casts the incoming view to
   * LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountHolder;

  /**
   * A container distinct from the account, accountHolder and bank TextViews; nothing here changes
   * its visibility or contents.
   */
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView bank;

  /**
   * Typed as LinearLayout rather than Button, so callers can use only View and LinearLayout
   * methods on it, such as setOnClickListener.
   */
  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextView cancelCommission;

  @NonNull
  public final TextView cancelResultAmount;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final TextView phoneCommission;

  @NonNull
  public final TextView reserveCommission;

  @NonNull
  public final TextView reserveDate;

  @NonNull
  public final TextView reserveNo;

  @NonNull
  public final TextView seatCount;

  /**
   * A LinearLayout container separate from seatCount and selectedSeatList; like the other layouts
   * it is only stored here, never altered.
   */
  @NonNull
  public final LinearLayout seatLayout;

  /**
   * Only a reference; no adapter or layout manager is set on the seat list here.
   */
  @NonNull
  public final RecyclerView selectedSeatList;

  @NonNull
  public final TextView ticketPrice;

  /**
   * No image is loaded into this view or ticketTeamEmblem here; that is left to the caller.
   */
  @NonNull
  public final ImageView ticketTeamBg;

  @NonNull
  public final ImageView ticketTeamEmblem;

  @NonNull
  public final LinearLayout ticketTopLayout;

  @NonNull
  public final TextView timeAndStadium;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final DetailTopViewBinding toolbar;

  @NonNull
  public final TextView totalPayPrice;

  @NonNull
  public final TextView totalReturnPrice;

  @NonNull
  public final TextView usingPointPrice;

  /**
   * Takes rootView plus twenty-nine views in alphabetical field order; twenty-one share the
   * TextView type, so swapping two of them in the call from bind would still compile but bind the
   * wrong views.
   */
  private ActivityTicketCancelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull TextView accountHolder,
      @NonNull LinearLayout accountLayout, @NonNull TextView bank,
      @NonNull LinearLayout cancelButton, @NonNull TextView cancelCommission,
      @NonNull TextView cancelResultAmount, @NonNull TextView discount, @NonNull TextView gameDate,
      @NonNull TextView gameName, @NonNull TextView leagueName, @NonNull TextView payDate,
      @NonNull TextView payMethod, @NonNull TextView phoneCommission,
      @NonNull TextView reserveCommission, @NonNull TextView reserveDate,
      @NonNull TextView reserveNo, @NonNull TextView seatCount, @NonNull LinearLayout seatLayout,
      @NonNull RecyclerView selectedSeatList, @NonNull TextView ticketPrice,
      @NonNull ImageView ticketTeamBg, @NonNull ImageView ticketTeamEmblem,
      @NonNull LinearLayout ticketTopLayout, @NonNull TextView timeAndStadium,
      @NonNull DetailTopViewBinding toolbar, @NonNull TextView totalPayPrice,
      @NonNull TextView totalReturnPrice, @NonNull TextView usingPointPrice) {
    // Plain assignments with no checks; the values are non-null only because bind throws before
    // calling this if any lookup fails.
    this.rootView = rootView;
    this.account = account;
    this.accountHolder = accountHolder;
    this.accountLayout = accountLayout;
    this.bank = bank;
    this.cancelButton = cancelButton;
    this.cancelCommission = cancelCommission;
    this.cancelResultAmount = cancelResultAmount;
    this.discount = discount;
    this.gameDate = gameDate;
    this.gameName = gameName;
    this.leagueName = leagueName;
    this.payDate = payDate;
    this.payMethod = payMethod;
    this.phoneCommission = phoneCommission;
    this.reserveCommission = reserveCommission;
    this.reserveDate = reserveDate;
    this.reserveNo = reserveNo;
    this.seatCount = seatCount;
    this.seatLayout = seatLayout;
    this.selectedSeatList = selectedSeatList;
    this.ticketPrice = ticketPrice;
    this.ticketTeamBg = ticketTeamBg;
    this.ticketTeamEmblem = ticketTeamEmblem;
    this.ticketTopLayout = ticketTopLayout;
    this.timeAndStadium = timeAndStadium;
    this.toolbar = toolbar;
    this.totalPayPrice = totalPayPrice;
    this.totalReturnPrice = totalReturnPrice;
    this.usingPointPrice = usingPointPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityTicketCancelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketCancelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_ticket_cancel_detail, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException before any view
    // is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTicketCancelDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twenty-nine lookups run in alphabetical order and id is reassigned before each one; if
    // payDate and totalPayPrice were both missing, the search would stop at payDate, the twelfth
    // lookup, and never reach totalPayPrice.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        // Each missing-view check breaks straight out of the block, skipping all later lookups and
        // the constructor.
        break missingId;
      }

      id = R.id.accountHolder;
      TextView accountHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolder == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelCommission;
      TextView cancelCommission = ViewBindings.findChildViewById(rootView, id);
      if (cancelCommission == null) {
        break missingId;
      }

      id = R.id.cancelResultAmount;
      TextView cancelResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (cancelResultAmount == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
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

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.payDate;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.payMethod;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.phoneCommission;
      TextView phoneCommission = ViewBindings.findChildViewById(rootView, id);
      if (phoneCommission == null) {
        break missingId;
      }

      id = R.id.reserveCommission;
      TextView reserveCommission = ViewBindings.findChildViewById(rootView, id);
      if (reserveCommission == null) {
        break missingId;
      }

      id = R.id.reserveDate;
      TextView reserveDate = ViewBindings.findChildViewById(rootView, id);
      if (reserveDate == null) {
        break missingId;
      }

      id = R.id.reserveNo;
      TextView reserveNo = ViewBindings.findChildViewById(rootView, id);
      if (reserveNo == null) {
        break missingId;
      }

      id = R.id.seatCount;
      TextView seatCount = ViewBindings.findChildViewById(rootView, id);
      if (seatCount == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      LinearLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.selectedSeatList;
      RecyclerView selectedSeatList = ViewBindings.findChildViewById(rootView, id);
      if (selectedSeatList == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketTeamBg;
      ImageView ticketTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (ticketTeamBg == null) {
        break missingId;
      }

      id = R.id.ticketTeamEmblem;
      ImageView ticketTeamEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ticketTeamEmblem == null) {
        break missingId;
      }

      id = R.id.ticketTopLayout;
      LinearLayout ticketTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketTopLayout == null) {
        break missingId;
      }

      id = R.id.timeAndStadium;
      TextView timeAndStadium = ViewBindings.findChildViewById(rootView, id);
      if (timeAndStadium == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the last three lookups; an exception
      // from the nested bind propagates unchanged, and those three views are never checked.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      id = R.id.totalPayPrice;
      TextView totalPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPayPrice == null) {
        break missingId;
      }

      id = R.id.totalReturnPrice;
      TextView totalReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalReturnPrice == null) {
        break missingId;
      }

      id = R.id.usingPointPrice;
      TextView usingPointPrice = ViewBindings.findChildViewById(rootView, id);
      if (usingPointPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; binding_toolbar takes the place of the raw
      // toolbar view in the argument list.
      return new ActivityTicketCancelDetailBinding((LinearLayout) rootView, account, accountHolder,
          accountLayout, bank, cancelButton, cancelCommission, cancelResultAmount, discount,
          gameDate, gameName, leagueName, payDate, payMethod, phoneCommission, reserveCommission,
          reserveDate, reserveNo, seatCount, seatLayout, selectedSeatList, ticketPrice,
          ticketTeamBg, ticketTeamEmblem, ticketTopLayout, timeAndStadium, binding_toolbar,
          totalPayPrice, totalReturnPrice, usingPointPrice);
    }
    // Converts the numeric id to its full resource name so the message names the view, e.g.
    // "kr.or.norlario.portalapp:id/account".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial instance is created, so callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
