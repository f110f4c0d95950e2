/*
 * Gives typed access to the sign-web layout: a root LinearLayout that holds a WebView and the
 * shared toolbar include. bind looks up the WebView first and the toolbar second. It binds the
 * toolbar's own children through DetailTopViewBinding, and the first ID not found is named in a
 * thrown NullPointerException.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ActivitySignWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivitySignWebBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
      @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_web, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure message below names the view that was missing.
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any ID missing inside the toolbar include throws from DetailTopViewBinding.bind rather
      // than from the message below.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // This cast succeeds only if the layout's root is a LinearLayout.
      return new ActivitySignWebBinding((LinearLayout) rootView, mWebView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
