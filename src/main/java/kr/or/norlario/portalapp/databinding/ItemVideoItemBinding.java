/*
 * Binds the item_video_item layout to a LinearLayout root holding four TextViews and one
 * ImageView, videoThumbnail. inflate produces the tree, and bind resolves the five child IDs in
 * order. bind returns a holder of final references or throws with the first missing ID's resource
 * name.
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

public final class ItemVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoType;

  @NonNull
  public final TextView videoViewCnt;

  /**
   * Reachable only from bind, after all five lookups returned non-null views.
   */
  private ItemVideoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView videoDate,
      @NonNull ImageView videoThumbnail, @NonNull TextView videoTitle, @NonNull TextView videoType,
      @NonNull TextView videoViewCnt) {
    this.rootView = rootView;
    this.videoDate = videoDate;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
    this.videoType = videoType;
    this.videoViewCnt = videoViewCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is what bind
    // expects. A non-null parent is required whenever attachToParent is true because of the
    // addView below.
    View root = inflater.inflate(R.layout.item_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any failed lookup into a jump past the return. Since id was set just
    // before that lookup, a missing videoTitle, for example, leaves id at R.id.videoTitle for the
    // message.
    missingId: {
      id = R.id.videoDate;
      TextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videoType;
      TextView videoType = ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      id = R.id.videoViewCnt;
      TextView videoViewCnt = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCnt == null) {
        break missingId;
      }

      return new ItemVideoItemBinding((LinearLayout) rootView, videoDate, videoThumbnail,
          videoTitle, videoType, videoViewCnt);
    }
    // The resource name is resolved only on failure, so successful binds do no Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
