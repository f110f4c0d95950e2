/*
 * Binds the item_home_realtime_item layout: a root LinearLayout plus 26 child views (image views,
 * text views, one LinearLayout and five FrameLayouts), exposed as public final fields. inflate
 * creates the view tree and hands its root to bind, and bind may also be called directly on a view
 * inflated elsewhere. bind resolves each id in the order the fields are declared, stops at the
 * first one absent from the tree and throws with its resource name, so a returned binding always
 * has every field set.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class ItemHomeRealtimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and refers to the view found under the
   * root at bind time; if that child is later replaced, the field still points at the old view.
   */
  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  /**
   * awayScore1 to awayScore5 and the matching homeScore fields are separate views, not an array,
   * so code that walks them by number must list each one.
   */
  @NonNull
  public final TextView awayScore1;

  @NonNull
  public final TextView awayScore2;

  @NonNull
  public final TextView awayScore3;

  @NonNull
  public final TextView awayScore4;

  @NonNull
  public final TextView awayScore5;

  @NonNull
  public final LinearLayout broadcastLayout;

  @NonNull
  public final TextView broadcastTitle;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView homeScore1;

  @NonNull
  public final TextView homeScore2;

  @NonNull
  public final TextView homeScore3;

  @NonNull
  public final TextView homeScore4;

  @NonNull
  public final TextView homeScore5;

  @NonNull
  public final TextView matchScore;

  /**
   * quarter1 to quarter5 are typed as FrameLayout, so the layout must use FrameLayout or a
   * subclass for these ids.
   */
  @NonNull
  public final FrameLayout quarter1;

  @NonNull
  public final FrameLayout quarter2;

  @NonNull
  public final FrameLayout quarter3;

  @NonNull
  public final FrameLayout quarter4;

  @NonNull
  public final FrameLayout quarter5;

  @NonNull
  public final TextView stadium;

  @NonNull
  public final TextView time;

  /**
   * Private and only called from bind after all 26 lookups succeed. The argument order matches the
   * field order, and since many parameters share a type, swapping two of them would still compile
   * but wire the wrong views.
   */
  private ItemHomeRealtimeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayLogo,
      @NonNull TextView awayName, @NonNull TextView awayScore1, @NonNull TextView awayScore2,
      @NonNull TextView awayScore3, @NonNull TextView awayScore4, @NonNull TextView awayScore5,
      @NonNull LinearLayout broadcastLayout, @NonNull TextView broadcastTitle,
      @NonNull TextView gameDate, @NonNull TextView gameStatus, @NonNull ImageView homeLogo,
      @NonNull TextView homeName, @NonNull TextView homeScore1, @NonNull TextView homeScore2,
      @NonNull TextView homeScore3, @NonNull TextView homeScore4, @NonNull TextView homeScore5,
      @NonNull TextView matchScore, @NonNull FrameLayout quarter1,
      @NonNull FrameLayout quarter2, @NonNull FrameLayout quarter3,
      @NonNull FrameLayout quarter4, @NonNull FrameLayout quarter5, @NonNull TextView stadium,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.awayScore1 = awayScore1;
    this.awayScore2 = awayScore2;
    this.awayScore3 = awayScore3;
    this.awayScore4 = awayScore4;
    this.awayScore5 = awayScore5;
    this.broadcastLayout = broadcastLayout;
    this.broadcastTitle = broadcastTitle;
    this.gameDate = gameDate;
    this.gameStatus = gameStatus;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.homeScore1 = homeScore1;
    this.homeScore2 = homeScore2;
    this.homeScore3 = homeScore3;
    this.homeScore4 = homeScore4;
    this.homeScore5 = homeScore5;
    this.matchScore = matchScore;
    this.quarter1 = quarter1;
    this.quarter2 = quarter2;
    this.quarter3 = quarter3;
    this.quarter4 = quarter4;
    this.quarter5 = quarter5;
    this.stadium = stadium;
    this.time = time;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrower than ViewBinding
   * requires so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRealtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so its layout
    // attributes are dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRealtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the false flag
    // keeps it from attaching, leaving that to the addView below so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.item_home_realtime_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRealtimeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, and id is overwritten before each lookup so the jump leaves it at the failing
    // id.
    missingId: {
      id = R.id.awayLogo;
      // findChildViewById looks only below rootView, so an id set on the root itself is not found;
      // the result type is inferred from the declared local.
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.awayName;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.awayScore1;
      TextView awayScore1 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore1 == null) {
        break missingId;
      }

      id = R.id.awayScore2;
      TextView awayScore2 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore2 == null) {
        break missingId;
      }

      id = R.id.awayScore3;
      TextView awayScore3 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore3 == null) {
        break missingId;
      }

      id = R.id.awayScore4;
      TextView awayScore4 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore4 == null) {
        break missingId;
      }

      id = R.id.awayScore5;
      TextView awayScore5 = ViewBindings.findChildViewById(rootView, id);
      if (awayScore5 == null) {
        break missingId;
      }

      id = R.id.broadcastLayout;
      // A view with this id that is not a LinearLayout throws ClassCastException here instead of
      // taking the break, so type mismatches and missing views fail differently.
      LinearLayout broadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLayout == null) {
        break missingId;
      }

      id = R.id.broadcastTitle;
      TextView broadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTitle == null) {
        break missingId;
      }

      id = R.id.gameDate;
      TextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
        break missingId;
      }

      id = R.id.gameStatus;
      TextView gameStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameStatus == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.homeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.homeScore1;
      TextView homeScore1 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore1 == null) {
        break missingId;
      }

      id = R.id.homeScore2;
      TextView homeScore2 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore2 == null) {
        break missingId;
      }

      id = R.id.homeScore3;
      TextView homeScore3 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore3 == null) {
        break missingId;
      }

      id = R.id.homeScore4;
      TextView homeScore4 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore4 == null) {
        break missingId;
      }

      id = R.id.homeScore5;
      TextView homeScore5 = ViewBindings.findChildViewById(rootView, id);
      if (homeScore5 == null) {
        break missingId;
      }

      id = R.id.matchScore;
      TextView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.quarter1;
      // Checks run in declaration order, so if both quarter1 and stadium are missing, only
      // quarter1 is reported.
      FrameLayout quarter1 = ViewBindings.findChildViewById(rootView, id);
      if (quarter1 == null) {
        break missingId;
      }

      id = R.id.quarter2;
      FrameLayout quarter2 = ViewBindings.findChildViewById(rootView, id);
      if (quarter2 == null) {
        break missingId;
      }

      id = R.id.quarter3;
      FrameLayout quarter3 = ViewBindings.findChildViewById(rootView, id);
      if (quarter3 == null) {
        break missingId;
      }

      id = R.id.quarter4;
      FrameLayout quarter4 = ViewBindings.findChildViewById(rootView, id);
      if (quarter4 == null) {
        break missingId;
      }

      id = R.id.quarter5;
      FrameLayout quarter5 = ViewBindings.findChildViewById(rootView, id);
      if (quarter5 == null) {
        break missingId;
      }

      id = R.id.stadium;
      TextView stadium = ViewBindings.findChildViewById(rootView, id);
      if (stadium == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a different root type
      // throws ClassCastException even after every child was found.
      return new ItemHomeRealtimeItemBinding((LinearLayout) rootView, awayLogo, awayName,
          awayScore1, awayScore2, awayScore3, awayScore4, awayScore5, broadcastLayout,
          broadcastTitle, gameDate, gameStatus, homeLogo, homeName, homeScore1, homeScore2,
          homeScore3, homeScore4, homeScore5, matchScore, quarter1, quarter2, quarter3, quarter4,
          quarter5, stadium, time);
    }
    // Reached only by a break; the message gives the full resource name, such as
    // kr.or.norlario.portalapp:id/stadium, pointing at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
