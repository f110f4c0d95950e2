/*
 * Binds the item_match_top layout, a LinearLayout root with four tracked children: two
 * LinearLayouts, matchLayout and teamLayout, and two TextViews, matchText and teamText. inflate
 * builds the tree and hands its root to bind. bind looks the four up in field order and throws on
 * the first missing one; otherwise all four land in final public fields.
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

public final class ItemMatchTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout matchLayout;

  @NonNull
  public final TextView matchText;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final TextView teamText;

  private ItemMatchTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout matchLayout,
      @NonNull TextView matchText, @NonNull LinearLayout teamLayout, @NonNull TextView teamText) {
    this.rootView = rootView;
    this.matchLayout = matchLayout;
    this.matchText = matchText;
    this.teamLayout = teamLayout;
    this.teamText = teamText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root rather than parent, while parent
    // still lends its layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_match_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchTopBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // Example: if matchText and teamLayout are both absent, matchLayout is found, the break comes
    // at matchText with id still R.id.matchText, and teamLayout is never searched.
    missingId: {
      id = R.id.matchLayout;
      LinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.matchText;
      TextView matchText = ViewBindings.findChildViewById(rootView, id);
      if (matchText == null) {
        break missingId;
      }

      id = R.id.teamLayout;
      LinearLayout teamLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.teamText;
      TextView teamText = ViewBindings.findChildViewById(rootView, id);
      if (teamText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMatchTopBinding((LinearLayout) rootView, matchLayout, matchText, teamLayout,
          teamText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
