/*
 * Wraps an inflated fragment_reserve layout whose root is a LinearLayout and exposes nine child
 * views, among them a SwipeRefreshLayout, a RecyclerView and two TextViews. Both inflate overloads
 * pass the new tree to bind. bind checks each id in declaration order and either builds the
 * binding or throws naming the first missing id, so a returned instance always holds nine non-null
 * views.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

/**
 * A view binding class for the layout resource fragment_reserve.xml. This class allows
 * for type-safe access to the views within the layout.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentReserveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout depositWait;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView listLayout;

  @NonNull
  public final TextView noTicketText;

  // refreshView is a child found by id, not the root; getRoot returns the outer LinearLayout,
  // which contains it.
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final TextView reserveButton;

  @NonNull
  public final LinearLayout reserveOk;

  @NonNull
  public final LinearLayout useOk;

  // Only bind calls this, so every reference stored here was found in the same view tree.
  private FragmentReserveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancel,
      @NonNull LinearLayout depositWait, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView listLayout, @NonNull TextView noTicketText,
      @NonNull SwipeRefreshLayout refreshView, @NonNull TextView reserveButton,
      @NonNull LinearLayout reserveOk, @NonNull LinearLayout useOk) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.depositWait = depositWait;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.noTicketText = noTicketText;
    this.refreshView = refreshView;
    this.reserveButton = reserveButton;
    this.reserveOk = reserveOk;
    this.useOk = useOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; the parent is used
    // only to shape the root's layout params.
    View root = inflater.inflate(R.layout.fragment_reserve, parent, false);
    // The root is added to parent before bind runs, so if a required view is missing, the
    // exception comes after parent already holds the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveBinding bind(@NonNull View rootView) {
    int id;
    // Every break below jumps past the return to the throw, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.depositWait;
      LinearLayout depositWait = ViewBindings.findChildViewById(rootView, id);
      if (depositWait == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      RecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.noTicketText;
      TextView noTicketText = ViewBindings.findChildViewById(rootView, id);
      if (noTicketText == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // The lookup is generic, so the type on the left decides the cast; a view of another class
      // under this id would fail at this assignment instead of returning null.
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.reserveButton;
      TextView reserveButton = ViewBindings.findChildViewById(rootView, id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.reserveOk;
      LinearLayout reserveOk = ViewBindings.findChildViewById(rootView, id);
      if (reserveOk == null) {
        break missingId;
      }

      id = R.id.useOk;
      LinearLayout useOk = ViewBindings.findChildViewById(rootView, id);
      if (useOk == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout root to be a LinearLayout; all nine children
      // have been found by this point.
      return new FragmentReserveBinding((LinearLayout) rootView, cancel, depositWait, emptyLayout,
          listLayout, noTicketText, refreshView, reserveButton, reserveOk, useOk);
    }
    // e.g. when cancel is missing, the first check breaks at once, no later id is tried, and the
    // message ends with id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
