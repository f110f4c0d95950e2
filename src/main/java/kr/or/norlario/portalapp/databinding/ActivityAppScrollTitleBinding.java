/*
 * Gives typed access to the views of the activity_app_scroll_title layout: a WebView, a TabLayout
 * and a toolbar bound through DetailTopViewBinding, all under a LinearLayout root. Inflation
 * always goes through bind. bind resolves the three children in the order mWebView, tabLayout,
 * toolbar and stops at the first one it cannot find.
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

import com.google.android.material.tabs.TabLayout;

import kr.or.norlario.portalapp.R;

public final class ActivityAppScrollTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivityAppScrollTitleBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
      @NonNull TabLayout tabLayout, @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.mWebView = mWebView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppScrollTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppScrollTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_scroll_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppScrollTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break carries the id of the view that was missing. For
    // example, with no tabLayout the message names tabLayout, and toolbar is never looked up.
    missingId: {
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created only after all three lookups have succeeded.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAppScrollTitleBinding((LinearLayout) rootView, mWebView, tabLayout,
          binding_toolbar);
    }
    // This error path runs only after a break, and reports the missing view by resource name
    // inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
