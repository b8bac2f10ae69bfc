/*
 * Holds typed references to the twenty views of the fragment_complete_profile layout, whose root
 * is a ConstraintLayout. Both inflate overloads build that layout and pass its root to bind. bind
 * resolves each id among the root's descendants in a fixed sequence and calls the private
 * constructor only once every lookup has succeeded. Callers reach the form through these fields:
 * ten TextInputLayout wrappers, the terms checkbox and its text, the profile image views, back and
 * continue controls, and three guidelines. Every field is final and set once, so a binding keeps
 * pointing at the same views as long as it is held.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbTermsConditions;

  /**
   * Guidelines are views in the tree like any other child. They are looked up the same way, so
   * removing guideline4, guideline5 or guidelineActionBar from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineActionBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPickProfile;

  /**
   * Typed as the circular image view class from the imported library, so the layout's view with
   * this id must be of that class or a subclass.
   */
  @NonNull
  public final CircularImageView ivProfileImage;

  @NonNull
  public final LinearLayout layoutTermsConditions;

  /**
   * Ten fields from here to tilRefId hold TextInputLayout wrappers rather than the edit fields
   * inside them. Callers reach the entered text through each wrapper, for instance via
   * getEditText.
   */
  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilCountryCode;

  @NonNull
  public final TextInputLayout tilDateOfBirth;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilRefId;

  @NonNull
  public final MaterialTextView tvTermsConditions;

  /**
   * Private, with one parameter per field in the same order as bind passes them. Swapping two
   * same-typed arguments, such as two TextInputLayouts, would still compile but bind the wrong
   * views.
   */
  private FragmentCompleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCheckBox cbTermsConditions,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guidelineActionBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivPickProfile, @NonNull CircularImageView ivProfileImage,
      @NonNull LinearLayout layoutTermsConditions, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilCountryCode, @NonNull TextInputLayout tilDateOfBirth,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMobileNo, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilRefId, @NonNull MaterialTextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbTermsConditions = cbTermsConditions;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guidelineActionBar = guidelineActionBar;
    this.ivBack = ivBack;
    this.ivPickProfile = ivPickProfile;
    this.ivProfileImage = ivProfileImage;
    this.layoutTermsConditions = layoutTermsConditions;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilCountryCode = tilCountryCode;
    this.tilDateOfBirth = tilDateOfBirth;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tilMobileNo = tilMobileNo;
    this.tilPassword = tilPassword;
    this.tilRefId = tilRefId;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens in the next step,
    // so setting attachToParent to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each of the twenty lookups runs in the order of the field names and leaves id set to the
    // view it is seeking. The first null exits the block, so only one missing view is reported per
    // call. For example, with tilEmail and tilGender both absent, the loop stops at tilEmail and
    // never reaches tilGender. Any number of views found before the failure are discarded, since
    // no binding is built.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbTermsConditions;
      MaterialCheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // findChildViewById returns a view cast to the declared type, so an id that exists but
      // belongs to a different view class fails with a ClassCastException rather than the
      // missing-view error.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guidelineActionBar;
      Guideline guidelineActionBar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineActionBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPickProfile;
      ImageView ivPickProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPickProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      CircularImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.layoutTermsConditions;
      LinearLayout layoutTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsConditions == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilCountryCode;
      TextInputLayout tilCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCountryCode == null) {
        break missingId;
      }

      id = R.id.tilDateOfBirth;
      TextInputLayout tilDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tilDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilMobileNo;
      TextInputLayout tilMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNo == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilRefId;
      TextInputLayout tilRefId = ViewBindings.findChildViewById(rootView, id);
      if (tilRefId == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      MaterialTextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast throws if the root
      // handed to bind is not a ConstraintLayout.
      return new FragmentCompleteProfileBinding((ConstraintLayout) rootView, btnContinue,
          cbTermsConditions, guideline4, guideline5, guidelineActionBar, ivBack, ivPickProfile,
          ivProfileImage, layoutTermsConditions, tilConfirmPassword, tilCountryCode, tilDateOfBirth,
          tilEmail, tilFirstName, tilGender, tilLastName, tilMobileNo, tilPassword, tilRefId,
          tvTermsConditions);
    }
    // Reached only by a break above. id then names the first view that was not found, and
    // getResourceName expands it to a form like package:id/tilEmail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
