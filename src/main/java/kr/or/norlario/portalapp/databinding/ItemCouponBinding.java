/*
 * Binds an inflated item_coupon layout, rooted at a FrameLayout rather than a LinearLayout, to six
 * text views and a ticketBar view. The text views hold the coupon duration, name, number and type,
 * the team name and the ticket count. Both inflate overloads build the tree and delegate to bind,
 * which resolves all seven IDs in a fixed order and throws NullPointerException naming the first
 * one that fails.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView couponDuration;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponNo;

  @NonNull
  public final TextView couponType;

  @NonNull
  public final TextView teamName;

  /**
   * ticketBar is typed as a plain View, so its layout element may be any view class. The other six
   * children must be TextViews.
   */
  @NonNull
  public final View ticketBar;

  @NonNull
  public final TextView ticketCount;

  private ItemCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView couponDuration,
      @NonNull TextView couponName, @NonNull TextView couponNo, @NonNull TextView couponType,
      @NonNull TextView teamName, @NonNull View ticketBar, @NonNull TextView ticketCount) {
    this.rootView = rootView;
    this.couponDuration = couponDuration;
    this.couponName = couponName;
    this.couponNo = couponNo;
    this.couponType = couponType;
    this.teamName = teamName;
    this.ticketBar = ticketBar;
    this.ticketCount = ticketCount;
  }

  /**
   * Returns FrameLayout, matching the cast in bind, so the root can be used as that type without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false limits the parent to supplying layout parameters. addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.couponDuration;
      TextView couponDuration = ViewBindings.findChildViewById(rootView, id);
      if (couponDuration == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponNo;
      TextView couponNo = ViewBindings.findChildViewById(rootView, id);
      if (couponNo == null) {
        break missingId;
      }

      id = R.id.couponType;
      TextView couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Example: if the five text lookups above succeed but ticketBar is absent, id is
      // R.id.ticketBar at the break and ticketCount is never searched.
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

      // The cast requires a FrameLayout root; a layout whose top element is a LinearLayout would
      // fail here with ClassCastException.
      return new ItemCouponBinding((FrameLayout) rootView, couponDuration, couponName, couponNo,
          couponType, teamName, ticketBar, ticketCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
