/*
 * Wraps the item_record_rank_item layout. It exposes its LinearLayout root, six TextViews and two
 * ImageViews, all required. Callers inflate a new tree or bind an existing one. Either way bind
 * resolves every child by id before construction, so a returned instance never has a missing
 * field. Because the references are final, each instance belongs to exactly one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemRecordRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loseCount;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView teamNameArrow;

  @NonNull
  public final TextView winCount;

  @NonNull
  public final TextView winDiff;

  private ItemRecordRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView loseCount,
      @NonNull TextView rank, @NonNull TextView ratioText, @NonNull ImageView teamLogo,
      @NonNull TextView teamName, @NonNull ImageView teamNameArrow, @NonNull TextView winCount,
      @NonNull TextView winDiff) {
    this.rootView = rootView;
    this.loseCount = loseCount;
    this.rank = rank;
    this.ratioText = ratioText;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamNameArrow = teamNameArrow;
    this.winCount = winCount;
    this.winDiff = winDiff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the item layout params for parent while
    // returning the item itself, not parent.
    View root = inflater.inflate(R.layout.item_record_rank_item, parent, false);
    // Throws NullPointerException if this is true and parent is null, since addView is called
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordRankItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Eight lookups run from loseCount to winDiff in a fixed order. The first null breaks out here
    // and skips every later lookup.
    missingId: {
      id = R.id.loseCount;
      TextView loseCount = ViewBindings.findChildViewById(rootView, id);
      if (loseCount == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.ratioText;
      TextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // teamNameArrow must resolve to an ImageView. A view with this id of another type fails with
      // ClassCastException instead of the missing-view message.
      id = R.id.teamNameArrow;
      ImageView teamNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (teamNameArrow == null) {
        break missingId;
      }

      id = R.id.winCount;
      TextView winCount = ViewBindings.findChildViewById(rootView, id);
      if (winCount == null) {
        break missingId;
      }

      id = R.id.winDiff;
      TextView winDiff = ViewBindings.findChildViewById(rootView, id);
      if (winDiff == null) {
        break missingId;
      }

      // The constructor receives the views in field order. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemRecordRankItemBinding((LinearLayout) rootView, loseCount, rank, ratioText,
          teamLogo, teamName, teamNameArrow, winCount, winDiff);
    }
    // For example, if loseCount, rank and ratioText resolve but teamLogo is missing, id is
    // R.id.teamLogo. The message then names teamLogo, and teamName through winDiff are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
