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

/**
 * Generated class from item_home_shorts_item. Do not edit.
 */
public final class ItemHomeShortsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hitCnt;

  @NonNull
  public final TextView regDate;

  @NonNull
  public final ImageView shortsThumbnail;

  @NonNull
  public final TextView title;

  private ItemHomeShortsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView hitCnt,
      @NonNull TextView regDate, @NonNull ImageView shortsThumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.hitCnt = hitCnt;
    this.regDate = regDate;
    this.shortsThumbnail = shortsThumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_shorts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hitCnt;
      TextView hitCnt = ViewBindings.findChildViewById(rootView, id);
      if (hitCnt == null) {
        break missingId;
      }

      id = R.id.regDate;
      TextView regDate = ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      id = R.id.shortsThumbnail;
      ImageView shortsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (shortsThumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeShortsItemBinding((FrameLayout) rootView, hitCnt, regDate, shortsThumbnail,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
