/*
 * Binds the item_home_event_pager layout, whose LinearLayout root holds two LinearLayouts, a
 * RecyclerView, an ARIndicatorView and two ImageViews. bind resolves the six children in a fixed
 * order: drawTab, eventList, indicator, pollTab, selectPoint, selectPoint2. The first lookup that
 * returns null stops the chain and is named in the thrown exception. inflate only creates the view
 * tree and delegates to bind, so both entry points guarantee that every field is non-null.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arindicatorview.ARIndicatorView;

import kr.or.norlario.portalapp.R;

/**
 * getRoot returns the LinearLayout root with its concrete type.
 */
public final class ItemHomeEventPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawTab;

  @NonNull
  public final RecyclerView eventList;

  @NonNull
  public final ARIndicatorView indicator;

  @NonNull
  public final LinearLayout pollTab;

  @NonNull
  public final ImageView selectPoint;

  @NonNull
  public final ImageView selectPoint2;

  private ItemHomeEventPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawTab,
      @NonNull RecyclerView eventList, @NonNull ARIndicatorView indicator,
      @NonNull LinearLayout pollTab, @NonNull ImageView selectPoint,
      @NonNull ImageView selectPoint2) {
    this.rootView = rootView;
    this.drawTab = drawTab;
    this.eventList = eventList;
    this.indicator = indicator;
    this.pollTab = pollTab;
    this.selectPoint = selectPoint;
    this.selectPoint2 = selectPoint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the result is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ItemHomeEventPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEventPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of here so that root is the inflated layout, which
    // bind expects.
    View root = inflater.inflate(R.layout.item_home_event_pager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEventPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      // Example: if pollTab and selectPoint2 are both missing, the chain stops at pollTab, the
      // fourth lookup, and selectPoint and selectPoint2 are never searched.
      id = R.id.drawTab;
      LinearLayout drawTab = ViewBindings.findChildViewById(rootView, id);
      if (drawTab == null) {
        break missingId;
      }

      id = R.id.eventList;
      RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.indicator;
      ARIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pollTab;
      LinearLayout pollTab = ViewBindings.findChildViewById(rootView, id);
      if (pollTab == null) {
        break missingId;
      }

      id = R.id.selectPoint;
      ImageView selectPoint = ViewBindings.findChildViewById(rootView, id);
      if (selectPoint == null) {
        break missingId;
      }

      id = R.id.selectPoint2;
      ImageView selectPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (selectPoint2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new ItemHomeEventPagerBinding((LinearLayout) rootView, drawTab, eventList, indicator,
          pollTab, selectPoint, selectPoint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
