/*
 * Runs a driver's phone sign-in on a four-page pager that the user cannot swipe: intro, phone
 * entry, OTP entry and profile. The page fragments call back into the public on… methods. A phone
 * number is first checked against the driver API. Then a four-digit code is either texted by SMS
 * or handed straight to the OTP page. A valid code triggers a second check that sends the driver
 * either to the profile page or to the login API, and both branches then sign into Firebase before
 * opening document upload or the main screen. The isCalling flag is shared across these network
 * steps to block overlapping requests.
 */
package com.driver.tripmastercameroon.modules.phoneAuthModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.activities.DocUploadActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.activities.WebPageActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.modules.phoneAuthModule.pages.BaseFragment;
import com.driver.tripmastercameroon.modules.phoneAuthModule.pages.IntroFragment;
import com.driver.tripmastercameroon.modules.phoneAuthModule.pages.OTPFragment;
import com.driver.tripmastercameroon.modules.phoneAuthModule.pages.PhoneAuthFragment;
import com.driver.tripmastercameroon.modules.phoneAuthModule.pages.ProfileFragment;
import com.driver.tripmastercameroon.utils.FirebaseLoginResponseListener;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.UtilsKt;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;
import com.driver.tripmastercameroon.webservice.DeviceTokenService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneAuthActivity extends BaseCompatActivity {
    private static final String TAG = PhoneAuthActivity.class.getSimpleName();
    /**
     * Static so other code can check whether this screen is in the foreground. It is set true in
     * onResume and false in onPause.
     */
    public static boolean isActivityOpened = false;
    private Controller controller;
    /**
     * Page order is fixed, and the index constants used below depend on it: 0 intro, 1 phone
     * entry, 2 OTP entry, 3 profile. The adapter returns these same instances, so calling
     * incomingData on an element reaches the page the pager shows.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private ViewPager2 vpPager;
    private PhoneAuthActivity.MyPagerAdapter adapterViewPager;
    /**
     * Set while a request started here is in flight. sendOTP, onProfileEntered, onConsentAgreed
     * and onValidOtpEntered return early while it is true.
     */
    private boolean isCalling = false;
    /**
     * Keeps onResume from stacking another update dialog while one is on screen. Only the dialog's
     * button clears it.
     */
    private boolean ishowingUpdateDailog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        controller = Controller.getInstance();
        vpPager = findViewById(R.id.vpPager);

        // Guards against adding the four pages twice if onCreate runs again on the same instance,
        // which would double the page count.
        if (fragments.size() == 0) {
            fragments.add(IntroFragment.newInstance("", ""));
            fragments.add(PhoneAuthFragment.newInstance("", ""));
            fragments.add(OTPFragment.newInstance("phone", ""));
            fragments.add(ProfileFragment.newInstance("", ""));
        }
        // After a restore the pager shows the pages it saved, so those are the ones given data.
        for (int i = 0; i < fragments.size(); i++) {
            // FragmentStateAdapter tags each page "f" plus its item id, and the item id equals the
            // position by default. So "f2" finds the restored OTP page.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            if (restored instanceof BaseFragment) fragments.set(i, (BaseFragment) restored);
        }
        adapterViewPager = new MyPagerAdapter(this);
        vpPager.setAdapter(adapterViewPager);
        // With swiping off, the page changes only through the setCurrentItem calls in this class.
        // The user cannot skip past the OTP or profile steps by hand.
        vpPager.setUserInputEnabled(false);
        // Any limit at or above the page count keeps all four pages alive. Pages are then not
        // destroyed when the pager moves, and data already pushed into them stays.
        vpPager.setOffscreenPageLimit(100);
    }


    /**
     * Called by the phone page. Before texting a code, it asks the validate endpoint whether this
     * number is a test account. Whatever the outcome, including a network failure, the flow
     * continues to sendOTP with an is_test value that is never empty.
     */
    public void onPhoneEntered(String phone, String cCode) {
        Map<String, String> params = new HashMap<>();
        params.put("d_phone", phone);
        params.put("c_code", cCode);
        // Set before the request and cleared first thing in the callback. It must be false again
        // before sendOTP runs, or sendOTP would return at once.
        isCalling = true;
        showProgressBar();
        WebService.executeRequest(this, params, "https://apps.driverservice.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?", true, (webResponse, isSuccess, error) -> {
            isCalling = false;
            String is_test = "0";
            hideProgressBar();
            if (isSuccess) {
                try {
                    JSONObject response = new JSONObject(webResponse.toString());
                    String status = "";
                    if (response.has("status")) {
                        status = response.getString("status");
                    }

                    String message = "";
                    if (response.has("message")) {
                        message = response.getString("message");
                    } else {
                        message = Localizer.getLocalizerString("k_41_s2_phone_no_exist");
                    }
                    if (status != null)
                        status = status.trim();

                    boolean responseBoolean = false;
                    if (response.has("response") && !response.isNull("response") && response.get("response") instanceof Boolean) {
                        responseBoolean = response.getBoolean("response");
                    }

                    String responseJSONObjectAsString = "";
                    if (response.has("response") && !response.isNull("response") && response.get("response") instanceof JSONObject) {
                        responseJSONObjectAsString = response.getJSONObject("response").toString();
                    }
                    // If "response" is missing, get throws and the catch below resets is_test to
                    // "0". A boolean or string "response" leaves it at "0" as well.
                    if (response.get("response") instanceof JSONObject) {
                        is_test = response.getJSONObject("response").optString("is_test", "0");
                    }

                } catch (Exception e) {
                    is_test = "0";
                }
            }
            if (Utils.isNullOrEmpty(is_test)) {
                is_test = "0";
            }

            sendOTP(phone, cCode, is_test);
        });
    }

    /**
     * Called by the profile page with the registration fields. Nothing happens if params is null
     * or another call is running. The fields must include d_email, which becomes the Firebase
     * login id. isCalling stays true until the registration response in afterFirebaseRegister, or
     * until the Firebase failure below.
     */
    public void onProfileEntered(Map<String, String> params) {
        if (params != null && !isCalling) {
            showProgressBar();
            isCalling = true;
            controller.firebaseLogin(params.get("d_email"), new FirebaseLoginResponseListener() {
                @Override
                public void onResponseSuccess(FirebaseAuth authResult) {
                    afterFirebaseRegister(authResult, params);
                }

                @Override
                public void onResponseFailure(Exception exception) {
                    isCalling = false;
                    hideProgressBar();
                    if (exception != null) {
                        Log.e(TAG, "onComplete: " + exception.getMessage(), exception);
                    }
                    Toast.makeText(controller, "Authentication failed.", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Makes a new code on every call, so a resend invalidates the code held by the OTP page. The
     * code is texted only when the server constant otp_off is "0" and the number is not a test
     * account. In every other case the bundle goes straight to page 2 with no SMS. For example,
     * is_test "1" skips the SMS request whatever otp_off is.
     */
    private void sendOTP(final String phone, final String cCode, String is_test) {
        if (isCalling) return;
        String one_time_pass = genrateOtp();
        if (controller.getConstantsValueForKey("otp_off").equalsIgnoreCase("0") && is_test.equalsIgnoreCase("0")) {
            String msg = otpMessage(one_time_pass);
            String phoneNumber = cCode + phone;

            APIInterface request = APIClient.getClient().create(APIInterface.class);

            Map<String, String> mapTemp = new HashMap<>();
            // The "e" field carries the current GMT time in milliseconds alongside the message and
            // the full number. The number is formed as country code followed by phone, so cCode
            // "+237" and phone "6xxxxxxxx" join with no separator.
            mapTemp.put("e", UtilsKt.Companion.getCurrentGMTTimeInMills());
            mapTemp.put("msg", msg);
            mapTemp.put("ph", phoneNumber);
            Call<ResponseBody> retrofitRequest = request.sendOtp(WebService.getBodyParams(mapTemp));
            showProgressBar();
            isCalling = true;
            retrofitRequest.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideProgressBar();
                    isCalling = false;
                    if (response.isSuccessful()) {
                        Toast.makeText(PhoneAuthActivity.this, Localizer.getLocalizerString("k_9_s3_messege_sent_successfull"), Toast.LENGTH_SHORT).show();
                        // The bundle carries the generated code itself, so the OTP page gets the
                        // value the user must type. The page switch happens only after a
                        // successful send, and a failed send leaves the user on the phone page.
                        if (fragments.size() > 2) {
                            Bundle args = new Bundle();
                            args.putString("phone", phone);
                            args.putString("cCode", cCode);
                            args.putString("otp", one_time_pass);
                            args.putString("is_test", is_test);
                            fragments.get(2).incomingData(args);
                            vpPager.setCurrentItem(2);
                        }
                    } else {
                        Log.e("responseError", response.errorBody().toString() + "");
                        Toast.makeText(PhoneAuthActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    isCalling = false;
                    Toast.makeText(PhoneAuthActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    hideProgressBar();
                }
            });
        } else {
            // The no-SMS branch hands over the same four keys as the SMS branch, so page 2 sees
            // one bundle shape either way.
            if (fragments.size() > 1) {
                Bundle args = new Bundle();
                args.putString("phone", phone);
                args.putString("cCode", cCode);
                args.putString("otp", one_time_pass);
                args.putString("is_test", is_test);
                fragments.get(2).incomingData(args);
                vpPager.setCurrentItem(2);
            }
        }
    }

    /**
     * Turns a raw login response into a signed-in session. A response that parses to no driver, or
     * to a driver with no id, is dropped silently with no toast. The Firebase login uses the
     * driver's email. When that is missing, a synthetic address built from country code and phone
     * keeps the Firebase account tied to the number.
     */
    public void onConsentAgreed(String loginResponse, String phone, String cCode) {
        if (isCalling) return;
        Driver driver = Driver.parseJsonAfterLogin(loginResponse);
        if (driver != null) {
            if (driver.getDriver_id() != null) {
                String email = driver.getD_email();
                if (email == null) {
                    email = cCode + phone + "@gmail.com";

                }

                showProgressBar();
                // Success continues in afterFirebaseSignIn, which clears the progress bar only
                // after the device token call returns. Failure clears it here.
                controller.firebaseLogin(email, new FirebaseLoginResponseListener() {
                    @Override
                    public void onResponseSuccess(FirebaseAuth authResult) {
                        afterFirebaseSignIn(authResult, loginResponse, driver);
                    }

                    @Override
                    public void onResponseFailure(Exception exception) {
                        isCalling = false;
                        hideProgressBar();
                        if (exception != null) {
                            Log.e(TAG, "onComplete: " + exception.getMessage(), exception);
                        }
                        Toast.makeText(controller, "Authentication failed.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Registration is the second half of onProfileEntered. The Firebase uid is added to the
     * caller's own params map, and the whole map goes to the registration endpoint. If Firebase
     * reports no current user, the flow stops with only a log line.
     */
    private void afterFirebaseRegister(FirebaseAuth authResult, Map<String, String> params) {
        FirebaseUser user = authResult.getCurrentUser();
        if (user != null) {
            params.put("fire_password", "<fire_password>");
            params.put("fire_id", user.getUid());
            WebService.executeRequest(this, params, "https://apps.driverservice.example/webservices/1.1.4/index.php/driverapi/phregistration?", (webResponse, isSuccess, error) -> {
                hideProgressBar();
                isCalling = false;
                if (isSuccess) {
                    String response = webResponse.toString();
                    CloudResponse responseData = new ErrorJsonParsing().getCloudResponse("" + response);
                    // Both the status flag and a parseable driver are needed before moving on. If
                    // either fails, the error text that ErrorJsonParsing pulled out of the same
                    // response is shown.
                    if (responseData.isStatus()) {

                        Driver driver = Driver.parseJsonAfterLogin(response);
                        if (driver != null) {
                            controller.saveDriver(driver);
                            Intent dir = new Intent(PhoneAuthActivity.this, DocUploadActivity.class);
                            dir.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(dir);
                            // finishAffinity closes this screen and the activities below it in the
                            // task. Back from document upload therefore cannot return to the
                            // sign-in pages.
                            finishAffinity();

                        } else {
                            Toast.makeText(PhoneAuthActivity.this, responseData.getError(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(PhoneAuthActivity.this, responseData.getError(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            isCalling = false;
            hideProgressBar();

            Log.d(TAG, "onComplete: no user logged in");
        }
    }

    /**
     * Called by the OTP page once the typed code matches. The number is validated again: status
     * "OK" with a boolean true response sends the driver to the profile page. Any other parsed
     * result falls through to the login API. A transport failure shows a toast only when no
     * VolleyError was supplied.
     */
    public void onValidOtpEntered(String phone, String cCode) {
        if (isCalling) return;
        Map<String, String> params = new HashMap<>();
        params.put("d_phone", phone);
        params.put("c_code", cCode);
        showProgressBar();
        WebService.executeRequest(this, params, "https://apps.driverservice.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object webResponse, boolean isSuccess, VolleyError volleyError) {
                isCalling = false;
                hideProgressBar();
                if (isSuccess) {
                    try {
                        JSONObject response = new JSONObject(webResponse.toString());
                        String status = "";
                        if (response.has("status")) {
                            status = response.getString("status");
                        }

                        String message = "";
                        if (response.has("message")) {
                            message = response.getString("message");
                        } else {
                            message = Localizer.getLocalizerString("k_41_s2_phone_no_exist");
                        }
                        if (status != null)
                            status = status.trim();

                        boolean responseBoolean = false;
                        if (response.has("response") && !response.isNull("response") && response.get("response") instanceof Boolean) {
                            responseBoolean = response.getBoolean("response");
                        }

                        String responseJSONObjectAsString = "";
                        if (response.has("response") && !response.isNull("response") && response.get("response") instanceof JSONObject) {
                            responseJSONObjectAsString = response.getJSONObject("response").toString();
                        }


                        // For example, {"status":" ok ","response":true} goes to profile, because
                        // status is trimmed and compared ignoring case.
                        // {"status":"OK","response":{...}} takes the login branch, because the
                        // response is an object, not a boolean.
                        if (status != null && status.equalsIgnoreCase("OK") && responseBoolean) {

                            Log.d(TAG, "onUpdateDeviceTokenOnServer: " + responseBoolean);

                            // Only phone and country code are passed. The profile page gets no
                            // OTP, since verification is already done.
                            if (fragments.size() > 3) {
                                Bundle args = new Bundle();
                                args.putString("phone", phone);
                                args.putString("cCode", cCode);
                                fragments.get(3).incomingData(args);
                                vpPager.setCurrentItem(3);
                            }


                        } else {
                            // call login API
                            Map<String, String> paramsInternal = new HashMap<>();
                            paramsInternal.put("d_phone", phone);
                            paramsInternal.put("c_code", cCode);
                            showProgressBar();
                            WebService.executeRequest(PhoneAuthActivity.this, paramsInternal, "https://apps.driverservice.example/webservices/1.1.4/index.php/driverapi/phlogin?", new WebService.WebRequestResponseListener() {
                                @Override
                                public void onApiResponseListener(Object webResponse, boolean isSuccess, VolleyError errors) {
                                    hideProgressBar();
                                    if (isSuccess) {
                                        // Login success is judged by whether a driver can be
                                        // parsed, not by a status field. The same raw string is
                                        // then re-parsed in onConsentAgreed, which also needs a
                                        // driver id.
                                        Driver d = Driver.parseJsonAfterLogin(webResponse.toString());
                                        if (d != null) { // login success on webservice
                                            // check for firebase login
                                            onConsentAgreed(webResponse.toString(), phone, cCode);

                                        }
                                    } else {
                                        String error_message = "";
                                        // With no server body, a generic network message is shown.
                                        // Otherwise the body's "message" field is used as a
                                        // Localizer key. A body without that field throws
                                        // JSONException, and that case only prints a trace.
                                        if (errors == null || errors.networkResponse == null) {
                                            Toast.makeText(PhoneAuthActivity.this, Localizer.getLocalizerString("k_8_s1_net_error"), Toast.LENGTH_LONG).show();
                                        } else {
                                            error_message = new String(errors.networkResponse.data);
                                            try {
                                                JSONObject jsonObject = new JSONObject(error_message);
                                                String m = jsonObject.getString("message");
                                                Toast.makeText(PhoneAuthActivity.this, Localizer.getLocalizerString("" + m), Toast.LENGTH_LONG).show();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                }
                            });


                            // end of login api call on webservice
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
                    }

                } else {
                    if (volleyError == null) {
                        Toast.makeText(PhoneAuthActivity.this, Localizer.getLocalizerString("k_28_s2_internet_error"), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }


    /**
     * Final step for existing drivers. The Firebase uid and any stored device token are posted
     * through DeviceTokenService, and the uid is also written onto the Driver. Only a successful
     * post leads to login_Progress. A failed post just hides the progress bar and leaves the user
     * on the current page.
     */
    private void afterFirebaseSignIn(FirebaseAuth authResult, String loginResponse, Driver driver) {
        FirebaseUser user = authResult.getCurrentUser();
        if (user != null) {

            Map<String, String> params = new HashMap<>();
            // The token key is left out entirely when no token has been saved yet, rather than
            // sent empty.
            if (Controller.getSaveDiceToken() != null) {
                params.put("d_device_token", Controller.getSaveDiceToken());
            }
            params.put("fire_password", "<fire_password>");
            params.put("fire_id", user.getUid());

            driver.setFire_id(user.getUid());
            DeviceTokenService.sendDeviceTokenToServer(driver, params, new WebService.WebRequestResponseListener() {
                @Override
                public void onApiResponseListener(Object webResponse, boolean isSuccess, VolleyError errors) {
                    hideProgressBar();
                    isCalling = false;
                    if (isSuccess) {
                        login_Progress(loginResponse, driver);
                    }
                }
            });
        } else {
            isCalling = false;
            hideProgressBar();
            Log.d(TAG, "onComplete: no user logged in");
        }
    }

    /**
     * Saves the driver, applies the server's language choice if one is present, and stores the
     * start location. It then replaces the task with the main screen. A null driver shows the
     * error text parsed from loginResponse instead.
     */
    public void login_Progress(String loginResponse, Driver driver) {
        if (driver != null) {
            controller.saveDriver(driver);

            if (driver.getD_lang() != null) {
                // The language is applied before the main screen starts, so that screen is built
                // in the driver's saved language.
                onSusscessSavedLanguageToServer(driver.getD_lang());
            }

            controller.pref.setlocation(driver.getD_latZero(), driver.getD_lngZero(), driver.getD_degree());
            Intent dir = new Intent(PhoneAuthActivity.this, SlideMainActivity.class);
            dir.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dir);
            finish();

        } else {
            Toast.makeText(PhoneAuthActivity.this, new ErrorJsonParsing().getCloudResponse("" + loginResponse).getError(), Toast.LENGTH_LONG).show();
        }
    }

    private void onSusscessSavedLanguageToServer(String d_lang) {
        Controller.getInstance().pref.setSelectedLanguage(d_lang);
        Utils.applyAppLanguage(this);
    }

    /**
     * The localized template takes the code as its first format argument and the app name as its
     * second. Swapping them in the template changes the SMS text.
     */
    private String otpMessage(String one_time_pass) {
        return String.format(Localizer.getLocalizerString("k_r25_s2_otp_message"), one_time_pass, getString(R.string.app_name));
    }

    private String genrateOtp() {
        SecureRandom rnd = new SecureRandom();
        // nextInt(9000) yields 0 to 8999, and adding 1000 shifts the range to 1000 to 9999. For
        // example, 0 becomes "1000" and 8999 becomes "9999", so the code never has a leading zero
        // or fewer than four digits.
        int number = rnd.nextInt(9000) + 1000;

        // four-digit code
        return String.valueOf(number);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The version check runs on every resume, so returning from the store with the app still
        // outdated brings the dialog back.
        isActivityOpened = true;
        if (!ishowingUpdateDailog) {
            checkVersionUpdateRequired();
        }
    }

    /**
     * Compares the server constant and_driver_app_ver with this build's fixed version number 35.
     * Null, blank or "0" skips the check. A non-numeric value throws NumberFormatException, which
     * the empty catch swallows. For example, "36" shows the dialog and "35" does not.
     */
    private void checkVersionUpdateRequired() {
        try {
            String serverVersion = controller.getConstantsValueForKey("and_driver_app_ver");
            Log.d("serverVersion", "" + serverVersion);
            Log.d("currentAppVersion", "" + 35);

            if (serverVersion != null && !serverVersion.trim().equalsIgnoreCase("") && !serverVersion.equals("0")) {
                int servAppVersion = Integer.valueOf(serverVersion);
                Log.d("servAppVersion", "" + servAppVersion);
                Log.d("currAppVersion", "" + 35);
                if (35 < servAppVersion) {
                    showUpdateDialogForceFully();

                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap, so the only way out is the
     * button. The button opens the market listing for this package name. The flag is reset so the
     * next onResume can check again.
     */
    public void showUpdateDialogForceFully() {
        ishowingUpdateDailog = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(Localizer.getLocalizerString("k_76_s4_new_ver"));
        builder.setCancelable(false); // this will make user, not to dismiss diloag without update
        builder.setPositiveButton(Localizer.getLocalizerString("k_94_s4_upt_now"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.dismiss();
                ishowingUpdateDailog = false;
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityOpened = false;
    }

    @Override
    public void onBackPressed() {
        // ViewPager2 holds its pages in one internal child view, so a child count of 0 means the
        // pager has no content yet. On page 0, or with no content, back behaves as normal.
        if (vpPager.getChildCount() > 0 && vpPager.getCurrentItem() != 0) {
            // From the profile page, back skips the OTP page and returns to phone entry. This
            // avoids landing on an OTP step that is already complete.
            if (vpPager.getCurrentItem() == 3) {
                vpPager.setCurrentItem(1);
            } else {
                gotoPreviousPage();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Page 1 gets incomingData(null) before it is shown. That null is the signal, for a page
     * arriving from the intro rather than from a later step. No other target page gets a call
     * here.
     */
    public void gotoNextPage() {
        int nextpage = vpPager.getCurrentItem() + 1;
        if (nextpage == 1) { // redirect to auth phone fragment
            fragments.get(nextpage).incomingData(null);
        }
        vpPager.setCurrentItem(nextpage);
    }

    /**
     * Hides the keyboard before the page change and again 300 ms later on the main thread. The
     * second call catches a keyboard that reappears once the new page is showing. Every failure in
     * these calls is ignored, so going back itself never throws from here.
     */
    public void gotoPreviousPage() {
        try {
            Utils.hideKeyboard(this);
        } catch (Exception e) {
        }
        vpPager.setCurrentItem(vpPager.getCurrentItem() - 1);

        try {
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        try {
                            Utils.hideKeyboard(PhoneAuthActivity.this);
                        } catch (Exception e) {
                        }
                    }, 300);
        } catch (Exception e) {
        }

    }

    /**
     * Non-static inner class, so it reads the activity's fragments list directly. The count and
     * the pages always follow that list.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int i) {
            // Returns the instance stored in the list instead of building a new one. This is what
            // lets the activity push data into the exact page on screen.
            return fragments.get(i);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * The server constant enable_chat set to "1" offers a choice between email and chat. Any other
     * value goes straight to email.
     */
    public void onSupportButtonClicked() {
        if (controller.getConstantsValueForKey("enable_chat").equalsIgnoreCase("1")) {
            //show option
            ActionSheetDialog fragment = new ActionSheetDialog(this);
            fragment.show(getSupportFragmentManager(), "SupportOptions");
        } else {
            startEmailSupport();
        }
    }

    /**
     * Null, empty or the literal text "null" for address or subject become empty strings. A server
     * value of "null" is therefore never shown as an address or subject.
     */
    private void shareToGMail(String emails, String subject, String body) {
        if (emails == null || emails.isEmpty() || emails.equalsIgnoreCase("null")) {
            emails = "";
        }
        if (subject == null || subject.isEmpty() || subject.equalsIgnoreCase("null")) {
            subject = "";
        }
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emails});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // Prefers a handler whose package ends in ".gm" or whose class name mentions gmail. Later
        // matches overwrite earlier ones, so the last such handler wins. With none found, the
        // intent stays unpinned and Android resolves it as usual.
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm")
                    || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }
        if (best != null) {
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        startActivity(emailIntent);
    }

    /**
     * Static with a public no-arg constructor, so the fragment manager can recreate it. After
     * recreation the activity field starts null and is recovered in onCreate.
     */
    public static class ActionSheetDialog extends DialogFragment {
        private PhoneAuthActivity activity;

        public ActionSheetDialog() {
        }

        public ActionSheetDialog(PhoneAuthActivity activity) {
            this.activity = activity;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.frag_contact_us_actionsheet, container, false);
            handleView(view);
            return view;
        }

        /**
         * Each button dismisses the sheet before calling back into the activity, so the sheet is
         * gone before the email app or chat page opens. The four labels are set from Localizer
         * keys and not from the layout.
         */
        public void handleView(View view) {

            view.findViewById(R.id.action_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.action_email).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.startEmailSupport();
                }
            });

            view.findViewById(R.id.action_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.startChatSupportPage();
                }
            });

            TextView btvNavigation = view.findViewById(R.id.btvNavigation);
            TextView btvChatUs = view.findViewById(R.id.action_chat);
            TextView btvEmailUs = view.findViewById(R.id.action_email);
            TextView btvCancel = view.findViewById(R.id.action_cancel);

            btvNavigation.setText(Localizer.getLocalizerString("k_11_s4_a1_contact_us"));
            btvEmailUs.setText(Localizer.getLocalizerString("k_11_s4_email_us"));
            btvChatUs.setText(Localizer.getLocalizerString("k_11_s4_chat_us"));
            btvCancel.setText(Localizer.getLocalizerString("k_30_s6_cancel_j"));
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After a configuration change only the no-arg constructor runs. The host activity is
            // then taken from getActivity so the button handlers still have a target.
            if (activity == null && getActivity() instanceof PhoneAuthActivity) {
                activity = (PhoneAuthActivity) getActivity();
            }
            // No frame and a translucent theme let the layout draw its own action-sheet look over
            // the sign-in page.
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
            setCancelable(true);
        }
    }

    /**
     * The support address comes from a server constant and the subject from a Localizer key. The
     * body is left empty for the driver to write.
     */
    private void startEmailSupport() {
        String mail = controller.getConstantsValueForKeyEmpty("support_email");
        String subject = Localizer.getLocalizerString("k_9_s5_driver_support_subject");
        shareToGMail(mail, subject, "");
    }

    /**
     * The chat page is a web view. Its URL is the settings value stored under the same enable_chat
     * key whose constant value decides whether chat is offered.
     */
    private void startChatSupportPage() {
        startActivity(new Intent(PhoneAuthActivity.this, WebPageActivity.class)
                .putExtra("title", Localizer.getLocalizerString("k_11_s4_chat_us"))
                .putExtra("url", Controller.getInstance().getSettingsValueForKeyEmpty("enable_chat")));
    }

}
