/*
 * Connects the fragment_sign_up_1 layout, whose root is a ScrollView, to typed fields. inflate
 * builds the tree and passes its root to bind. bind looks up thirteen child views by id in a fixed
 * order and then hands them all to the private constructor. The fields cover two join text views
 * and a set of LinearLayout rows: an all-agree row, one row per agreement item, and a separate
 * view* row for each item. Any instance a caller receives has every field filled. A layout that
 * lacks even one of these ids makes bind throw, so the screen cannot be half bound.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class FragmentSignUp1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView adultJoin;

  @NonNull
  public final LinearLayout allAgreeLayout;

  @NonNull
  public final TextView childrenJoin;

  @NonNull
  public final LinearLayout marketingLayout;

  @NonNull
  public final LinearLayout otherProvideLayout;

  @NonNull
  public final LinearLayout personalInfoLayout;

  @NonNull
  public final LinearLayout personalInfoTransferLayout;

  @NonNull
  public final LinearLayout termOfUseLayout;

  /**
   * The view* fields come from their own ids, distinct from the matching *Layout ids, so the two
   * fields for the same item never hold the same view.
   */
  @NonNull
  public final LinearLayout viewMarketingAgree;

  @NonNull
  public final LinearLayout viewOtherProvideAgree;

  @NonNull
  public final LinearLayout viewPersonalInfoAgree;

  @NonNull
  public final LinearLayout viewPersonalInfoTransferAgree;

  @NonNull
  public final LinearLayout viewTermOfUseAgree;

  /**
   * Private: the only path to an instance is bind, which calls this once with thirteen views it
   * has already checked for null.
   */
  private FragmentSignUp1Binding(@NonNull ScrollView rootView, @NonNull TextView adultJoin,
      @NonNull LinearLayout allAgreeLayout, @NonNull TextView childrenJoin,
      @NonNull LinearLayout marketingLayout, @NonNull LinearLayout otherProvideLayout,
      @NonNull LinearLayout personalInfoLayout, @NonNull LinearLayout personalInfoTransferLayout,
      @NonNull LinearLayout termOfUseLayout, @NonNull LinearLayout viewMarketingAgree,
      @NonNull LinearLayout viewOtherProvideAgree, @NonNull LinearLayout viewPersonalInfoAgree,
      @NonNull LinearLayout viewPersonalInfoTransferAgree,
      @NonNull LinearLayout viewTermOfUseAgree) {
    this.rootView = rootView;
    this.adultJoin = adultJoin;
    this.allAgreeLayout = allAgreeLayout;
    this.childrenJoin = childrenJoin;
    this.marketingLayout = marketingLayout;
    this.otherProvideLayout = otherProvideLayout;
    this.personalInfoLayout = personalInfoLayout;
    this.personalInfoTransferLayout = personalInfoTransferLayout;
    this.termOfUseLayout = termOfUseLayout;
    this.viewMarketingAgree = viewMarketingAgree;
    this.viewOtherProvideAgree = viewOtherProvideAgree;
    this.viewPersonalInfoAgree = viewPersonalInfoAgree;
    this.viewPersonalInfoTransferAgree = viewPersonalInfoTransferAgree;
    this.viewTermOfUseAgree = viewTermOfUseAgree;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind was given, so callers attach this rather than any inner
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentSignUp1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding that is not yet placed in any container; the root's layout params
    // stay unresolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied below, so bind always receives
    // the inflated root itself. Had the inflater attached the view, it would have returned the
    // parent instead. The addView call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUp1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor's parameters and stop at the first one that
    // returns null. A break out of this labelled block skips the return and falls through to the
    // error path with id still set.
    missingId: {
      // The lookup runs on the given root's subtree, so passing a view that is not the inflated
      // fragment_sign_up_1 root makes the first miss end the binding.
      id = R.id.adultJoin;
      TextView adultJoin = ViewBindings.findChildViewById(rootView, id);
      if (adultJoin == null) {
        break missingId;
      }

      id = R.id.allAgreeLayout;
      LinearLayout allAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (allAgreeLayout == null) {
        break missingId;
      }

      id = R.id.childrenJoin;
      TextView childrenJoin = ViewBindings.findChildViewById(rootView, id);
      if (childrenJoin == null) {
        break missingId;
      }

      id = R.id.marketingLayout;
      LinearLayout marketingLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingLayout == null) {
        break missingId;
      }

      id = R.id.otherProvideLayout;
      LinearLayout otherProvideLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherProvideLayout == null) {
        break missingId;
      }

      id = R.id.personalInfoLayout;
      LinearLayout personalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLayout == null) {
        break missingId;
      }

      id = R.id.personalInfoTransferLayout;
      LinearLayout personalInfoTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoTransferLayout == null) {
        break missingId;
      }

      id = R.id.termOfUseLayout;
      LinearLayout termOfUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseLayout == null) {
        break missingId;
      }

      id = R.id.viewMarketingAgree;
      LinearLayout viewMarketingAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketingAgree == null) {
        break missingId;
      }

      id = R.id.viewOtherProvideAgree;
      LinearLayout viewOtherProvideAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherProvideAgree == null) {
        break missingId;
      }

      id = R.id.viewPersonalInfoAgree;
      LinearLayout viewPersonalInfoAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalInfoAgree == null) {
        break missingId;
      }

      id = R.id.viewPersonalInfoTransferAgree;
      LinearLayout viewPersonalInfoTransferAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalInfoTransferAgree == null) {
        break missingId;
      }

      id = R.id.viewTermOfUseAgree;
      LinearLayout viewTermOfUseAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewTermOfUseAgree == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView. Any other root type throws ClassCastException
      // here even after all thirteen lookups succeed.
      return new FragmentSignUp1Binding((ScrollView) rootView, adultJoin, allAgreeLayout,
          childrenJoin, marketingLayout, otherProvideLayout, personalInfoLayout,
          personalInfoTransferLayout, termOfUseLayout, viewMarketingAgree, viewOtherProvideAgree,
          viewPersonalInfoAgree, viewPersonalInfoTransferAgree, viewTermOfUseAgree);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message, for
    // example "kr.or.norlario.portalapp:id/adultJoin" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field. The same exception
    // type covers every missing id, and the message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
