/*
 * Binds the web reservation screen, a LinearLayout root that holds a WebView and a shared top bar.
 * Both inflate overloads end in bind, which finds the WebView, then wraps the toolbar subtree in
 * its own binding, and fails with the name of the first missing id.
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

public final class ActivityTicketingWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView reserveWebView;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivityTicketingWebBinding(@NonNull LinearLayout rootView,
      @NonNull WebView reserveWebView, @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.reserveWebView = reserveWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketingWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets this layout's root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ticketing_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketingWebBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below.
    int id;
    missingId: {
      // Searched first, so a layout that lacks both views reports this id.
      id = R.id.reserveWebView;
      WebView reserveWebView = ViewBindings.findChildViewById(rootView, id);
      if (reserveWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // The root is cast to LinearLayout only here, after both lookups; a root of another type
      // throws ClassCastException at this point.
      return new ActivityTicketingWebBinding((LinearLayout) rootView, reserveWebView,
          binding_toolbar);
    }
    // Converts the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
