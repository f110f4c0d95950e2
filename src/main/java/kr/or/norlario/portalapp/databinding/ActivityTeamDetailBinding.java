/*
 * Holds direct references to the fourteen views of the team detail layout, so callers reach them
 * as fields instead of searching by id each time. The static inflate methods build the view tree
 * from the layout and pass its root to bind. bind looks up every required view and either returns
 * a filled instance or throws, naming the first view it could not find. Because the constructor is
 * private and only bind calls it, every instance holds a non-null reference in each field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kr.or.norlario.portalapp.R;

/**
 * All fields are final and set once, and the binding never looks views up again, so it keeps
 * pointing at the view objects that existed when bind ran.
 */
public final class ActivityTeamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View detailBottomMargin;

  @NonNull
  public final LinearLayout emblemBg;

  @NonNull
  public final TextView fgPerText;

  @NonNull
  public final TextView fgText;

  @NonNull
  public final TextView ptsText;

  @NonNull
  public final TextView rankText;

  /**
   * Only a reference is stored; no adapter or layout manager is set on the list here.
   */
  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView teamEmblem;

  @NonNull
  public final TextView teamInfo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ConstraintLayout teamTopBg;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Stores each argument as given, with no checks; the non-null guarantee comes from bind, which
   * throws before reaching this call if any lookup fails.
   */
  private ActivityTeamDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull View detailBottomMargin, @NonNull LinearLayout emblemBg, @NonNull TextView fgPerText,
      @NonNull TextView fgText, @NonNull TextView ptsText, @NonNull TextView rankText,
      @NonNull RecyclerView recordList, @NonNull TabLayout tabLayout, @NonNull ImageView teamEmblem,
      @NonNull TextView teamInfo, @NonNull TextView teamName, @NonNull ConstraintLayout teamTopBg,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detailBottomMargin = detailBottomMargin;
    this.emblemBg = emblemBg;
    this.fgPerText = fgPerText;
    this.fgText = fgText;
    this.ptsText = ptsText;
    this.rankText = rankText;
    this.recordList = recordList;
    this.tabLayout = tabLayout;
    this.teamEmblem = teamEmblem;
    this.teamInfo = teamInfo;
    this.teamName = teamName;
    this.teamTopBg = teamTopBg;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * fails at the addView call.
   */
  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout parameters for the
    // root, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical field order and id is reassigned before each one, so after a
    // break it holds the failing view's id; if rankText and teamName were both missing, only
    // rankText would be named.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detailBottomMargin;
      View detailBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomMargin == null) {
        break missingId;
      }

      id = R.id.emblemBg;
      LinearLayout emblemBg = ViewBindings.findChildViewById(rootView, id);
      if (emblemBg == null) {
        break missingId;
      }

      id = R.id.fgPerText;
      TextView fgPerText = ViewBindings.findChildViewById(rootView, id);
      if (fgPerText == null) {
        break missingId;
      }

      id = R.id.fgText;
      TextView fgText = ViewBindings.findChildViewById(rootView, id);
      if (fgText == null) {
        break missingId;
      }

      id = R.id.ptsText;
      TextView ptsText = ViewBindings.findChildViewById(rootView, id);
      if (ptsText == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teamEmblem;
      ImageView teamEmblem = ViewBindings.findChildViewById(rootView, id);
      if (teamEmblem == null) {
        break missingId;
      }

      id = R.id.teamInfo;
      TextView teamInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamTopBg;
      ConstraintLayout teamTopBg = ViewBindings.findChildViewById(rootView, id);
      if (teamTopBg == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the views are passed in the
      // constructor's alphabetical order.
      return new ActivityTeamDetailBinding((LinearLayout) rootView, backButton, detailBottomMargin,
          emblemBg, fgPerText, fgText, ptsText, rankText, recordList, tabLayout, teamEmblem,
          teamInfo, teamName, teamTopBg, topLayout);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g.
    // "kr.or.norlario.portalapp:id/backButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
