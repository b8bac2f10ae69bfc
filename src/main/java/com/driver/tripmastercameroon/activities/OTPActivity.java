/*
 * Checks the code the driver types against the one the previous screen passed in, then goes one of
 * two ways. For a password reset, the screen swaps its own content for the password layout and
 * posts the new password. For a sign-up, it signs in to Firebase with the e-mail first and then
 * posts the registration with the Firebase user id. One extras bundle, read once in onCreate,
 * supplies every step. The OTP view's completion and the verify button both go to validateOtp.
 */
package com.driver.tripmastercameroon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.databinding.ActivityOtpBinding;
import com.driver.tripmastercameroon.databinding.ActivityUpdatePasswordBinding;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.utils.FirebaseLoginResponseListener;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.Constants;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

/**
 * Old OTP screen. Checks the code in extra "otp", then either sets a new password (extras of
 * ResetPasswordActivity: isFromResetPassword, user_id, api_key) or registers the driver (extras of
 * RegisterFragment: u_fname, u_lname, u_email, u_country_code, u_phone, u_password, ref_id,
 * d_bank_info) and goes on to the document upload.
 */
public class OTPActivity extends BaseCompatActivity {

    private ActivityOtpBinding binding;
    private Controller controller;
    /**
     * Never null after onCreate, so every getString on it returns null for a missing key instead
     * of throwing.
     */
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = Controller.getInstance();
        // An empty Bundle is used when the intent has no extras.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

