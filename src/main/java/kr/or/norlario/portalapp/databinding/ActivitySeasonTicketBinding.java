/*
 * Binds the activity_season_ticket layout to typed fields: a LinearLayout root with ten TextView,
 * ImageView and LinearLayout children plus an included toolbar. The inflate methods build the view
 * tree and pass its root to bind. bind looks up the children in alphabetical field order and stops
 * at the first one missing. When that happens it throws a NullPointerException naming that view's
 * resource, so a binding exists only when all eleven children were found.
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

public final class ActivitySeasonTicketBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView qrButton;

  @NonNull
  public final LinearLayout seasonDetailLayout;

  @NonNull
  public final TextView seatGrade;

  @NonNull
  public final TextView seatInfo;

  @NonNull
  public final ImageView ticketTeamEmblem;

  @NonNull
  public final TextView timeAndStadium;

  /**
   * This field holds the binding of the included toolbar layout rather than the toolbar view
   * itself.
   */
  @NonNull
  public final DetailTopViewBinding toolbar;

  @NonNull
  public final TextView userName;

  private ActivitySeasonTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView gameName,
      @NonNull TextView guideText, @NonNull TextView leagueName, @NonNull TextView qrButton,
      @NonNull LinearLayout seasonDetailLayout, @NonNull TextView seatGrade,
      @NonNull TextView seatInfo, @NonNull ImageView ticketTeamEmblem,
      @NonNull TextView timeAndStadium, @NonNull DetailTopViewBinding toolbar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.guideText = guideText;
    this.leagueName = leagueName;
    this.qrButton = qrButton;
    this.seasonDetailLayout = seasonDetailLayout;
    this.seatGrade = seatGrade;
    this.seatInfo = seatInfo;
    this.ticketTeamEmblem = ticketTeamEmblem;
    this.timeAndStadium = timeAndStadium;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; attaching happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_season_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonTicketBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns its ID to id. A break from this block therefore leaves id naming
    // exactly the view that returned null, and the code after the block reports it.
    missingId: {
      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.guideText;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.qrButton;
      TextView qrButton = ViewBindings.findChildViewById(rootView, id);
      if (qrButton == null) {
        break missingId;
      }

      id = R.id.seasonDetailLayout;
      // The declared local type sets the generic return type of findChildViewById; a view of
      // another class under this ID would fail its cast.
      LinearLayout seasonDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonDetailLayout == null) {
        break missingId;
      }

      id = R.id.seatGrade;
      TextView seatGrade = ViewBindings.findChildViewById(rootView, id);
      if (seatGrade == null) {
        break missingId;
      }

      id = R.id.seatInfo;
      TextView seatInfo = ViewBindings.findChildViewById(rootView, id);
      if (seatInfo == null) {
        break missingId;
      }

      id = R.id.ticketTeamEmblem;
      ImageView ticketTeamEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ticketTeamEmblem == null) {
        break missingId;
      }

      id = R.id.timeAndStadium;
      TextView timeAndStadium = ViewBindings.findChildViewById(rootView, id);
      if (timeAndStadium == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is created before userName is checked, so a layout missing
      // only userName still runs DetailTopViewBinding.bind before failing.
      DetailTopViewBinding binding_toolbar = DetailTopViewBinding.bind(toolbar);

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The constructor arguments follow the field order; the root must be a LinearLayout or the
      // cast throws.
      return new ActivitySeasonTicketBinding((LinearLayout) rootView, gameName, guideText,
          leagueName, qrButton, seasonDetailLayout, seatGrade, seatInfo, ticketTeamEmblem,
          timeAndStadium, binding_toolbar, userName);
    }
    // For a missing guideText with gameName present, id is R.id.guideText, and the message reads
    // "Missing required view with ID: " followed by its "<package>:id/guideText" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
