/*
 * Binds the item_home_favorite layout: a LinearLayout root with nineteen children, sixteen
 * TextViews plus one plain View, one LinearLayout and one ImageView. bind looks up each child by
 * its resource ID in alphabetical field order and throws on the first one it cannot find, so a
 * returned binding never holds a null field. inflate creates the view tree and passes it to bind.
 * The constructor stores the resolved views as given and is reachable only from bind.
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

public final class ItemHomeFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backNumber;

  @NonNull
  public final TextView birthday;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View favBar;

  /**
   * A LinearLayout inside the root, separate from rootView, found by R.id.favoritePlayerLayout.
   */
  @NonNull
  public final LinearLayout favoritePlayerLayout;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView infoTitle1;

  @NonNull
  public final TextView infoTitle2;

  @NonNull
  public final TextView infoTitle3;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView school;

  /**
   * The six numbered score fields and three numbered infoTitle fields have no array form; each is
   * reached only by its own name.
   */
  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score3;

  @NonNull
  public final TextView score4;

  @NonNull
  public final TextView score5;

  @NonNull
  public final TextView score6;

  @NonNull
  public final TextView teamName;

  /**
   * Takes the nineteen views in the same order bind checks them; all were confirmed non-null
   * before this runs.
   */
  private ItemHomeFavoriteBinding(@NonNull LinearLayout rootView, @NonNull TextView backNumber,
      @NonNull TextView birthday, @NonNull View favBar,
      @NonNull LinearLayout favoritePlayerLayout, @NonNull TextView height,
      @NonNull TextView infoTitle1, @NonNull TextView infoTitle2, @NonNull TextView infoTitle3,
      @NonNull TextView name, @NonNull ImageView playerImg, @NonNull TextView rank,
      @NonNull TextView school, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull TextView score3, @NonNull TextView score4, @NonNull TextView score5,
      @NonNull TextView score6, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.backNumber = backNumber;
    this.birthday = birthday;
    this.favBar = favBar;
    this.favoritePlayerLayout = favoritePlayerLayout;
    this.height = height;
    this.infoTitle1 = infoTitle1;
    this.infoTitle2 = infoTitle2;
    this.infoTitle3 = infoTitle3;
    this.name = name;
    this.playerImg = playerImg;
    this.rank = rank;
    this.school = school;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
    this.score4 = score4;
    this.score5 = score5;
    this.score6 = score6;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own LinearLayout, which bind
    // casts.
    View root = inflater.inflate(R.layout.item_home_favorite, parent, false);
    // A non-null parent is required when attachToParent is true; a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    // Each step overwrites id before its lookup, so after a break the value is the ID of the view
    // just searched, never an earlier one.
    missingId: {
      id = R.id.backNumber;
      TextView backNumber = ViewBindings.findChildViewById(rootView, id);
      if (backNumber == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.favBar;
      // Any View subtype matches this lookup, so the layout may use any widget for favBar without
      // breaking bind.
      View favBar = ViewBindings.findChildViewById(rootView, id);
      if (favBar == null) {
        break missingId;
      }

      id = R.id.favoritePlayerLayout;
      LinearLayout favoritePlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlayerLayout == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.infoTitle1;
      TextView infoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle1 == null) {
        break missingId;
      }

      id = R.id.infoTitle2;
      TextView infoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle2 == null) {
        break missingId;
      }

      id = R.id.infoTitle3;
      TextView infoTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Example: if playerImg is missing, the nine views before it have been found but are
      // discarded, and the message names the playerImg resource.
      id = R.id.playerImg;
      ImageView playerImg = ViewBindings.findChildViewById(rootView, id);
      if (playerImg == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView score3 = ViewBindings.findChildViewById(rootView, id);
      if (score3 == null) {
        break missingId;
      }

      id = R.id.score4;
      TextView score4 = ViewBindings.findChildViewById(rootView, id);
      if (score4 == null) {
        break missingId;
      }

      id = R.id.score5;
      TextView score5 = ViewBindings.findChildViewById(rootView, id);
      if (score5 == null) {
        break missingId;
      }

      id = R.id.score6;
      TextView score6 = ViewBindings.findChildViewById(rootView, id);
      if (score6 == null) {
        break missingId;
      }

      // teamName is the last lookup; reaching the return below means all nineteen views were
      // found.
      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is given a root of any other
      // type.
      return new ItemHomeFavoriteBinding((LinearLayout) rootView, backNumber, birthday, favBar,
          favoritePlayerLayout, height, infoTitle1, infoTitle2, infoTitle3, name, playerImg, rank,
          school, score1, score2, score3, score4, score5, score6, teamName);
    }
    // getResourceName turns the int ID kept from the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
