/*
 * Binds the item_match_year_month layout to two ImageViews, leftArrow and rightArrow, and three
 * TextViews, monthText, todayButton and yearText. Unlike the other item bindings, it has a
 * FrameLayout root. inflate feeds the root to bind, which checks all five children by ID and only
 * then calls the private constructor. getRoot and the constructor are typed FrameLayout to match.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemMatchYearMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView rightArrow;

  /**
   * A TextView despite its name.
   */
  @NonNull
  public final TextView todayButton;

  @NonNull
  public final TextView yearText;

  private ItemMatchYearMonthBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftArrow,
      @NonNull TextView monthText, @NonNull ImageView rightArrow, @NonNull TextView todayButton,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.monthText = monthText;
    this.rightArrow = rightArrow;
    this.todayButton = todayButton;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the FrameLayout item root, not parent;
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_match_year_month, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchYearMonthBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // Example: if only yearText is missing, the first four lookups succeed and the break leaves id
    // at R.id.yearText, the last in the order.
    missingId: {
      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.todayButton;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; binding a tree whose root is a LinearLayout, as in
      // the other item layouts, throws ClassCastException.
      return new ItemMatchYearMonthBinding((FrameLayout) rootView, leftArrow, monthText, rightArrow,
          todayButton, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
