/*
 * Binds the views of the activity_profile_layout layout to typed public fields, so callers can
 * reach them without their own findViewById calls. Either inflate method builds the view tree and
 * hands its root to bind. bind looks up every required child by id, stops and throws at the first
 * one that is absent, and otherwise passes all the found views to the private constructor. The
 * object only holds references: getRoot returns the root, and every other field points at a view
 * inside that same tree, so they all share the inflated layout's lifetime.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an object exists; the views themselves belong to the view hierarchy, not to this object.
 */
public final class ActivityProfileLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the view it receives to that
   * class; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once. The constructor's parameters are positional, so
   * adding a view needs a field, a parameter, an assignment, a lookup in bind and an argument in
   * the matching place of the new call.
   */
  @NonNull
  public final BButton btnChange;

  @NonNull
  public final BButton btnDeleteAccount;

  @NonNull
  public final RelativeLayout deleteAccountLayout;

  @NonNull
  public final RelativeLayout deleteAccountLayoutWop;

  @NonNull
  public final BTextView emailadd;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout layoutBankInfo;

  @NonNull
  public final LinearLayout layoutBankParnetInfo;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout linearChangePswd;

  @NonNull
  public final LinearLayout linearRootId;

  @NonNull
  public final BTextView mobileTitle;

  @NonNull
  public final ImageView profileImageUpload;

  @NonNull
  public final CircularImageView profileImg;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final ImageView recancel;

  @NonNull
  public final BTextView refId;

  @NonNull
  public final Switch switchBankInfo;

  @NonNull
  public final Switch switchChngPswd;

  @NonNull
  public final BTextView textView14;

  /**
   * These fields hold the Material wrappers, not the inner edit fields; text is reached through
   * each wrapper's getEditText, which is declared nullable.
   */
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
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final BTextView tvBankInfo;

  @NonNull
  public final BTextView tvUpdatePassword;

  @NonNull
  public final BTextView tvUploadDocuments;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what makes the NonNull
   * parameters hold; it stores references and does no lookups or checks of its own.
   */
  private ActivityProfileLayoutBinding(@NonNull RelativeLayout rootView, @NonNull BButton btnChange,
      @NonNull BButton btnDeleteAccount, @NonNull RelativeLayout deleteAccountLayout,
      @NonNull RelativeLayout deleteAccountLayoutWop, @NonNull BTextView emailadd,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout layoutBankInfo,
      @NonNull LinearLayout layoutBankParnetInfo, @NonNull LinearLayout layoutInternetError,
      @NonNull LinearLayout layoutPassword, @NonNull LinearLayout linearChangePswd,
      @NonNull LinearLayout linearRootId, @NonNull BTextView mobileTitle,
      @NonNull ImageView profileImageUpload, @NonNull CircularImageView profileImg,
      @NonNull RatingBar ratingBar1, @NonNull ImageView recancel, @NonNull BTextView refId,
      @NonNull Switch switchBankInfo, @NonNull Switch switchChngPswd, @NonNull BTextView textView14,
      @NonNull TextInputLayout tilBankAccNum, @NonNull TextInputLayout tilBankIFSCCode,
      @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilBankUserName,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilCurrentPassword,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMobile,
      @NonNull TextInputLayout tilNewPassword, @NonNull BTextView tvBankInfo,
      @NonNull BTextView tvUpdatePassword, @NonNull BTextView tvUploadDocuments) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnDeleteAccount = btnDeleteAccount;
    this.deleteAccountLayout = deleteAccountLayout;
    this.deleteAccountLayoutWop = deleteAccountLayoutWop;
    this.emailadd = emailadd;
    this.headerLayout = headerLayout;
    this.layoutBankInfo = layoutBankInfo;
    this.layoutBankParnetInfo = layoutBankParnetInfo;
    this.layoutInternetError = layoutInternetError;
    this.layoutPassword = layoutPassword;
    this.linearChangePswd = linearChangePswd;
    this.linearRootId = linearRootId;
    this.mobileTitle = mobileTitle;
    this.profileImageUpload = profileImageUpload;
    this.profileImg = profileImg;
    this.ratingBar1 = ratingBar1;
    this.recancel = recancel;
    this.refId = refId;
    this.switchBankInfo = switchBankInfo;
    this.switchChngPswd = switchChngPswd;
    this.textView14 = textView14;
    this.tilBankAccNum = tilBankAccNum;
    this.tilBankIFSCCode = tilBankIFSCCode;
    this.tilBankName = tilBankName;
    this.tilBankUserName = tilBankUserName;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilCurrentPassword = tilCurrentPassword;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMobile = tilMobile;
    this.tilNewPassword = tilNewPassword;
    this.tvBankInfo = tvBankInfo;
    this.tvUpdatePassword = tvUpdatePassword;
    this.tvUploadDocuments = tvUploadDocuments;
  }

  /**
   * Returns the same RelativeLayout on every call; it is the view a caller places in a window or
   * container, since every other field is one of its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element get no container to
   * build them and are not applied.
   */
  @NonNull
  public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root can get LayoutParams from it, but always passes false for
    // attaching: LayoutInflater would then return parent instead of the inflated root, and bind
    // needs the root itself.
    View root = inflater.inflate(R.layout.activity_profile_layout, parent, false);
    // Attachment is done by hand after inflation, so the root becomes the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so both inflate paths and direct binding of an already inflated
    // view go through the same checks.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, but that view must itself be a
   * RelativeLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityProfileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that
    // failed. Checks run in the order written and the first miss wins: if both emailadd and
    // tilMobile are absent, only emailadd is reported.
    missingId: {
      id = R.id.btn_change;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so an id on the root never matches. The result is cast through generic inference,
      // so a view with a matching id but another class throws ClassCastException here instead of
      // returning null.
      BButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      BButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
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

      id = R.id.emailadd;
      BTextView emailadd = ViewBindings.findChildViewById(rootView, id);
      if (emailadd == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutBankInfo;
      LinearLayout layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfo == null) {
        break missingId;
      }

      id = R.id.layoutBankParnetInfo;
      LinearLayout layoutBankParnetInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankParnetInfo == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.linear_change_pswd;
      LinearLayout linearChangePswd = ViewBindings.findChildViewById(rootView, id);
      if (linearChangePswd == null) {
        break missingId;
      }

      id = R.id.linear_root_id;
      LinearLayout linearRootId = ViewBindings.findChildViewById(rootView, id);
      if (linearRootId == null) {
        break missingId;
      }

      id = R.id.mobile_title;
      BTextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.profileImageUpload;
      ImageView profileImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (profileImageUpload == null) {
        break missingId;
      }

      id = R.id.profile_img;
      CircularImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageView recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.refId;
      BTextView refId = ViewBindings.findChildViewById(rootView, id);
      if (refId == null) {
        break missingId;
      }

      // Lookups check only that a view is present, not its visibility, so views set to GONE still
      // bind.
      id = R.id.switch_bank_info;
      Switch switchBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchBankInfo == null) {
        break missingId;
      }

      id = R.id.switch_chng_pswd;
      Switch switchChngPswd = ViewBindings.findChildViewById(rootView, id);
      if (switchChngPswd == null) {
        break missingId;
      }

      id = R.id.textView14;
      BTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The bank and password wrappers are required like every other view here; a layout file that
      // lacks any one of these ids makes bind throw.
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

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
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

      id = R.id.tv_update_password;
      BTextView tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePassword == null) {
        break missingId;
      }

      id = R.id.tv_upload_documents;
      BTextView tvUploadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDocuments == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. Arguments are matched by position, so swapping
      // two views of the same type here would still compile but would wire each field to the wrong
      // view.
      return new ActivityProfileLayoutBinding((RelativeLayout) rootView, btnChange, btnDeleteAccount,
          deleteAccountLayout, deleteAccountLayoutWop, emailadd, headerLayout, layoutBankInfo,
          layoutBankParnetInfo, layoutInternetError, layoutPassword, linearChangePswd,
          linearRootId, mobileTitle, profileImageUpload, profileImg, ratingBar1, recancel, refId,
          switchBankInfo, switchChngPswd, textView14, tilBankAccNum, tilBankIFSCCode, tilBankName,
          tilBankUserName, tilConfirmPassword, tilCurrentPassword, tilEmail, tilFirstName,
          tilLastName, tilMobile, tilNewPassword, tvBankInfo, tvUpdatePassword,
          tvUploadDocuments);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view, for example ending in id/tilMobile when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception means the layout and this class disagree on a required id; nothing catches it
    // here, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
