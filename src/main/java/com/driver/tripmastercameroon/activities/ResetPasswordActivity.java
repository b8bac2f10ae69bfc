/*
 * Starts a driver password reset by phone. The user picks a country code and enters a mobile
 * number, which is checked against length limits from Controller constants and then sent to the
 * server's phone-validation endpoint. Unless that reply has status OK with a true boolean
 * response, a four-digit code is made on the device. If the otp_off constant is "0", the code is
 * texted through the APIInterface sendOtp call before OTPActivity opens with the code, driver id,
 * API key and phone; otherwise OTPActivity opens at once. The isCalling flag blocks a second
 * validation request while one is pending, and one CustomProgressDialog covers each network step.
 */
package com.driver.tripmastercameroon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.UtilsKt;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.hbb20.CountryCodePicker;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;
import com.google.android.material.textfield.TextInputLayout;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseCompatActivity {

    /**
     * Log tag, set to the simple class name.
     */
    protected static final String TAG = ResetPasswordActivity.class.getSimpleName();
    /**
     * Set from the moment the validation request is sent until its callback runs; while it is set,
     * taps on reset are ignored.
     */
    private boolean isCalling;
    private TextInputLayout tilEmail, tilMobile;
    private View layoutPhone;
    private View layoutEmail;
    private CustomProgressDialog progressDialog;
    /**
     * Supplies the country calling code; a value of 0 from getSelectedCountryCodeAsInt is treated
     * as no selection.
     */
    private CountryCodePicker ccp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        progressDialog = new CustomProgressDialog(this);
        layoutPhone = findViewById(R.id.layoutPhone);
        layoutEmail = findViewById(R.id.layoutEmail);
        tilMobile = findViewById(R.id.tilMobile);
        tilEmail = findViewById(R.id.tilEmail);
        ccp = findViewById(R.id.ccp);
        findViewById(R.id.reset).setOnClickListener(this::onRestPassordButtonClicked);
        findViewById(R.id.recancel).setOnClickListener(this::onBackButtonClicked);
        setLocalizerString();
        // Only the phone layout is visible, so the email field can't be reached from this screen
        // as it is set up here.
        layoutEmail.setVisibility(View.GONE);
        layoutPhone.setVisibility(View.VISIBLE);


    }

    /**
     * Fills hints, title, button text and placeholders from Localizer keys, and caps how many
     * characters can be typed into the mobile field.
     */
    private void setLocalizerString() {
        TextView tvForogtPass = findViewById(R.id.tv_forgot_password);
        Button btnReset = findViewById(R.id.reset);

        tilEmail.setHint(Localizer.getLocalizerString("k_r8_s2_email"));
        tilMobile.setHint(Localizer.getLocalizerString("k_2_s1_mobile_number_hint"));
        tvForogtPass.setText(Localizer.getLocalizerString("k_1_s3_forgot_password"));
        btnReset.setText(Localizer.getLocalizerString("k_4_s3_reset_password"));
        // The same max_phone_length constant is the upper bound checked in validation, so the
        // filter keeps typed input within it. The constant must parse as an integer, or this
        // throws.
        int maxLength = Integer.parseInt(Controller.getInstance().getConstantsValueForKey("max_phone_length"));
        tilMobile.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        tilEmail.setPlaceholderText(Localizer.getLocalizerString("k_6_s3_email_address"));
        tilMobile.setPlaceholderText(Localizer.getLocalizerString("k_r6_s2_enter_mob_no"));
    }

    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    public void onRestPassordButtonClicked(View view) {
        if (!isCalling) {

            String mobileNo_ = tilMobile.getEditText().getText().toString().trim();
            Pattern digCheck = Pattern.compile("\\d+");
            // The trimmed input goes through the two Utils helpers first, and it is this result,
            // not the raw text, that is validated and sent.
            String mobileNo = Utils.removedFirstZeroMobileNumber(Utils.getUSNumberWithZero(mobileNo_));

            // The checks run in order, and the first that fails sets an error on the mobile field
            // and focuses it: no country code, then a length outside min_phone_length to
            // max_phone_length inclusive, then any non-digit. With limits 8 and 10, a
            // nine-character value containing a letter passes the length check but fails the digit
            // pattern.
            if (ccp.getSelectedCountryCodeAsInt() == 0) {
                tilMobile.getEditText().setError(Localizer.getLocalizerString("k_15_s3_select_country_code"));
                tilMobile.getEditText().requestFocus();
            } else if (mobileNo.length() < Integer.parseInt(Controller.getInstance().getConstantsValueForKey("min_phone_length")) || mobileNo.length() > Integer.parseInt(Controller.getInstance().getConstantsValueForKey("max_phone_length"))
                    || !digCheck.matcher(mobileNo).matches()) {
                tilMobile.getEditText().setError(Localizer.getLocalizerString("k_21_s2_plz_enter_valid_mobile_number"));
                tilMobile.getEditText().requestFocus();
            } else {
                resetPasswordWithPhoneAuth(mobileNo);
            }
        }
    }

    /**
     * Sends d_phone and c_code to the validation endpoint. c_code is the picker's integer as text,
     * e.g. "237".
     */
    private void resetPasswordWithPhoneAuth(String mobileNo_) {


        Map<String, String> params = new HashMap<>();

        params.put("d_phone", mobileNo_);
        String countryCode = "" + ccp.getSelectedCountryCodeAsInt();
        params.put("c_code", countryCode);

        // The flag and the dialog are set before the request so that a repeated tap during the
        // call is dropped. Both are cleared first thing in the callback, whether the call
        // succeeded or failed.
        isCalling = true;
        progressDialog.showDialog();

        WebService.executeRequest(this, params, "https://apps.rideservice.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean isSuccess, VolleyError error) {

                isCalling = false;
                progressDialog.dismiss();

                if (isSuccess) {
                    try {
                        final JSONObject obj = new JSONObject(response.toString());

                        // A missing status becomes "", so the OK comparison below simply fails.
                        String status = obj.has("status") ? obj.getString("status") : "";
                        if (status != null) {
                            status = status.trim();
                        }

                        // isUserExist is true only when "response" is present, non-null, a JSON
                        // boolean and true. A JSON object or a string there yields false.
                        boolean isUserExist = obj.has("response") && !obj.isNull("response")
                                && obj.get("response") instanceof Boolean ? obj.getBoolean("response")
                                : false;

                        if (obj.has("response")
                                && !obj.isNull("response") && obj.get("response") instanceof JSONObject) {
                            String loginResponse = obj.getJSONObject("response").toString();
                        }

                        // Status OK together with a true boolean response shows the localized k_17
                        // message and stops. Every other outcome, including a non-OK status, goes
                        // on to generate a code.
                        if (status != null
                                && status.equalsIgnoreCase("OK") && isUserExist) {
                            Toast.makeText(ResetPasswordActivity.this, Localizer.getLocalizerString("k_17_s3_phone_number_does_not_exists"), Toast.LENGTH_SHORT).show();
                        } else {
                            // The code is made before the branch so that the same value reaches
                            // both the SMS text and OTPActivity.
                            final String otp = genrateOtp();

                            // "0" means codes are texted; any other value skips the SMS and opens
                            // the OTP screen with the code directly.
                            if (Controller.getInstance().getConstantsValueForKey("otp_off").equalsIgnoreCase("0")) {

                                progressDialog.showDialog();
                                APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
                                // The number the SMS goes to is the country code joined to the
                                // number with no separator, e.g. 237 and "612345678" give
                                // "237612345678".
                                String _phone_no = ccp.getSelectedCountryCodeAsInt() + mobileNo_;
                                String message = otpMessage(otp);
                                Map<String, String> params = new HashMap<>();
                                // The e parameter carries the current GMT time in milliseconds,
                                // taken from UtilsKt.
                                params.put("e", UtilsKt.Companion.getCurrentGMTTimeInMills());
                                params.put("msg", message);
                                params.put("ph", _phone_no);


                                // Retrofit callback. The OTP screen opens only on a successful
                                // HTTP response; otherwise a retry toast is shown.
                                apiInterface.sendOtp(WebService.getBodyParams(params)).enqueue(new Callback<ResponseBody>() {

                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        progressDialog.dismiss();
                                        if (response.isSuccessful()) {

                                            Toast.makeText(ResetPasswordActivity.this, Localizer.getLocalizerString("k_9_s3_messege_sent_successfull"), Toast.LENGTH_SHORT).show();

                                            // obj is the validation response captured above;
                                            // openOtpPage parses it again as a Driver.
                                            openOtpPage(obj, otp, mobileNo_);

                                        } else {
                                            Log.e("responseError", "" + response.errorBody().toString());
                                            Toast.makeText(ResetPasswordActivity.this, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        t.printStackTrace();
                                        Toast.makeText(ResetPasswordActivity.this, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                    }
                                });
                            } else {
                                openOtpPage(obj, otp, mobileNo_);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while handling the response is only logged: the dialog is
                        // already dismissed and no message is shown.
                        Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
                    }
                } else {
                    // Only a failure without a VolleyError shows the internet-error toast; a
                    // failure that carries an error shows nothing.
                    if (error == null) {
                        Toast.makeText(ResetPasswordActivity.this, Localizer.getLocalizerString("k_28_s2_internet_error"), Toast.LENGTH_LONG).show();

                    }
                }


            }
        });

    }

    /**
     * Parses the whole validation response as a Driver. If that gives null or no driver id,
     * nothing happens and the user stays on this screen. The bundle keys are what OTPActivity
     * reads, with isFromResetPassword set to true.
     */
    private void openOtpPage(JSONObject obj, String otp, String mobileNo_) {
        Driver driver = Driver.parseJsonAfterLogin(obj.toString());
        if (driver != null && driver.getDriverId() != null) {
            Intent intent = new Intent(ResetPasswordActivity.this, OTPActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("otp", otp);
            bundle.putString("user_id", driver.getDriverId());
            bundle.putString("api_key", driver.getApiKey());
            bundle.putString("u_country_code", "" + ccp.getSelectedCountryCodeAsInt());
            bundle.putString("u_phone", mobileNo_);
            bundle.putBoolean("isFromResetPassword", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Formats the localized reset template with the code as the first argument and the app name as
     * the second, so the template must take two string placeholders in that order.
     */
    private String otpMessage(String otp) {
        String msg = Localizer.getLocalizerString("k_r25_s2_reset_otp_message"),
                msgAppName = getString(R.string.app_name);
        String messageBody = String.format(msg, otp, msgAppName);


        return messageBody;
    }


    /**
     * nextInt(9000) yields 0 to 8999, and adding 1000 gives 1000 to 9999, so the code always has
     * four digits: 0 becomes "1000" and 8999 becomes "9999".
     */
    private String genrateOtp() {
        int randomPIN = new SecureRandom().nextInt(9000) + 1000;
        return String.valueOf(randomPIN);
    }

    /**
     * Posts d_email to the forgetpassword endpoint. On success it toasts the reset-link message
     * and closes the screen.
     */
    private void sendRestPasswordToEmailId(String email) {
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("d_email", email);

        progressDialog.showDialog();
        WebService.executeRequest(this, loginParams, "https://apps.rideservice.example/webservices/1.1.4/index.php/driverapi/forgetpassword?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean isSuccess, VolleyError error) {
                // On a failed call the dialog is dismissed and nothing else is shown.
                progressDialog.dismiss();
                if (isSuccess) {
                    JSONObject resObj = null;
                    try {
                        resObj = new JSONObject(response.toString());
                        // optString returns "" rather than null when the key is missing, so any
                        // parseable JSON body reaches the toast and finish.
                        String resp = resObj.optString("response");

                        if (resp != null) {
                            Toast.makeText(getApplicationContext(), Localizer.getLocalizerString("k_24_s3_forgot_password_link"), Toast.LENGTH_SHORT).show();
                            finish();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


}
