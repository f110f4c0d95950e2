/*
 * Binds the activity_check_watch layout: a LinearLayout root with a BarcodeView, a TextView used
 * as the certification button, an EditText for a ticket number and a toolbar bound through
 * DetailTopViewBinding. Both inflate paths delegate to bind. bind checks the children in the order
 * barcodeView, certificationButton, ticketNumberEdit, toolbar, and throws naming the first missing
 * one, so a returned binding never holds a null view.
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

import com.journeyapps.barcodescanner.BarcodeView;

import kr.or.norlario.portalapp.R;

public final class ActivityCheckWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final TextView certificationButton;

  @NonNull
  public final EditText ticketNumberEdit;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivityCheckWatchBinding(@NonNull LinearLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull TextView certificationButton,
      @NonNull EditText ticketNumberEdit, @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.certificationButton = certificationButton;
    this.ticketNumberEdit = ticketNumberEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added to it. It is added below only if attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_check_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckWatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup. A break therefore leaves the id of the first missing view: if
    // only ticketNumberEdit is absent, the error names it and toolbar is never searched.
    missingId: {
      id = R.id.barcodeView;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.certificationButton;
      TextView certificationButton = ViewBindings.findChildViewById(rootView, id);
      if (certificationButton == null) {
        break missingId;
      }

      id = R.id.ticketNumberEdit;
      EditText ticketNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a generic View and then turned into a DetailTopViewBinding for the
      // toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // The cast assumes the inflated root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityCheckWatchBinding((LinearLayout) rootView, barcodeView, certificationButton,
          ticketNumberEdit, binding_toolbar);
    }
    // This is reached only through a break out of the labelled block above. It reports the missing
    // view's resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
