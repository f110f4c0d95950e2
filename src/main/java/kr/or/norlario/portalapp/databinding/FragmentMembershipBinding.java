/*
 * Binds the membership screen layout: a root LinearLayout that holds cancel and reserve TextViews,
 * an empty-state LinearLayout, a RecyclerView and a SwipeRefreshLayout. bind looks up the five
 * children by ID in field order and builds the binding only after all are found. The first missing
 * ID ends binding with a NullPointerException that carries its resource name.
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

public final class FragmentMembershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelList and reserveList are TextViews, not lists; the only list in this layout is
   * listLayout, the RecyclerView.
   */
  @NonNull
  public final TextView cancelList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView listLayout;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final TextView reserveList;

  private FragmentMembershipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelList,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView listLayout,
      @NonNull SwipeRefreshLayout refreshView, @NonNull TextView reserveList) {
    this.rootView = rootView;
    this.cancelList = cancelList;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.refreshView = refreshView;
    this.reserveList = reserveList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_membership, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go cancel, empty, list, refresh, reserve. For example, if only reserveList is
      // absent, four lookups succeed and the fifth breaks out with id on the reserve ID.
      id = R.id.cancelList;
      TextView cancelList = ViewBindings.findChildViewById(rootView, id);
      if (cancelList == null) {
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

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.reserveList;
      TextView reserveList = ViewBindings.findChildViewById(rootView, id);
      if (reserveList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; every child reference is non-null by this
      // point.
      return new FragmentMembershipBinding((LinearLayout) rootView, cancelList, emptyLayout,
          listLayout, refreshView, reserveList);
    }
    // Only a break reaches this line; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
