/*
 * Wraps the login screen's inflated layout and gives typed, non-null handles to its buttons, text
 * input layouts, text views, images and guidelines. A caller gets an instance from one of the two
 * inflate methods, or from bind on a view it already has. Both inflate paths end in bind, which
 * looks up every field's view by resource id under the root. If any id is missing, bind throws
 * instead of returning a partly filled binding. Once built, the instance holds the same view
 * objects for its whole life.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one fixed set of view references for a single inflated login layout, so code using it
 * never calls findViewById itself; to get views of another copy of the layout, a new binding must
 * be made through bind.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the top-level scroll container
   * as the ViewBinding contract expects.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and set only in the private constructor, so after bind returns
   * none of them is null or reassigned.
   */
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnContinue1;

  @NonNull
  public final MaterialButton btnContinueWithOtp;

  @NonNull
  public final MaterialButton btnContinueWithPassword;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineActionBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final TextInputLayout tilCountryCode;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final MaterialTextView tvAppName;

  @NonNull
  public final MaterialTextView tvContactUs;

  @NonNull
  public final MaterialTextView tvEditEmail;

  @NonNull
  public final MaterialTextView tvEditPhone;

  /**
   * Typed as MaterialButton, not as a text view, so callers get button methods on it, and bind
   * fails with a ClassCastException if the layout puts another view type under this id.
   */
  @NonNull
  public final MaterialButton tvForgotPassword;

  @NonNull
  public final MaterialTextView tvOr;

  @NonNull
  public final MaterialTextView tvPageHeader;

  @NonNull
  public final MaterialTextView tvPageSubHeader;

  @NonNull
  public final MaterialTextView tvSmsIssue;

  /**
   * Private, so bind is the only path that builds an instance, and it calls this only after every
   * lookup has found a view.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnContinue1, @NonNull MaterialButton btnContinueWithOtp,
      @NonNull MaterialButton btnContinueWithPassword, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guidelineActionBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivContactUs, @NonNull TextInputLayout tilCountryCode,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMobileNo,
      @NonNull TextInputLayout tilPassword, @NonNull MaterialTextView tvAppName,
      @NonNull MaterialTextView tvContactUs, @NonNull MaterialTextView tvEditEmail,
      @NonNull MaterialTextView tvEditPhone, @NonNull MaterialButton tvForgotPassword,
      @NonNull MaterialTextView tvOr, @NonNull MaterialTextView tvPageHeader,
      @NonNull MaterialTextView tvPageSubHeader, @NonNull MaterialTextView tvSmsIssue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinue1 = btnContinue1;
    this.btnContinueWithOtp = btnContinueWithOtp;
    this.btnContinueWithPassword = btnContinueWithPassword;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guidelineActionBar = guidelineActionBar;
    this.ivBack = ivBack;
    this.ivContactUs = ivContactUs;
    this.tilCountryCode = tilCountryCode;
    this.tilEmail = tilEmail;
    this.tilMobileNo = tilMobileNo;
    this.tilPassword = tilPassword;
    this.tvAppName = tvAppName;
    this.tvContactUs = tvContactUs;
    this.tvEditEmail = tvEditEmail;
    this.tvEditPhone = tvEditPhone;
    this.tvForgotPassword = tvForgotPassword;
    this.tvOr = tvOr;
    this.tvPageHeader = tvPageHeader;
    this.tvPageSubHeader = tvPageSubHeader;
    this.tvSmsIssue = tvSmsIssue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the inflater build layout params from
    // the parent without attaching, so the returned root is the layout's own top view and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so both paths give a binding whose root is the inflated
    // view.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes its id to id before searching, so a break out of this block leaves
    // id holding the first missing view in this order, and the code after the block reports that
    // one.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById returns null when no view under rootView has this id, which is the only
      // case that breaks out.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinue1;
      MaterialButton btnContinue1 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue1 == null) {
        break missingId;
      }

      id = R.id.btnContinueWithOtp;
      MaterialButton btnContinueWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithOtp == null) {
        break missingId;
      }

      id = R.id.btnContinueWithPassword;
      MaterialButton btnContinueWithPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithPassword == null) {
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

      id = R.id.ivContactUs;
      ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.tilCountryCode;
      TextInputLayout tilCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCountryCode == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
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

      id = R.id.tvAppName;
      MaterialTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      MaterialTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvEditEmail;
      MaterialTextView tvEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEmail == null) {
        break missingId;
      }

      id = R.id.tvEditPhone;
      MaterialTextView tvEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPhone == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      MaterialButton tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvOr;
      MaterialTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPageHeader;
      MaterialTextView tvPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeader == null) {
        break missingId;
      }

      id = R.id.tvPageSubHeader;
      MaterialTextView tvPageSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubHeader == null) {
        break missingId;
      }

      id = R.id.tvSmsIssue;
      MaterialTextView tvSmsIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsIssue == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a NestedScrollView.
      return new FragmentLoginBinding((NestedScrollView) rootView, btnContinue, btnContinue1,
          btnContinueWithOtp, btnContinueWithPassword, guideline4, guideline5, guidelineActionBar,
          ivBack, ivContactUs, tilCountryCode, tilEmail, tilMobileNo, tilPassword, tvAppName,
          tvContactUs, tvEditEmail, tvEditPhone, tvForgotPassword, tvOr, tvPageHeader, tvPageSubHeader,
          tvSmsIssue);
    }
    // Turns the failing id into its full resource name; for example, if every view up to
    // tilMobileNo is found but tilEmail is not, id is R.id.tilEmail, and the message ends with
    // id/tilEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout that lacks a required view fails at bind time,
    // not later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
