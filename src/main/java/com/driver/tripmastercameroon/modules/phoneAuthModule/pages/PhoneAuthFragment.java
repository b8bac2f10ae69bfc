/*
 * Collects a phone number and country code, checks them and passes them to the hosting
 * PhoneAuthActivity through onPhoneEntered. onCreate must run first because it sets up the
 * Controller, whose phone-length constants drive both the input length filter and the submit
 * check. It also creates the progress dialog that showProgress and hideProgress wrap. onCreateView
 * binds the views before onViewCreated localizes them and attaches the click handlers.
 * incomingData later resets the field and requests focus each time the page receives data.
 */
package com.driver.tripmastercameroon.modules.phoneAuthModule.pages;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.modules.phoneAuthModule.PhoneAuthActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.hbb20.CountryCodePicker;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

/**
 * The inherited incomingData hook is overridden here so the page can be reset when data is sent to
 * it.
 */
public class PhoneAuthFragment extends BaseFragment {

    private Controller controller;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Each of these is bound in onCreateView and stays null until then, which is why incomingData
     * checks tilMobile before using it.
     */
    private CountryCodePicker ccp;
    private TextInputLayout tilMobile;
    private TextView tvPageHeader, tvPageSubHeader;
    private CustomProgressDialog progressDialog;
    private Button ivForward;

    public PhoneAuthFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PhoneAuthFragment.
     */
    public static PhoneAuthFragment newInstance(String param1, String param2) {
        PhoneAuthFragment fragment = new PhoneAuthFragment();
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
        progressDialog = new CustomProgressDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view  = inflater.inflate(R.layout.fragment_phone_auth, container, false);
        ccp = view.findViewById(R.id.ccp);
        tilMobile = view.findViewById(R.id.tilMobile);
        tvPageHeader = view.findViewById(R.id.tvPageHeader);
        tvPageSubHeader = view.findViewById(R.id.tvPageSubHeader);
        ivForward = view.findViewById(R.id.ivForward);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set localizations
        ivForward.setText(Localizer.getLocalizerString("k_s10_contne"));
        tvPageHeader.setText(Localizer.getLocalizerString("k_s6_ws_ur_phone"));
        tvPageSubHeader.setText(String.format(Localizer.getLocalizerString("k_s7_sms_msg"), getString(R.string.app_name)));
        tilMobile.setHint(Localizer.getLocalizerString("k_2_s1_mobile_number_hint"));

        // Caps typed input at max_phone_length. The constant must be a decimal integer string,
        // because Integer.parseInt throws on anything else, including null.
        tilMobile.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(controller.getConstantsValueForKey("max_phone_length")))});
        tilMobile.setPlaceholderText(Localizer.getLocalizerString("k_r6_s2_enter_mob_no"));

        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity()!=null){
                    getActivity().onBackPressed();
                }
            }
        });
        ImageView ivContactUs = view.findViewById(R.id.ivContactUs);
        ivContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instanceof check keeps the cast from failing when another activity hosts
                // this fragment.
                if(getActivity()!=null && getActivity() instanceof PhoneAuthActivity){
                    PhoneAuthActivity phoneAuthActivity = (PhoneAuthActivity)getActivity();
                    phoneAuthActivity.onSupportButtonClicked();
                }
            }
        });


        ivForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity()!=null){
                    // The raw text goes through two Utils normalizers before any check, so the
                    // later length and digit rules apply to the normalized value, not to what the
                    // user typed.
                    String mobile = Utils.removedFirstZeroMobileNumber(Utils.getUSNumberWithZero(tilMobile.getEditText().getText().toString()));
                    String cCode = ccp.getSelectedCountryCode();
                    // "\\d+" with matches() demands the whole string be one or more digits, so an
                    // empty string or any space, plus or dash fails.
                    Pattern p = Pattern.compile("\\d+");
                    // A selected code of 0 counts as no country chosen. The error is shown on the
                    // phone field because the picker has no error display of its own.
                    if(ccp.getSelectedCountryCodeAsInt()==0){
                        tilMobile.getEditText().setError(Localizer.getLocalizerString("k_10_s1_plz_sel_country_code"));
                        tilMobile.getEditText().requestFocus();
                        return;
                    }
                    // The number must have between min_phone_length and max_phone_length
                    // characters, inclusive, and contain only digits. For example, with limits 9
                    // and 10, "67712345" (8 digits) is rejected and "677123456" is passed to
                    // onPhoneEntered. The cast to PhoneAuthActivity assumes that activity hosts
                    // the fragment.
                    if(!(mobile.length() >= Integer.parseInt(controller.getConstantsValueForKey("min_phone_length"))
                            && mobile.length() <= Integer.parseInt(controller.getConstantsValueForKey("max_phone_length"))
                            && p.matcher(mobile).matches())){
                        tilMobile.getEditText().setError(Localizer.getLocalizerString("k_21_s2_plz_enter_valid_mobile_number"));
                        tilMobile.getEditText().requestFocus();
                        return;
                    }
                    ((PhoneAuthActivity)getActivity()).onPhoneEntered(mobile, cCode);
                }

            }
        });
    }

    @Override
    public void incomingData(Bundle bundle) {
        super.incomingData(bundle);
        // tilMobile is null if data arrives before the view exists. In that case the reset is
        // skipped entirely.
        if(tilMobile!=null){
            tilMobile.getEditText().setText("");
            tilMobile.getEditText().requestFocus();
            Utils.showKeyboard(getActivity(), tilMobile.getEditText());

            try{
                // A second focus request is posted on the main looper 300 ms later, in addition to
                // the immediate one. Any exception from posting it or running it is ignored.
                Handler updater = new Handler(Looper.getMainLooper());
                updater.postDelayed(()-> {
                    try {
                        tilMobile.getEditText().requestFocus();
                    } catch (Exception e) {
                    }
                }, 300);
            }
            catch (Exception e){

            }
        }
    }

    /**
     * Exceptions from showing the dialog are swallowed, so callers get no sign of failure. This
     * includes the null dialog if the method is called before onCreate.
     */
    public void showProgress(){
        try {
            progressDialog.showDialog();
        }catch (Exception e){}
    }

    /**
     * Dismissal failures are swallowed the same way as in showProgress.
     */
    public void hideProgress(){
        try {
            progressDialog.dismiss();
        }catch (Exception e){}
    }

}
