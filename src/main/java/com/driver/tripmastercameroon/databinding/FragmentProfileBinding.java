/*
 * Holds typed references to the views of the fragment_profile layout, so callers can reach its
 * buttons, switches, text input fields, images and layout sections without doing their own ID
 * lookups. A binding comes from inflate, which builds the layout and passes its root to bind, or
 * from bind called directly on a view that is already inflated. bind looks up every child by ID
 * and stops at the first one it cannot find, throwing an exception that names that ID. A binding
 * that is returned therefore has every field set. The root is kept as a ConstraintLayout, and
 * getRoot returns it so callers can show or attach it.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.utils.custom.ratingbar.RatingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The top of the inflated layout, stored with the type ConstraintLayout because bind casts the
   * root to that type. Every other field refers to a view somewhere under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is assigned once in the constructor. Because bind only
   * constructs a binding after all of its lookups have succeeded, none of these fields is null on
   * a binding that a caller receives.
   */
  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnUploadDocuments;

  @NonNull
  public final RelativeLayout deleteAccountLayout;

  @NonNull
  public final RelativeLayout deleteAccountLayoutWop;

  @NonNull
  public final ConstraintLayout editChangePasswordLayout;

  @NonNull
  public final Switch editSwitch;

  /**
   * The Guideline fields are looked up and required in the same way as the visible widgets. If any
   * one of them is absent from the layout, bind fails just as it would for a missing button.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final Guideline guidelineActionBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPickProfile;

  @NonNull
  public final CircularImageView ivProfileImage;

  @NonNull
  public final ConstraintLayout layoutBankInfo;

  @NonNull
  public final RelativeLayout layoutBankParnetInfo;

  @NonNull
  public final ConstraintLayout layoutInputFields;

  @NonNull
  public final RelativeLayout layoutPassword;

  /**
   * RatingView and the BTextView fields below come from the app's own custom view package. They
   * are held with those exact types, so each matching view in the layout must be of that class or
   * a subclass of it.
   */
  @NonNull
  public final RatingView ratingBar1;

  @NonNull
  public final Switch switchBankInfo;

  @NonNull
  public final TextInputLayout tilBankAccNum;

  @NonNull
  public final TextInputLayout tilBankIFSCCode;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilBankUserName;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilCountryCode;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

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
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final BTextView tvBankInfo;

  @NonNull
  public final BTextView tvEditProfileUpdatePass;

  @NonNull
  public final MaterialTextView tvPhoneEmail;

  @NonNull
  public final MaterialTextView tvRefId;

  @NonNull
  public final MaterialTextView tvVerifyEmail;

  @NonNull
  public final MaterialTextView tvVerifyPhone;

  @NonNull
  public final View viewBGProfileHeader;

  @NonNull
  public final View viewSeparatorProfileHeader;

  /**
   * The constructor is private, so a binding can only be created through bind. This ensures that
   * every instance has passed the check for missing views.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteAccount, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnUploadDocuments,
      @NonNull RelativeLayout deleteAccountLayout, @NonNull RelativeLayout deleteAccountLayoutWop,
      @NonNull ConstraintLayout editChangePasswordLayout, @NonNull Switch editSwitch,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull Guideline guidelineActionBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivPickProfile, @NonNull CircularImageView ivProfileImage,
      @NonNull ConstraintLayout layoutBankInfo, @NonNull RelativeLayout layoutBankParnetInfo,
      @NonNull ConstraintLayout layoutInputFields, @NonNull RelativeLayout layoutPassword,
      @NonNull RatingView ratingBar1, @NonNull Switch switchBankInfo,
      @NonNull TextInputLayout tilBankAccNum, @NonNull TextInputLayout tilBankIFSCCode,
      @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilBankUserName,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilCountryCode,
      @NonNull TextInputLayout tilCurrentPassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilGender,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMobileNo,
      @NonNull TextInputLayout tilNewPassword, @NonNull BTextView tvBankInfo,
      @NonNull BTextView tvEditProfileUpdatePass, @NonNull MaterialTextView tvPhoneEmail,
      @NonNull MaterialTextView tvRefId, @NonNull MaterialTextView tvVerifyEmail,
      @NonNull MaterialTextView tvVerifyPhone, @NonNull View viewBGProfileHeader,
      @NonNull View viewSeparatorProfileHeader) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.btnSave = btnSave;
    this.btnUploadDocuments = btnUploadDocuments;
    this.deleteAccountLayout = deleteAccountLayout;
    this.deleteAccountLayoutWop = deleteAccountLayoutWop;
    this.editChangePasswordLayout = editChangePasswordLayout;
    this.editSwitch = editSwitch;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.guidelineActionBar = guidelineActionBar;
    this.ivBack = ivBack;
    this.ivPickProfile = ivPickProfile;
    this.ivProfileImage = ivProfileImage;
    this.layoutBankInfo = layoutBankInfo;
    this.layoutBankParnetInfo = layoutBankParnetInfo;
    this.layoutInputFields = layoutInputFields;
    this.layoutPassword = layoutPassword;
    this.ratingBar1 = ratingBar1;
    this.switchBankInfo = switchBankInfo;
    this.tilBankAccNum = tilBankAccNum;
    this.tilBankIFSCCode = tilBankIFSCCode;
    this.tilBankName = tilBankName;
    this.tilBankUserName = tilBankUserName;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilCountryCode = tilCountryCode;
    this.tilCurrentPassword = tilCurrentPassword;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tilMobileNo = tilMobileNo;
    this.tilNewPassword = tilNewPassword;
    this.tvBankInfo = tvBankInfo;
    this.tvEditProfileUpdatePass = tvEditProfileUpdatePass;
    this.tvPhoneEmail = tvPhoneEmail;
    this.tvRefId = tvRefId;
    this.tvVerifyEmail = tvVerifyEmail;
    this.tvVerifyPhone = tvVerifyPhone;
    this.viewBGProfileHeader = viewBGProfileHeader;
    this.viewSeparatorProfileHeader = viewSeparatorProfileHeader;
  }

  /**
   * Returns the same root object on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating the layout with no parent and without attaching it, so the returned
   * root has no parent view yet.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and can attach the result to a parent. If attachToParent is true, parent
   * must not be null, because it is used directly to add the new view.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With false, the inflater returns the
    // layout's own root instead of the parent, so bind receives the right view. The parent is
    // still passed so that it can shape the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching is done by hand after inflation. This keeps the view handed to bind the same in
    // both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path: a view built here is checked by the same bind code as a
    // view supplied by a caller.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists. rootView must be a ConstraintLayout
   * that contains every required ID. If the root is of another type, the cast further down fails;
   * if a child is missing, the method throws with that child's ID.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block is the only route to a binding: the normal path returns from inside it.
    // Any break out of the block falls through to the error path below, where id still holds the
    // ID whose lookup failed.
    missingId: {
      // id is assigned before each lookup, so that when a lookup breaks out of the block the error
      // message can name exactly the view that failed.
      id = R.id.btnDeleteAccount;
      // ViewBindings.findChildViewById searches the views under rootView for this ID and returns
      // null when nothing matches. The result is assigned straight into the typed local variable.
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUploadDocuments;
      MaterialButton btnUploadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocuments == null) {
        break missingId;
      }

      id = R.id.delete_account_layout;
      RelativeLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.delete_account_layout_wop;
      RelativeLayout deleteAccountLayoutWop = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayoutWop == null) {
        break missingId;
      }

      id = R.id.edit_change_password_layout;
      ConstraintLayout editChangePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (editChangePasswordLayout == null) {
        break missingId;
      }

      id = R.id.edit_switch;
      Switch editSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editSwitch == null) {
        break missingId;
      }

      // Lookups run in a fixed order: buttons, layouts and switch first, then guidelines, image
      // views, input layouts and text views. Because of that order, when several views are
      // missing, only the first one in this sequence is reported.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.guidelineActionBar;
      Guideline guidelineActionBar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineActionBar == null) {
        break missingId;
      }

      // Example: if ivBack is missing but every lookup before it succeeds, the break happens here
      // with id equal to R.id.ivBack. The exception message then ends with the resource name
      // id/ivBack.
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

      id = R.id.layoutBankInfo;
      ConstraintLayout layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfo == null) {
        break missingId;
      }

      id = R.id.layoutBankParnetInfo;
      RelativeLayout layoutBankParnetInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankParnetInfo == null) {
        break missingId;
      }

      id = R.id.layoutInputFields;
      ConstraintLayout layoutInputFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputFields == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingView ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.switch_bank_info;
      Switch switchBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchBankInfo == null) {
        break missingId;
      }

      // The text input layouts are checked one after another in the same way. A layout that drops
      // any one of them stops bind at that point.
      id = R.id.tilBankAccNum;
      TextInputLayout tilBankAccNum = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccNum == null) {
        break missingId;
      }

      id = R.id.tilBankIFSCCode;
      TextInputLayout tilBankIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tilBankIFSCCode == null) {
        break missingId;
      }

      id = R.id.tilBankName;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.tilBankUserName;
      TextInputLayout tilBankUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankUserName == null) {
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

      id = R.id.tilCurrentPassword;
      TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentPassword == null) {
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

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_bank_info;
      BTextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tvEditProfileUpdatePass;
      BTextView tvEditProfileUpdatePass = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfileUpdatePass == null) {
        break missingId;
      }

      id = R.id.tvPhoneEmail;
      MaterialTextView tvPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEmail == null) {
        break missingId;
      }

      id = R.id.tvRefId;
      MaterialTextView tvRefId = ViewBindings.findChildViewById(rootView, id);
      if (tvRefId == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      MaterialTextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvVerifyPhone;
      MaterialTextView tvVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhone == null) {
        break missingId;
      }

      id = R.id.viewBGProfileHeader;
      View viewBGProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBGProfileHeader == null) {
        break missingId;
      }

      id = R.id.viewSeparatorProfileHeader;
      View viewSeparatorProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorProfileHeader == null) {
        break missingId;
      }

      // This point is reached only after every lookup above has returned a non-null view. The cast
      // of rootView to ConstraintLayout throws a ClassCastException if the root is of another
      // type.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnDeleteAccount, btnLogout,
          btnSave, btnUploadDocuments, deleteAccountLayout, deleteAccountLayoutWop,
          editChangePasswordLayout, editSwitch, guideline10, guideline11, guideline12, guideline4,
          guideline5, guideline7, guideline8, guideline9, guidelineActionBar, ivBack, ivPickProfile,
          ivProfileImage, layoutBankInfo, layoutBankParnetInfo, layoutInputFields, layoutPassword,
          ratingBar1, switchBankInfo, tilBankAccNum, tilBankIFSCCode, tilBankName, tilBankUserName,
          tilConfirmPassword, tilCountryCode, tilCurrentPassword, tilEmail, tilFirstName, tilGender,
          tilLastName, tilMobileNo, tilNewPassword, tvBankInfo, tvEditProfileUpdatePass,
          tvPhoneEmail, tvRefId, tvVerifyEmail, tvVerifyPhone, viewBGProfileHeader,
          viewSeparatorProfileHeader);
    }
    // Turns the numeric ID saved at the failed lookup into its full resource name, which is of the
    // form package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException that carries the name of the missing view. No partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
