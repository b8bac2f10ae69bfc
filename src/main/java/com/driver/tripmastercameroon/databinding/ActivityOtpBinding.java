/*
 * Wraps the activity_otp layout, giving typed access to its root LinearLayout and seventeen
 * children, among them an OtpView, a ProgressBar, three MaterialTextViews and several BTextViews.
 * The inflate overloads create the tree and forward it to bind; bind resolves the children in a
 * fixed order, stopping at the first one absent. Only when all seventeen are found does the
 * private constructor store them in final fields, so a holder of an instance can use any field
 * without a null check. An incomplete layout ends in a NullPointerException that names the absent
 * id.
 */
package com.driver.tripmastercameroon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.utils.custom.otpView.OtpView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityOtpBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BTextView backPress;

  @NonNull
  public final BTextView enterCode;

  @NonNull
  public final BTextView enterSmsMessage;

  @NonNull
  public final ImageView groupD;

  @NonNull
  public final LinearLayout layoutInternetError;

  @NonNull
  public final BTextView nverification;

  @NonNull
  public final OtpView otpView;

  /**
   * Distinct from resendCode below: this id is reSendOtp and binds a BTextView, while resendCode
   * binds a LinearLayout. Mixing up the two ids gives a wrong-typed view and a ClassCastException.
   */
  @NonNull
  public final BTextView reSendOtp;

  @NonNull
  public final LinearLayout resendCode;

  @NonNull
  public final BTextView termsnconditions;

  /**
   * Despite its name this field holds a RelativeLayout, not a text view.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ProgressBar tripProgressbar;

  @NonNull
  public final MaterialTextView tvContactUs;

  @NonNull
  public final MaterialTextView tvResendTimer;

  @NonNull
  public final MaterialTextView tvSmsIssue;

  @NonNull
  public final BTextView weHave;

  /**
   * Parameter order must stay in step with the single call in bind, since many arguments share the
   * BTextView and MaterialTextView types and a swap would compile but bind the wrong views.
   */
  private ActivityOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull BTextView backPress, @NonNull BTextView enterCode,
      @NonNull BTextView enterSmsMessage, @NonNull ImageView groupD,
      @NonNull LinearLayout layoutInternetError, @NonNull BTextView nverification,
      @NonNull OtpView otpView, @NonNull BTextView reSendOtp, @NonNull LinearLayout resendCode,
      @NonNull BTextView termsnconditions, @NonNull RelativeLayout title,
      @NonNull ProgressBar tripProgressbar, @NonNull MaterialTextView tvContactUs,
      @NonNull MaterialTextView tvResendTimer, @NonNull MaterialTextView tvSmsIssue,
      @NonNull BTextView weHave) {
    this.rootView = rootView;
    this.back = back;
    this.backPress = backPress;
    this.enterCode = enterCode;
    this.enterSmsMessage = enterSmsMessage;
    this.groupD = groupD;
    this.layoutInternetError = layoutInternetError;
    this.nverification = nverification;
    this.otpView = otpView;
    this.reSendOtp = reSendOtp;
    this.resendCode = resendCode;
    this.termsnconditions = termsnconditions;
    this.title = title;
    this.tripProgressbar = tripProgressbar;
    this.tvContactUs = tvContactUs;
    this.tvResendTimer = tvResendTimer;
    this.tvSmsIssue = tvSmsIssue;
    this.weHave = weHave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached, suiting setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; passing parent lets the inflater build the root's layout
    // params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that returned
    // null.
    missingId: {
      // Lookups run in this order, so when several ids are absent the error reports whichever
      // comes first here.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_press;
      BTextView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.enterCode;
      BTextView enterCode = ViewBindings.findChildViewById(rootView, id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.enter_sms_message;
      BTextView enterSmsMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterSmsMessage == null) {
        break missingId;
      }

      id = R.id.group_d;
      ImageView groupD = ViewBindings.findChildViewById(rootView, id);
      if (groupD == null) {
        break missingId;
      }

      id = R.id.layoutInternetError;
      LinearLayout layoutInternetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetError == null) {
        break missingId;
      }

      id = R.id.nverification;
      BTextView nverification = ViewBindings.findChildViewById(rootView, id);
      if (nverification == null) {
        break missingId;
      }

      id = R.id.otpView;
      // The result type is taken from the variable, so a view with this id that is not an OtpView
      // throws ClassCastException rather than returning null.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.reSendOtp;
      BTextView reSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (reSendOtp == null) {
        break missingId;
      }

      id = R.id.resendCode;
      LinearLayout resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.termsnconditions;
      BTextView termsnconditions = ViewBindings.findChildViewById(rootView, id);
      if (termsnconditions == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trip_progressbar;
      ProgressBar tripProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressbar == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      MaterialTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvResendTimer;
      MaterialTextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }

      id = R.id.tvSmsIssue;
      MaterialTextView tvSmsIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsIssue == null) {
        break missingId;
      }

      id = R.id.we_have;
      BTextView weHave = ViewBindings.findChildViewById(rootView, id);
      if (weHave == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; only here is the root cast to LinearLayout.
      return new ActivityOtpBinding((LinearLayout) rootView, back, backPress, enterCode,
          enterSmsMessage, groupD, layoutInternetError, nverification, otpView, reSendOtp,
          resendCode, termsnconditions, title, tripProgressbar, tvContactUs, tvResendTimer,
          tvSmsIssue, weHave);
    }
    // Example: if every view exists except we_have, the loop reaches the last lookup, id is
    // R.id.we_have, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
