/*
 * Wraps an inflated fragment_short layout whose root is a LinearLayout and exposes five children:
 * three ImageViews, a ProgressBar and an AutoFitTextureView. The inflate overloads create the tree
 * and delegate to bind. bind finds each child by id and throws naming the first missing id, so a
 * returned binding holds every view.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;
import kr.or.norlario.portalapp.view.AutoFitTextureView;

/**
 * A view binding class for the layout resource fragment_short.xml. This class allows
 * for type-safe access to the views within the layout.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AutoFitTextureView preview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView viewChangeButton;

  // Reachable only from bind, so all five arguments are non-null views from the same tree.
  private FragmentShortBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull AutoFitTextureView preview, @NonNull ProgressBar progressBar,
      @NonNull ImageView recordButton, @NonNull ImageView viewChangeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.preview = preview;
    this.progressBar = progressBar;
    this.recordButton = recordButton;
    this.viewChangeButton = viewChangeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it is done below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.preview;
      // The generic lookup is cast to AutoFitTextureView at this assignment, so the view under
      // this id must be of that class or a subclass, or a ClassCastException is thrown.
      AutoFitTextureView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.viewChangeButton;
      ImageView viewChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; it runs only after all five
      // lookups passed.
      return new FragmentShortBinding((LinearLayout) rootView, closeButton, preview, progressBar,
          recordButton, viewChangeButton);
    }
    // e.g. if closeButton is found but preview is missing, the later three are never checked and
    // the message ends with id/preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
