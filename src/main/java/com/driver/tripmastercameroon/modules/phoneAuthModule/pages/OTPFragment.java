/*
 * Handles the OTP step of phone sign-in: it checks the code the user types, resends it by SMS, and
 * sends the user back when time runs out. The host passes phone, country code, expected OTP and
 * test flag through incomingData. That call resets the attempt counter, stores start times in
 * preferences and starts two timers. One is a 30-second resend countdown, only in "phone" mode.
 * The other is a 5-minute limit for the page. Both timers read their start time from preferences,
 * so onResume can restart them and they keep counting from the same moment. When the attempts are
 * used up, a dialog is shown and the user is returned to the phone page.
 */
package com.driver.tripmastercameroon.modules.phoneAuthModule.pages;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.modules.phoneAuthModule.PhoneAuthActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.MyClickableSpan;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.UtilsKt;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.driver.tripmastercameroon.utils.custom.otpView.OtpView;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OTPFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OTPFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Wait in milliseconds before the resend link is shown: 30000 ms is 30 seconds.
     */
    private static final long timeCountInMilliSeconds = 30000L;
    /**
     * Time in milliseconds the user has to enter the code: 300000 ms is 5 minutes, after which the
     * page goes back.
     */
    private static final long TIME_TO_FILL_OTP = 300000L;

    private String mParam1;
    private String mParam2;

    private Controller controller;
    private CountDownTimer countDownTimer;
    private TextView ivForward;
    private  TextView  reSendOtp;
    private TextView tvPageSubHeader;
    private TextView  tvSmsIssue;
    private TextView tvContactUs;
    private OtpView  otpView;
    private TextView  tvResendTimer;

    /**
     * These hold the values from the last incomingData bundle; they stay null until that bundle
     * arrives.
     */
    String phone=null;
    String cCode = null;
    String otp=null;
    String email=null;
    /**
     * "1" marks a test session, which also accepts the fixed code checked in validateOtp.
     */
    String is_test="0";
    private TextView tvPageHeader;
    private CountDownTimer otpPageTimer;
    private CustomProgressDialog progressDialog;
    /**
     * Resends left for the current number; incomingData resets it to 2 and each resend tap lowers
     * it by one.
     */
    private int otpCounter=2;
    /**
     * Set only while the attempts-exhausted dialog is showing; it is cleared on dismiss so the
     * dialog's delayed auto-close can tell whether it already closed.
     */
    private AlertDialog otpIssueDialog=null;

    public OTPFragment() {

    }
    public static OTPFragment newInstance(String param1, String param2) {
        OTPFragment fragment = new OTPFragment();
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
        progressDialog=new CustomProgressDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_otp_old, container, false);
        tvPageHeader=view.findViewById(R.id.tvPageHeader);
        tvPageSubHeader=view.findViewById(R.id.tvPageSubHeader);
         tvResendTimer=view.findViewById(R.id.tvResendTimer);
         reSendOtp=view.findViewById(R.id.reSendOtp);
         otpView=view.findViewById(R.id.otpView);
         ivForward=view.findViewById(R.id.ivForward);
         tvSmsIssue=view.findViewById(R.id.tvSmsIssue);
         tvContactUs=view.findViewById(R.id.tvContactUs);

        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Makes only the "resend code" part of the combined message clickable, and only while the
        // span reports that it can be clicked.
        Utils.customTextView(reSendOtp,
                String.format("%s %s", Localizer.getLocalizerString("k_s7_sms_did_sent"), Localizer.getLocalizerString("k_7_s12_resend_code")),
                Localizer.getLocalizerString("k_7_s12_resend_code"), new MyClickableSpan(true, false,
                        getResources().getColor(R.color.theme)) {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (isClickable()) {
                            onResendCodeButtonTap();
                        }
                    }
                }
        );

        tvPageHeader.setText(Localizer.getLocalizerString("k_s7_vfy_phone"));
        ivForward.setText(Localizer.getLocalizerString("k_s7_verfy"));
        tvSmsIssue.setText(Localizer.getLocalizerString("k_2_s12_sms_contct"));
        tvContactUs.setText(Localizer.getLocalizerString("k_11_s4_a1_contact_us"));
        // The instanceof check keeps the cast from failing when the host is some other activity.
        tvContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && getActivity() instanceof PhoneAuthActivity) {
                    ((PhoneAuthActivity) getActivity()).onSupportButtonClicked();
                }
            }
        });
         view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (getActivity() != null)
                     getActivity().onBackPressed();
             }
         });
         ivForward.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 validateOtp();
             }
         });

        reSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResendCodeButtonTap();
            }
        });
    }

    /**
     * Returns early when detached, because a valid code is reported to the host activity.
     */
    private void validateOtp() {
        if (getActivity() == null) {
            return;
        }
        // Normalizes the typed text with Utils.getUSNumberWithZero before comparing it.
        String enteredOtp = Utils.getUSNumberWithZero(otpView.getText().toString());

        // The bundle may omit is_test, which leaves it null; it is reset to "0" here so the
        // comparison below cannot fail on null.
        if(Utils.isNullOrEmpty(is_test)){
            is_test="0";
        }

        // && binds tighter than ||, so the code is accepted when it matches the expected OTP, or
        // when it equals "9009" and either otp_off is "1" or this is a test session; for example,
        // "9009" with otp_off "0" and is_test "0" is rejected.
        if( enteredOtp != null && (enteredOtp.equalsIgnoreCase(otp) || (controller.getConstantsValueForKey("otp_off").equalsIgnoreCase("1")||is_test.equalsIgnoreCase("1"))
                && enteredOtp.equalsIgnoreCase("9009"))) {
            // A valid code is reported to the host only in "phone" mode; in any other mode valid
            // input does nothing here.
            if (mParam1.equalsIgnoreCase("phone")) {
                ((PhoneAuthActivity) getActivity()).onValidOtpEntered(phone, cCode);
            }
        }else {
            Toast.makeText(controller, Localizer.getLocalizerString("k_r12_s6_invalid_otp"), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends the stored OTP again by SMS through the API. A progress dialog is shown until the call
     * either returns a response or fails.
     */
    public void  sendOtp(){

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        String message = otpMessage(otp);

        Map<String, String> params = new HashMap<>();
        // The request carries the current GMT time, the localized message text and the full
        // number, which is the country code placed directly before the phone digits.
        params.put("e", UtilsKt.Companion.getCurrentGMTTimeInMills());
        params.put("msg", message);
        params.put("ph", cCode + phone);

        Call<ResponseBody> call = apiService.sendOtp(WebService.getBodyParams(params));
        progressDialog.showDialog();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The dialog is closed for any response, and a success or retry toast follows the
                // HTTP status.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(controller, Localizer.getLocalizerString("k_9_s3_messege_sent_successfull"), Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("responseError", response.errorBody().toString() + "");
                    Toast.makeText(controller, Localizer.getLocalizerString("k_r9_s6_plz_try_again"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                Toast.makeText(controller, Localizer.getLocalizerString("k_10_s3_plz_try_again"), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The localized template takes the OTP first and the app name second.
     */
    private String otpMessage(String otp) {
        return String.format(Localizer.getLocalizerString("k_r25_s2_otp_message"), otp, getString(R.string.app_name));
    }

    /**
     * Called by the host each time this page is shown for a number. It loads the new values and
     * resets the page state.
     */
    @Override
    public void incomingData(Bundle bundle) {
        super.incomingData(bundle);
        if(bundle!=null){
            phone=bundle.getString("phone");
            cCode=bundle.getString("cCode");
            otp=bundle.getString("otp");
            email=bundle.getString("email");
            is_test=bundle.getString("is_test");
            // Each new number starts again with two resends.
            otpCounter = 2;

            // The views may not exist yet if the data arrives before onCreateView; then only the
            // values and timers are updated.
            if (otpView != null) {
                otpView.setText("");
                otpView.requestFocus();
                Utils.showKeyboard(getActivity(), otpView);
            }
            if (tvPageSubHeader != null) {

                // Shows the sent-to message with the number highlighted in the hint color through
                // a span that does nothing on click.
                Utils.customTextView(tvPageSubHeader,
                        String.format("%s +%s",
                                Localizer.getLocalizerString("k_s7_sms_sent_msg"), cCode + phone)
                        , cCode + phone,
                        new MyClickableSpan(false, false, getResources().getColor(R.color.hint_text_color)) {
                        });

            }

            // Stored in preferences so the page timer measures from this moment even after a pause
            // and resume.
            controller.pref.setOtpPageStartTime(Calendar.getInstance().getTimeInMillis());
            startOTPPageTimer();

            // The resend countdown only runs in "phone" mode.
            if (mParam1.equalsIgnoreCase("phone")) {
                controller.pref.setOtpStartTime(Calendar.getInstance().getTimeInMillis());
                startCountDownTimer();
            }

            // With otp_off "1" no SMS is sent, so the expected code is typed into the field for
            // the user after one second.
            if(controller.getConstantsValueForKey("otp_off").equalsIgnoreCase("1")) {
              final Handler handler=  new Handler();
              handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      if (otpView != null)
                          otpView.setText(otp);
                  }
              }, 1000);
            }
        }
    }

    /**
     * Cancels any running countdown first so only one timer updates the view.
     */
    private void startCountDownTimer() {
        stopCountDownTimer();

        try {
            showCountDown(timeCountInMilliSeconds);
        }catch (Exception e){

        }

        // Ticks every 500 ms, but each tick measures elapsed time from the saved start time
        // instead of using millisUntilFinished. This keeps the count right when the timer is
        // restarted in onResume.
        countDownTimer = new CountDownTimer(timeCountInMilliSeconds, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

                try {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(controller.pref.getOtpStartTime());
                    Calendar curCal = Calendar.getInstance();
                    long diff = Utils.getDateIntervalMiliSecond(cal.getTime(), curCal.getTime());

                    // Once more than 30 s have passed since the last send, the resend link or the
                    // exhausted dialog replaces the countdown.
                    if (diff > timeCountInMilliSeconds) {
                        showResendOtpButton();
                        stopCountDownTimer();

                    } else {
                        showCountDown(diff);
                    }
                } catch (Exception e){
                    showResendOtpButton();
                    stopCountDownTimer();
                }
            }

            @Override
            public void onFinish() {
                showResendOtpButton();
                stopCountDownTimer();
            }
        }.start();
    }



    /**
     * Ticks once a second and checks elapsed time against the saved page start time. Only that
     * check sends the user back; the timer's own onFinish just stops it.
     */
    private void startOTPPageTimer() {
        stopOTPPageTimer();
        otpPageTimer = new CountDownTimer(TIME_TO_FILL_OTP, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                try {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(controller.pref.getOtpPageStartTime());
                    Calendar curCal = Calendar.getInstance();
                    long diff = Utils.getDateIntervalMiliSecond(cal.getTime(), curCal.getTime());

                    // After 5 minutes from the page start, including time spent paused, the user
                    // is sent back to the phone page.
                    if (diff > TIME_TO_FILL_OTP) {
                        stopOTPPageTimer();
                        goBackToPhonePage();
                    }

                } catch (Exception e){
                    stopOTPPageTimer();
                }
            }

            @Override
            public void onFinish() {
                stopOTPPageTimer();
            }
        }.start();
    }

    private void stopOTPPageTimer() {
            if(otpPageTimer!=null) {
                otpPageTimer.cancel();
                otpPageTimer = null;
            }
    }

    /**
     * Called when the resend wait ends.
     */
    private void showResendOtpButton() {
        tvResendTimer.setVisibility(View.GONE);

        // With the counter starting at 2, the first and second expiries show the link, as the
        // counter is 2 and then 1. After two resends it is 0, so the next expiry shows the dialog.
        if (otpCounter >= 1) {
            reSendOtp.setVisibility(View.VISIBLE);
        }else{
            showOtpIssueDialog();
        }
    }

    /**
     * The early return stops a second dialog opening if the countdown ends again while one is
     * showing.
     */
    private void showOtpIssueDialog() {

        if (otpIssueDialog != null && otpIssueDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(Localizer.getLocalizerString("k_2_s12_isu_rtry"));
        builder.setPositiveButton(Localizer.getLocalizerString("k_18_s4_Ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                otpIssueDialog = null;
                goBackToPhonePage();
            }
        });

        // Clears the field on every dismissal, whether by the OK button or by the delayed close.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                otpIssueDialog = null;
            }
        });
        otpIssueDialog = builder.create();
        otpIssueDialog.show();

        // Closes the dialog after 3 s and goes back. If OK was already pressed the field is null,
        // so the page does not go back twice.
        new Handler().postDelayed(() -> {
            if (otpIssueDialog != null) {
                otpIssueDialog.dismiss();
                otpIssueDialog = null;
                goBackToPhonePage();
            }
        }, 3000);
    }

    private void goBackToPhonePage() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void stopCountDownTimer() {
        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showCountDown(long diff) {
        // Converts elapsed time to whole seconds left; with diff 12400, (30000 - 12400) / 1000
        // gives 17, so the text shows 00:17.
        long count = (int) ((timeCountInMilliSeconds - diff) / 1000);

        final long minutes = count / 60;
        count = count - minutes * 60;
        long sec = count;

        String secStr = sec < 10 ? "0" + sec : sec + "";
        String minStr = minutes < 10 ? "0" + minutes : minutes + "";

        // Shows the remaining time and the resends left on two lines.
        String time_remaining = String.format("%s %s:%s \n(%d %s)",
                Localizer.getLocalizerString("k_s7_timer_msg"),
                minStr, secStr,
                otpCounter, Localizer.getLocalizerString("k_2_s12_atmp_reming"));

        tvResendTimer.setText(time_remaining);
        reSendOtp.setVisibility(View.GONE);

        tvResendTimer.setVisibility(View.VISIBLE);
    }


    /**
     * Restarts both timers; since they read the saved start times, the remaining time keeps
     * counting from the original start.
     */
    @Override
    public void onResume() {
        super.onResume();
        startOTPPageTimer();

        if (mParam1.equalsIgnoreCase("phone")) {
            startCountDownTimer();
        }
    }

    /**
     * Timers are cancelled here so no callback touches the views while the page is paused;
     * onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopCountDownTimer();
        stopOTPPageTimer();
    }

    /**
     * Uses up one attempt before anything else.
     */
    public void onResendCodeButtonTap()
    {
        otpCounter--;

        // An SMS is sent only when otp_off is exactly "0"; with any other value, only the
        // countdown restarts.
        if(controller.getConstantsValueForKey("otp_off").equalsIgnoreCase("0")) {
            sendOtp();
        }
        // Resets the resend start time so the new 30-second wait counts from this tap.
        controller.pref.setOtpStartTime(Calendar.getInstance().getTimeInMillis());
        startCountDownTimer();
    }

}
