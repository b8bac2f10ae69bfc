/*
 * Overlay confirming account deletion by typed phrase instead of phone digits: the user must enter
 * the exact text in the field and press the delete button, which then fires the same callback
 * DeleteAccountView uses. show() clears the field and brings up the keyboard after a delay; hide()
 * or the close icon clears the field, hides the view and dismisses the keyboard.
 */
package com.driver.tripmastercameroon.utils.custom;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;

public class DeleteAccountWOPView {

    private final Activity activity;
    private final DeleteAccountView.TripOtpViewCallBack callback;
    public final View view;
    private EditText etInput;
    private Button btnVerifyOtp;

    public DeleteAccountWOPView(Activity activity, DeleteAccountView.TripOtpViewCallBack callback, View view) {
        // Returning true swallows all touches so the overlay blocks the screen beneath it.
        view.setOnTouchListener((view1, motionEvent) -> true);
        this.activity = activity;
        this.callback = callback;
        this.view = view;
        init();
    }

    private void init() {
        TextView tvTPPTitle = view.findViewById(R.id.tvTPPTitle);
        TextView tvOtpLabel = view.findViewById(R.id.tvOtpLabel);
        etInput = view.findViewById(R.id.etInput);
        btnVerifyOtp = view.findViewById(R.id.btnVerifyOtp);
        ImageView iv_close = view.findViewById(R.id.ivClose);

        tvTPPTitle.setText(Localizer.getLocalizerString("k_s7_dte_ac"));
        btnVerifyOtp.setText(Localizer.getLocalizerString("k_r35_s1_delete"));
        etInput.setHint(Localizer.getLocalizerString("k_s7_type"));
        tvOtpLabel.setText(HtmlCompat.fromHtml(Localizer.getLocalizerString("k_s7_dte_me"), HtmlCompat.FROM_HTML_MODE_COMPACT | HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvOtpLabel.setMovementMethod(LinkMovementMethod.getInstance());

        btnVerifyOtp.setOnClickListener(v -> {
            String enteredInput = etInput.getText().toString();
            // The match is exact and case-sensitive with no trimming: "delete me" passes, while
            // "Delete me" or "delete me " shows the toast.
            if (Utils.isNullOrEmpty(enteredInput) || !enteredInput.equals("delete me")) {
                // The toast reuses the instruction text shown in tvOtpLabel as its error message.
                Toast.makeText(activity, Localizer.getLocalizerString("k_s7_dte_me"), Toast.LENGTH_SHORT).show();
            } else {
                callback.onValidInputEnteredForDeleteAccount();
            }
        });

        iv_close.setOnClickListener(v -> {
            hide();
        });
    }

    public void hide() {
        etInput.setText("");
        etInput.clearFocus();
        view.setVisibility(View.GONE);
        // Hidden once now and again after 250 ms on the main looper; errors in the delayed call
        // are ignored.
        Utils.hideKeyboard(activity);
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
        etInput.setText("");
        // Runs 500 ms after the view is made visible, then focuses the field and opens the
        // keyboard for it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (activity != null && etInput != null) {
                    etInput.requestFocus();
                    Utils.showKeyboard(activity, etInput);
                }
            } catch (Exception e) {
                // Ignore
            }
        }, 500);
    }

    /**
     * Visibility is the only state: the overlay counts as showing exactly when its root view is
     * VISIBLE.
     */
    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }
}
