/*
 * Binds the item_ticket_qr_pager layout to a LinearLayout root and nine typed children, six
 * TextViews and three ImageViews. The inflate overloads build the view tree and delegate to bind.
 * bind resolves the nine IDs one after another and returns a holder of final references only when
 * all are found; otherwise it throws with the name of the first missing ID.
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

public final class ItemTicketQrPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkInButton;

  @NonNull
  public final TextView companionName;

  @NonNull
  public final TextView companionPhoneNumber;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView seatInfo;

  @NonNull
  public final TextView ticketKind;

  @NonNull
  public final TextView ticketNo;

  /**
   * Only bind calls this constructor, so each field is known to be non-null and stays fixed to the
   * views of one inflated tree.
   */
  private ItemTicketQrPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkInButton, @NonNull TextView companionName,
      @NonNull TextView companionPhoneNumber, @NonNull ImageView leftArrow,
      @NonNull ImageView qrImg, @NonNull ImageView rightArrow, @NonNull TextView seatInfo,
      @NonNull TextView ticketKind, @NonNull TextView ticketNo) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.companionName = companionName;
    this.companionPhoneNumber = companionPhoneNumber;
    this.leftArrow = leftArrow;
    this.qrImg = qrImg;
    this.rightArrow = rightArrow;
    this.seatInfo = seatInfo;
    this.ticketKind = ticketKind;
    this.ticketNo = ticketNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketQrPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketQrPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. Attaching, if requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_ticket_qr_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketQrPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing ID. If
    // checkInButton and companionName are found but companionPhoneNumber is not, the error names
    // companionPhoneNumber and the six later lookups are skipped.
    missingId: {
      id = R.id.checkInButton;
      // The search starts below rootView, so an ID on the root itself is not matched. A view whose
      // class is not a TextView triggers ClassCastException on assignment.
      TextView checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.companionName;
      TextView companionName = ViewBindings.findChildViewById(rootView, id);
      if (companionName == null) {
        break missingId;
      }

      id = R.id.companionPhoneNumber;
      TextView companionPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (companionPhoneNumber == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.qrImg;
      ImageView qrImg = ViewBindings.findChildViewById(rootView, id);
      if (qrImg == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.seatInfo;
      TextView seatInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatInfo == null) {
        break missingId;
      }

      id = R.id.ticketKind;
      TextView ticketKind = ViewBindings.findChildViewById(rootView, id);
      if (ticketKind == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout.
      return new ItemTicketQrPagerBinding((LinearLayout) rootView, checkInButton, companionName,
          companionPhoneNumber, leftArrow, qrImg, rightArrow, seatInfo, ticketKind, ticketNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
