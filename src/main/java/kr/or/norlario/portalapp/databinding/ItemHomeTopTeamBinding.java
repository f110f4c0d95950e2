/*
 * Wraps the item_home_top_team layout. inflate builds the view tree and passes it to bind, which
 * looks up the selectPoint ImageView and the teamName TextView under the root. bind stores them
 * with the root LinearLayout in one immutable holder. If a child is absent, bind fails at once
 * with that child's resource name instead of failing later at first use.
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

public final class ItemHomeTopTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectPoint;

  @NonNull
  public final TextView teamName;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ItemHomeTopTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectPoint,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.selectPoint = selectPoint;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and the attaching happens
    // separately below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_top_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so if both children are absent the message names selectPoint and
    // teamName is never looked up.
    missingId: {
      id = R.id.selectPoint;
      ImageView selectPoint = ViewBindings.findChildViewById(rootView, id);
      if (selectPoint == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemHomeTopTeamBinding((LinearLayout) rootView, selectPoint, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
