/*
 * Wraps an inflated fragment_record layout rooted in a NestedScrollView and exposes eight child
 * views, two of them RecyclerViews, as final fields. The inflate overloads create the tree and
 * delegate to bind. bind checks the ids one by one and either builds the binding or throws for the
 * first id it cannot find.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the layout resource fragment_record.xml. This class allows
 * for type-safe access to the views within the layout.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout playerInfo;

  @NonNull
  public final LinearLayout playerRecord;

  // rankList and topRankList are separate RecyclerView references; the binding itself fills
  // neither.
  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final LinearLayout rankWrapLayout;

  @NonNull
  public final LinearLayout teamRecord;

  @NonNull
  public final RecyclerView topRankList;

  // Reachable only through bind, after every argument has been checked against null.
  private FragmentRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView more, @NonNull LinearLayout playerInfo,
      @NonNull LinearLayout playerRecord, @NonNull RecyclerView rankList,
      @NonNull LinearLayout rankWrapLayout, @NonNull LinearLayout teamRecord,
      @NonNull RecyclerView topRankList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.more = more;
    this.playerInfo = playerInfo;
    this.playerRecord = playerRecord;
    this.rankList = rankList;
    this.rankWrapLayout = rankWrapLayout;
    this.teamRecord = teamRecord;
    this.topRankList = topRankList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater create matching layout params; the returned view
    // is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order emptyLayout, more, playerInfo, playerRecord, rankList,
      // rankWrapLayout, teamRecord, topRankList, so an earlier missing id hides any later ones.
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.playerInfo;
      LinearLayout playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.playerRecord;
      LinearLayout playerRecord = ViewBindings.findChildViewById(rootView, id);
      if (playerRecord == null) {
        break missingId;
      }

      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.rankWrapLayout;
      LinearLayout rankWrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankWrapLayout == null) {
        break missingId;
      }

      id = R.id.teamRecord;
      LinearLayout teamRecord = ViewBindings.findChildViewById(rootView, id);
      if (teamRecord == null) {
        break missingId;
      }

      id = R.id.topRankList;
      RecyclerView topRankList = ViewBindings.findChildViewById(rootView, id);
      if (topRankList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of another type fails here
      // with ClassCastException even when all eight children were found.
      return new FragmentRecordBinding((NestedScrollView) rootView, emptyLayout, more, playerInfo,
          playerRecord, rankList, rankWrapLayout, teamRecord, topRankList);
    }
    // id still holds the failed lookup; e.g. when only topRankList is missing, the seven earlier
    // checks pass and the message ends with id/topRankList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
