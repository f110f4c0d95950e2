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

/**
 * Generated class from item_home_report_item. Do not edit.
 */
public final class ItemHomeReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final ImageView reportThumbnail;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final TextView reportType;

  private ItemHomeReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView reportDate,
      @NonNull ImageView reportThumbnail, @NonNull TextView reportTitle,
      @NonNull TextView reportType) {
    this.rootView = rootView;
    this.reportDate = reportDate;
    this.reportThumbnail = reportThumbnail;
    this.reportTitle = reportTitle;
    this.reportType = reportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reportDate;
      TextView reportDate = ViewBindings.findChildViewById(rootView, id);
      if (reportDate == null) {
        break missingId;
      }

      id = R.id.reportThumbnail;
      ImageView reportThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (reportThumbnail == null) {
        break missingId;
      }

      id = R.id.reportTitle;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.reportType;
      TextView reportType = ViewBindings.findChildViewById(rootView, id);
      if (reportType == null) {
        break missingId;
      }

      return new ItemHomeReportItemBinding((LinearLayout) rootView, reportDate, reportThumbnail,
          reportTitle, reportType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
