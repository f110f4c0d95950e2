/*
 * Wraps the item_login_drawer layout, which holds three panels: findIdLayout, findPwLayout and
 * resetPwLayout. The two find panels also have a timer row with its text. inflate builds the tree,
 * and bind looks up all 22 child views by id in declaration order before it constructs the holder,
 * so no holder exists with a view absent. Callers reach every panel, input and button through the
 * public final fields. The binding adds no behavior or mutable state of its own.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemLoginDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The findId prefix groups these views by name only. bind checks that each id exists somewhere
   * under the root, not that the view sits inside findIdLayout.
   */
  @NonNull
  public final TextView findIdCancelButton;

  @NonNull
  public final TextView findIdCertButton;

  @NonNull
  public final TextView findIdConfirmButton;

  /**
   * Inputs are typed EditText, so bind throws ClassCastException if the layout gives this id to a
   * view of another type.
   */
  @NonNull
  public final EditText findIdEditCert;

  @NonNull
  public final EditText findIdEditPhone;

  @NonNull
  public final LinearLayout findIdLayout;

  @NonNull
  public final LinearLayout findIdTimerLayout;

  @NonNull
  public final TextView findIdTimerText;

  /**
   * The findPw group mirrors findId but adds findPwEditId, giving three EditTexts instead of two.
   */
  @NonNull
  public final TextView findPwCancelButton;

  @NonNull
  public final TextView findPwCertButton;

  @NonNull
  public final TextView findPwConfirmButton;

  @NonNull
  public final EditText findPwEditCert;

  @NonNull
  public final EditText findPwEditId;

  @NonNull
  public final EditText findPwEditPhone;

  @NonNull
  public final LinearLayout findPwLayout;

  @NonNull
  public final LinearLayout findPwTimerLayout;

  @NonNull
  public final TextView findPwTimerText;

  /**
   * The resetPw group has no cert button and no timer: it has two TextViews, two EditTexts and its
   * panel LinearLayout.
   */
  @NonNull
  public final TextView resetPwCancelButton;

  @NonNull
  public final TextView resetPwConfirmButton;

  @NonNull
  public final EditText resetPwConfirmEdit;

  @NonNull
  public final EditText resetPwEdit;

  @NonNull
  public final LinearLayout resetPwLayout;

  /**
   * The constructor takes twenty-two positional arguments, and many share a type. Swapping two
   * TextViews or EditTexts would still compile but bind the wrong view, so the order must match
   * both the fields and the call in bind.
   */
  private ItemLoginDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView findIdCancelButton, @NonNull TextView findIdCertButton,
      @NonNull TextView findIdConfirmButton, @NonNull EditText findIdEditCert,
      @NonNull EditText findIdEditPhone, @NonNull LinearLayout findIdLayout,
      @NonNull LinearLayout findIdTimerLayout, @NonNull TextView findIdTimerText,
      @NonNull TextView findPwCancelButton, @NonNull TextView findPwCertButton,
      @NonNull TextView findPwConfirmButton, @NonNull EditText findPwEditCert,
      @NonNull EditText findPwEditId, @NonNull EditText findPwEditPhone,
      @NonNull LinearLayout findPwLayout, @NonNull LinearLayout findPwTimerLayout,
      @NonNull TextView findPwTimerText, @NonNull TextView resetPwCancelButton,
      @NonNull TextView resetPwConfirmButton, @NonNull EditText resetPwConfirmEdit,
      @NonNull EditText resetPwEdit, @NonNull LinearLayout resetPwLayout) {
    this.rootView = rootView;
    this.findIdCancelButton = findIdCancelButton;
    this.findIdCertButton = findIdCertButton;
    this.findIdConfirmButton = findIdConfirmButton;
    this.findIdEditCert = findIdEditCert;
    this.findIdEditPhone = findIdEditPhone;
    this.findIdLayout = findIdLayout;
    this.findIdTimerLayout = findIdTimerLayout;
    this.findIdTimerText = findIdTimerText;
    this.findPwCancelButton = findPwCancelButton;
    this.findPwCertButton = findPwCertButton;
    this.findPwConfirmButton = findPwConfirmButton;
    this.findPwEditCert = findPwEditCert;
    this.findPwEditId = findPwEditId;
    this.findPwEditPhone = findPwEditPhone;
    this.findPwLayout = findPwLayout;
    this.findPwTimerLayout = findPwTimerLayout;
    this.findPwTimerText = findPwTimerText;
    this.resetPwCancelButton = resetPwCancelButton;
    this.resetPwConfirmButton = resetPwConfirmButton;
    this.resetPwConfirmEdit = resetPwConfirmEdit;
    this.resetPwEdit = resetPwEdit;
    this.resetPwLayout = resetPwLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the drawer root itself rather than the
    // parent; the parent only supplies layout params. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_login_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id names the first child not found,
    // and children later in the list are never checked. For example, if findPwEditId and
    // resetPwEdit were both absent, the message names findPwEditId.
    missingId: {
      id = R.id.findIdCancelButton;
      TextView findIdCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (findIdCancelButton == null) {
        break missingId;
      }

      id = R.id.findIdCertButton;
      TextView findIdCertButton = ViewBindings.findChildViewById(rootView, id);
      if (findIdCertButton == null) {
        break missingId;
      }

      id = R.id.findIdConfirmButton;
      TextView findIdConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (findIdConfirmButton == null) {
        break missingId;
      }

      id = R.id.findIdEditCert;
      EditText findIdEditCert = ViewBindings.findChildViewById(rootView, id);
      if (findIdEditCert == null) {
        break missingId;
      }

      id = R.id.findIdEditPhone;
      EditText findIdEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (findIdEditPhone == null) {
        break missingId;
      }

      // From here on, the LinearLayout lookups throw ClassCastException rather than break if the
      // id belongs to a view of a different type.
      id = R.id.findIdLayout;
      LinearLayout findIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (findIdLayout == null) {
        break missingId;
      }

      id = R.id.findIdTimerLayout;
      LinearLayout findIdTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (findIdTimerLayout == null) {
        break missingId;
      }

      id = R.id.findIdTimerText;
      TextView findIdTimerText = ViewBindings.findChildViewById(rootView, id);
      if (findIdTimerText == null) {
        break missingId;
      }

      // The findPw views are checked in the same order as the findId ones, with findPwEditId
      // placed between the cert and phone inputs.
      id = R.id.findPwCancelButton;
      TextView findPwCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (findPwCancelButton == null) {
        break missingId;
      }

      id = R.id.findPwCertButton;
      TextView findPwCertButton = ViewBindings.findChildViewById(rootView, id);
      if (findPwCertButton == null) {
        break missingId;
      }

      id = R.id.findPwConfirmButton;
      TextView findPwConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (findPwConfirmButton == null) {
        break missingId;
      }

      id = R.id.findPwEditCert;
      EditText findPwEditCert = ViewBindings.findChildViewById(rootView, id);
      if (findPwEditCert == null) {
        break missingId;
      }

      id = R.id.findPwEditId;
      EditText findPwEditId = ViewBindings.findChildViewById(rootView, id);
      if (findPwEditId == null) {
        break missingId;
      }

      id = R.id.findPwEditPhone;
      EditText findPwEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (findPwEditPhone == null) {
        break missingId;
      }

      id = R.id.findPwLayout;
      LinearLayout findPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (findPwLayout == null) {
        break missingId;
      }

      id = R.id.findPwTimerLayout;
      LinearLayout findPwTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (findPwTimerLayout == null) {
        break missingId;
      }

      id = R.id.findPwTimerText;
      TextView findPwTimerText = ViewBindings.findChildViewById(rootView, id);
      if (findPwTimerText == null) {
        break missingId;
      }

      // The resetPw lookups come last, so a missing resetPw view is reported only when every find
      // view is present.
      id = R.id.resetPwCancelButton;
      TextView resetPwCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPwCancelButton == null) {
        break missingId;
      }

      id = R.id.resetPwConfirmButton;
      TextView resetPwConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPwConfirmButton == null) {
        break missingId;
      }

      id = R.id.resetPwConfirmEdit;
      EditText resetPwConfirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (resetPwConfirmEdit == null) {
        break missingId;
      }

      id = R.id.resetPwEdit;
      EditText resetPwEdit = ViewBindings.findChildViewById(rootView, id);
      if (resetPwEdit == null) {
        break missingId;
      }

      id = R.id.resetPwLayout;
      LinearLayout resetPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPwLayout == null) {
        break missingId;
      }

      // This line is reached only after all 22 lookups succeed. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new ItemLoginDrawerBinding((LinearLayout) rootView, findIdCancelButton, findIdCertButton,
          findIdConfirmButton, findIdEditCert, findIdEditPhone, findIdLayout, findIdTimerLayout,
          findIdTimerText, findPwCancelButton, findPwCertButton, findPwConfirmButton, findPwEditCert,
          findPwEditId, findPwEditPhone, findPwLayout, findPwTimerLayout, findPwTimerText,
          resetPwCancelButton, resetPwConfirmButton, resetPwConfirmEdit, resetPwEdit, resetPwLayout);
    }
    // getResourceName returns the package-qualified id name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
