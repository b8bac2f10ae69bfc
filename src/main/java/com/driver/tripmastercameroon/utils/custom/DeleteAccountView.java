/*
 * Overlay that asks the logged-in driver to confirm account deletion by typing the last digits of
 * their phone number. show() reveals the host-supplied view and focuses the OtpView, the verify
 * button checks the digits against the driver's stored phone, and only a match fires the callback.
 * The close icon or hide() clears the entry and hides the keyboard.
 */
package com.driver.tripmastercameroon.utils.custom;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.otpView.OtpView;

public class DeleteAccountView {

    private final Activity activity;
    private final TripOtpViewCallBack callback;
    public final View view;
    private OtpView otpView;
    private Button btnVerifyOtp;

    public DeleteAccountView(Activity activity, TripOtpViewCallBack callback, View view) {
        // Consuming every touch keeps taps on the overlay from reaching views underneath.
        view.setOnTouchListener((view1, motionEvent) -> true);
        this.activity = activity;
        this.callback = callback;
        this.view = view;
        init();
    }

    private void init() {
        TextView tvTPPTitle = view.findViewById(R.id.tvTPPTitle);
        TextView tvOtpLabel = view.findViewById(R.id.tvOtpLabel);
        otpView = view.findViewById(R.id.otpView);
        btnVerifyOtp = view.findViewById(R.id.btnVerifyOtp);
        ImageView iv_close = view.findViewById(R.id.ivClose);

        tvTPPTitle.setText(Localizer.getLocalizerString("k_s7_mo_verfy"));
        btnVerifyOtp.setText(Localizer.getLocalizerString("k_s7_verfy"));
        tvOtpLabel.setText(HtmlCompat.fromHtml(Localizer.getLocalizerString("k_s7_ms_last4"), HtmlCompat.FROM_HTML_MODE_COMPACT | HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvOtpLabel.setMovementMethod(LinkMovementMethod.getInstance());

        btnVerifyOtp.setOnClickListener(v -> {
            // The OtpView text is passed through Utils.getUSNumberWithZero, and the suffix test
            // uses that result, not the raw entry.
            String enteredOtp = Utils.getUSNumberWithZero(otpView.getText().toString());
            Driver driver = Controller.getInstance().getLoggedDriver();
            // With no logged driver or no stored phone, the click does nothing at all: no toast,
            // no callback.
            if (driver != null && !Utils.isNullOrEmpty(driver.getD_phone())) {
                // The empty check matters because endsWith of an empty string is true for any
                // phone. Example: stored phone 99991234 with entry 1234 passes; entry 1243 shows
                // the error toast.
                if (Utils.isNullOrEmpty(enteredOtp) || !driver.getD_phone().endsWith(enteredOtp)) {
                    Toast.makeText(activity, Localizer.getLocalizerString("k_s7_vld_last4"), Toast.LENGTH_SHORT).show();
                } else {
                    callback.onValidInputEnteredForDeleteAccount();
                }
            }
        });

        iv_close.setOnClickListener(v -> {
            hide();
        });
    }

    public void hide() {
        otpView.setText("");
        otpView.clearFocus();
        view.setVisibility(View.GONE);
        Utils.hideKeyboard(activity);
        // The keyboard is hidden again 250 ms later on the main thread, with any failure ignored.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (activity != null) {
                    Utils.hideKeyboard(activity);
                }
            } catch (Exception e) {
                // Ignore
            }
        }, 250);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
        otpView.setText("");
        // Focus and keyboard are requested 500 ms after the view is made visible, on the main
        // thread; exceptions are swallowed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (activity != null && otpView != null) {
                    otpView.requestFocus();
                    Utils.showKeyboard(activity, otpView);
                }
            } catch (Exception e) {
                // Ignore
            }
        }, 500);
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Implemented by the host and reused by DeleteAccountWOPView, so both confirmation overlays
     * report success through this one method.
     */
    public interface TripOtpViewCallBack {
        void onValidInputEnteredForDeleteAccount();
    }
}
