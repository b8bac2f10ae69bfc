/*
 * Collects first name, last name, email, an optional referral id and, when enabled, acceptance of
 * the terms. It then passes a parameter map to the hosting PhoneAuthActivity through
 * onProfileEntered. The phone number and country code are not entered here; incomingData stores
 * them from a Bundle, and they must arrive before submission to be included. Server feature checks
 * "erf" and "tnc", read through WebService.check, decide whether the referral field and the terms
 * block are shown. A non-empty referral id is first validated by the server, and signUpDriver runs
 * only after a valid response.
 */
package com.driver.tripmastercameroon.modules.phoneAuthModule.pages;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.WebPageActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.modules.phoneAuthModule.PhoneAuthActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.MyClickableSpan;
import com.driver.tripmastercameroon.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProfileFragment extends BaseFragment {

    private Controller controller;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set only by incomingData. If no data has arrived, d_phone is sent as null and c_code is left
     * out of the map.
     */
    private String phone=null,cCode=null;
    private TextInputLayout tilFirstName, tilLastName, tilEmail, tilRefId;
    private TextView tvPageHeader, tvPageSubHeader;
    private Button ivForward;
    private CheckBox cbTermsConditions;
    /**
     * Used as the log tag for referral-validation failures.
     */
    protected static final String TAG = "ProfileFragment";

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ProfileFragment.
     */
    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        controller= Controller.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_complete_profile_old, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivForward = view.findViewById(R.id.ivForward);
        cbTermsConditions = view.findViewById(R.id.cbTermsConditions);
        tilFirstName = view.findViewById(R.id.tilFirstName);
        tilLastName = view.findViewById(R.id.tilLastName);
        tilEmail = view.findViewById(R.id.tilEmail);
        tilRefId = view.findViewById(R.id.tilRefId);
        tvPageHeader = view.findViewById(R.id.tvPageHeader);
        tvPageSubHeader = view.findViewById(R.id.tvPageSubHeader);

        // The referral field is shown only when the "erf" check passes. The submit handler still
        // reads its text either way.
        if(WebService.check("erf")){
            tilRefId.setVisibility(View.VISIBLE);
        }
        else{
            tilRefId.setVisibility(View.GONE);
        }

        // The terms block is visible under the same "tnc" check that signUpDriver uses to require
        // the checkbox, so a hidden checkbox is never demanded.
        view.findViewById(R.id.layoutTermsConditions).setVisibility(WebService.check("tnc")?View.VISIBLE:View.GONE);


        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity()!=null){
                    getActivity().onBackPressed();
                }
            }
        });

        ivForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null){
                    // The referral id is trimmed. An empty result skips the server round trip and
                    // goes straight to signUpDriver.
                    final String ref_id = tilRefId.getEditText().getText().toString().trim();
                    if(!ref_id.isEmpty()){
                        Map<String,String> map = new HashMap<>();
                        map.put("ref_id",ref_id);
                        String vRefToken = "https://api.example/webservices/1.1.4/index.php/constantapi/validatereferral?";
                        WebService.executeRequest(getActivity(), map, vRefToken, true, new WebService.WebRequestResponseListener() {
                            @Override
                            public void onApiResponseListener(Object response, boolean isSuccess, VolleyError error) {
                                // A successful request alone is not enough to accept the referral;
                                // the body must also be valid.
                                if(isSuccess){
                                    // Clears any earlier referral error before the body is judged.
                                    tilRefId.getEditText().setError(null);
                                    try{
                                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                        // The referral is accepted only if the body parses as JSON
                                        // and "response" is a non-null JSONObject. For example,
                                        // {"response":{...}} proceeds, while {"response":null},
                                        // {"response":"x"} or a missing key all show the
                                        // invalid-referral error.
                                        if(jsonObject.has("response")&&!jsonObject.isNull("response")&& jsonObject.get("response") instanceof JSONObject){
                                            signUpDriver(ref_id);
                                        }
                                        else{
                                            tilRefId.getEditText().setError(Localizer.getLocalizerString("k_30_s2_invalid_refrel"));
                                        }
                                    }catch (Exception e){
                                        tilRefId.getEditText().setError(Localizer.getLocalizerString("k_30_s2_invalid_refrel"));

                                    }

                                }
                                else{
                                    // On a request failure, the server's raw response body is
                                    // logged when it exists.
                                    tilRefId.getEditText().setError(Localizer.getLocalizerString("k_30_s2_invalid_refrel"));
                                    if(error!=null&&error.networkResponse!=null){
                                        Log.d(TAG, "onUpdateDeviceTokenOnServer: ValideRefIdError: "+new String(error.networkResponse.data));
                                    }
                                }
                            }
                        });
                    }
                    else{
                        // Passes the empty string; signUpDriver then leaves ref_id out of the map.
                        signUpDriver(ref_id);
                    }
                }
            }
        });

        setLocalizedData(view);
    }

    /**
     * Checks fields in a fixed order: first name, last name, email, then terms. It stops at the
     * first failure, with the error set on that field's EditText and focus moved to its layout.
     * Only when every check passes does it build the request map and hand it to the activity.
     */
    private void signUpDriver(String ref_id) {

        String firstName = tilFirstName.getEditText().getText().toString().trim();
        String lastName = tilLastName.getEditText().getText().toString().trim();
        String email = tilEmail.getEditText().getText().toString().trim();

        if(firstName.length()==0){
            tilFirstName.getEditText().setError(Localizer.getLocalizerString("k_18_s2_plz_enter_first_name"));
            tilFirstName.requestFocus();
            return;
        }
        if(lastName.length()==0){
            tilLastName.getEditText().setError(Localizer.getLocalizerString("k_19_s2_plz_enter_last_name"));
            tilLastName.requestFocus();
            return;
        }
        // Uses the platform's Patterns.EMAIL_ADDRESS, so an empty email also fails here.
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            tilEmail.getEditText().setError(Localizer.getLocalizerString("k_14_s3_plz_enter_valid_email"));
            tilEmail.requestFocus();
            return;
        }
        // The checkbox is required only while the "tnc" check is true. Failure shows a toast
        // rather than a field error.
        if(WebService.check("tnc")&&!(cbTermsConditions.isChecked())){
            Toast.makeText(getActivity(), Localizer.getLocalizerString("k_6_s12_please_terms_and_conditions"), Toast.LENGTH_LONG).show();
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("d_fname",firstName);
        map.put("d_lname",lastName);
        map.put("d_email",email);
        // put accepts a null phone because HashMap allows null values.
        map.put("d_phone",phone);
        if(cCode!=null){
            map.put("c_code",cCode);
        }
        // Device type and token are added together, and only when a saved token exists. Otherwise
        // both keys are absent.
        String d_device_token = Controller.getSaveDiceToken();
        if(d_device_token!=null){
            map.put("d_device_type","Android");
            map.put("d_device_token",d_device_token);
        }

        // Both null and empty referral ids are left out, so the empty string passed from the
        // submit handler omits the key.
        if(ref_id!=null&&!ref_id.isEmpty()){
            map.put("ref_id",ref_id);
        }
        // Joins brand, product and model with single spaces into one descriptive string.
        map.put("dev_type", Build.BRAND + " "+ Build.PRODUCT + " "+ Build.MODEL);
        // The SDK level is sent as a decimal string, for example "33".
        map.put("os_ver", ""+Build.VERSION.SDK_INT);
        // The app version is a fixed literal, not read from the package. The cast in the next call
        // assumes PhoneAuthActivity hosts this fragment.
        map.put("app_ver", "1.0.34");
        ((PhoneAuthActivity)getActivity()).onProfileEntered(map);
    }

    private void showTermsConditions(){
    }

    /**
     * Must run after the views are bound in onViewCreated, since it writes hints, placeholders and
     * texts to those fields.
     */
    private void setLocalizedData(View view){
        TextView tvTermsConditions  = view.findViewById(R.id.tvTermsConditions);
        tilFirstName.setHint(Localizer.getLocalizerString("k_1_s2_fname"));
        tilLastName.setHint(Localizer.getLocalizerString("k_3_s2_lname"));
        tilEmail.setHint(Localizer.getLocalizerString("k_r8_s2_email"));
        tilRefId.setHint(Localizer.getLocalizerString("k_15_s2_referral_id"));
        ivForward.setText(Localizer.getLocalizerString("k_16_s2_register"));
        tvPageHeader.setText(Localizer.getLocalizerString("k_s7_get_strd"));
        tvPageSubHeader.setText(Localizer.getLocalizerString("k_s7_get_crt_acount_txt"));
        tilFirstName.setPlaceholderText(Localizer.getLocalizerString("k_2_s2_fname_hint"));
        tilLastName.setPlaceholderText(Localizer.getLocalizerString("k_4_s2_lname_hint"));
        tilEmail.setPlaceholderText(Localizer.getLocalizerString("k_6_s3_email_address"));
        tilRefId.setPlaceholderText(Localizer.getLocalizerString("k_15_s2_referral_id"));

        String message1 = Localizer.getLocalizerString("k_6_s12_terms_and_conditions");
        String myTitle1 = Localizer.getLocalizerString("k_6_s12_terms_and_conditions_title");
        String and_text = Localizer.getLocalizerString("k_2_s4_and");
        String support_title = Localizer.getLocalizerString("k_r2_s3_privacy_policy");
        String complete_message = String.format("%s %s %s %s",message1,myTitle1,and_text, support_title);
        // The substring array and the span array are matched by position, so the first span links
        // the terms title and the second links the privacy title. Each link opens WebPageActivity
        // with a title and a URL read from settings, under keys "tnc" and "enable_pp".
        Utils.customTextView(tvTermsConditions,complete_message,
                new String[]{myTitle1, support_title}
                , new MyClickableSpan[]{
                        new MyClickableSpan(true,true,getResources().getColor(R.color.theme)) {
                            @Override
                            public void onClick(View textView) {
                                // Opens the page only while the span reports itself clickable.
                                if (isClickable()) {
                                    startActivity(new Intent(getContext(),WebPageActivity.class)
                                            .putExtra("title",Localizer.getLocalizerString("k_6_s12_terms_and_conditions_title"))

                                            .putExtra("url",controller.getSettingsValueForKeyEmpty("tnc")));
                                }
                            }
                        },new MyClickableSpan(true,true,getResources().getColor(R.color.theme)) {
                            @Override
                            public void onClick(View textView) {
                                if (isClickable()) {
                                    startActivity(new Intent(getContext(),WebPageActivity.class)
                                            .putExtra("title",Localizer.getLocalizerString("k_r2_s3_privacy_policy"))
                                            .putExtra("url",controller.getSettingsValueForKeyEmpty("enable_pp")));
                                }
                            }
                        }
                }
        );

    }

    @Override
    public void incomingData(Bundle bundle) {
        super.incomingData(bundle);
        // A null bundle leaves the stored phone, country code and field contents unchanged.
        if(bundle!=null){
            phone = bundle.getString("phone");
            cCode = bundle.getString("cCode");

            // Clears all four inputs so a new sign-up starts empty, then focuses the first name
            // and shows the keyboard. If the views are not yet created, the resulting exception is
            // swallowed, but phone and cCode are still kept.
            try{
                tilFirstName.getEditText().setText("");
                tilLastName.getEditText().setText("");
                tilEmail.getEditText().setText("");
                tilRefId.getEditText().setText("");

                if(tilFirstName.getEditText()!=null){
                    tilFirstName.getEditText().requestFocus();
                    Utils.showKeyboard(getActivity(), tilFirstName.getEditText());
                }
            }catch (Exception e){

            }
        }
    }
}
