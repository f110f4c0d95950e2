/*
 * Holds typed references into the sign-up layout, whose root is a SlidingUpPanelLayout from the
 * sliding-up panel library. bind takes the root itself as signDrawer. It then finds the drawer
 * content, the FrameLayout body and the toolbar by ID, and wraps the drawer and toolbar includes
 * in their own binding classes. The first missing ID stops binding and is reported by name in a
 * NullPointerException.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kr.or.norlario.portalapp.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final SlidingUpPanelLayout signDrawer;

  @NonNull
  public final ItemSignUpDrawerBinding signUpDrawerLayout;

  @NonNull
  public final FrameLayout signUpLayout;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivitySignUpBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull SlidingUpPanelLayout signDrawer, @NonNull ItemSignUpDrawerBinding signUpDrawerLayout,
      @NonNull FrameLayout signUpLayout, @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.signDrawer = signDrawer;
    this.signUpDrawerLayout = signUpDrawerLayout;
    this.signUpLayout = signUpLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // signDrawer is the root panel itself, so getRoot() and signDrawer return the same object;
      // it needs no lookup and cannot trigger the missing-ID path.
      SlidingUpPanelLayout signDrawer = (SlidingUpPanelLayout) rootView;

      // Lookups run in the order drawer, body, toolbar; if several IDs are missing, only the first
      // one in this order is named.
      id = R.id.signUpDrawerLayout;
      View signUpDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpDrawerLayout == null) {
        break missingId;
      }
      // ItemSignUpDrawerBinding.bind binds the drawer include and can throw for IDs missing inside
      // it before the remaining lookups run.
      ItemSignUpDrawerBinding binding_signUpDrawerLayout = ItemSignUpDrawerBinding.bind(signUpDrawerLayout);

      id = R.id.signUpLayout;
      FrameLayout signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include's back, extend, refresh and title views are checked inside
      // DetailTopViewBinding.bind.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      return new ActivitySignUpBinding((SlidingUpPanelLayout) rootView, signDrawer,
          binding_signUpDrawerLayout, signUpLayout, binding_toolbar);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
