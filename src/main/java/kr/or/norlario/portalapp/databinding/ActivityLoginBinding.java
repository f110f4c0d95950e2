/*
 * Binds the login layout to typed references. inflate builds the tree from R.layout.activity_login
 * and passes its root to bind, which finds each required child by id. The root is a
 * SlidingUpPanelLayout that is stored twice: as the private root and as the public loginDrawer.
 * The child under loginDrawerLayout is wrapped in an ItemLoginDrawerBinding. A missing child makes
 * bind throw, so a returned binding has every field filled.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kr.or.norlario.portalapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final LinearLayout autoLoginButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView findId;

  @NonNull
  public final TextView findPw;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final TextView loginButton;

  /**
   * Not looked up by id: bind takes the root itself, so this is the panel that wraps the whole
   * screen.
   */
  @NonNull
  public final SlidingUpPanelLayout loginDrawer;

  /**
   * A nested binding; its root is the child found under R.id.loginDrawerLayout.
   */
  @NonNull
  public final ItemLoginDrawerBinding loginDrawerLayout;

  @NonNull
  public final EditText pwEdit;

  @NonNull
  public final TextView signUpButton;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ActivityLoginBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull LinearLayout autoLoginButton, @NonNull ImageView closeButton,
      @NonNull TextView findId, @NonNull TextView findPw, @NonNull EditText idEdit,
      @NonNull TextView loginButton, @NonNull SlidingUpPanelLayout loginDrawer,
      @NonNull ItemLoginDrawerBinding loginDrawerLayout, @NonNull EditText pwEdit,
      @NonNull TextView signUpButton) {
    this.rootView = rootView;
    this.autoLoginButton = autoLoginButton;
    this.closeButton = closeButton;
    this.findId = findId;
    this.findPw = findPw;
    this.idEdit = idEdit;
    this.loginButton = loginButton;
    this.loginDrawer = loginDrawer;
    this.loginDrawerLayout = loginDrawerLayout;
    this.pwEdit = pwEdit;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run from autoLoginButton to signUpButton and stop at the first missing one.
    // loginDrawer is never looked up, so it can never be the id reported.
    missingId: {
      id = R.id.autoLoginButton;
      LinearLayout autoLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.findId;
      TextView findId = ViewBindings.findChildViewById(rootView, id);
      if (findId == null) {
        break missingId;
      }

      id = R.id.findPw;
      TextView findPw = ViewBindings.findChildViewById(rootView, id);
      if (findPw == null) {
        break missingId;
      }

      id = R.id.idEdit;
      EditText idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // This cast happens mid-sequence. A root of the wrong type throws ClassCastException before
      // the loginDrawerLayout, pwEdit and signUpButton lookups are reached.
      SlidingUpPanelLayout loginDrawer = (SlidingUpPanelLayout) rootView;

      id = R.id.loginDrawerLayout;
      View loginDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginDrawerLayout == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives null.
      ItemLoginDrawerBinding binding_loginDrawerLayout = ItemLoginDrawerBinding.bind(loginDrawerLayout);

      id = R.id.pwEdit;
      EditText pwEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwEdit == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and loginDrawer.
      return new ActivityLoginBinding((SlidingUpPanelLayout) rootView, autoLoginButton, closeButton,
          findId, findPw, idEdit, loginButton, loginDrawer, binding_loginDrawerLayout, pwEdit,
          signUpButton);
    }
    // id still holds the failing lookup's id. For example, if pwEdit is absent, the message names
    // the pwEdit entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
