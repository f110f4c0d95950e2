/*
 * Holds typed references to the views of the activity_alarm layout: a LinearLayout root, the
 * alarmList RecyclerView, three LinearLayouts and a toolbar wrapped in a DetailTopViewBinding.
 * Both inflate overloads end in bind. bind looks up every required child by id and either builds
 * the object or throws, so any returned instance has all fields non-null.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarmList;

  @NonNull
  public final LinearLayout crmAlarmList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout matchAlarmList;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView alarmList,
      @NonNull LinearLayout crmAlarmList, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout matchAlarmList, @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.alarmList = alarmList;
    this.crmAlarmList = crmAlarmList;
    this.emptyLayout = emptyLayout;
    this.matchAlarmList = matchAlarmList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, but attach is false. The
    // root is added by hand only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the latest lookup. Breaking out of this block on the first null
    // therefore leaves exactly the missing view's id for the error below.
    missingId: {
      id = R.id.alarmList;
      RecyclerView alarmList = ViewBindings.findChildViewById(rootView, id);
      if (alarmList == null) {
        break missingId;
      }

      id = R.id.crmAlarmList;
      LinearLayout crmAlarmList = ViewBindings.findChildViewById(rootView, id);
      if (crmAlarmList == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.matchAlarmList;
      LinearLayout matchAlarmList = ViewBindings.findChildViewById(rootView, id);
      if (matchAlarmList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View and handed to DetailTopViewBinding.bind to obtain
      // the nested binding stored in the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      // The root is cast to LinearLayout, so bind needs a root of that type; any other type throws
      // ClassCastException.
      return new ActivityAlarmBinding((LinearLayout) rootView, alarmList, crmAlarmList,
          emptyLayout, matchAlarmList, binding_toolbar);
    }
    // This is reached only through a break. getResourceName turns the stored id into its resource
    // name, and the failure surfaces as a NullPointerException naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
