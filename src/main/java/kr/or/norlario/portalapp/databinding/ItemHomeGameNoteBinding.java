/*
 * Binds the item_home_game_note layout: a LinearLayout root holding a TextView and a RecyclerView.
 * inflate builds the tree and delegates to bind. bind checks more and then noteList, and throws a
 * NullPointerException naming whichever is missing first.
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

public final class ItemHomeGameNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextView found under R.id.more; it is checked before noteList, so it is the one reported
   * when both are missing.
   */
  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView noteList;

  private ItemHomeGameNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull RecyclerView noteList) {
    this.rootView = rootView;
    this.more = more;
    this.noteList = noteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so root is always the layout's own view, the one bind
    // expects.
    View root = inflater.inflate(R.layout.item_home_game_note, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent causes NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.noteList;
      RecyclerView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for any other root type.
      return new ItemHomeGameNoteBinding((LinearLayout) rootView, more, noteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
