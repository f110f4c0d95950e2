/*
 * Binds the activity_season_qr layout, a LinearLayout root with a QR ImageView, three TextViews
 * and an included toolbar, to typed fields. inflate builds the view tree and passes its root to
 * bind. bind checks the children in a fixed order: qrImg, seasonNo, seasonTicketName, seatInfo,
 * then toolbar. It returns a binding only when every child is found and otherwise throws for the
 * first one missing.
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

public final class ActivitySeasonQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrImg;

  @NonNull
  public final TextView seasonNo;

  @NonNull
  public final TextView seasonTicketName;

  @NonNull
  public final TextView seatInfo;

  @NonNull
  public final DetailTopViewBinding toolbar;

  private ActivitySeasonQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrImg,
      @NonNull TextView seasonNo, @NonNull TextView seasonTicketName, @NonNull TextView seatInfo,
      @NonNull DetailTopViewBinding toolbar) {
    this.rootView = rootView;
    this.qrImg = qrImg;
    this.seasonNo = seasonNo;
    this.seasonTicketName = seasonTicketName;
    this.seatInfo = seatInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters while attachment stays optional;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_season_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonQrBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor, and id still holds the ID of the
    // lookup that returned null.
    missingId: {
      id = R.id.qrImg;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView qrImg = ViewBindings.findChildViewById(rootView, id);
      if (qrImg == null) {
        break missingId;
      }

      id = R.id.seasonNo;
      TextView seasonNo = ViewBindings.findChildViewById(rootView, id);
      if (seasonNo == null) {
        break missingId;
      }

      id = R.id.seasonTicketName;
      TextView seasonTicketName = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketName == null) {
        break missingId;
      }

      id = R.id.seatInfo;
      TextView seatInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own DetailTopViewBinding before the binding is
      // built.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      return new ActivitySeasonQrBinding((LinearLayout) rootView, qrImg, seasonNo, seasonTicketName,
          seatInfo, binding_toolbar);
    }
    // If qrImg is found but seasonNo is not, id is R.id.seasonNo and getResourceName yields a name
    // of the form "<package>:id/seasonNo" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
