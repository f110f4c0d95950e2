/*
 * Binds the item_home_match_expected_item layout, whose LinearLayout root must contain seven
 * children: homeLogo and awayLogo ImageViews, broadcast, gameDate, gameStatus and time TextViews,
 * and a broadcastLayout LinearLayout. inflate builds the view tree and passes its root to bind.
 * bind resolves all seven children in one pass and hands them to the private constructor. Callers
 * that already have an inflated root can call bind themselves.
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

public final class ItemHomeMatchExpectedItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView broadcast;

  @NonNull
  public final LinearLayout broadcastLayout;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView time;

  private ItemHomeMatchExpectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awayLogo, @NonNull TextView broadcast,
      @NonNull LinearLayout broadcastLayout, @NonNull TextView gameDate,
      @NonNull TextView gameStatus, @NonNull ImageView homeLogo, @NonNull TextView time) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.broadcast = broadcast;
    this.broadcastLayout = broadcastLayout;
    this.gameDate = gameDate;
    this.gameStatus = gameStatus;
    this.homeLogo = homeLogo;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMatchExpectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMatchExpectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The flag is honoured by the explicit addView below, and a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_match_expected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMatchExpectedItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, which breaks to the error path with
    // id holding that view's ID. If both gameDate and time were absent, only gameDate is reported,
    // because time is never searched.
    missingId: {
      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.broadcast;
      TextView broadcast = ViewBindings.findChildViewById(rootView, id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.broadcastLayout;
      LinearLayout broadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLayout == null) {
        break missingId;
      }

      id = R.id.gameDate;
      TextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
        break missingId;
      }

      id = R.id.gameStatus;
      TextView gameStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameStatus == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException instead of producing a binding.
      return new ItemHomeMatchExpectedItemBinding((LinearLayout) rootView, awayLogo, broadcast,
          broadcastLayout, gameDate, gameStatus, homeLogo, time);
    }
    // Gives a name such as "kr.or.norlario.portalapp:id/gameDate", so the message names the missing ID
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
