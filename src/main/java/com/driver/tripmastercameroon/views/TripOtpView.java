/*
 * Drives an overlay where the driver types the passenger's code. A completed entry is converted
 * through Utils, stored in otpViewText, and sent to the callback by clicking the verify button in
 * code, so the completion handler and the button share that field. show makes the overlay visible,
 * clears the entry, and focuses it with the keyboard after a delay. hide reverses this, and the
 * close icon calls hide.
 */
package com.driver.tripmastercameroon.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.otpView.OnOtpCompletionListener;
import com.driver.tripmastercameroon.utils.custom.otpView.OtpView;

public class TripOtpView {

    public final View view;
    private final Activity activity;
    private final TripOtpViewCallBack callback;
    private OtpView otpView;
    /**
     * Holds the last completed code after conversion. It is empty until the first completion, and
     * neither show nor hide resets it, so a tap on verify before a new entry completes sends the
     * previous value.
     */
    private String otpViewText = "";
    private Button btnVerifyOtp;
    ImageView ivClose;

    public TripOtpView(Activity activity, TripOtpViewCallBack callback, View view) {
        // Returning true consumes touches that reach the overlay's root, so taps on its empty
        // areas do not fall through to the views behind it.
        view.setOnTouchListener((v, event) -> true);

        this.activity = activity;
        this.callback = callback;
        this.view = view;

        init();
    }

    private void init() {
        TextView tvTitle = view.findViewById(R.id.tvTPPTitle);
        TextView tvOtpLabel = view.findViewById(R.id.tvOtpLabel);
        otpView = view.findViewById(R.id.otpView);
        btnVerifyOtp = view.findViewById(R.id.btnVerifyOtp);
        ivClose = view.findViewById(R.id.ivClose);

        tvTitle.setText(Localizer.getLocalizerString("k_93_s4_otp"));
        btnVerifyOtp.setText(Localizer.getLocalizerString("k_s7_verfy"));
        Spanned spanned = HtmlCompat.fromHtml(Localizer.getLocalizerString("k_18_s4_plz_ask_psngr_fr_otp"),
                HtmlCompat.FROM_HTML_MODE_COMPACT);
        tvOtpLabel.setText(spanned);
        // Without a movement method, links in the HTML label are drawn but do not respond to taps.
        tvOtpLabel.setMovementMethod(LinkMovementMethod.getInstance());


        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                otpViewText = Utils.getUSNumberWithZero(otp);
                // Sends completion through the same click handler as a manual tap, so the callback
                // has a single entry point.
                btnVerifyOtp.performClick();
            }
        });

        btnVerifyOtp.setOnClickListener(v -> callback.onOtpEntered(otpViewText));

        ivClose.setOnClickListener(v -> TripOtpView.this.hide());
    }

    public void hide() {
        otpView.setText("");
        Utils.hideKeyboard(activity);
        otpView.clearFocus();
        view.setVisibility(View.GONE);

        // Dismisses the keyboard a second time, 250 ms later on the main thread, after the overlay
        // is gone. Errors in this late task are swallowed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (activity != null) {
                    Utils.hideKeyboard(activity);
                }
            } catch (Exception e) {
                //Ignore
            }
        }, 250);
    }

    public void show(boolean isVerifyOtpViewModefromResume) {
        view.setVisibility(View.VISIBLE);

        otpView.setText("");

        // Focus and the keyboard wait 500 ms, so they run after the overlay has become visible.
        // Errors here are ignored.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (activity != null && otpView != null) {
                    otpView.requestFocus();
                    Utils.showKeyboard(activity, otpView);
                }
            } catch (Exception e) {
                //Ignore
            }
        }, 500);
    }

    public boolean isShowing() {
        return this.view.getVisibility() == View.VISIBLE;
    }

    public void emptyOtp() {
        if (otpView != null) {
            otpView.setText("");
        }
    }

    public interface TripOtpViewCallBack {
        void onOtpEntered(String otp);
    }

}
