/*
 * Runs the driver sign-up screen. onCreateView binds the form fields, and tapping the register
 * button first checks any referral id with the server, then hands off to signUpDriver.
 * signUpDriver validates the form top to bottom and posts phone and email to a validation
 * endpoint. On success it creates a four-digit code, texts it through the Retrofit API when the
 * otp_off constant is "0", and opens OTPActivity with every collected field. afterFirebaseRegister
 * posts a full registration map with the Firebase user id, saves the returned driver and opens
 * DocUploadActivity. The fields bound in onCreateView, the controller and the progress dialog are
 * shared by all of these paths, so onCreate and onCreateView must run before any of them.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.DocUploadActivity;
import com.driver.tripmastercameroon.activities.OTPActivity;
import com.driver.tripmastercameroon.activities.WebPageActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.MyClickableSpan;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.UtilsKt;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.hbb20.CountryCodePicker;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that owns the registration form. Every TextInputLayout field below is null until
 * onCreateView runs, so the register handler and the watchers only work once the view exists.
 */
public class RegisterFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
     /**
      * Log tag used by the referral-check and Firebase-registration debug messages.
      */
     protected static final String TAG = "RegisterFragment";

    /**
     * Application-wide singleton taken in onCreate. It supplies server constants (phone and
     * password lengths, otp_off) and settings URLs, and it is the Context for toasts and for
     * starting OTPActivity.
     */
    private Controller controller;
    /**
     * Progress dialog shown while a request runs and dismissed in the response callbacks.
     */
    private CustomProgressDialog dialog;

    private TextInputLayout tilFirstName, tilLastName, tilMobile, tilEmail, tilPassword, tilConfirmPassword, tilRefId;
    private TextInputLayout tilBankName, tilBankUserName, tilBankAccNum, tilBankIFSCCode;
    private CountryCodePicker ccp;
    /**
     * When true, signUpDriver returns before building any request. afterFirebaseRegister sets it
     * back to false on every outcome.
     */
    private boolean isCalling;

    /**
     * Stores both strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2, so they are
     * restored when the system re-creates the fragment.
     */
    public static RegisterFragment newInstance(String param1, String param2) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // Must be set before onViewCreated, because setLocalizedData reads max_phone_length through
       // it.
       controller = Controller.getInstance();
        // The dialog is bound to the host activity that exists at creation time.
        dialog = new CustomProgressDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each id looked up below must exist in this layout, or the later getEditText() calls
        // throw a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_hire_me, container, false);

        tilFirstName = view.findViewById(R.id.tilFirstName);
        tilLastName = view.findViewById(R.id.tilLastName);
        tilMobile = view.findViewById(R.id.tilMobile);
        tilEmail = view.findViewById(R.id.tilEmail);

        tilPassword = view.findViewById(R.id.tilPassword);
        tilConfirmPassword = view.findViewById(R.id.tilConfirmPassword);
        tilRefId = view.findViewById(R.id.tilRefId);
        ccp =  view.findViewById(R.id.ccp);
        tilBankName = view.findViewById(R.id.tilBankName);
        tilBankUserName = view.findViewById(R.id.tilBankUserName);
        tilBankAccNum = view.findViewById(R.id.tilBankAccNum);
        tilBankIFSCCode = view.findViewById(R.id.tilBankIFSCCode);





        TextView btNext = view.findViewById(R.id.next);
        // A typed referral id is checked by the server first, and signUpDriver runs only if that
        // check passes. An empty id skips the lookup and calls signUpDriver with "".
        btNext.setOnClickListener(view1 -> {

                // The referral id is trimmed, so an entry of only spaces counts as empty and takes
                // the direct path.
                String refId = tilRefId.getEditText().getText().toString().trim();
                if (!refId.isEmpty()) {
                    Map<String, String> validateReferral = new HashMap<>();
                    validateReferral.put("ref_id", refId);
                    WebService.executeRequest(getActivity(), validateReferral, "https://apps.driver-portal.example/webservices/1.1.4/index.php/constantapi/validatereferral?", true, new WebService.WebRequestResponseListener()  {
                        @Override
                        public void onApiResponseListener(Object response, boolean status, VolleyError error) {

                            // Example: a body of {"response":{...}} moves on to signUpDriver.
                            // {"response":null}, a missing key, a string value or text that is not
                            // JSON all mark the referral field invalid and stop the flow.
                            if (status) {
                                // Clears any old referral error before the new reply is parsed.
                                tilRefId.getEditText().setError(null);
                                try {
                                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                    if (jsonObject.has("response")&&!jsonObject.isNull("response")&&(jsonObject.get("response") instanceof JSONObject)) {
                                        signUpDriver(refId);
                                    }else{
                                        tilRefId.getEditText().setError(Localizer.getLocalizerString("k_30_s2_invalid_refrel"));

                                    }
                                } catch (Exception e) {
                                    tilRefId.getEditText().setError(Localizer.getLocalizerString("k_30_s2_invalid_refrel"));
                                }
                            } else {
                                tilRefId.getEditText().setError(Localizer.getLocalizerString("k_30_s2_invalid_refrel"));
                                // The raw error body is only logged, and only when the error
                                // carries a network response; the user sees just the field error
                                // set above.
                                if (error != null&&error.networkResponse!=null) {
                                    Log.d(TAG, "onUpdateDeviceTokenOnServer: ValideRefIdError: " + new String(error.networkResponse.data));
                                }
                            }
                        }
                    });
                } else {
                   signUpDriver(refId);
                }
        });
        // If the "ebi" check fails, the whole bank card is hidden. signUpDriver uses the same
        // check, so hidden bank fields are never required.
        if(!WebService.check("ebi")){
            (view.findViewById(R.id.bankInfoCard)).setVisibility(View.GONE);
        }
        // If the "erf" check fails, the referral field is hidden, which normally leaves it empty
        // so the register button skips the referral lookup.
        if(!WebService.check("erf")){
            (tilRefId).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Strips spaces as they are typed. Example: "ab c" sets the error and becomes "abc". The
        // setText call triggers this watcher again, but the new text has no space, so it stops
        // after one more pass.
        tilPassword.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.length() > 0 && str.contains(" ")) {
                    tilPassword.getEditText().setError(Localizer.getLocalizerString("k_7_s1_psd_space_nt_allowed"));
                    // Only the literal space character is removed; tabs and other whitespace are
                    // kept.
                    String result = str.replaceAll(" ", "");
                    tilPassword.getEditText().setText(result);
                }
            } });

        // Applies the same space-stripping rule to the confirm field, so the two passwords can
        // later be compared exactly.
        tilConfirmPassword.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.length() > 0 && str.contains(" ")) {
                    tilConfirmPassword.getEditText().setError(Localizer.getLocalizerString("k_7_s1_psd_space_nt_allowed"));
                    String result = str.replaceAll(" ", "");
                    tilConfirmPassword.getEditText().setText(result);
                }
            } });
        // Hints and filters are applied here because they need the bound layouts and the
        // controller constants.
        setLocalizedData(view);
    }

    private void setLocalizedData(View view) {
        TextView tvTerms = view.findViewById(R.id.tvTermsConditions);
        TextView tvTitleBankInfo = view.findViewById(R.id.tv_bank_info);
        TextView btNext = view.findViewById(R.id.next);
        tvTitleBankInfo.setText(Localizer.getLocalizerString("k_2_s2_bank_info"));
        btNext.setText(Localizer.getLocalizerString("k_16_s2_register"));
        tilBankName.setHint(Localizer.getLocalizerString("k_2_s2_bank_name"));
        tilBankUserName.setHint(Localizer.getLocalizerString("k_2_s2_bank_user_name"));
        tilBankAccNum.setHint(Localizer.getLocalizerString("k_2_s2_bank_account_number"));
        tilBankIFSCCode.setHint(Localizer.getLocalizerString("k_2_s2_bank_ifsc_code"));

        tilBankName.setPlaceholderText(Localizer.getLocalizerString("k_2_s2_bank_name_hint"));
        tilBankUserName.setPlaceholderText(Localizer.getLocalizerString("k_2_s2_bank_user_name"));
        tilBankAccNum.setPlaceholderText(Localizer.getLocalizerString("k_2_s2_bank_account_number_hint"));
        tilBankIFSCCode.setPlaceholderText(Localizer.getLocalizerString("k_2_s2_bank_ifsc_code_hint"));


        tilFirstName.setHint(Localizer.getLocalizerString("k_1_s2_fname"));
        tilLastName.setHint(Localizer.getLocalizerString("k_3_s2_lname"));
        tilMobile.setHint(Localizer.getLocalizerString("k_2_s1_mobile_number_hint"));
        tilEmail.setHint(Localizer.getLocalizerString("k_r8_s2_email"));
        tilPassword.setHint(Localizer.getLocalizerString("k_11_s2_password"));
        tilConfirmPassword.setHint(Localizer.getLocalizerString("k_13_s2_confirm_password"));
        tilRefId.setHint(Localizer.getLocalizerString("k_15_s2_referral_id"));
        // The mobile field's maximum length comes from the max_phone_length server constant.
        // Integer.parseInt throws NumberFormatException if that constant is not numeric.
        tilMobile.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(controller.getConstantsValueForKey("max_phone_length")))});
        tilFirstName.setPlaceholderText(Localizer.getLocalizerString("k_2_s2_fname_hint"));
        tilLastName.setPlaceholderText(Localizer.getLocalizerString("k_4_s2_lname_hint"));
        tilEmail.setPlaceholderText(Localizer.getLocalizerString("k_6_s3_email_address"));
        tilMobile.setPlaceholderText(Localizer.getLocalizerString("k_r6_s2_enter_mob_no"));
        tilRefId.setPlaceholderText(Localizer.getLocalizerString("k_15_s2_referral_id"));
        tilPassword.setPlaceholderText(Localizer.getLocalizerString("k_4_s1_enter_password_hint"));
        tilConfirmPassword.setPlaceholderText(Localizer.getLocalizerString("k_14_s2_confirm_password_hint"));


        // Builds the sentence "<lead> <terms title> <and> <privacy title>" and makes the two
        // titles clickable spans, matched by the strings in the second array. The first span opens
        // the tnc setting URL and the second opens enable_pp, each in WebPageActivity.
        Utils.customTextView(tvTerms, String.format("%s %s %s %s", Localizer.getLocalizerString("k_6_s12_terms_and_conditions"), Localizer.getLocalizerString("k_6_s12_terms_and_conditions_title"), Localizer.getLocalizerString("k_2_s4_and"), Localizer.getLocalizerString("k_r2_s3_privacy_policy")), new String[]{Localizer.getLocalizerString("k_6_s12_terms_and_conditions_title"), Localizer.getLocalizerString("k_r2_s3_privacy_policy")}, new MyClickableSpan[]{new MyClickableSpan(true, true, getResources().getColor(R.color.theme)) {
            @Override
            public void onClick(View view) {
                // Opens the page only when the span reports itself clickable.
                if (isClickable()) {
                    startActivity(new Intent(getContext(), WebPageActivity.class)
                            .putExtra("title", Localizer.getLocalizerString("k_6_s12_terms_and_conditions_title"))
                            .putExtra("url", controller.getSettingsValueForKeyEmpty("tnc")));
                }
            }
        }, new MyClickableSpan(true, true, getResources().getColor(R.color.theme)) {
            @Override
            public void onClick(View view) {
                if (isClickable()) {
                    startActivity(new Intent(getContext(), WebPageActivity.class)
                            .putExtra("title", Localizer.getLocalizerString("k_r2_s3_privacy_policy"))
                            .putExtra("url", controller.getSettingsValueForKeyEmpty("enable_pp")));
                }
            }
        }});

    }

    /**
     * Reads every field and runs one if/else chain. The first failing rule puts an error on its
     * field, focuses it and ends the method. Only when all rules pass is the validation request
     * sent.
     */
    private void signUpDriver(String ref_id) {
        String f_name = tilFirstName.getEditText().getText().toString().trim();
        String l_name = tilLastName.getEditText().getText().toString().trim();
        String email = tilEmail.getEditText().getText().toString().trim();
        // The phone number is normalized in two steps through Utils. The digit and length checks
        // below run on finalMobileNo, not on the raw text.
        String mobileNoWithCode=Utils.getUSNumberWithZero(tilMobile.getEditText().getText().toString());
        String finalMobileNo = Utils.removedFirstZeroMobileNumber(mobileNoWithCode);

        // The country code is kept as a string for later use; a code of 0 means nothing is
        // selected and is rejected below.
        String c_code = ccp.getSelectedCountryCodeAsInt()+"";
        // The password is read untrimmed while the confirm value is trimmed; the space-stripping
        // watchers make both hold the same text for the same entry.
        String password = tilPassword.getEditText().getText().toString();
        String confirmPassword = tilConfirmPassword.getEditText().getText().toString().trim();

        String bankName = tilBankName.getEditText().getText().toString().trim();
        String bankUserName = tilBankUserName.getEditText().getText().toString().trim();
        String bankAccNum = tilBankAccNum.getEditText().getText().toString().trim();
        String bankIFSCCode = tilBankIFSCCode.getEditText().getText().toString().trim();

        // These constants are parsed on every tap, and a non-numeric value throws here before any
        // rule is checked.
        int min_password_length = Integer.parseInt(controller.getConstantsValueForKey("min_password_length"));
        int min_phone_length = Integer.parseInt(controller.getConstantsValueForKey("min_phone_length"));
        int max_phone_length = Integer.parseInt(controller.getConstantsValueForKey("max_phone_length"));




        Pattern pattern;
        Matcher matcher;
        // "\\d+" with matches() requires the whole number to be one or more digits: "612345678"
        // passes, while "+612" or "61-23" fails.
        pattern = Pattern.compile("\\d+");
        matcher = pattern.matcher(finalMobileNo);

        // Stays null unless bank info is enabled, and in that case openOtpPage leaves out
        // d_bank_info.
        JSONObject objBankInfo = null;
        if (f_name.length() == 0) {
            tilFirstName.getEditText().setError(Localizer.getLocalizerString("k_18_s2_plz_enter_first_name"));
            tilFirstName.getEditText().requestFocus();
        }else if(f_name.contains("  ")){
            tilFirstName.getEditText().setError(Localizer.getLocalizerString("k_32_s2_spaces"));
            tilFirstName.getEditText().requestFocus();
        } else if (l_name.length() == 0) {
            tilLastName.getEditText().setError(Localizer.getLocalizerString("k_19_s2_plz_enter_last_name"));
            tilLastName.getEditText().requestFocus();
        }else if(l_name.contains("  ")){
            tilLastName.getEditText().setError(Localizer.getLocalizerString("k_32_s2_spaces"));
            tilLastName.getEditText().requestFocus();
        }else if (ccp.getSelectedCountryCodeAsInt() == 0 ) {
            tilMobile.getEditText().setError(Localizer.getLocalizerString("k_24_s2_select_contry_code"));
            tilMobile.getEditText().requestFocus();
        } else if (finalMobileNo.length() < min_phone_length || finalMobileNo.length() > max_phone_length || !matcher.matches()) {
            tilMobile.getEditText().setError(Localizer.getLocalizerString("k_21_s2_plz_enter_valid_mobile_number"));
            tilMobile.getEditText().requestFocus();
        } else if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tilEmail.getEditText().setError(Localizer.getLocalizerString("k_14_s3_plz_enter_valid_email"));
            tilEmail.getEditText().requestFocus();
        } else if (password.trim().length() < min_password_length) {
            // Locale.ENGLISH keeps the minimum length formatted with ASCII digits inside the
            // localized template.
            String formattedPassWordError = String.format(Locale.ENGLISH, Localizer.getLocalizerString("k_41_s6_Password_should_be_at_least_4_char"), min_password_length);
            tilPassword.getEditText().setError(formattedPassWordError);
            tilPassword.getEditText().requestFocus();
        } else if (confirmPassword.trim().length() < min_password_length) {
            tilConfirmPassword.getEditText().setError(Localizer.getLocalizerString("k_23_s2_plz_enter_confirm_password"));
            tilConfirmPassword.getEditText().requestFocus();
        } else if (!password.equals(confirmPassword)) {
            tilConfirmPassword.getEditText().setError(Localizer.getLocalizerString("k_25_s2_password_not_match"));
            tilConfirmPassword.getEditText().requestFocus();
        } else if (WebService.check("ebi") && bankName.length() == 0) {
            tilBankName.getEditText().setError(Localizer.getLocalizerString("k_2_s2_bank_name_hint"));
            tilBankName.getEditText().requestFocus();
        } else if (WebService.check("ebi") && bankUserName.length() == 0) {
            tilBankUserName.getEditText().setError(Localizer.getLocalizerString("k_2_s2_bank_user_name_hint"));
            tilBankUserName.getEditText().requestFocus();
        } else if (WebService.check("ebi") && bankAccNum.length() == 0) {
            tilBankAccNum.getEditText().setError(Localizer.getLocalizerString("k_2_s2_bank_account_number_hint"));
            tilBankAccNum.getEditText().requestFocus();
        } else if (WebService.check("ebi") && bankIFSCCode.length() == 0) {
            tilBankIFSCCode.getEditText().setError(Localizer.getLocalizerString("k_2_s2_bank_ifsc_code_hint"));
            tilBankIFSCCode.getEditText().requestFocus();
        }
        else {

            // A put failure is only logged, so a partly filled object can still be passed on.
            if (WebService.check("ebi")) {
                objBankInfo = new JSONObject();
                try {
                    objBankInfo.put("bank_name", bankName);
                    objBankInfo.put("user_name", bankUserName);
                    objBankInfo.put("account_number", bankAccNum);
                    objBankInfo.put("ifsc_code", bankIFSCCode);
                } catch (Exception e) {
                    Log.e("RegisterFragment", "updateProfileApi: " + e.getMessage(), e);
                }
            }
                // Copied into an effectively final local so the anonymous callbacks below can
                // capture it.
                final JSONObject finalObjBankInfo = objBankInfo;
                if (isCalling) return;


                // Only the country code, phone and email go to the validation call. Names,
                // password, bank info and referral id are carried forward to OTPActivity instead.
                Map<String,String> registerMap = new HashMap<>();
                registerMap.put("c_code", "" + ccp.getSelectedCountryCodeAsInt());
                registerMap.put("d_phone", finalMobileNo);
                registerMap.put("d_email", email);
                dialog.showDialog();
                Log.e("register params",""+registerMap);
                WebService.executeRequest(getActivity(), registerMap, "https://apps.driver-portal.example/webservices/1.1.4/index.php/driverapi/phdrivervalidate?", new WebService.WebRequestResponseListener() {
                    @Override
                    public void onApiResponseListener(Object response, boolean status, VolleyError error) {
                        // Dismissed first so the dialog closes on every outcome, errors included.
                        dialog.dismiss();
                        if (status) {
                            String responseStr = response.toString();
                            CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse(""+responseStr);
                            dialog.dismiss();
                           // The parsed status decides the next step. False shows the server's
                           // error text in a long toast and leaves the user on the form.
                           if(cloudResponse.isStatus()) {

                                // The code is generated on the device and passed to OTPActivity
                                // along with the form data.
                                String otp=genrateOtp();
                                // When otp_off is "0", the code is texted before the OTP page
                                // opens. Any other value opens the page straight away without
                                // sending a message.
                                if(controller.getConstantsValueForKey("otp_off").equalsIgnoreCase("0"))
                                {
                                    dialog.showDialog();
                                    APIInterface apiService = APIClient.getClient().create(APIInterface.class);
                                    // Joins the country code digits and the local number with no
                                    // plus sign: code 237 and 612345678 give "237612345678".
                                    String phone = c_code+finalMobileNo;
                                    String msg=otpMessage(otp);
                                    Map<String, String> otpMap = new HashMap<String, String>();
                                    // "e" carries the current GMT time in milliseconds from
                                    // UtilsKt. WebService.getBodyParams turns the whole map into
                                    // the request body.
                                    otpMap.put("e",UtilsKt.Companion.getCurrentGMTTimeInMills());
                                    otpMap.put("msg", msg);
                                    otpMap.put("ph",phone);
                                    Call<ResponseBody> responseCall = apiService.sendOtp(WebService.getBodyParams(otpMap));
                                    responseCall.enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            // Only an HTTP success status opens the OTP page. A
                                            // non-success status or a transport failure shows the
                                            // try-again toast and leaves the user on the form.
                                            if (response.isSuccessful()) {
                                                dialog.dismiss();
                                                Toast.makeText(controller, Localizer.getLocalizerString("k_9_s3_messege_sent_successfull"), Toast.LENGTH_SHORT).show();
                                                openOtpPage(otp, finalObjBankInfo, f_name, l_name, email, c_code, finalMobileNo,password,ref_id);
                                            } else {
                                                Log.e("responseError", "" + response.errorBody().toString());
                                                Toast.makeText(controller, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                            }
                                        }
                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            t.printStackTrace();
                                            Toast.makeText(controller, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        }
                                    });
                                }else{
                                    openOtpPage(otp, finalObjBankInfo, f_name, l_name, email, c_code, finalMobileNo,password,ref_id);
                                }

                            } else {
                                    Toast.makeText(controller, cloudResponse.getError(), Toast.LENGTH_LONG).show();
                                }
                        } else {
                            // On a ServerError the body is parsed but no message is shown. Any
                            // other failure shows the internet-error toast when controller is set.
                            if(error instanceof ServerError) {
                                String errorResponse = new String(error.networkResponse.data);
                                try {
                                    JSONObject errorJsonObj = new JSONObject(errorResponse);
                                }
                                catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else
                            {
                                if(controller!=null) {
                                    Toast.makeText(controller, Localizer.getLocalizerString("k_28_s2_internet_error"), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                    }
                });
            }
    }

    /**
     * Packs every registration field into extras for OTPActivity: otp, ref_id, the u_-prefixed
     * user fields, and d_bank_info only when bank info exists.
     */
    private void openOtpPage(String otp, JSONObject finalObjBankInfo, String f_name_, String l_name_, String email_, String c_code_final, String finalMobileNo_, String password_, String ref_id) {
        // Started from the application context, as the answer may come after the fragment
        // has detached.
        Intent intent = new Intent(controller, OTPActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("otp", otp);
        if(finalObjBankInfo!=null) {
            bundle.putString("d_bank_info", finalObjBankInfo.toString());
        }
        bundle.putString("u_fname", f_name_);
        bundle.putString("u_lname", l_name_);
        bundle.putString("u_email", email_);
        bundle.putString("u_country_code", c_code_final);
        bundle.putString("u_phone", finalMobileNo_);
        bundle.putString("u_password", password_);
        bundle.putString("ref_id", ref_id);
        intent.putExtras(bundle);
        // NEW_TASK is required when an activity is started from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.startActivity(intent);
    }

    /**
     * Needs a signed-in Firebase user. It adds that user's uid and a fixed fire_password to the
     * caller's map, posts the registration, and on success saves the driver and opens document
     * upload.
     */
    private void afterFirebaseRegister(FirebaseAuth firebaseAuth, Map<String, String> getData) {
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
            getData.put("fire_password", "testtest");
            getData.put("fire_id", firebaseUser.getUid());
            WebService.executeRequest(getActivity(), getData, "https://apps.driver-portal.example/webservices/1.1.4/index.php/driverapi/registration?", (response, status, error) -> {
                dialog.dismiss();
                isCalling = false;
                // When the request itself fails, the code only dismisses the dialog and resets
                // isCalling; no toast is shown.
                if (status) {
                    String responseStr = response.toString();
                    CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse(""+responseStr);
                    if(cloudResponse.isStatus()){
                        // If parsing returns null, nothing more happens and the user stays on this
                        // screen.
                        Driver driver = Driver.parseJsonAfterLogin(responseStr);
                        if (driver != null) {
                            controller.saveDriver(driver);
                            Intent intent = new Intent(getActivity(), DocUploadActivity.class);
                            intent.putExtra("isFromRegister", true);
                            // CLEAR_TOP with NEW_TASK, plus finishAffinity below, closes the
                            // sign-up activities so Back cannot return to the form.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            getActivity().finishAffinity();
                        }
                    } else {
                        Toast.makeText(Controller.getInstance(), cloudResponse.getError(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // Without a Firebase user, the code only resets state and logs; nothing is sent.
            isCalling = false;
            dialog.dismiss();
            Log.d(TAG, "onComplete: no user logged in");
        }
    }


    /**
     * Fills the localized template's two format slots in order, first the code and then the app
     * name. Example: a template "%s is your code for %s" gives "4821 is your code for <app name>".
     */
    private String otpMessage(String otpValue) {
        String message = Localizer.getLocalizerString("k_r25_s2_otp_message");
        message = String.format(message, otpValue, controller.getString(R.string.app_name));
        return message;
    }


    // Four-digit one-time code in the range 1000..9999
    private String genrateOtp() {
        SecureRandom r = new SecureRandom();
        // The +1000 offset keeps the first digit nonzero, so the string always has exactly four
        // characters and never needs padding.
        int  random_no = r.nextInt(9000) + 1000;
        return String.valueOf(random_no);

    }
}
