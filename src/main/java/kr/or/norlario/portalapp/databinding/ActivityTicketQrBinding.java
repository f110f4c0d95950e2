/*
 * Binds the QR ticket screen, whose LinearLayout root holds text views, two images, a ViewPager2,
 * several sub-layouts and a shared top bar. Callers inflate it through either inflate overload or
 * hand an existing root to bind, and every path ends in bind. bind resolves thirteen children in a
 * fixed order, wraps the toolbar subtree in a nested binding, and stops at the first id it cannot
 * resolve, reporting that id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import kr.or.norlario.portalapp.R;

public final class ActivityTicketQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkInButton;

  @NonNull
  public final TextView companionInfoText;

  @NonNull
  public final LinearLayout giftQrLayout;

  @NonNull
  public final ImageView qrImg;

  /**
   * Holds the ViewPager2 found under R.id.qrPager; nothing in this class sets its adapter.
   */
  @NonNull
  public final ViewPager2 qrPager;

  @NonNull
  public final ImageView qrTopIc;

  @NonNull
  public final TextView seatInfo;

  @NonNull
  public final TextView successPage;

  @NonNull
  public final TextView ticketKind;

  @NonNull
  public final TextView ticketNo;

  /**
   * Nested binding for the top bar; its inner views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final DetailTopViewBinding toolbar;

  @NonNull
  public final TextView totalPage;

  @NonNull
  public final LinearLayout visitorLayout;

  /**
   * Private, so instances come only from bind after each view has passed its null check.
   */
  private ActivityTicketQrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkInButton, @NonNull TextView companionInfoText,
      @NonNull LinearLayout giftQrLayout, @NonNull ImageView qrImg, @NonNull ViewPager2 qrPager,
      @NonNull ImageView qrTopIc, @NonNull TextView seatInfo, @NonNull TextView successPage,
      @NonNull TextView ticketKind, @NonNull TextView ticketNo, @NonNull DetailTopViewBinding toolbar,
      @NonNull TextView totalPage, @NonNull LinearLayout visitorLayout) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.companionInfoText = companionInfoText;
    this.giftQrLayout = giftQrLayout;
    this.qrImg = qrImg;
    this.qrPager = qrPager;
    this.qrTopIc = qrTopIc;
    this.seatInfo = seatInfo;
    this.successPage = successPage;
    this.ticketKind = ticketKind;
    this.ticketNo = ticketNo;
    this.toolbar = toolbar;
    this.totalPage = totalPage;
    this.visitorLayout = visitorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root narrowed to LinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ActivityTicketQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below is the only
    // attach; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ticket_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below must resolve to a descendant of the declared type, and the root must be a
   * LinearLayout, or bind throws instead of returning.
   */
  @NonNull
  public static ActivityTicketQrBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so a break leaves the missing view's id behind. For
    // example, if every view up to ticketNo is found but R.id.toolbar is not, id stays at
    // R.id.toolbar, the message names it, and totalPage and visitorLayout are never searched.
    missingId: {
      id = R.id.checkInButton;
      TextView checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.companionInfoText;
      TextView companionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (companionInfoText == null) {
        break missingId;
      }

      id = R.id.giftQrLayout;
      LinearLayout giftQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftQrLayout == null) {
        break missingId;
      }

      id = R.id.qrImg;
      ImageView qrImg = ViewBindings.findChildViewById(rootView, id);
      if (qrImg == null) {
        break missingId;
      }

      id = R.id.qrPager;
      ViewPager2 qrPager = ViewBindings.findChildViewById(rootView, id);
      if (qrPager == null) {
        break missingId;
      }

      id = R.id.qrTopIc;
      ImageView qrTopIc = ViewBindings.findChildViewById(rootView, id);
      if (qrTopIc == null) {
        break missingId;
      }

      id = R.id.seatInfo;
      TextView seatInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatInfo == null) {
        break missingId;
      }

      id = R.id.successPage;
      TextView successPage = ViewBindings.findChildViewById(rootView, id);
      if (successPage == null) {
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

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs the concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before totalPage and visitorLayout are searched, so any exception from the nested
      // bind propagates ahead of a later missing-id error.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      id = R.id.totalPage;
      TextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      id = R.id.visitorLayout;
      LinearLayout visitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast happens here, so a root of
      // another type fails only after the lookups pass.
      return new ActivityTicketQrBinding((LinearLayout) rootView, checkInButton, companionInfoText,
          giftQrLayout, qrImg, qrPager, qrTopIc, seatInfo, successPage, ticketKind, ticketNo,
          binding_toolbar, totalPage, visitorLayout);
    }
    // Converts the numeric id of the failed lookup into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
