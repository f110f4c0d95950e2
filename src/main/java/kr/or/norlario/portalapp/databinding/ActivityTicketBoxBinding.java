/*
 * Gives typed access to the ticket box layout: a TabLayout, a ViewPager2 and the toolbar as a
 * nested DetailTopViewBinding. bind checks the tabs, then the toolbar, which it wraps right away,
 * then the pager. It throws NullPointerException with the resource name of the first view it
 * cannot find. Both inflate methods end by calling bind on the new root.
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

public final class ActivityTicketBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DetailTopViewBinding toolbar;

  /**
   * Stored next to tabLayout, but nothing here links the pager to the tabs.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTicketBoxBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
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
  public static ActivityTicketBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; attaching depends on attachToParent
    // alone.
    View root = inflater.inflate(R.layout.activity_ticket_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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
      // The nested bind runs before the viewPager lookup, so if a view inside the toolbar and the
      // pager are both missing, the nested binding's failure is the one a caller sees.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTicketBoxBinding((LinearLayout) rootView, tabLayout, binding_toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
