/*
 * Connects the fragment_sign_up_2 layout, a ScrollView holding a long form, to typed fields.
 * inflate builds the tree and passes its root to bind. bind checks twenty-four child ids one after
 * another and stops at the first that is absent. The fields mix EditText inputs for the id, the
 * passwords, the email, the address detail and a child's name with TextView labels and buttons and
 * LinearLayout rows for choices and consents. Each field has the exact widget type named in its
 * declaration. A view with the same id but a different class in the layout breaks the typed
 * assignment in bind.
 */
package kr.or.norlario.portalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.or.norlario.portalapp.R;

public final class FragmentSignUp2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as a TextView while detailAddress below is an EditText, so only TextView members are
   * reachable through this field.
   */
  @NonNull
  public final TextView address1;

  @NonNull
  public final LinearLayout appAgree;

  /**
   * Bound as a TextView, not a container, despite the field name; the same holds for genderLayout,
   * nameLayout, nationLayout and phoneNumberLayaout.
   */
  @NonNull
  public final TextView birthdayLayout;

  @NonNull
  public final TextView checkIdButton;

  /**
   * A separate EditText from pwEdit. The binding only holds both inputs and does nothing to relate
   * their contents.
   */
  @NonNull
  public final EditText checkPwEdit;

  @NonNull
  public final LinearLayout childFemale;

  @NonNull
  public final LinearLayout childMale;

  /**
   * Typed as a TextView although childrenNameEdit next to it is an EditText, so code reaching it
   * through this field cannot use EditText-only methods.
   */
  @NonNull
  public final TextView childrenBirthDayEdit;

  /**
   * A LinearLayout, like childMale and childFemale, so it is reached as a container, not as text.
   */
  @NonNull
  public final LinearLayout childrenLayout;

  @NonNull
  public final EditText childrenNameEdit;

  @NonNull
  public final EditText detailAddress;

  @NonNull
  public final LinearLayout emailAgree;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView favoriteTeamName;

  @NonNull
  public final TextView findPostCode;

  @NonNull
  public final TextView genderLayout;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView nameLayout;

  @NonNull
  public final TextView nationLayout;

  /**
   * The field name and R.id.phoneNumberLayaout share one spelling, so renaming one without the
   * other breaks the lookup in bind.
   */
  @NonNull
  public final TextView phoneNumberLayaout;

  @NonNull
  public final TextView postCode;

  @NonNull
  public final EditText pwEdit;

  @NonNull
  public final LinearLayout smsAgree;

  /**
   * Private, with parameters in the same order as the lookups in bind; reordering them means the
   * call at the end of bind must be reordered to match.
   */
  private FragmentSignUp2Binding(@NonNull ScrollView rootView, @NonNull TextView address1,
      @NonNull LinearLayout appAgree, @NonNull TextView birthdayLayout,
      @NonNull TextView checkIdButton, @NonNull EditText checkPwEdit,
      @NonNull LinearLayout childFemale, @NonNull LinearLayout childMale,
      @NonNull TextView childrenBirthDayEdit, @NonNull LinearLayout childrenLayout,
      @NonNull EditText childrenNameEdit, @NonNull EditText detailAddress,
      @NonNull LinearLayout emailAgree, @NonNull EditText emailEdit,
      @NonNull TextView favoriteTeamName, @NonNull TextView findPostCode,
      @NonNull TextView genderLayout, @NonNull EditText idEdit, @NonNull TextView joinButton,
      @NonNull TextView nameLayout, @NonNull TextView nationLayout,
      @NonNull TextView phoneNumberLayaout, @NonNull TextView postCode, @NonNull EditText pwEdit,
      @NonNull LinearLayout smsAgree) {
    this.rootView = rootView;
    this.address1 = address1;
    this.appAgree = appAgree;
    this.birthdayLayout = birthdayLayout;
    this.checkIdButton = checkIdButton;
    this.checkPwEdit = checkPwEdit;
    this.childFemale = childFemale;
    this.childMale = childMale;
    this.childrenBirthDayEdit = childrenBirthDayEdit;
    this.childrenLayout = childrenLayout;
    this.childrenNameEdit = childrenNameEdit;
    this.detailAddress = detailAddress;
    this.emailAgree = emailAgree;
    this.emailEdit = emailEdit;
    this.favoriteTeamName = favoriteTeamName;
    this.findPostCode = findPostCode;
    this.genderLayout = genderLayout;
    this.idEdit = idEdit;
    this.joinButton = joinButton;
    this.nameLayout = nameLayout;
    this.nationLayout = nationLayout;
    this.phoneNumberLayaout = phoneNumberLayaout;
    this.postCode = postCode;
    this.pwEdit = pwEdit;
    this.smsAgree = smsAgree;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ScrollView root that bind expects. Attaching
    // afterwards with addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUp2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The twenty-four lookups share one id variable. After a break it names the first absent view
    // in this order, for example childMale when all earlier ones were found.
    missingId: {
      // Each lookup searches the views under rootView. The assignment relies on the view found
      // under each id being of the declared type.
      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.appAgree;
      LinearLayout appAgree = ViewBindings.findChildViewById(rootView, id);
      if (appAgree == null) {
        break missingId;
      }

      id = R.id.birthdayLayout;
      TextView birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.checkIdButton;
      TextView checkIdButton = ViewBindings.findChildViewById(rootView, id);
      if (checkIdButton == null) {
        break missingId;
      }

      id = R.id.checkPwEdit;
      EditText checkPwEdit = ViewBindings.findChildViewById(rootView, id);
      if (checkPwEdit == null) {
        break missingId;
      }

      id = R.id.childFemale;
      LinearLayout childFemale = ViewBindings.findChildViewById(rootView, id);
      if (childFemale == null) {
        break missingId;
      }

      id = R.id.childMale;
      LinearLayout childMale = ViewBindings.findChildViewById(rootView, id);
      if (childMale == null) {
        break missingId;
      }

      id = R.id.childrenBirthDayEdit;
      TextView childrenBirthDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (childrenBirthDayEdit == null) {
        break missingId;
      }

      id = R.id.childrenLayout;
      LinearLayout childrenLayout = ViewBindings.findChildViewById(rootView, id);
      if (childrenLayout == null) {
        break missingId;
      }

      id = R.id.childrenNameEdit;
      EditText childrenNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (childrenNameEdit == null) {
        break missingId;
      }

      id = R.id.detailAddress;
      EditText detailAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.emailAgree;
      LinearLayout emailAgree = ViewBindings.findChildViewById(rootView, id);
      if (emailAgree == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.favoriteTeamName;
      TextView favoriteTeamName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTeamName == null) {
        break missingId;
      }

      id = R.id.findPostCode;
      TextView findPostCode = ViewBindings.findChildViewById(rootView, id);
      if (findPostCode == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      TextView genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      // idEdit is looked up here, after the address, email and team views, so a layout missing
      // both idEdit and one of those earlier views reports the earlier one.
      id = R.id.idEdit;
      EditText idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.joinButton;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextView nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nationLayout;
      TextView nationLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayaout;
      TextView phoneNumberLayaout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayaout == null) {
        break missingId;
      }

      id = R.id.postCode;
      TextView postCode = ViewBindings.findChildViewById(rootView, id);
      if (postCode == null) {
        break missingId;
      }

      id = R.id.pwEdit;
      EditText pwEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwEdit == null) {
        break missingId;
      }

      id = R.id.smsAgree;
      LinearLayout smsAgree = ViewBindings.findChildViewById(rootView, id);
      if (smsAgree == null) {
        break missingId;
      }

      // The ScrollView cast is the last check. A root of another class throws ClassCastException
      // even though every child was found.
      return new FragmentSignUp2Binding((ScrollView) rootView, address1, appAgree, birthdayLayout,
          checkIdButton, checkPwEdit, childFemale, childMale, childrenBirthDayEdit, childrenLayout,
          childrenNameEdit, detailAddress, emailAgree, emailEdit, favoriteTeamName, findPostCode,
          genderLayout, idEdit, joinButton, nameLayout, nationLayout, phoneNumberLayaout, postCode,
          pwEdit, smsAgree);
    }
    // getResourceName gives the package-qualified name, for example
    // "kr.or.norlario.portalapp:id/smsAgree", so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the view's name, not as a null
    // return, so a successful bind never leaves a field empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
