/*
 * Binds the item_home_event layout: a LinearLayout root holding an ImageView and two TextViews,
 * reached through final public fields. Instances come only from bind, called either directly on an
 * existing view or through inflate. bind resolves eventBanner, eventTitle and regDate in that
 * order and builds the binding only when all three are found.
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

import kr.or.norlario.portalapp.R;

public final class ItemHomeEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventBanner;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView regDate;

  /**
   * bind has already checked every argument for null before this constructor runs.
   */
  private ItemHomeEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventBanner,
      @NonNull TextView eventTitle, @NonNull TextView regDate) {
    this.rootView = rootView;
    this.eventBanner = eventBanner;
    this.eventTitle = eventTitle;
    this.regDate = regDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching is left to the next step so that root is
    // always the inflated layout itself.
    View root = inflater.inflate(R.layout.item_home_event, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.eventBanner;
      ImageView eventBanner = ViewBindings.findChildViewById(rootView, id);
      if (eventBanner == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.regDate;
      TextView regDate = ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      return new ItemHomeEventBinding((LinearLayout) rootView, eventBanner, eventTitle, regDate);
    }
    // Turns the numeric ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
