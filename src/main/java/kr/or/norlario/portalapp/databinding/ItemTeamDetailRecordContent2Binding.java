/*
 * Holds typed references to the LinearLayout root of the item_team_detail_record_content_2 layout
 * and to its four required children: playerImg, playerName, rank and recordScore. inflate builds
 * the tree and passes the root to bind. bind looks up the four IDs in that order and constructs an
 * instance only when all of them are found.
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

public final class ItemTeamDetailRecordContent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView recordScore;

  private ItemTeamDetailRecordContent2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView playerImg, @NonNull TextView playerName, @NonNull TextView rank,
      @NonNull TextView recordScore) {
    this.rootView = rootView;
    this.playerImg = playerImg;
    this.playerName = playerName;
    this.rank = rank;
    this.recordScore = recordScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup; it is the same view that was given to bind.
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailRecordContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailRecordContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_detail_record_content_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailRecordContent2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.playerImg;
      ImageView playerImg = ViewBindings.findChildViewById(rootView, id);
      if (playerImg == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      // If only rank and recordScore are absent, the break happens here, so the exception names
      // rank and recordScore is never looked up.
      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recordScore;
      TextView recordScore = ViewBindings.findChildViewById(rootView, id);
      if (recordScore == null) {
        break missingId;
      }

      return new ItemTeamDetailRecordContent2Binding((LinearLayout) rootView, playerImg, playerName,
          rank, recordScore);
    }
    // getResourceName yields a name of the form package:id/entry, for example one ending in
    // id/rank, which the message below appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
