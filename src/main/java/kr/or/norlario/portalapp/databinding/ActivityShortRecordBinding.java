/*
 * Wraps the short-record layout, whose root FrameLayout is itself recordFrame, so both fields
 * point to the same view object. inflate reads R.layout.activity_short_record and passes the root
 * to bind. bind does no child lookups, so it never fails on a missing ID.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.or.norlario.portalapp.R;

public final class ActivityShortRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout recordFrame;

  private ActivityShortRecordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout recordFrame) {
    this.rootView = rootView;
    this.recordFrame = recordFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_record, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortRecordBinding bind(@NonNull View rootView) {
    // recordFrame is the root view cast to FrameLayout, not a child found by ID; a root of any
    // other type makes this cast throw.
    FrameLayout recordFrame = (FrameLayout) rootView;

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityShortRecordBinding((FrameLayout) rootView, recordFrame);
  }
}
