/*
 * Holds typed references to the views of the activity_membership_ticket_detail layout, so callers
 * can reach them without doing their own ID lookups. The inflate overloads turn the layout into a
 * view tree and pass its root to bind. bind looks up 27 child IDs in a fixed order and passes the
 * results to the private constructor. If any lookup returns null, bind throws an exception that
 * names that ID, so a returned binding holds a found view for every lookup. The toolbar child is
 * stored as its own DetailTopViewBinding, not as a raw view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the views
 * found when bind ran, even if the tree is changed later.
 */
public final class ActivityMembershipTicketDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountHolder;

  @NonNull
  public final TextView allCancelButton;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView attentionContent;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final TextView attentionTitle;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryAddressDetail;

  @NonNull
  public final LinearLayout deliveryInfo;

  @NonNull
  public final TextView deliveryZipCode;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout informationInfo;

  @NonNull
  public final TextView leagueName;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it, so whoever owns the
   * binding has to supply them.
   */
  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView receiptButton;

  @NonNull
  public final TextView reserveDate;

  @NonNull
  public final TextView reserveNo;

  @NonNull
  public final TextView reserveState;

  @NonNull
  public final TextView reserveTicketCount;

  @NonNull
  public final LinearLayout seasonSeatInfoLayout;

  @NonNull
  public final RecyclerView seatInfos;

  /**
   * Found as a child like the others, not taken from the root, so this scroll view must sit below
   * the LinearLayout root.
   */
  @NonNull
  public final NestedScrollView ticketDetailLayout;

  @NonNull
  public final ImageView ticketTeamEmblem;

  /**
   * Nested binding for the toolbar view; reach that view's children through this object rather
   * than through lookups on the root.
   */
  @NonNull
  public final DetailTopViewBinding toolbar;

  @NonNull
  public final TextView usableTicketCount;

  @NonNull
  public final LinearLayout virtualAccountLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked each looked-up view.
   * Keep the parameter order in step with the call in bind: many neighbouring parameters are
   * TextView or LinearLayout, so a swapped pair still compiles but binds the wrong view.
   */
  private ActivityMembershipTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountHolder, @NonNull TextView allCancelButton,
      @NonNull TextView amount, @NonNull TextView attentionContent,
      @NonNull LinearLayout attentionLayout, @NonNull TextView attentionTitle,
      @NonNull TextView bankAccount, @NonNull TextView deliveryAddress,
      @NonNull TextView deliveryAddressDetail, @NonNull LinearLayout deliveryInfo,
      @NonNull TextView deliveryZipCode, @NonNull TextView gameName,
      @NonNull LinearLayout informationInfo, @NonNull TextView leagueName,
      @NonNull RecyclerView questionList, @NonNull TextView receiptButton,
      @NonNull TextView reserveDate, @NonNull TextView reserveNo, @NonNull TextView reserveState,
      @NonNull TextView reserveTicketCount, @NonNull LinearLayout seasonSeatInfoLayout,
      @NonNull RecyclerView seatInfos, @NonNull NestedScrollView ticketDetailLayout,
      @NonNull ImageView ticketTeamEmblem, @NonNull DetailTopViewBinding toolbar,
      @NonNull TextView usableTicketCount, @NonNull LinearLayout virtualAccountLayout) {
    this.rootView = rootView;
    this.accountHolder = accountHolder;
    this.allCancelButton = allCancelButton;
    this.amount = amount;
    this.attentionContent = attentionContent;
    this.attentionLayout = attentionLayout;
    this.attentionTitle = attentionTitle;
    this.bankAccount = bankAccount;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressDetail = deliveryAddressDetail;
    this.deliveryInfo = deliveryInfo;
    this.deliveryZipCode = deliveryZipCode;
    this.gameName = gameName;
    this.informationInfo = informationInfo;
    this.leagueName = leagueName;
    this.questionList = questionList;
    this.receiptButton = receiptButton;
    this.reserveDate = reserveDate;
    this.reserveNo = reserveNo;
    this.reserveState = reserveState;
    this.reserveTicketCount = reserveTicketCount;
    this.seasonSeatInfoLayout = seasonSeatInfoLayout;
    this.seatInfos = seatInfos;
    this.ticketDetailLayout = ticketDetailLayout;
    this.ticketTeamEmblem = ticketTeamEmblem;
    this.toolbar = toolbar;
    this.usableTicketCount = usableTicketCount;
    this.virtualAccountLayout = virtualAccountLayout;
  }

  /**
   * Returns the view that bind received, cast to LinearLayout; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root have nothing to resolve against, and the root
   * stays detached for the caller to attach.
   */
  @NonNull
  public static ActivityMembershipTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Attaching here would
    // make inflate return parent instead of this layout's root, and bind would then search the
    // wrong view. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_membership_ticket_detail, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing tree rather than inflating one. The tree's root must be a LinearLayout,
   * and every required ID must appear below it.
   */
  @NonNull
  public static ActivityMembershipTicketDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break out of the labeled block the throw
    // can name the view that was not found.
    int id;
    // Each null lookup breaks out of this block to the throw below; reaching the return means all
    // lookups succeeded. Lookups run in alphabetical ID order, so when several views are absent
    // only the first is reported: with both amount and gameName gone, the message names amount.
    missingId: {
      id = R.id.accountHolder;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches instead of throwing.
      TextView accountHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolder == null) {
        break missingId;
      }

      id = R.id.allCancelButton;
      TextView allCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (allCancelButton == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.attentionContent;
      TextView attentionContent = ViewBindings.findChildViewById(rootView, id);
      if (attentionContent == null) {
        break missingId;
      }

      id = R.id.attentionLayout;
      LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.attentionTitle;
      TextView attentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (attentionTitle == null) {
        break missingId;
      }

      id = R.id.bankAccount;
      TextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryAddressDetail;
      TextView deliveryAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressDetail == null) {
        break missingId;
      }

      id = R.id.deliveryInfo;
      LinearLayout deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.deliveryZipCode;
      TextView deliveryZipCode = ViewBindings.findChildViewById(rootView, id);
      if (deliveryZipCode == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.informationInfo;
      LinearLayout informationInfo = ViewBindings.findChildViewById(rootView, id);
      if (informationInfo == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.questionList;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.receiptButton;
      TextView receiptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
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

      id = R.id.reserveState;
      TextView reserveState = ViewBindings.findChildViewById(rootView, id);
      if (reserveState == null) {
        break missingId;
      }

      id = R.id.reserveTicketCount;
      TextView reserveTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (reserveTicketCount == null) {
        break missingId;
      }

      id = R.id.seasonSeatInfoLayout;
      LinearLayout seasonSeatInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonSeatInfoLayout == null) {
        break missingId;
      }

      id = R.id.seatInfos;
      RecyclerView seatInfos = ViewBindings.findChildViewById(rootView, id);
      if (seatInfos == null) {
        break missingId;
      }

      id = R.id.ticketDetailLayout;
      NestedScrollView ticketDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailLayout == null) {
        break missingId;
      }

      id = R.id.ticketTeamEmblem;
      ImageView ticketTeamEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ticketTeamEmblem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the binding built from it on the next step is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view; the constructor receives this binding object, not the raw view.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      id = R.id.usableTicketCount;
      TextView usableTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (usableTicketCount == null) {
        break missingId;
      }

      id = R.id.virtualAccountLayout;
      LinearLayout virtualAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountLayout == null) {
        break missingId;
      }

      // This cast of rootView is unchecked until here, so a root of another type fails with
      // ClassCastException even after every child was found.
      return new ActivityMembershipTicketDetailBinding((LinearLayout) rootView, accountHolder,
          allCancelButton, amount, attentionContent, attentionLayout, attentionTitle, bankAccount,
          deliveryAddress, deliveryAddressDetail, deliveryInfo, deliveryZipCode, gameName,
          informationInfo, leagueName, questionList, receiptButton, reserveDate, reserveNo,
          reserveState, reserveTicketCount, seasonSeatInfoLayout, seatInfos, ticketDetailLayout,
          ticketTeamEmblem, binding_toolbar, usableTicketCount, virtualAccountLayout);
    }
    // Turns the numeric ID from the failed step into its resource name for the message. An ID
    // these resources do not know would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no throws clause; the message is the fixed prefix followed by
    // the name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
