/*
 * Holds typed references to the three views of the activity_player_record layout: a WebView, a
 * TabLayout and a toolbar wrapped in DetailTopViewBinding. inflate builds the tree and calls bind.
 * bind looks up each ID below the LinearLayout root in that order, and throws a
 * NullPointerException naming the first one not found.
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

public final class ActivityPlayerRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivityPlayerRecordBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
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
  public static ActivityPlayerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is this layout's root rather than parent. parent
    // must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_player_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that failed: with both
    // tabLayout and toolbar absent, tabLayout is reported.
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
      // The toolbar is stored as its own binding, not as the raw view.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      return new ActivityPlayerRecordBinding((LinearLayout) rootView, mWebView, tabLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
