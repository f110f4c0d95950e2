/*
 * Holds typed references to the FrameLayout root of the item_team_detail_record_content_1 layout
 * and its four required children, one ImageView and three TextViews. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID, in the order the fields are declared,
 * before the private constructor stores them.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemTeamDetailRecordContent1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView recordScore;

  @NonNull
  public final TextView recordType;

  /**
   * Stores the views exactly as bind passes them and performs no checks of its own, so bind is the
   * only place where a missing child is detected.
   */
  private ItemTeamDetailRecordContent1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView playerImg, @NonNull TextView playerName, @NonNull TextView recordScore,
      @NonNull TextView recordType) {
    this.rootView = rootView;
    this.playerImg = playerImg;
    this.playerName = playerName;
    this.recordScore = recordScore;
    this.recordType = recordType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailRecordContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailRecordContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_detail_record_content_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailRecordContent1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.playerImg;
      // A view with this ID that is not an ImageView is not treated as missing; assigning it here
      // throws ClassCastException instead of the NullPointerException below.
      ImageView playerImg = ViewBindings.findChildViewById(rootView, id);
      if (playerImg == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.recordScore;
      TextView recordScore = ViewBindings.findChildViewById(rootView, id);
      if (recordScore == null) {
        break missingId;
      }

      id = R.id.recordType;
      TextView recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another class passes every child
      // lookup and then throws ClassCastException.
      return new ItemTeamDetailRecordContent1Binding((FrameLayout) rootView, playerImg, playerName,
          recordScore, recordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
