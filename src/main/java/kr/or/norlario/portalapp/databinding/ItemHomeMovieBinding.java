/*
 * Binds the item_home_movie layout, a LinearLayout root holding thirteen required children. These
 * are five TextViews (more, regDate, title, videoType, viewCnt), five ImageViews (playButton,
 * selectedImg and three numbered videoImg views) and three numbered videoLayout FrameLayouts.
 * inflate creates the tree and defers to bind. bind resolves every child in a fixed order and
 * builds the binding only when all thirteen are present.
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

public final class ItemHomeMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView regDate;

  @NonNull
  public final ImageView selectedImg;

  @NonNull
  public final TextView title;

  /**
   * Each number is a separate field and ID. Code that walks the three video views must name each
   * one, since this class keeps no array or index over them.
   */
  @NonNull
  public final ImageView videoImg1;

  @NonNull
  public final ImageView videoImg2;

  @NonNull
  public final ImageView videoImg3;

  @NonNull
  public final FrameLayout videoLayout1;

  @NonNull
  public final FrameLayout videoLayout2;

  @NonNull
  public final FrameLayout videoLayout3;

  @NonNull
  public final TextView videoType;

  @NonNull
  public final TextView viewCnt;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type (five
   * ImageViews, five TextViews, three FrameLayouts), so swapping two arguments would still compile
   * and would bind the wrong views.
   */
  private ItemHomeMovieBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull ImageView playButton, @NonNull TextView regDate, @NonNull ImageView selectedImg,
      @NonNull TextView title, @NonNull ImageView videoImg1, @NonNull ImageView videoImg2,
      @NonNull ImageView videoImg3, @NonNull FrameLayout videoLayout1,
      @NonNull FrameLayout videoLayout2, @NonNull FrameLayout videoLayout3,
      @NonNull TextView videoType, @NonNull TextView viewCnt) {
    this.rootView = rootView;
    this.more = more;
    this.playButton = playButton;
    this.regDate = regDate;
    this.selectedImg = selectedImg;
    this.title = title;
    this.videoImg1 = videoImg1;
    this.videoImg2 = videoImg2;
    this.videoImg3 = videoImg3;
    this.videoLayout1 = videoLayout1;
    this.videoLayout2 = videoLayout2;
    this.videoLayout3 = videoLayout3;
    this.videoType = videoType;
    this.viewCnt = viewCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, which
    // bind needs. Joining the parent is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMovieBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID just tried. Example: if only
    // videoLayout2 were absent, the first nine lookups succeed, id becomes R.id.videoLayout2, and
    // the three lookups after it never run.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.regDate;
      TextView regDate = ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      id = R.id.selectedImg;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoImg1;
      ImageView videoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (videoImg1 == null) {
        break missingId;
      }

      id = R.id.videoImg2;
      ImageView videoImg2 = ViewBindings.findChildViewById(rootView, id);
      if (videoImg2 == null) {
        break missingId;
      }

      id = R.id.videoImg3;
      ImageView videoImg3 = ViewBindings.findChildViewById(rootView, id);
      if (videoImg3 == null) {
        break missingId;
      }

      id = R.id.videoLayout1;
      FrameLayout videoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout1 == null) {
        break missingId;
      }

      id = R.id.videoLayout2;
      FrameLayout videoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout2 == null) {
        break missingId;
      }

      id = R.id.videoLayout3;
      FrameLayout videoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout3 == null) {
        break missingId;
      }

      id = R.id.videoType;
      TextView videoType = ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      id = R.id.viewCnt;
      TextView viewCnt = ViewBindings.findChildViewById(rootView, id);
      if (viewCnt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The cast additionally needs the
      // root to be a LinearLayout.
      return new ItemHomeMovieBinding((LinearLayout) rootView, more, playButton, regDate,
          selectedImg, title, videoImg1, videoImg2, videoImg3, videoLayout1, videoLayout2,
          videoLayout3, videoType, viewCnt);
    }
    // Turns the int ID into its "package:id/name" form for the message, for example
    // "kr.or.norlario.portalapp:id/viewCnt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
