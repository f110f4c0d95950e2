/*
 * Wraps the item_match_buttons layout, which holds calendarButton and listButton ImageViews, a
 * todayButton TextView and a likeMatchSwitch from the com.suke.widget SwitchButton library.
 * inflate builds the tree, and bind finds the four children under the root in field order. bind
 * either returns an immutable holder or throws with the name of the first missing id. Callers use
 * the public fields, and getRoot returns the root LinearLayout for placing in a container.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;

import kr.or.norlario.portalapp.R;

public final class ItemMatchButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarButton;

  /**
   * Typed as the library's SwitchButton, so the layout must declare that class for this id or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchButton likeMatchSwitch;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final TextView todayButton;

  private ItemMatchButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarButton, @NonNull SwitchButton likeMatchSwitch,
      @NonNull ImageView listButton, @NonNull TextView todayButton) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.likeMatchSwitch = likeMatchSwitch;
    this.listButton = listButton;
    this.todayButton = todayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the return value is the item root, and the parent, if
    // any, only supplies layout params. addView below attaches it when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_match_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order decides the message: if calendarButton and todayButton are both absent, the failure
    // names calendarButton and todayButton is never looked up.
    missingId: {
      id = R.id.calendarButton;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.likeMatchSwitch;
      SwitchButton likeMatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (likeMatchSwitch == null) {
        break missingId;
      }

      id = R.id.listButton;
      ImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.todayButton;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      return new ItemMatchButtonsBinding((LinearLayout) rootView, calendarButton, likeMatchSwitch,
          listButton, todayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
