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
 * Generated class from item_home_record_item. Do not edit.
 */
public final class ItemHomeRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backNumber;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView bottomScore1;

  @NonNull
  public final TextView bottomScore2;

  @NonNull
  public final TextView bottomScore3;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView teamName;

  private ItemHomeRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView backNumber,
      @NonNull TextView birthday, @NonNull TextView bottomScore1, @NonNull TextView bottomScore2,
      @NonNull TextView bottomScore3, @NonNull TextView height, @NonNull TextView name,
      @NonNull ImageView playerImg, @NonNull TextView rank, @NonNull TextView record,
      @NonNull TextView school, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.backNumber = backNumber;
    this.birthday = birthday;
    this.bottomScore1 = bottomScore1;
    this.bottomScore2 = bottomScore2;
    this.bottomScore3 = bottomScore3;
    this.height = height;
    this.name = name;
    this.playerImg = playerImg;
    this.rank = rank;
    this.record = record;
    this.school = school;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecordItemBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.bottomScore1;
      TextView bottomScore1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomScore1 == null) {
        break missingId;
      }

      id = R.id.bottomScore2;
      TextView bottomScore2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomScore2 == null) {
        break missingId;
      }

      id = R.id.bottomScore3;
      TextView bottomScore3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomScore3 == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new ItemHomeRecordItemBinding((LinearLayout) rootView, backNumber, birthday,
          bottomScore1, bottomScore2, bottomScore3, height, name, playerImg, rank, record, school,
          teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
