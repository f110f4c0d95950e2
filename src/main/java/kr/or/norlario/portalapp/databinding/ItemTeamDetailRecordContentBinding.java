/*
 * Holds typed references to the LinearLayout root of the item_team_detail_record_content layout,
 * its recordContent RecyclerView and its recordName TextView. inflate builds the tree and passes
 * the root to bind. bind finds recordContent first and then recordName before the private
 * constructor stores both.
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

public final class ItemTeamDetailRecordContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only finds this RecyclerView; it sets neither an adapter nor a layout manager on
   * it, so those are left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recordContent;

  @NonNull
  public final TextView recordName;

  private ItemTeamDetailRecordContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordContent, @NonNull TextView recordName) {
    this.rootView = rootView;
    this.recordContent = recordContent;
    this.recordName = recordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamDetailRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamDetailRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_detail_record_content, parent, false);
    if (attachToParent) {
      // Runs only when attaching was requested, and throws NullPointerException if parent is null;
      // the root is added before bind runs, so if bind throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamDetailRecordContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recordContent;
      RecyclerView recordContent = ViewBindings.findChildViewById(rootView, id);
      if (recordContent == null) {
        break missingId;
      }

      id = R.id.recordName;
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      return new ItemTeamDetailRecordContentBinding((LinearLayout) rootView, recordContent,
          recordName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
