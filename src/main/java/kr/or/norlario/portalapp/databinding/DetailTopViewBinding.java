/*
 * Binds the top bar layout that the setting, sign-up, sign-web and web screen bindings use as
 * their toolbar include. It holds back, extend and refresh image views and a title text view.
 * Those bindings call bind on the included view, so a missing child here surfaces as a
 * NullPointerException from their own bind calls. The layout can also be inflated on its own
 * through either inflate overload.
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

public final class DetailTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView extendButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final TextView title;

  private DetailTopViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView extendButton, @NonNull ImageView refreshButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.extendButton = extendButton;
    this.refreshButton = refreshButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_top_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in field order: back, extend, refresh, title. The first null breaks
      // out and leaves id on that ID.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.extendButton;
      ImageView extendButton = ViewBindings.findChildViewById(rootView, id);
      if (extendButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The include's root must be a LinearLayout or this cast throws ClassCastException.
      return new DetailTopViewBinding((LinearLayout) rootView, backButton, extendButton,
          refreshButton, title);
    }
    // getResourceName turns the ID left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
