/*
 * Holds typed references to the root LinearLayout and seven child views of the item_home_rank_item
 * layout. Both inflate overloads end in bind, which looks up each child by id in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws, naming the first missing
 * id. Callers then fill the public fields directly.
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

public final class ItemHomeRankItemBinding implements ViewBinding {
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
  public final TextView winCount;

  @NonNull
  public final TextView winDiff;

  /**
   * Private, so bind is the only way to build one, and every field is non-null once it returns.
   */
  private ItemHomeRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView loseCount,
      @NonNull TextView rank, @NonNull TextView ratioText, @NonNull ImageView teamLogo,
      @NonNull TextView teamName, @NonNull TextView winCount, @NonNull TextView winDiff) {
    this.rootView = rootView;
    this.loseCount = loseCount;
    this.rank = rank;
    this.ratioText = ratioText;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.winCount = winCount;
    this.winDiff = winDiff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed; for
    // example, a layout without winCount leaves id at R.id.winCount.
    missingId: {
      id = R.id.loseCount;
      // findChildViewById searches below the root. A view of another type under the same id fails
      // this assignment with ClassCastException rather than coming back as null.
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeRankItemBinding((LinearLayout) rootView, loseCount, rank, ratioText,
          teamLogo, teamName, winCount, winDiff);
    }
    // Only reached through a break; the resource name, such as kr.or.norlario.portalapp:id/rank, shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
