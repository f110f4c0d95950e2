/*
 * Binds the item_ticket_detail_drawer layout to thirteen typed child views under a LinearLayout
 * root: three LinearLayouts, four TextViews, four EditTexts and two ImageViews. inflate creates
 * the view tree and passes its root to bind. bind resolves every ID in field order and either
 * returns a holder whose fields are all non-null or throws naming the first ID it could not find.
 * Callers that already hold an inflated view can skip inflate and call bind directly.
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

import kr.or.norlario.portalapp.R;

public final class ItemTicketDetailDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final LinearLayout companionEditLayout;

  @NonNull
  public final LinearLayout companionModifyLayout;

  @NonNull
  public final TextView editCancelButton;

  @NonNull
  public final TextView editConfirmButton;

  @NonNull
  public final TextView modifyConfirmButton;

  @NonNull
  public final TextView modifyDeleteButton;

  @NonNull
  public final EditText modifyNameEdit;

  @NonNull
  public final EditText modifyPhoneNumberEdit;

  @NonNull
  public final ImageView nameClear;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView phoneNumberClear;

  @NonNull
  public final EditText phoneNumberEdit;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view only after
   * checking it is non-null.
   */
  private ItemTicketDetailDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreeLayout, @NonNull LinearLayout companionEditLayout,
      @NonNull LinearLayout companionModifyLayout, @NonNull TextView editCancelButton,
      @NonNull TextView editConfirmButton, @NonNull TextView modifyConfirmButton,
      @NonNull TextView modifyDeleteButton, @NonNull EditText modifyNameEdit,
      @NonNull EditText modifyPhoneNumberEdit, @NonNull ImageView nameClear,
      @NonNull EditText nameEdit, @NonNull ImageView phoneNumberClear,
      @NonNull EditText phoneNumberEdit) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.companionEditLayout = companionEditLayout;
    this.companionModifyLayout = companionModifyLayout;
    this.editCancelButton = editCancelButton;
    this.editConfirmButton = editConfirmButton;
    this.modifyConfirmButton = modifyConfirmButton;
    this.modifyDeleteButton = modifyDeleteButton;
    this.modifyNameEdit = modifyNameEdit;
    this.modifyPhoneNumberEdit = modifyPhoneNumberEdit;
    this.nameClear = nameClear;
    this.nameEdit = nameEdit;
    this.phoneNumberClear = phoneNumberClear;
    this.phoneNumberEdit = phoneNumberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, narrowing ViewBinding's View return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container; attaching it and
    // supplying params is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only shapes layout params. Attaching happens
    // in the explicit addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_detail_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when a view is absent the break leaves id at
    // that view's ID. With agreeLayout through modifyDeleteButton present but modifyNameEdit
    // absent, the message names modifyNameEdit and the remaining five IDs are never checked.
    missingId: {
      id = R.id.agreeLayout;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared variable type, so a view with this ID but another class fails with
      // ClassCastException.
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.companionEditLayout;
      LinearLayout companionEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (companionEditLayout == null) {
        break missingId;
      }

      id = R.id.companionModifyLayout;
      LinearLayout companionModifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companionModifyLayout == null) {
        break missingId;
      }

      id = R.id.editCancelButton;
      TextView editCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (editCancelButton == null) {
        break missingId;
      }

      id = R.id.editConfirmButton;
      TextView editConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmButton == null) {
        break missingId;
      }

      id = R.id.modifyConfirmButton;
      TextView modifyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyConfirmButton == null) {
        break missingId;
      }

      id = R.id.modifyDeleteButton;
      TextView modifyDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyDeleteButton == null) {
        break missingId;
      }

      id = R.id.modifyNameEdit;
      EditText modifyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (modifyNameEdit == null) {
        break missingId;
      }

      id = R.id.modifyPhoneNumberEdit;
      EditText modifyPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.nameClear;
      ImageView nameClear = ViewBindings.findChildViewById(rootView, id);
      if (nameClear == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneNumberClear;
      ImageView phoneNumberClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberClear == null) {
        break missingId;
      }

      id = R.id.phoneNumberEdit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      // Reaching here means all thirteen lookups succeeded; rootView must itself be a LinearLayout
      // or the cast throws.
      return new ItemTicketDetailDrawerBinding((LinearLayout) rootView, agreeLayout,
          companionEditLayout, companionModifyLayout, editCancelButton, editConfirmButton,
          modifyConfirmButton, modifyDeleteButton, modifyNameEdit, modifyPhoneNumberEdit, nameClear,
          nameEdit, phoneNumberClear, phoneNumberEdit);
    }
    // getResourceName returns the full package:type/entry form of the ID, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
