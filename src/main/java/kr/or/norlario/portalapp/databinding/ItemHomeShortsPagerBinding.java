package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

/**
 * Generated class from item_home_shorts_pager. Do not edit.
 */
public final class ItemHomeShortsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final LinearLayout regShortsButton;

  @NonNull
  public final RecyclerView shortsList;

  private ItemHomeShortsPagerBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull LinearLayout regShortsButton, @NonNull RecyclerView shortsList) {
    this.rootView = rootView;
    this.more = more;
    this.regShortsButton = regShortsButton;
    this.shortsList = shortsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_shorts_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortsPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.regShortsButton;
      LinearLayout regShortsButton = ViewBindings.findChildViewById(rootView, id);
      if (regShortsButton == null) {
        break missingId;
      }

      id = R.id.shortsList;
      RecyclerView shortsList = ViewBindings.findChildViewById(rootView, id);
      if (shortsList == null) {
        break missingId;
      }

      return new ItemHomeShortsPagerBinding((LinearLayout) rootView, more, regShortsButton,
          shortsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
