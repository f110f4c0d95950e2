/*
 * Binds the item_home_photo_pager layout, a LinearLayout root with a more TextView and a photoList
 * RecyclerView. inflate creates the tree and defers to bind, which locates both children. This
 * class sets neither the RecyclerView's adapter nor its layout manager.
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

public final class ItemHomePhotoPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView photoList;

  private ItemHomePhotoPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.more = more;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below handles attaching and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePhotoPagerBinding bind(@NonNull View rootView) {
    int id;
    // more is looked up first, so if both views are missing the exception names more. If only
    // photoList is missing, id has already moved to R.id.photoList.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      return new ItemHomePhotoPagerBinding((LinearLayout) rootView, more, photoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
