/*
 * Wraps an inflated fragment_short_preview layout whose root is a LinearLayout and exposes four
 * children: two ImageViews and two TextViews. Both inflate overloads pass the tree to bind. bind
 * looks up each id in order and throws naming the first one missing, so a returned binding never
 * holds a null view.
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

/**
 * A view binding class for the layout resource fragment_short_preview.xml. This class allows
 * for type-safe access to the views within the layout.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentShortPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nextStepButton;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final TextView reRecordButton;

  // Only bind calls this, after checking all four references against null.
  private FragmentShortPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView nextStepButton,
      @NonNull ImageView previewImg, @NonNull TextView reRecordButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextStepButton = nextStepButton;
    this.previewImg = previewImg;
    this.reRecordButton = reRecordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_short_preview, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the throw below, skipping the constructor.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      TextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.previewImg;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.reRecordButton;
      // Last lookup; if it passes, all four children exist under rootView.
      TextView reRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (reRecordButton == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is of another type.
      return new FragmentShortPreviewBinding((LinearLayout) rootView, closeButton, nextStepButton,
          previewImg, reRecordButton);
    }
    // e.g. if only reRecordButton is missing, the first three checks pass, id holds
    // R.id.reRecordButton and the message ends with id/reRecordButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
