/*
 * Gives typed access to the three parts of the team record layout: a WebView, a TabLayout and the
 * toolbar, held as a nested DetailTopViewBinding. inflate builds the tree and hands its root to
 * bind. bind finds the WebView and the tabs, then wraps the toolbar view with its own bind. It
 * throws NullPointerException with the view's resource name as soon as one lookup fails.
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

public final class ActivityTeamRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stores the nested binding rather than the raw toolbar view found by bind.
   */
  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivityTeamRecordBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView,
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
  public static ActivityTeamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, when given, only supplies layout parameters, and
    // attachToParent alone decides the addView below.
    View root = inflater.inflate(R.layout.activity_team_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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
      // Any exception from the nested bind propagates unchanged, so a view missing inside the
      // toolbar surfaces with that binding's error rather than the message below.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      return new ActivityTeamRecordBinding((LinearLayout) rootView, mWebView, tabLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
