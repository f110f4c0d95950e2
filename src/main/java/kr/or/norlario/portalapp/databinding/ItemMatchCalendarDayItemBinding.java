/*
 * Wraps the item_match_calendar_day_item layout: a root LinearLayout holding two emblem
 * ImageViews, awayEmblem and homeEmblem, and a vsOrScore TextView. inflate builds the tree, and
 * bind resolves the three children in the order away, home, text. If one is absent, bind throws
 * with the name of the first missing id. Callers fill the views through the public fields, and the
 * holder never changes after construction.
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

public final class ItemMatchCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayEmblem;

  @NonNull
  public final ImageView homeEmblem;

  @NonNull
  public final TextView vsOrScore;

  private ItemMatchCalendarDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awayEmblem, @NonNull ImageView homeEmblem, @NonNull TextView vsOrScore) {
    this.rootView = rootView;
    this.awayEmblem = awayEmblem;
    this.homeEmblem = homeEmblem;
    this.vsOrScore = vsOrScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCalendarDayItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // awayEmblem is checked first, so a layout lacking both emblems reports awayEmblem.
    missingId: {
      id = R.id.awayEmblem;
      ImageView awayEmblem = ViewBindings.findChildViewById(rootView, id);
      if (awayEmblem == null) {
        break missingId;
      }

      id = R.id.homeEmblem;
      ImageView homeEmblem = ViewBindings.findChildViewById(rootView, id);
      if (homeEmblem == null) {
        break missingId;
      }

      id = R.id.vsOrScore;
      TextView vsOrScore = ViewBindings.findChildViewById(rootView, id);
      if (vsOrScore == null) {
        break missingId;
      }

      // The arguments follow the constructor order, away before home. Both are ImageViews, so
      // swapping them would compile but bind the emblems the wrong way round.
      return new ItemMatchCalendarDayItemBinding((LinearLayout) rootView, awayEmblem, homeEmblem,
          vsOrScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
