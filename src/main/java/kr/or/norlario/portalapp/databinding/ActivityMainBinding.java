/*
 * Binds the main screen's layout to typed references. It covers a sliding-panel root, a nested
 * drawer binding, a content FrameLayout, tab buttons with their images and labels, and two
 * app-specific views, CustomBottomView and MainTopView. inflate builds the tree from
 * R.layout.activity_main, and bind resolves every child by id in a fixed order before calling the
 * private constructor. The root is stored both as the private root and as the public drawer. The
 * first missing child aborts bind with a NullPointerException naming it, so a returned binding
 * never has a null field.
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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kr.or.norlario.portalapp.R;
import kr.or.norlario.portalapp.view.CustomBottomView;
import kr.or.norlario.portalapp.view.MainTopView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final CustomBottomView customBottomView;

  @NonNull
  public final SlidingUpPanelLayout drawer;

  @NonNull
  public final ItemDrawerBinding drawerLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final FrameLayout homeButton;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final LinearLayout matchButton;

  @NonNull
  public final ImageView matchImg;

  @NonNull
  public final TextView matchText;

  @NonNull
  public final ImageView mediaImg;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout recordButton;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final MainTopView topView;

  @NonNull
  public final LinearLayout videoButton;

  @NonNull
  public final TextView videoText;

  /**
   * Private, and called only from bind after all nineteen lookups succeed.
   */
  private ActivityMainBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull CustomBottomView customBottomView, @NonNull SlidingUpPanelLayout drawer,
      @NonNull ItemDrawerBinding drawerLayout, @NonNull FrameLayout fragmentLayout,
      @NonNull FrameLayout homeButton, @NonNull ImageView homeImg,
      @NonNull LinearLayout matchButton, @NonNull ImageView matchImg, @NonNull TextView matchText,
      @NonNull ImageView mediaImg, @NonNull LinearLayout moreButton, @NonNull ImageView moreImg,
      @NonNull TextView moreText, @NonNull LinearLayout recordButton, @NonNull ImageView recordImg,
      @NonNull TextView recordText, @NonNull MainTopView topView, @NonNull LinearLayout videoButton,
      @NonNull TextView videoText) {
    this.rootView = rootView;
    this.customBottomView = customBottomView;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.fragmentLayout = fragmentLayout;
    this.homeButton = homeButton;
    this.homeImg = homeImg;
    this.matchButton = matchButton;
    this.matchImg = matchImg;
    this.matchText = matchText;
    this.mediaImg = mediaImg;
    this.moreButton = moreButton;
    this.moreImg = moreImg;
    this.moreText = moreText;
    this.recordButton = recordButton;
    this.recordImg = recordImg;
    this.recordText = recordText;
    this.topView = topView;
    this.videoButton = videoButton;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from customBottomView to videoText. The first id not found ends the search, so
   * only that one is reported even when several are missing.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is overwritten before each lookup so that, after a break, it names the child that failed.
    missingId: {
      id = R.id.customBottomView;
      // If the view under this id is not a CustomBottomView, the implicit cast throws
      // ClassCastException instead of taking the missing-view path.
      CustomBottomView customBottomView = ViewBindings.findChildViewById(rootView, id);
      if (customBottomView == null) {
        break missingId;
      }

      // The root is cast here, before most lookups. A root of another type throws
      // ClassCastException even if later children are missing.
      SlidingUpPanelLayout drawer = (SlidingUpPanelLayout) rootView;

      id = R.id.drawerLayout;
      View drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }
      // Created only after the null check, so the nested bind always receives a found view.
      ItemDrawerBinding binding_drawerLayout = ItemDrawerBinding.bind(drawerLayout);

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.homeButton;
      FrameLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.homeImg;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.matchButton;
      LinearLayout matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.matchImg;
      ImageView matchImg = ViewBindings.findChildViewById(rootView, id);
      if (matchImg == null) {
        break missingId;
      }

      id = R.id.matchText;
      TextView matchText = ViewBindings.findChildViewById(rootView, id);
      if (matchText == null) {
        break missingId;
      }

      id = R.id.mediaImg;
      ImageView mediaImg = ViewBindings.findChildViewById(rootView, id);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.id.moreButton;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.recordButton;
      LinearLayout recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recordImg;
      ImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = R.id.recordText;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.topView;
      // The same implicit cast as customBottomView applies: the view under R.id.topView must be a
      // MainTopView.
      MainTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.videoButton;
      LinearLayout videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.videoText;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // The same root is passed for both rootView and drawer.
      return new ActivityMainBinding((SlidingUpPanelLayout) rootView, customBottomView,
          drawer, binding_drawerLayout, fragmentLayout, homeButton,
          homeImg, matchButton, matchImg, matchText, mediaImg, moreButton, moreImg, moreText,
          recordButton, recordImg, recordText, topView, videoButton, videoText);
    }
    // Reached only via a break. For example, if matchText is absent, id equals R.id.matchText and
    // the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
