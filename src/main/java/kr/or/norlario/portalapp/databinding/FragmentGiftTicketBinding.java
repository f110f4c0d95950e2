/*
 * Binds the gift ticket screen layout: a root LinearLayout with a certification TextView, an
 * empty-state LinearLayout, a gift RecyclerView, a pin number EditText and a SwipeRefreshLayout.
 * bind checks all five children by ID in field order and builds the binding only once every one is
 * found. The first missing ID ends binding with a NullPointerException that names it.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class FragmentGiftTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is held as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView certificationButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView giftList;

  /**
   * This is the one editable field in the bindings shown; its text comes from the user, not the
   * layout.
   */
  @NonNull
  public final EditText pinNumberEdit;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentGiftTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificationButton, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView giftList, @NonNull EditText pinNumberEdit,
      @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.certificationButton = certificationButton;
    this.emptyLayout = emptyLayout;
    this.giftList = giftList;
    this.pinNumberEdit = pinNumberEdit;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_ticket, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups follow, each setting id first. For example, if pinNumberEdit is absent, the
      // first three succeed, the fourth breaks out, and the message names the pin number ID.
      id = R.id.certificationButton;
      TextView certificationButton = ViewBindings.findChildViewById(rootView, id);
      if (certificationButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.pinNumberEdit;
      EditText pinNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (pinNumberEdit == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all five child references are non-null by
      // this point.
      return new FragmentGiftTicketBinding((LinearLayout) rootView, certificationButton,
          emptyLayout, giftList, pinNumberEdit, refreshView);
    }
    // Only a break reaches this line, and id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
