/*
 * Binds the item_record_top_rank_item layout, whose root is a FrameLayout, to eight typed child
 * fields: two ImageViews, five TextViews and one LinearLayout. inflate builds the view tree and
 * passes its root to bind. bind looks up each child by id in a fixed order. It either returns a
 * binding with every field filled or throws, naming the first id it could not find. The object
 * keeps no state beyond these view references.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemRecordTopRankItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emblem;

  @NonNull
  public final TextView loseCnt;

  @NonNull
  public final ImageView rankImg;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final LinearLayout teamMore;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView winCnt;

  @NonNull
  public final TextView winDiff;

  private ItemRecordTopRankItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView emblem,
      @NonNull TextView loseCnt, @NonNull ImageView rankImg, @NonNull TextView ratio,
      @NonNull LinearLayout teamMore, @NonNull TextView teamName, @NonNull TextView winCnt,
      @NonNull TextView winDiff) {
    this.rootView = rootView;
    this.emblem = emblem;
    this.loseCnt = loseCnt;
    this.rankImg = rankImg;
    this.ratio = ratio;
    this.teamMore = teamMore;
    this.teamName = teamName;
    this.winCnt = winCnt;
    this.winDiff = winDiff;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordTopRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no container to apply to, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTopRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false here keeps the inflater's return value as the layout's own FrameLayout rather
    // than parent, so bind receives the right view. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_record_top_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTopRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in id-name order, from emblem through winDiff. If emblem and winCnt are
      // both missing, only emblem is reported and later ids are never looked up.
      id = R.id.emblem;
      ImageView emblem = ViewBindings.findChildViewById(rootView, id);
      if (emblem == null) {
        break missingId;
      }

      id = R.id.loseCnt;
      TextView loseCnt = ViewBindings.findChildViewById(rootView, id);
      if (loseCnt == null) {
        break missingId;
      }

      id = R.id.rankImg;
      ImageView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.ratio;
      TextView ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.teamMore;
      // findChildViewById assigns to a LinearLayout, so if the layout declares teamMore as some
      // other class, this line throws ClassCastException instead of breaking out.
      LinearLayout teamMore = ViewBindings.findChildViewById(rootView, id);
      if (teamMore == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.winCnt;
      TextView winCnt = ViewBindings.findChildViewById(rootView, id);
      if (winCnt == null) {
        break missingId;
      }

      id = R.id.winDiff;
      TextView winDiff = ViewBindings.findChildViewById(rootView, id);
      if (winDiff == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. A root of another class throws
      // ClassCastException here even when all eight children were found.
      return new ItemRecordTopRankItemBinding((FrameLayout) rootView, emblem, loseCnt, rankImg,
          ratio, teamMore, teamName, winCnt, winDiff);
    }
    // getResourceName turns the failed int id into its full package:id/name form, so a missing
    // ratio gives a message ending in id/ratio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
