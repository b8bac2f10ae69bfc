package com.driver.tripmastercameroon.utils.custom.otpView;

/**
 * Told by an {@link OtpView} once all of its digits have been entered.
 */
public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
