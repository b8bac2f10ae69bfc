/*
 * Signs a driver in with country code, phone number and password. The form is checked against
 * limits read from the controller's constants, the credentials are posted to the phone login web
 * service, and a successful reply is parsed into a Driver that the controller saves. The driver is
 * then signed in to Firebase, and availability, device type, device token and Firebase id are sent
 * to the server. Only after that request succeeds is the main screen started and this activity
 * finished. The progress dialog is shown and dismissed around each of these asynchronous steps,
 * and an email-based sign-in with the same follow-up chain sits beside the phone path.
 */
package com.driver.tripmastercameroon.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.ResetPasswordActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.Request;
import com.driver.tripmastercameroon.utils.FirebaseLoginResponseListener;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.MyClickableSpan;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.hbb20.CountryCodePicker;
import com.driver.tripmastercameroon.webservice.DeviceTokenService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class SignInFragment extends Fragment {
    private static final String TAG = SignInFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Country code picker; a selected code of 0 is rejected before any request, and the chosen
     * code is sent as c_code.
     */
    private CountryCodePicker ccp;
    private TextInputLayout tilMobile,tilEmail,tilPassword;
    private TextView forgotpsw;
    private Controller controller;
    private View layoutPhone;
    private TextView login;
    /**
     * Shared by every step of the sign-in chain and created in onViewCreated, so signInPhoneAuth
     * can only run once the view exists.
     */
    private CustomProgressDialog progressDialog;


    /**
     * Packs the two strings into the fragment arguments under param1 and param2, so they are kept
     * when the system recreates the fragment.
     */
    public static SignInFragment newInstance(String param1, String param2) {
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = Controller.getInstance();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sign_in, container, false);
        login = v.findViewById(R.id.dones);
        ccp = v.findViewById(R.id.ccp);
        layoutPhone = v.findViewById(R.id.layoutPhone);
        tilMobile = v.findViewById(R.id.tilMobile);
        tilPassword = v.findViewById(R.id.tilPassword);
        tilEmail = v.findViewById(R.id.tilEmail);
        forgotpsw = v.findViewById(R.id.forgotpsw);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new CustomProgressDialog(getActivity());
        // Only the phone form is shown: the email field is hidden and the phone row made visible,
        // matching the phone sign-in wired to the login button below.
        tilEmail.setVisibility(View.GONE);
        layoutPhone.setVisibility(View.VISIBLE);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInPhoneAuth();
            }
        });
        tilPassword.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString();
                // Spaces are stripped as they are typed. setText fires this watcher again, but
                // that second pass finds no space and does nothing, so there is no loop; typing
                // "ab c" leaves "abc" with the error shown.
                if (pwd.length() > 0 && pwd.contains(" ")) {
                    tilPassword.getEditText().setError(Localizer.getLocalizerString("k_7_s1_psd_space_nt_allowed"));
                    pwd = pwd.replaceAll(" ", "");
                    tilPassword.getEditText().setText(pwd);
                }
            }
        });

        setLocalizeData();
    }

    private void setLocalizeData() {
        forgotpsw.setText(Localizer.getLocalizerString("k_5_s1_forgot_password"));
        login.setText(Localizer.getLocalizerString("k_6_s1_login"));
        tilEmail.setHint(Localizer.getLocalizerString("k_r8_s2_email"));
        tilMobile.setHint(Localizer.getLocalizerString("k_2_s1_mobile_number_hint"));
        tilPassword.setHint(Localizer.getLocalizerString("k_11_s2_password"));
        // Caps phone input at max_phone_length from the controller constants; parseInt throws
        // NumberFormatException if that value is not a whole number.
        tilMobile.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(controller.getConstantsValueForKey("max_phone_length")))});
        tilEmail.setPlaceholderText(Localizer.getLocalizerString("k_6_s3_email_address"));
        tilMobile.setPlaceholderText(Localizer.getLocalizerString("k_r6_s2_enter_mob_no"));
        tilPassword.setPlaceholderText(Localizer.getLocalizerString("k_4_s1_enter_password_hint"));
        // The whole text is the clickable span, and the reset password screen opens only while the
        // span reports itself clickable.
        Utils.customTextView(forgotpsw, Localizer.getLocalizerString("k_5_s1_forgot_password"), Localizer.getLocalizerString("k_5_s1_forgot_password"), new MyClickableSpan(true, true, getResources().getColor(R.color.theme)) {
            @Override
            public void onClick(View view) {
                if (isClickable()) {
                    Intent resetPswIntent = new Intent(getActivity(), ResetPasswordActivity.class);
                    startActivity(resetPswIntent);
                }

            }
        });
    }

    private void signInPhoneAuth() {
        // The typed number goes through two Utils steps before any check, so the length limits
        // apply to the result of those steps, not to the raw input.
        String phone = Utils.getUSNumberWithZero(tilMobile.getEditText().getText().toString());
        phone = Utils.removedFirstZeroMobileNumber(phone);
        String password = tilPassword.getEditText().getText().toString();
        // One or more digits only, so an empty number or one with spaces or signs fails the check
        // below.
        Pattern p = Pattern.compile("\\d+");
        // Checks run in order and stop at the first failure, which gets the error and the focus:
        // country code, then phone length within min_phone_length and max_phone_length and digits
        // only, then a password of at least min_password_length. With limits 8 and 10, "12345"
        // fails on length and "12345678a" on the digit pattern.
        if (ccp.getSelectedCountryCodeAsInt() == 0) {
            tilMobile.getEditText().setError(Localizer.getLocalizerString("k_10_s1_plz_sel_country_code"));
            tilMobile.getEditText().requestFocus();
        } else if (phone.length() < Integer.parseInt(Controller.getInstance().getConstantsValueForKey("min_phone_length"))
                || phone.length() > Integer.parseInt(Controller.getInstance().getConstantsValueForKey("max_phone_length")) ||
                !p.matcher(phone).matches()) {
            tilMobile.getEditText().setError(Localizer.getLocalizerString("k_8_s1_plz_enter_mobile"));
            tilMobile.getEditText().requestFocus();
        } else if (password.length() < Integer.parseInt(Controller.getInstance().getConstantsValueForKey("min_password_length"))) {
            tilPassword.getEditText().setError(Localizer.getLocalizerString("k_22_s2_plz_enter_valid_password"));
            tilPassword.getEditText().requestFocus();
        } else {
            final Map<String, String> params = new HashMap<>();
            params.put("d_phone", phone);
            params.put("d_password", password);
            params.put("c_code", ccp.getSelectedCountryCode());
            // The dialog stays up until the reply fails, is refused, or the Firebase step takes
            // over.
            progressDialog.showDialog();
            final WebService.WebRequestResponseListener listener = new WebService.WebRequestResponseListener() {
                @Override
                public void onApiResponseListener(Object response, boolean success, VolleyError error) {
                    if (success) {
                        String strResponse = response.toString();
                        Log.e("response", "" + strResponse);
                        ErrorJsonParsing errorJsonParsing = new ErrorJsonParsing();
                        CloudResponse cloudResponse = errorJsonParsing.getCloudResponse("" + strResponse);
                        // A true status is parsed into a Driver and saved straight away with the
                        // document-update flag cleared before the Firebase step; a false status
                        // closes the dialog and shows the server's error text.
                        if (cloudResponse.isStatus()) {
                            Driver driver = Driver.parseJsonAfterLogin(strResponse);
                            controller.setDocUpdate(false);
                            controller.saveDriver(driver);
                            updateprofile(strResponse, driver);
                        } else {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception ignored) {

                            }
                            Toast.makeText(controller, cloudResponse.getError(), Toast.LENGTH_LONG).show();

                        }

                    } else {
                        // Response failed or some error occurred
                        try {
                            // A transport failure only closes the dialog; no message is shown.
                            progressDialog.dismiss();
                        } catch (Exception ignored) {

                        }

                    }
                }

            };
            // Sends phone, password and country code to the phone login endpoint; the listener
            // above handles the reply.
            WebService.executeRequest(getActivity(), params, "https://apps.example/webservices/1.1.4/index.php/driverapi/phlogin?", listener);
        }

    }

    /**
     * Email counterpart of signInPhoneAuth: the email is lower-cased before the pattern check, and
     * d_is_available set to 1 is sent with the credentials to the email login endpoint. The reply
     * goes through the same Driver parse, save and Firebase step.
     */
    private void signInNow() {
        String username = tilEmail.getEditText().getText().toString().toLowerCase();
        String password = tilPassword.getEditText().getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            tilEmail.getEditText().setError(Localizer.getLocalizerString("k_11_s1_plz_enter_valid_email"));
            tilEmail.getEditText().requestFocus();
        }  else if (password.length() < Integer.parseInt(Controller.getInstance().getConstantsValueForKey("min_password_length"))) {
            tilPassword.getEditText().setError(Localizer.getLocalizerString("k_22_s2_plz_enter_valid_password"));
            tilPassword.getEditText().requestFocus();
        } else {
            final Map<String, String> params = new HashMap<>();
            params.put("d_email", username);
            params.put("d_password", password);
            params.put("d_is_available", "1");
            progressDialog.showDialog();
            final WebService.WebRequestResponseListener listener = new WebService.WebRequestResponseListener() {
                @Override
                public void onApiResponseListener(Object response, boolean success, VolleyError error) {
                    if (success) {
                        String strResponse = response.toString();
                        Log.e("response", "" + strResponse);
                        ErrorJsonParsing errorJsonParsing = new ErrorJsonParsing();
                        CloudResponse cloudResponse = errorJsonParsing.getCloudResponse("" + strResponse);
                        // The flag is cleared here whatever the status, and once more inside the
                        // success branch.
                        controller.setDocUpdate(false);
                        if (cloudResponse.isStatus()) {
                            Driver driver = Driver.parseJsonAfterLogin(strResponse);
                            controller.setDocUpdate(false);
                            controller.saveDriver(driver);
                            updateprofile(strResponse, driver);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(controller, cloudResponse.getError(), Toast.LENGTH_LONG).show();

                        }

                    } else {
                        // Response failed or some error occurred
                        progressDialog.dismiss();
                    }
                }

            };
            WebService.executeRequest(getActivity(), params, "https://apps.example/webservices/1.1.4/index.php/driverapi/login?", listener);
        }
    }

    // Update profile
    private void updateprofile(String strResponse, Driver driver) {
        // A null driver skips Firebase and shows the error text parsed from the login reply
        // instead.
        if (driver != null) {
            // Read now and passed on; afterFirebaseSignIn also reads the controller itself, and
            // this copy, when not null, is the value finally sent as d_device_token.
            String deviceToken = Controller.getSaveDiceToken();
            progressDialog.showDialog();
            String email = driver.getD_email();
            String userName = driver.getD_phone() + "@gmail.com";
            // firebaseLogin takes an email, so when the driver has none, a blank one or the
            // literal text null, an address built from the phone number and a fixed domain is
            // used.
            if (email == null || email.trim().isEmpty() || email.equalsIgnoreCase("null")) {
                email = userName;
            }
            // On success the dialog closes and afterFirebaseSignIn continues; on failure the
            // exception is logged and a short toast shown, leaving the driver on this screen.
            controller.firebaseLogin(email, new FirebaseLoginResponseListener() {
                @Override
                public void onResponseSuccess(FirebaseAuth auth) {
                    progressDialog.dismiss();
                    afterFirebaseSignIn(auth, deviceToken, strResponse, driver);
                }

                @Override
                public void onResponseFailure(Exception e) {
                    progressDialog.dismiss();
                    if (e != null) {
                        Log.e(TAG, "onComplete: " + e.getMessage(), e);
                    }
                    Toast.makeText(controller, "Authentication failed.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ErrorJsonParsing errorJsonParsing = new ErrorJsonParsing();
            CloudResponse cloudResponse = errorJsonParsing.getCloudResponse("" + strResponse);
            Toast.makeText(controller, cloudResponse.getError(), Toast.LENGTH_LONG).show();
        }
    }

    private void afterFirebaseSignIn(FirebaseAuth auth, String deviceToken, String strResponse, Driver driver) {
        // Without a current Firebase user only a log line is written, and the chain stops with the
        // dialog already closed.
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            Request.UpdateProfile updateProfile = new Request.UpdateProfile();

            String dice = Controller.getSaveDiceToken();
            // The update always marks the driver available and adds the device type; the local
            // driver is changed to match so the later save stores the same values.
            updateProfile.addIsAvailable(String.valueOf(1)).addDviceType();
            driver.setD_is_available("1");
            if (dice != null) {
                updateProfile.addDviceToken(dice);
                driver.setD_device_token(dice);
            }
            // Further entries are put into the built map; d_device_token put here is the token
            // read in updateprofile.
            Map param = updateProfile.build();
            if (deviceToken != null) {
                param.put("d_device_token", deviceToken);
            }
            String userPassword = "FIRE_PASSWORD_PLACEHOLDER";
            // The Firebase uid is sent as fire_id and stored on the driver, which login_Progress
            // saves again.
            String fire_id = user.getUid();
            param.put("fire_password", userPassword);
            param.put("fire_id", fire_id);

            driver.setFire_id(fire_id);
            progressDialog.showDialog();
            // Only a successful reply moves on to login_Progress; a failure just closes the dialog
            // with no message.
            DeviceTokenService.sendDeviceTokenToServer(controller, param, (response, success, error) -> {
                progressDialog.dismiss();
                if (success) {
                    login_Progress(strResponse, driver);
                }
            });
        } else {
            Log.d(TAG, "onComplete: no user logged in");
        }
    }


    /**
     * Saves the updated driver, applies its language when it has one, then opens the main screen;
     * with a null driver it shows the reply's error instead.
     */
    public void login_Progress(String strResponse, Driver driver) {
        if (driver != null) {
            controller.saveDriver(driver);
            if (driver.getD_lang() != null) {
                onSusscessSavedLanguageToServer(driver.getD_lang());
            }

            // Started from the application context, as the answer may come after the fragment
            // has detached.
            Intent profileUpdate = new Intent(controller, SlideMainActivity.class);
            // NEW_TASK is required because the start comes from a non-activity context, and
            // CLEAR_TOP removes any screens above an existing instance of the main screen.
            profileUpdate.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            profileUpdate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            controller.startActivity(profileUpdate);
            // The host activity is finished only when the fragment is still attached to it.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            ErrorJsonParsing errorJsonParsing = new ErrorJsonParsing();
            CloudResponse cloudResponse = errorJsonParsing.getCloudResponse("" + strResponse);
            Toast.makeText(controller, cloudResponse.getError(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Stores the driver's language in preferences before applying it, so the app language follows
     * the value the server returned.
     */
    private void onSusscessSavedLanguageToServer(String lang) {
        Controller.getInstance().pref.setSelectedLanguage(lang);
        Utils.applyAppLanguage(controller);
    }
}
