/*
 * Wraps the item_photo_item layout, holding its LinearLayout root, three TextViews and one
 * ImageView. Both inflate overloads pass the inflated view to bind, which locates each child by
 * id. bind throws on the first missing child, so a returned instance always has every field set.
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

public final class ItemPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoDate;

  @NonNull
  public final ImageView photoThumbnail;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView photoType;

  private ItemPhotoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView photoDate,
      @NonNull ImageView photoThumbnail, @NonNull TextView photoTitle, @NonNull TextView photoType) {
    this.rootView = rootView;
    this.photoDate = photoDate;
    this.photoThumbnail = photoThumbnail;
    this.photoTitle = photoTitle;
    this.photoType = photoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the inflated item is returned as the root
    // instead of parent.
    View root = inflater.inflate(R.layout.item_photo_item, parent, false);
    // When true, parent must not be null, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Children are searched in the order photoDate, photoThumbnail, photoTitle, photoType. A null
    // from any search jumps past the return to the throw below.
    missingId: {
      id = R.id.photoDate;
      TextView photoDate = ViewBindings.findChildViewById(rootView, id);
      if (photoDate == null) {
        break missingId;
      }

      id = R.id.photoThumbnail;
      ImageView photoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnail == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.photoType;
      TextView photoType = ViewBindings.findChildViewById(rootView, id);
      if (photoType == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a different root type throws ClassCastException.
      return new ItemPhotoItemBinding((LinearLayout) rootView, photoDate, photoThumbnail,
          photoTitle, photoType);
    }
    // For example, with photoDate and photoThumbnail found but photoTitle missing, id is
    // R.id.photoTitle, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
