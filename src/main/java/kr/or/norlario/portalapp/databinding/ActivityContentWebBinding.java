/*
 * Binds the activity_content_web layout, a LinearLayout root holding a WebView and a toolbar
 * wrapped by DetailTopViewBinding. inflate and bind both produce either a binding with both views
 * present or an exception naming the absent one.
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

public final class ActivityContentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivityContentWebBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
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
  public static ActivityContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params. The addView call below runs only
    // when attachToParent is true, so a null parent is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.activity_content_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the latest lookup, mWebView first and then toolbar, so a break leaves the id of
    // the view that was not found.
    missingId: {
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
      // The nested toolbar binding is built only after both lookups have succeeded.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityContentWebBinding((LinearLayout) rootView, mWebView, binding_toolbar);
    }
    // This runs only after a break and throws a NullPointerException carrying the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
