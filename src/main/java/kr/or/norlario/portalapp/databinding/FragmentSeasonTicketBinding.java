/*
 * Wraps an inflated fragment_season_ticket layout whose root is a LinearLayout and exposes five
 * children: a TextView, an EditText, a RecyclerView, a SwipeRefreshLayout and a LinearLayout.
 * Either inflate overload builds the tree and passes it to bind, which checks each id in turn.
 * bind fails on the first missing view with an exception naming its id, so a returned binding
 * never holds a null.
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

/**
 * A view binding class for the layout resource fragment_season_ticket.xml. This class allows
 * for type-safe access to the views within the layout.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentSeasonTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certificationButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView seasonTicketList;

  // Only the EditText reference is held; the binding neither reads nor stores its text.
  @NonNull
  public final EditText seasonTicketNumberEdit;

  private FragmentSeasonTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificationButton, @NonNull LinearLayout emptyLayout,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView seasonTicketList,
      @NonNull EditText seasonTicketNumberEdit) {
    this.rootView = rootView;
    this.certificationButton = certificationButton;
    this.emptyLayout = emptyLayout;
    this.refreshView = refreshView;
    this.seasonTicketList = seasonTicketList;
    this.seasonTicketNumberEdit = seasonTicketNumberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the result while giving
    // it layout params that fit parent.
    View root = inflater.inflate(R.layout.fragment_season_ticket, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonTicketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block breaks out on the first null lookup; id is set before each lookup so the
    // error path knows which one failed.
    missingId: {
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

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.seasonTicketList;
      RecyclerView seasonTicketList = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketList == null) {
        break missingId;
      }

      id = R.id.seasonTicketNumberEdit;
      // Because the lookup is generic, the cast to EditText happens at this assignment; a
      // different view class under this id throws ClassCastException rather than reaching the null
      // check.
      EditText seasonTicketNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketNumberEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the five children were found
      // beneath it.
      return new FragmentSeasonTicketBinding((LinearLayout) rootView, certificationButton,
          emptyLayout, refreshView, seasonTicketList, seasonTicketNumberEdit);
    }
    // e.g. if certificationButton and emptyLayout are found but refreshView is not, id is
    // R.id.refreshView and the message ends with id/refreshView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
