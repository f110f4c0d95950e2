/*
 * Binds the item_home_game_note_item layout: a LinearLayout root with three TextViews, newIcon,
 * regDate and title. Callers get an instance from inflate or from bind on an existing view. bind
 * finds the three children in that order and either returns a binding with all of them set or
 * throws naming the first one absent.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemHomeGameNoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newIcon;

  @NonNull
  public final TextView regDate;

  @NonNull
  public final TextView title;

  /**
   * Private, so it is reached only from bind once every view is found.
   */
  private ItemHomeGameNoteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newIcon,
      @NonNull TextView regDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.newIcon = newIcon;
    this.regDate = regDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from returning the parent; the optional addView below attaches the
    // root instead.
    View root = inflater.inflate(R.layout.item_home_game_note_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameNoteItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.newIcon;
      TextView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.regDate;
      TextView regDate = ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      // Example: if only title is missing, newIcon and regDate are found first, then this lookup
      // fails and the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeGameNoteItemBinding((LinearLayout) rootView, newIcon, regDate, title);
    }
    // getResourceName maps the saved int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
