/*
 * Holds typed references to the views of the ticket detail screen, whose root is a sliding-up
 * panel. A caller either inflates the layout through one of the two inflate overloads or passes an
 * already inflated root to bind, and both paths end in bind. bind looks up each required child by
 * id in a fixed order and fails at the first id it cannot resolve, naming that id. The drawer
 * content and the toolbar are wrapped in their own nested binding objects, so their inner views
 * are reached through those bindings rather than through fields here. Every reference is final and
 * belongs to one inflated view tree.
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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kr.or.norlario.portalapp.R;

public final class ActivityTicketDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object later stored in
   * ticketDetailDrawer, because bind casts the root itself instead of searching for that view.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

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
  public final TextView gameDate;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout informationInfo;

  @NonNull
  public final TextView leagueName;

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
  public final LinearLayout showSeatButton;

  @NonNull
  public final TextView smartTicketingButton;

  /**
   * Not looked up by id: bind fills it with the root view cast to SlidingUpPanelLayout, so this
   * field and getRoot() return one and the same panel.
   */
  @NonNull
  public final SlidingUpPanelLayout ticketDetailDrawer;

  /**
   * Nested binding built from the child found under R.id.ticketDetailDrawerLayout; the drawer's
   * own views are reached through it.
   */
  @NonNull
  public final ItemTicketDetailDrawerBinding ticketDetailDrawerLayout;

  @NonNull
  public final NestedScrollView ticketDetailLayout;

  @NonNull
  public final RecyclerView ticketListLayout;

  @NonNull
  public final ImageView ticketTeamEmblem;

  @NonNull
  public final TextView timeAndStadium;

  /**
   * Nested binding for the included top bar, built from the child found under R.id.toolbar.
   */
  @NonNull
  public final DetailTopViewBinding toolbar;

  @NonNull
  public final TextView usableTicketCount;

  @NonNull
  public final TextView virtualAccountCancelButton;

  @NonNull
  public final LinearLayout virtualAccountLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked each view; the
   * constructor only stores the references.
   */
  private ActivityTicketDetailBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull TextView accountHolder, @NonNull TextView allCancelButton, @NonNull TextView amount,
      @NonNull TextView attentionContent, @NonNull LinearLayout attentionLayout,
      @NonNull TextView attentionTitle, @NonNull TextView bankAccount,
      @NonNull TextView deliveryAddress, @NonNull TextView deliveryAddressDetail,
      @NonNull LinearLayout deliveryInfo, @NonNull TextView deliveryZipCode,
      @NonNull TextView gameDate, @NonNull TextView gameName,
      @NonNull LinearLayout informationInfo, @NonNull TextView leagueName,
      @NonNull RecyclerView questionList, @NonNull TextView receiptButton,
      @NonNull TextView reserveDate, @NonNull TextView reserveNo, @NonNull TextView reserveState,
      @NonNull TextView reserveTicketCount, @NonNull LinearLayout showSeatButton,
      @NonNull TextView smartTicketingButton, @NonNull SlidingUpPanelLayout ticketDetailDrawer,
      @NonNull ItemTicketDetailDrawerBinding ticketDetailDrawerLayout,
      @NonNull NestedScrollView ticketDetailLayout, @NonNull RecyclerView ticketListLayout,
      @NonNull ImageView ticketTeamEmblem, @NonNull TextView timeAndStadium,
      @NonNull DetailTopViewBinding toolbar, @NonNull TextView usableTicketCount,
      @NonNull TextView virtualAccountCancelButton, @NonNull LinearLayout virtualAccountLayout) {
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
    this.gameDate = gameDate;
    this.gameName = gameName;
    this.informationInfo = informationInfo;
    this.leagueName = leagueName;
    this.questionList = questionList;
    this.receiptButton = receiptButton;
    this.reserveDate = reserveDate;
    this.reserveNo = reserveNo;
    this.reserveState = reserveState;
    this.reserveTicketCount = reserveTicketCount;
    this.showSeatButton = showSeatButton;
    this.smartTicketingButton = smartTicketingButton;
    this.ticketDetailDrawer = ticketDetailDrawer;
    this.ticketDetailDrawerLayout = ticketDetailDrawerLayout;
    this.ticketDetailLayout = ticketDetailLayout;
    this.ticketListLayout = ticketListLayout;
    this.ticketTeamEmblem = ticketTeamEmblem;
    this.timeAndStadium = timeAndStadium;
    this.toolbar = toolbar;
    this.usableTicketCount = usableTicketCount;
    this.virtualAccountCancelButton = virtualAccountCancelButton;
    this.virtualAccountLayout = virtualAccountLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to SlidingUpPanelLayout, so callers can
    // use panel methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and the
    // caller must attach it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; when attachToParent is true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so the explicit addView
    // below is the only attach and bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. Every listed id must resolve to a descendant
   * of the matching type, and the root must be a SlidingUpPanelLayout; a missing id ends in a
   * NullPointerException, and a root of another type fails with ClassCastException at the drawer
   * cast.
   */
  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the id
    // of the lookup in progress, so after a break it names the missing view. For example, if
    // accountHolder and allCancelButton are found but amount is not, id is left at R.id.amount and
    // the message names that id.
    missingId: {
      id = R.id.accountHolder;
      // Searches the root's descendants for this id; a null result means the layout has no such
      // view.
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

      id = R.id.showSeatButton;
      LinearLayout showSeatButton = ViewBindings.findChildViewById(rootView, id);
      if (showSeatButton == null) {
        break missingId;
      }

      id = R.id.smartTicketingButton;
      TextView smartTicketingButton = ViewBindings.findChildViewById(rootView, id);
      if (smartTicketingButton == null) {
        break missingId;
      }

      // The drawer is the root itself, so there is no lookup or null check. This cast runs only
      // after all earlier views were found, so a wrong root type surfaces here.
      SlidingUpPanelLayout ticketDetailDrawer = (SlidingUpPanelLayout) rootView;

      id = R.id.ticketDetailDrawerLayout;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View ticketDetailDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailDrawerLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception thrown inside the nested bind
      // propagates ahead of a later missing-id error.
      ItemTicketDetailDrawerBinding binding_ticketDetailDrawerLayout = ItemTicketDetailDrawerBinding.bind(ticketDetailDrawerLayout);

      id = R.id.ticketDetailLayout;
      NestedScrollView ticketDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailLayout == null) {
        break missingId;
      }

      id = R.id.ticketListLayout;
      RecyclerView ticketListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketListLayout == null) {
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
      // Also a plain View, handed whole to the toolbar's nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before usableTicketCount and the virtual account views are searched, so a failure
      // inside it stops bind before those lookups.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      id = R.id.usableTicketCount;
      TextView usableTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (usableTicketCount == null) {
        break missingId;
      }

      id = R.id.virtualAccountCancelButton;
      TextView virtualAccountCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountCancelButton == null) {
        break missingId;
      }

      id = R.id.virtualAccountLayout;
      LinearLayout virtualAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here and passed both as
      // rootView and, through ticketDetailDrawer, as the drawer field.
      return new ActivityTicketDetailBinding((SlidingUpPanelLayout) rootView, accountHolder,
          allCancelButton, amount, attentionContent, attentionLayout, attentionTitle, bankAccount,
          deliveryAddress, deliveryAddressDetail, deliveryInfo, deliveryZipCode, gameDate, gameName,
          informationInfo, leagueName, questionList, receiptButton, reserveDate, reserveNo,
          reserveState, reserveTicketCount, showSeatButton, smartTicketingButton, ticketDetailDrawer,
          binding_ticketDetailDrawerLayout, ticketDetailLayout, ticketListLayout, ticketTeamEmblem,
          timeAndStadium, binding_toolbar, usableTicketCount, virtualAccountCancelButton,
          virtualAccountLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in the
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a binding with every field set or throws; it never returns a
    // partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
