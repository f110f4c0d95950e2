/*
 * Wraps the item_match_calendar_item layout: a root LinearLayout with a dateBg ImageView, a
 * dateText TextView, a nested matchList RecyclerView, a noMatchText TextView and a sideBar plain
 * View. inflate builds the tree, and bind resolves the five children in field order, throwing with
 * the first missing id's name. Only when all five are found does bind build an immutable holder.
 * The nested matchList is handed out as is, and its adapter and layout manager are left to
 * callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemMatchCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateBg;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView matchList;

  @NonNull
  public final TextView noMatchText;

  /**
   * Typed as plain View, so any view class with this id satisfies bind without a cast failure.
   */
  @NonNull
  public final View sideBar;

  private ItemMatchCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dateBg,
      @NonNull TextView dateText, @NonNull RecyclerView matchList, @NonNull TextView noMatchText,
      @NonNull View sideBar) {
    this.rootView = rootView;
    this.dateBg = dateBg;
    this.dateText = dateText;
    this.matchList = matchList;
    this.noMatchText = noMatchText;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the item root is returned and the parent only supplies
    // layout params. Passing attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_match_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCalendarItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dateBg;
      ImageView dateBg = ViewBindings.findChildViewById(rootView, id);
      if (dateBg == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The RecyclerView lookup sits between the two TextViews, so if matchList and noMatchText
      // are both absent the error names matchList.
      id = R.id.matchList;
      RecyclerView matchList = ViewBindings.findChildViewById(rootView, id);
      if (matchList == null) {
        break missingId;
      }

      id = R.id.noMatchText;
      TextView noMatchText = ViewBindings.findChildViewById(rootView, id);
      if (noMatchText == null) {
        break missingId;
      }

      id = R.id.sideBar;
      View sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root cast fails if the layout's top
      // element is not a LinearLayout.
      return new ItemMatchCalendarItemBinding((LinearLayout) rootView, dateBg, dateText, matchList,
          noMatchText, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
