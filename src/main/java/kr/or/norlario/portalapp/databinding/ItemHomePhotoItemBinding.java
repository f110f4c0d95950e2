/*
 * Binds the item_home_photo_item layout, whose root is a FrameLayout rather than a LinearLayout.
 * The root holds an infoLayout LinearLayout, a photo image, and photoType, regDate and title
 * texts. inflate builds the tree and passes its root to bind, which finds all five children before
 * constructing the binding.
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

public final class ItemHomePhotoItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout. The layout's root element must stay a
   * FrameLayout for the cast in bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView photoType;

  @NonNull
  public final TextView regDate;

  @NonNull
  public final TextView title;

  private ItemHomePhotoItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull ImageView photo, @NonNull TextView photoType,
      @NonNull TextView regDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.photo = photo;
    this.photoType = photoType;
    this.regDate = regDate;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the layout's own root, which is the view bind expects.
    // The parent still supplies layout params, and the addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id on that view's ID. If photo and title were both
    // absent, photo is reported, because id is R.id.photo at the break and title is never
    // searched.
    missingId: {
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoType;
      TextView photoType = ViewBindings.findChildViewById(rootView, id);
      if (photoType == null) {
        break missingId;
      }

      id = R.id.regDate;
      TextView regDate = ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new ItemHomePhotoItemBinding((FrameLayout) rootView, infoLayout, photo, photoType,
          regDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