        binding.back.setOnClickListener(v -> finish());
        binding.enterCode.setText(Localizer.getLocalizerString("k_r1_s6_verification"));
        // Joins the message, country code and phone. Example: country code "1" and phone "5550100"
        // show "... +15550100"; a missing value prints as "null".
        binding.enterSmsMessage.setText(String.format("%s +%s%s", Localizer.getLocalizerString("k_s7_sms_sent_msg"),
                extras.getString("u_country_code"), extras.getString("u_phone")));
        binding.nverification.setText(Localizer.getLocalizerString("k_s7_verfy"));
        // String.valueOf turns null text into "null", which then fails the comparison like any
        // wrong code.
        binding.nverification.setOnClickListener(v -> validateOtp(String.valueOf(binding.otpView.getText())));
        // The completion listener hands the full code straight to validateOtp.
        binding.otpView.setOtpCompletionListener(this::validateOtp);
    }

    private void validateOtp(String entered) {
        // The typed code is trimmed and passed through Utils.getUSNumberWithZero, while the stored
        // "otp" extra is compared as it is, so both must end up in the same form.
        entered = Utils.getUSNumberWithZero(entered.trim());
        // A fixed test code is also accepted, but only when the constant otp_off or is_test equals
        // "1", ignoring case.
        boolean masterCode = (controller.getConstantsValueForKey("otp_off").equalsIgnoreCase("1")
                || controller.getConstantsValueForKey("is_test").equalsIgnoreCase("1")) && "9009".equals(entered);
        // A wrong code only shows a toast, so the driver can type again. A missing
        // isFromResetPassword reads as false and leads to registration.
        if (!entered.equals(extras.getString("otp")) && !masterCode) {
            Toast.makeText(this, Localizer.getLocalizerString("k_r12_s6_invalid_otp"), Toast.LENGTH_SHORT).show();
        } else if (extras.getBoolean("isFromResetPassword")) {
            showNewPassword();
        } else {
            register();
        }
    }

    private void showNewPassword() {
        // setContentView replaces the whole layout in this same activity; the OTP views are gone
        // from the screen from here on.
        ActivityUpdatePasswordBinding pw = ActivityUpdatePasswordBinding.inflate(getLayoutInflater());
        setContentView(pw.getRoot());
        pw.textView14.setText(Localizer.getLocalizerString("k_19_s6_update_password"));
        pw.tilPassword.setHint(Localizer.getLocalizerString("k_21_s6_new_password"));
        pw.tilConfirmPassword.setHint(Localizer.getLocalizerString("k_13_s2_confirm_password"));
        pw.editBtSave.setText(Localizer.getLocalizerString("k_4_s3_reset_password"));
        pw.recancel.setOnClickListener(v -> finish());
        pw.editBtSave.setOnClickListener(v -> {
            String password = pw.tilPassword.getEditText().getText().toString();
            // The trimmed length is checked against the min_password_length constant, which
            // Integer.parseInt must be able to read as a whole number. Example: a minimum of 6 and
            // " abc12 " trims to 5, so the error shows.
            if (password.trim().length() < Integer.parseInt(controller.getConstantsValueForKey("min_password_length"))) {
                pw.tilPassword.getEditText().setError(Localizer.getLocalizerString("k_22_s2_plz_enter_valid_password"));
            } else if (!password.equals(pw.tilConfirmPassword.getEditText().getText().toString())) {
                pw.tilConfirmPassword.getEditText().setError(Localizer.getLocalizerString("k_25_s2_password_not_match"));
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("d_password", password);
                // The reset screen's user_id is sent as driver_id, together with its api_key, to
                // the profile update endpoint.
                params.put("driver_id", extras.getString("user_id"));
                params.put("api_key", extras.getString("api_key"));
                params.put("is_password_required", "1");
                params.put("is_send_email", "0");
                showProgressBar();
                WebService.executeRequest(this, params, Constants.Urls.UPDATE_PROFILE, (response, success, error) -> {
                    hideProgressBar();
                    // Only a success leaves the screen; on failure just the progress bar is
                    // hidden.
                    if (success) {
                        Toast.makeText(this, Localizer.getLocalizerString("k_r35_s1_updated_success"), Toast.LENGTH_SHORT).show();
                        // CLEAR_TOP brings an existing sign-in screen forward and removes the
                        // screens above it.
                        startActivity(new Intent(this, SignInSignUpMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    }
                });
            }
        });
    }

    private void register() {
        // The map is built once and captured by the Firebase listener below; fire_id is added only
        // after the Firebase sign-in succeeds.
        Map<String, String> params = new HashMap<>();
        params.put("d_fname", extras.getString("u_fname"));
        params.put("d_lname", extras.getString("u_lname"));
        params.put("d_email", extras.getString("u_email"));
        params.put("c_code", extras.getString("u_country_code"));
        params.put("d_phone", extras.getString("u_phone"));
        params.put("d_password", extras.getString("u_password"));
        params.put("ref_id", extras.getString("ref_id"));
        params.put("d_bank_info", extras.getString("d_bank_info"));
        showProgressBar();
        // The progress bar stays up through both the Firebase sign-in and the registration
        // request, and every path hides it.
        controller.firebaseLogin(extras.getString("u_email"), new FirebaseLoginResponseListener() {
            @Override
            public void onResponseSuccess(FirebaseAuth auth) {
                // The uid of the signed-in Firebase user goes with the registration as fire_id.
                params.put("fire_id", auth.getCurrentUser().getUid());
                WebService.executeRequest(OTPActivity.this, params, Constants.Urls.URL_DRIVER_REGISTER, (response, success, error) -> {
                    hideProgressBar();
                    if (!success) return;
                    CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + response);
                    // The driver is parsed only when the status is true, and a null driver is
                    // reported with the server's error text.
                    Driver driver = cloudResponse.isStatus() ? Driver.parseJsonAfterLogin(response.toString()) : null;
                    if (driver != null) {
                        // The new driver is saved as the logged driver before the document screen
                        // starts.
                        controller.saveDriver(driver);
                        // isFromRegister true makes the document screen go on to the home screen
                        // once it is done.
                        startActivity(new Intent(OTPActivity.this, DocUploadActivity.class).putExtra("isFromRegister", true)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                        // finishAffinity closes this screen and the sign-up screens below it in
                        // the task.
                        finishAffinity();
                    } else {
                        Toast.makeText(OTPActivity.this, cloudResponse.getError(), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponseFailure(Exception e) {
                hideProgressBar();
                // A failed Firebase sign-in stops the registration before any request is sent.
                Toast.makeText(controller, "Authentication failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
