/*
 * Binds the activity_crm_event layout: a LinearLayout root with a TabLayout, a toolbar wrapped by
 * DetailTopViewBinding and a ViewPager2. Both inflate overloads hand the inflated root to bind.
 * bind resolves tabLayout, toolbar and viewPager in that order, and returns a binding only when
 * all three are found.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.or.norlario.portalapp.R;

public final class ActivityCrmEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DetailTopViewBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCrmEventBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull DetailTopViewBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root its layout params. The manual
    // addView below runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crm_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first, so breaking on the first null leaves that view's id for
    // the message at the end.
    missingId: {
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
      // The toolbar is bound before viewPager is looked up, so a layout missing only viewPager
      // fails after DetailTopViewBinding.bind has already run.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type throws ClassCastException.
      return new ActivityCrmEventBinding((LinearLayout) rootView, tabLayout, binding_toolbar,
          viewPager);
    }
    // This is reached only via a break, and names the missing view by resource name in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
