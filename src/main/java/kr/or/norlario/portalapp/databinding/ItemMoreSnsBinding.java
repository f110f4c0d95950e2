/*
 * Wraps the item_more_sns layout, holding its LinearLayout root, two ImageViews and one TextView.
 * The inflate overloads both feed bind, and bind refuses to build an instance unless every one of
 * the three children is found under the root.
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

public final class ItemMoreSnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView snsBg;

  @NonNull
  public final ImageView snsIcon;

  @NonNull
  public final TextView snsName;

  private ItemMoreSnsBinding(@NonNull LinearLayout rootView, @NonNull ImageView snsBg,
      @NonNull ImageView snsIcon, @NonNull TextView snsName) {
    this.rootView = rootView;
    this.snsBg = snsBg;
    this.snsIcon = snsIcon;
    this.snsName = snsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflated item as the returned root
    // while still giving it layout params suited to parent.
    View root = inflater.inflate(R.layout.item_more_sns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSnsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Order is snsBg, snsIcon, snsName. Only the first missing view is reported; later ones are
    // never looked up.
    missingId: {
      id = R.id.snsBg;
      ImageView snsBg = ViewBindings.findChildViewById(rootView, id);
      if (snsBg == null) {
        break missingId;
      }

      id = R.id.snsIcon;
      ImageView snsIcon = ViewBindings.findChildViewById(rootView, id);
      if (snsIcon == null) {
        break missingId;
      }

      id = R.id.snsName;
      TextView snsName = ViewBindings.findChildViewById(rootView, id);
      if (snsName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all three
      // children were found.
      return new ItemMoreSnsBinding((LinearLayout) rootView, snsBg, snsIcon, snsName);
    }
    // For example, if snsBg is present but snsIcon is absent, id was last set to R.id.snsIcon, so
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
