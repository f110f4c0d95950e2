/*
 * Binds the item_reserve_detail_ticket layout, whose root is a LinearLayout, to twenty-five typed
 * child fields: fifteen TextViews, seven LinearLayouts, two plain Views and one ImageView. inflate
 * creates the view tree and passes its root to bind. bind walks the twenty-five ids one at a time
 * and stops at the first one that is not found, so a binding object exists only when all of them
 * are present. Callers then reach each child directly through the public fields instead of
 * repeating lookups. The object stores nothing besides these references.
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

public final class ItemReserveDetailTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class in the layout can carry this id. Callers get no
   * widget-specific methods without a cast of their own.
   */
  @NonNull
  public final View cancelBar;

  /**
   * A plain View as well, bound under the same rule as cancelBar.
   */
  @NonNull
  public final View companionBar;

  @NonNull
  public final LinearLayout defaultTicketLayout;

  @NonNull
  public final TextView editCompanionButton;

  @NonNull
  public final TextView expiredDate;

  @NonNull
  public final LinearLayout giftAbleLayout;

  @NonNull
  public final TextView giftCancelButton;

  @NonNull
  public final TextView partialCancelButton;

  @NonNull
  public final TextView pinNo;

  /**
   * Although the name says button, this is a LinearLayout. bind assigns the lookup result to that
   * type, so the layout must keep a LinearLayout at this id or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout pinNoCopyButton;

  @NonNull
  public final TextView pinNoShareButton;

  @NonNull
  public final TextView qrButton;

  @NonNull
  public final TextView reserveCancelButton;

  @NonNull
  public final TextView seatName;

  @NonNull
  public final TextView ticketAttentionContent;

  @NonNull
  public final TextView ticketAttentionTitle;

  @NonNull
  public final TextView ticketDefaultContent;

  @NonNull
  public final ImageView ticketDefaultImg;

  @NonNull
  public final LinearLayout ticketDoneLayout;

  @NonNull
  public final TextView ticketGiftButton;

  @NonNull
  public final LinearLayout ticketGiftingLayout;

  @NonNull
  public final TextView ticketNo;

  /**
   * Same rule as pinNoCopyButton: the layout must keep a LinearLayout at this id for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout ticketNoCopyButton;

  @NonNull
  public final TextView ticketNoTitle;

  @NonNull
  public final LinearLayout ticketWaitLayout;

  /**
   * Private, and fed only by bind after all twenty-five lookups succeed. Its arguments follow the
   * same id-name order as the checks.
   */
  private ItemReserveDetailTicketBinding(@NonNull LinearLayout rootView, @NonNull View cancelBar,
      @NonNull View companionBar, @NonNull LinearLayout defaultTicketLayout,
      @NonNull TextView editCompanionButton, @NonNull TextView expiredDate,
      @NonNull LinearLayout giftAbleLayout, @NonNull TextView giftCancelButton,
      @NonNull TextView partialCancelButton, @NonNull TextView pinNo,
      @NonNull LinearLayout pinNoCopyButton, @NonNull TextView pinNoShareButton,
      @NonNull TextView qrButton, @NonNull TextView reserveCancelButton,
      @NonNull TextView seatName, @NonNull TextView ticketAttentionContent,
      @NonNull TextView ticketAttentionTitle, @NonNull TextView ticketDefaultContent,
      @NonNull ImageView ticketDefaultImg, @NonNull LinearLayout ticketDoneLayout,
      @NonNull TextView ticketGiftButton, @NonNull LinearLayout ticketGiftingLayout,
      @NonNull TextView ticketNo, @NonNull LinearLayout ticketNoCopyButton,
      @NonNull TextView ticketNoTitle, @NonNull LinearLayout ticketWaitLayout) {
    this.rootView = rootView;
    this.cancelBar = cancelBar;
    this.companionBar = companionBar;
    this.defaultTicketLayout = defaultTicketLayout;
    this.editCompanionButton = editCompanionButton;
    this.expiredDate = expiredDate;
    this.giftAbleLayout = giftAbleLayout;
    this.giftCancelButton = giftCancelButton;
    this.partialCancelButton = partialCancelButton;
    this.pinNo = pinNo;
    this.pinNoCopyButton = pinNoCopyButton;
    this.pinNoShareButton = pinNoShareButton;
    this.qrButton = qrButton;
    this.reserveCancelButton = reserveCancelButton;
    this.seatName = seatName;
    this.ticketAttentionContent = ticketAttentionContent;
    this.ticketAttentionTitle = ticketAttentionTitle;
    this.ticketDefaultContent = ticketDefaultContent;
    this.ticketDefaultImg = ticketDefaultImg;
    this.ticketDoneLayout = ticketDoneLayout;
    this.ticketGiftButton = ticketGiftButton;
    this.ticketGiftingLayout = ticketGiftingLayout;
    this.ticketNo = ticketNo;
    this.ticketNoCopyButton = ticketNoCopyButton;
    this.ticketNoTitle = ticketNoTitle;
    this.ticketWaitLayout = ticketWaitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View that the ViewBinding interface declares to LinearLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemReserveDetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout parameters are not
    // applied and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReserveDetailTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at the inflater so that it returns the layout's own root and not
    // parent. The manual addView that follows gives the same attachment, and bind still receives
    // the right view.
    View root = inflater.inflate(R.layout.item_reserve_detail_ticket, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReserveDetailTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in id-name order, and cancelBar is first, so a root that lacks every child
      // reports cancelBar.
      id = R.id.cancelBar;
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // when nothing matches. The null checks after each lookup rely on that null.
      View cancelBar = ViewBindings.findChildViewById(rootView, id);
      if (cancelBar == null) {
        break missingId;
      }

      id = R.id.companionBar;
      View companionBar = ViewBindings.findChildViewById(rootView, id);
      if (companionBar == null) {
        break missingId;
      }

      id = R.id.defaultTicketLayout;
      LinearLayout defaultTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultTicketLayout == null) {
        break missingId;
      }

      id = R.id.editCompanionButton;
      TextView editCompanionButton = ViewBindings.findChildViewById(rootView, id);
      if (editCompanionButton == null) {
        break missingId;
      }

      id = R.id.expiredDate;
      TextView expiredDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.giftAbleLayout;
      LinearLayout giftAbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftAbleLayout == null) {
        break missingId;
      }

      id = R.id.giftCancelButton;
      TextView giftCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCancelButton == null) {
        break missingId;
      }

      id = R.id.partialCancelButton;
      TextView partialCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (partialCancelButton == null) {
        break missingId;
      }

      id = R.id.pinNo;
      TextView pinNo = ViewBindings.findChildViewById(rootView, id);
      if (pinNo == null) {
        break missingId;
      }

      id = R.id.pinNoCopyButton;
      LinearLayout pinNoCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (pinNoCopyButton == null) {
        break missingId;
      }

      id = R.id.pinNoShareButton;
      TextView pinNoShareButton = ViewBindings.findChildViewById(rootView, id);
      if (pinNoShareButton == null) {
        break missingId;
      }

      id = R.id.qrButton;
      TextView qrButton = ViewBindings.findChildViewById(rootView, id);
      if (qrButton == null) {
        break missingId;
      }

      id = R.id.reserveCancelButton;
      TextView reserveCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (reserveCancelButton == null) {
        break missingId;
      }

      id = R.id.seatName;
      TextView seatName = ViewBindings.findChildViewById(rootView, id);
      if (seatName == null) {
        break missingId;
      }

      id = R.id.ticketAttentionContent;
      TextView ticketAttentionContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionContent == null) {
        break missingId;
      }

      id = R.id.ticketAttentionTitle;
      TextView ticketAttentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionTitle == null) {
        break missingId;
      }

      id = R.id.ticketDefaultContent;
      TextView ticketDefaultContent = ViewBindings.findChildViewById(rootView, id);
      if (ticketDefaultContent == null) {
        break missingId;
      }

      // The one ImageView among the twenty-five fields; its assignment throws ClassCastException
      // if the layout puts another class at this id.
      id = R.id.ticketDefaultImg;
      ImageView ticketDefaultImg = ViewBindings.findChildViewById(rootView, id);
      if (ticketDefaultImg == null) {
        break missingId;
      }

      id = R.id.ticketDoneLayout;
      LinearLayout ticketDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDoneLayout == null) {
        break missingId;
      }

      id = R.id.ticketGiftButton;
      TextView ticketGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketGiftButton == null) {
        break missingId;
      }

      id = R.id.ticketGiftingLayout;
      LinearLayout ticketGiftingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketGiftingLayout == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      id = R.id.ticketNoCopyButton;
      LinearLayout ticketNoCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketNoCopyButton == null) {
        break missingId;
      }

      id = R.id.ticketNoTitle;
      TextView ticketNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketNoTitle == null) {
        break missingId;
      }

      // The last of the twenty-five checks; getting past it means every constructor argument below
      // is non-null.
      id = R.id.ticketWaitLayout;
      LinearLayout ticketWaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketWaitLayout == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout. A root of another class throws
      // ClassCastException here even when every child was found.
      return new ItemReserveDetailTicketBinding((LinearLayout) rootView, cancelBar, companionBar,
          defaultTicketLayout, editCompanionButton, expiredDate, giftAbleLayout, giftCancelButton,
          partialCancelButton, pinNo, pinNoCopyButton, pinNoShareButton, qrButton,
          reserveCancelButton, seatName, ticketAttentionContent, ticketAttentionTitle,
          ticketDefaultContent, ticketDefaultImg, ticketDoneLayout, ticketGiftButton,
          ticketGiftingLayout, ticketNo, ticketNoCopyButton, ticketNoTitle, ticketWaitLayout);
    }
    // Reached only after a break, with id left at the failed lookup. If qrButton was the first to
    // fail, the message ends in id/qrButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
