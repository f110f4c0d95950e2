/*
 * Wraps the item_sign_up_drawer layout, which exposes ten required children under a LinearLayout
 * root: year, month and day wheel pickers, a generic WheelPicker, two LinearLayouts and four
 * TextViews. inflate builds the tree and passes it to bind. bind checks for all ten children by ID
 * before constructing the holder, so a caller gets either every reference or an exception. The
 * class only exposes the views and sets no picker data or listeners.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import kr.or.norlario.portalapp.R;

public final class ItemSignUpDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateCancelButton;

  @NonNull
  public final TextView dateConfirmButton;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final WheelDayPicker dayPicker;

  @NonNull
  public final WheelMonthPicker monthPicker;

  @NonNull
  public final TextView teamCancelButton;

  @NonNull
  public final TextView teamConfirmButton;

  @NonNull
  public final WheelPicker teamPicker;

  @NonNull
  public final LinearLayout teamSelectLayout;

  @NonNull
  public final WheelYearPicker yearPicker;

  /**
   * Takes the root plus the ten children in the same alphabetical order in which bind looks them
   * up; only bind calls it.
   */
  private ItemSignUpDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateCancelButton, @NonNull TextView dateConfirmButton,
      @NonNull LinearLayout dateLayout, @NonNull WheelDayPicker dayPicker,
      @NonNull WheelMonthPicker monthPicker, @NonNull TextView teamCancelButton,
      @NonNull TextView teamConfirmButton, @NonNull WheelPicker teamPicker,
      @NonNull LinearLayout teamSelectLayout, @NonNull WheelYearPicker yearPicker) {
    this.rootView = rootView;
    this.dateCancelButton = dateCancelButton;
    this.dateConfirmButton = dateConfirmButton;
    this.dateLayout = dateLayout;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.teamCancelButton = teamCancelButton;
    this.teamConfirmButton = teamConfirmButton;
    this.teamPicker = teamPicker;
    this.teamSelectLayout = teamSelectLayout;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignUpDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignUpDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create layout params matching the
    // parent's type, while the explicit addView below does any attaching; with a null parent the
    // root's layout attributes are dropped.
    View root = inflater.inflate(R.layout.item_sign_up_drawer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise the addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignUpDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dateCancelButton;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this ID but of another class causes ClassCastException rather than
      // a break.
      TextView dateCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dateCancelButton == null) {
        break missingId;
      }

      id = R.id.dateConfirmButton;
      TextView dateConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dateConfirmButton == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dayPicker;
      WheelDayPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      WheelMonthPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.teamCancelButton;
      TextView teamCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (teamCancelButton == null) {
        break missingId;
      }

      id = R.id.teamConfirmButton;
      TextView teamConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (teamConfirmButton == null) {
        break missingId;
      }

      id = R.id.teamPicker;
      // Declared as the base WheelPicker type, so a view of any WheelPicker subclass with this ID
      // is accepted.
      WheelPicker teamPicker = ViewBindings.findChildViewById(rootView, id);
      if (teamPicker == null) {
        break missingId;
      }

      id = R.id.teamSelectLayout;
      LinearLayout teamSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamSelectLayout == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      WheelYearPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The LinearLayout cast comes last, so a root of
      // another type fails with ClassCastException even though every child exists.
      return new ItemSignUpDrawerBinding((LinearLayout) rootView, dateCancelButton,
          dateConfirmButton, dateLayout, dayPicker, monthPicker, teamCancelButton,
          teamConfirmButton, teamPicker, teamSelectLayout, yearPicker);
    }
    // Turns the numeric ID into its full name, e.g. "kr.or.norlario.portalapp:id/yearPicker", so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, because the labeled block otherwise returns, so callers see a
    // NullPointerException and never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
