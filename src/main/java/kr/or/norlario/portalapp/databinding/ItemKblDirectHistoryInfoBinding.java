/*
 * Wraps the item_kbl_direct_history_info layout, whose only required child is the allCount
 * TextView. inflate builds the tree and passes it to bind, which finds allCount under the root and
 * packs it with the root LinearLayout into an immutable holder. Callers read allCount through the
 * public field and use getRoot to place the tree in their own container.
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

import kr.or.norlario.portalapp.R;

public final class ItemKblDirectHistoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCount;

  private ItemKblDirectHistoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allCount) {
    this.rootView = rootView;
    this.allCount = allCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKblDirectHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no parent layout params for the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKblDirectHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kbl_direct_history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKblDirectHistoryInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.allCount;
      TextView allCount = ViewBindings.findChildViewById(rootView, id);
      if (allCount == null) {
        break missingId;
      }

      return new ItemKblDirectHistoryInfoBinding((LinearLayout) rootView, allCount);
    }
    // The only id ever assigned is R.id.allCount, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
