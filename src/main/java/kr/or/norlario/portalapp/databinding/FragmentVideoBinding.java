/*
 * Connects the fragment_video layout to a binding holding its NestedScrollView root and one
 * RecyclerView, videoPhotoList. inflate builds the tree and passes its root to bind. bind either
 * returns the filled binding or throws with the missing view's name. Callers configure the list
 * through the field and place getRoot in their container.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView videoPhotoList;

  private FragmentVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView videoPhotoList) {
    this.rootView = rootView;
    this.videoPhotoList = videoPhotoList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not resolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the root itself; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.videoPhotoList;
      RecyclerView videoPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (videoPhotoList == null) {
        break missingId;
      }

      // The root must be an androidx NestedScrollView. A root of another scroll class fails this
      // cast with ClassCastException.
      return new FragmentVideoBinding((NestedScrollView) rootView, videoPhotoList);
    }
    // Only one lookup exists, so id here is always R.id.videoPhotoList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
