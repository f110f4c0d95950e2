/*
 * Wraps the item_mypage_drawer layout, exposing its LinearLayout root and nine required children.
 * These are two EditTexts, a RecyclerView, containers and TextViews. Callers either inflate a
 * fresh tree or bind an existing one, and bind fails fast on the first child it cannot find. The
 * fields are final and public, so code using this object reads and wires the views directly but
 * cannot swap them.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemMypageDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final FrameLayout bankLayout;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText holderEdit;

  @NonNull
  public final TextView selectedBank;

  @NonNull
  public final View topView;

  private ItemMypageDrawerBinding(@NonNull LinearLayout rootView, @NonNull EditText accountEdit,
      @NonNull LinearLayout agreeLayout, @NonNull FrameLayout bankLayout,
      @NonNull RecyclerView bankList, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull EditText holderEdit,
      @NonNull TextView selectedBank, @NonNull View topView) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.agreeLayout = agreeLayout;
    this.bankLayout = bankLayout;
    this.bankList = bankList;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.holderEdit = holderEdit;
    this.selectedBank = selectedBank;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMypageDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMypageDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself. Attaching to parent is
    // left to the flag check below.
    View root = inflater.inflate(R.layout.item_mypage_drawer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMypageDrawerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Nine lookups run from accountEdit through topView in a fixed order. Any null ends the block
    // early, leaving id pointing at the view that failed.
    missingId: {
      id = R.id.accountEdit;
      EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.agreeLayout;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      FrameLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankList;
      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class.
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.holderEdit;
      EditText holderEdit = ViewBindings.findChildViewById(rootView, id);
      if (holderEdit == null) {
        break missingId;
      }

      id = R.id.selectedBank;
      TextView selectedBank = ViewBindings.findChildViewById(rootView, id);
      if (selectedBank == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The root must be a LinearLayout or the
      // cast throws.
      return new ItemMypageDrawerBinding((LinearLayout) rootView, accountEdit, agreeLayout,
          bankLayout, bankList, cancelButton, confirmButton, holderEdit, selectedBank, topView);
    }
    // For example, if the first seven lookups succeed and selectedBank is missing, id equals
    // R.id.selectedBank and topView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
