/*
 * Binds the item_record_team_rank_list layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to typed fields. Callers either call inflate, which builds the view tree and hands its
 * root to bind, or call bind on a view they already have. bind checks that both children exist
 * before any binding object is made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemRecordTeamRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final TextView title;

  /**
   * Private, and bind is its only caller, so the fields are filled only after both lookups have
   * succeeded.
   */
  private ItemRecordTeamRankListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rankList, @NonNull TextView title) {
    this.rootView = rootView;
    this.rankList = rankList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordTeamRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTeamRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach=false so that it returns the layout's own root rather than
    // parent. Attaching happens by hand below, which means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_record_team_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTeamRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRecordTeamRankListBinding((LinearLayout) rootView, rankList, title);
    }
    // Reached only through a break, with id still holding the lookup that failed. If both views
    // are missing, the message names rankList, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
