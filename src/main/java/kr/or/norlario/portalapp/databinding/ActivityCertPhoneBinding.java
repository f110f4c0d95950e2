/*
 * Binds the activity_cert_phone layout: a LinearLayout root holding a toolbar, wrapped through
 * DetailTopViewBinding, and a WebView. Callers use inflate or bind, and both return a fully
 * populated instance or throw when a required child is absent.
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

public final class ActivityCertPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailTopViewBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityCertPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull DetailTopViewBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. It is attached
    // by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cert_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The toolbar is looked up and bound before the webView. A layout missing only webView has
    // therefore already run DetailTopViewBinding.bind before failing.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // id is reassigned before each lookup, so after a break it names whichever view was null.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActivityCertPhoneBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    // This runs only after a break. It converts the stored id to a resource name and throws a
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
