/*
 * Binds eleven required children of the activity_resetpassword layout to public fields under a
 * LinearLayout root: a country code picker, email and mobile input wrappers, two CardView
 * containers, a reset button, a header and several plain views. inflate builds the tree and calls
 * bind, which looks up each id in order, throws naming the first one absent, and otherwise passes
 * every view to the private constructor. The email and phone containers are both bound
 * unconditionally, so the layout must hold both ids.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BButton;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.hbb20.CountryCodePicker;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityResetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference is held; reading the chosen code and combining it with the text in tilMobile
   * is left to callers.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CardView layoutEmail;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final CardView layoutPhone;

  @NonNull
  public final ImageView recancel;

  @NonNull
  public final BButton reset;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final BTextView tvForgotPassword;

  /**
   * Typed as plain View, so the generic lookup accepts a view of any class with this id, and no
   * cast can fail for it.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind after all eleven lookups succeeded; it stores references in parameter
   * order and checks nothing.
   */
  private ActivityResetpasswordBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull RelativeLayout header, @NonNull CardView layoutEmail,
      @NonNull LinearLayout layoutInternetError, @NonNull CardView layoutPhone,
      @NonNull ImageView recancel, @NonNull BButton reset, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMobile, @NonNull BTextView tvForgotPassword, @NonNull View view) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.header = header;
    this.layoutEmail = layoutEmail;
    this.layoutInternetError = layoutInternetError;
    this.layoutPhone = layoutPhone;
    this.recancel = recancel;
    this.reset = reset;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tvForgotPassword = tvForgotPassword;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand, so bind receives the inflated
    // LinearLayout, never parent.
    View root = inflater.inflate(R.layout.activity_resetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because id is set before each lookup, a layout missing both ccp and tilMobile reports only
      // R.id.ccp.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      CardView layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      CardView layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.recancel;
      ImageView recancel = ViewBindings.findChildViewById(rootView, id);
      if (recancel == null) {
        break missingId;
      }

      id = R.id.reset;
      BButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      BTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // This is the last check, so a layout missing only this id still throws, even though the
      // other ten lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments are positional; tilEmail and tilMobile share a type, so swapping them here would
      // compile and bind each field to the other's view.
      return new ActivityResetpasswordBinding((LinearLayout) rootView, ccp, header, layoutEmail,
          layoutInternetError, layoutPhone, recancel, reset, tilEmail, tilMobile, tvForgotPassword,
          view);
    }
    // getResourceName gives the package:id/entry form, so the thrown message names the missing
    // view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
