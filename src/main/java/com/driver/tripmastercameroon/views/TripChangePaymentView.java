/*
 * Lets the driver enter a change amount for a trip and pay it either in cash or as a transfer to
 * the wallet, using two swipe buttons. A text watcher tidies the typed amount, then
 * setCompletePaymentButton recomputes the buttons' labels and enabled state against the driver's
 * wallet balance; show does the same for a newly given trip model. A swipe resets its button and
 * passes the entered text and the cash choice to the callback after a last check. init runs from
 * the constructor and binds the fields that show, hide and the handlers use.
 */
package com.driver.tripmastercameroon.views;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.proswipebutton.ProSwipeButton;

import java.util.Locale;

public class TripChangePaymentView {
    private final TripChangePaymentViewCallBack callback;
    private final Activity activity;
    public final View view;
    private final Controller controller;
    /**
     * These widgets are bound once in init and reused by setCompletePaymentButton, show and hide.
     */
    private TextView tvError;
    private TextView tvBalance;
    private EditText etChangeAmount;
    /**
     * Replaced by show; while it, its trip or its user is null, setCompletePaymentButton leaves
     * the buttons and labels untouched.
     */
    private TripModel tripModel;
    private ProSwipeButton btnPayChangeInCash;
    private ProSwipeButton btnPayChangeToWallet;

    public TripChangePaymentView(Activity activity, TripChangePaymentViewCallBack callback, TripModel tripModel, View view) {
        // Consuming every touch keeps taps on the panel's background from reaching views beneath
        // it.
        view.setOnTouchListener((v, event) -> true);
        this.activity = activity;
        this.callback = callback;
        this.controller = Controller.getInstance();
        this.tripModel = tripModel;
        this.view = view;
        init();
    }

    private void init() {
        TextView tvTPPTitle = view.findViewById(R.id.tvTPPTitle);
        TextView tvTPPDescription = view.findViewById(R.id.tvTPPDescription);
        TextView tvChangeLabel = view.findViewById(R.id.tvChangeLabel);
        View close = view.findViewById(R.id.close);
        tvError = view.findViewById(R.id.tvError);
        tvBalance = view.findViewById(R.id.tvBalance);
        etChangeAmount = view.findViewById(R.id.etChangeAmount);
        btnPayChangeInCash = view.findViewById(R.id.btnPayChangeInCash);
        btnPayChangeToWallet = view.findViewById(R.id.btnPayChangeToWallet);

        /**Localization*/
        tvTPPTitle.setText(Localizer.getLocalizerString("k_s7_chge_amt"));
        tvTPPDescription.setText(Localizer.getLocalizerString("k_s7_chge_amt_dscptn"));
        etChangeAmount.setHint(Localizer.getLocalizerString("k_s7_entr_chng_amt"));
        tvChangeLabel.setHint(Localizer.getLocalizerString("k_s7_entr_chng_amt"));
        // With an empty amount this disables both buttons and sets their plain labels, provided
        // the trip model is complete.
        setCompletePaymentButton("");

        etChangeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strValue = s.toString().trim();
                // Keeps at most one decimal point with a leading digit: "." becomes "0.", and
                // "1.2.3" splits into "1." and "2.3", whose dot is dropped, giving "1.23".
                if (strValue.contains(".")) {
                    if (strValue.startsWith(".")) {
                        etChangeAmount.setText("0.");
                        etChangeAmount.setSelection("0.".length());
                        return;
                    }
                    String before = strValue.substring(0, strValue.indexOf(".") + 1);
                    String after = strValue.substring(strValue.indexOf(".") + 1);
                    if (after.contains(".")) {
                        after = after.replaceAll("\\.", "");
                        Log.d("TAG", "afterTextChanged: bfd: " + before + ", afd: " + after);
                        String fnAmntLD = String.format("%s%s", before, after);
                        // setText fires this watcher again with the cleaned text, so this pass
                        // returns and the second pass is the one that reaches
                        // setCompletePaymentButton.
                        etChangeAmount.setText(fnAmntLD);
                        etChangeAmount.setSelection(fnAmntLD.length());
                        return;
                    }
                }
                setCompletePaymentButton(strValue);
            }
        });

        close.setOnClickListener(v -> callback.onChangePaymentCanceled());


        btnPayChangeInCash.setOnSwipeListener(() -> {
            // Each swipe resets its own button first, then processes with true for cash or false
            // for the wallet transfer.
            btnPayChangeInCash.reset();
            processTripPayment(true);
        });

        btnPayChangeToWallet.setOnSwipeListener(() -> {
            btnPayChangeToWallet.reset();
            processTripPayment(false);
        });
    }

    private void processTripPayment(boolean isCash) {
        String etString = etChangeAmount.getText().toString().trim();
        // Only a non-empty entry is parsed and checked, and zero or less shows a toast and stops;
        // an empty entry goes on to the callback as an empty string.
        if (!etString.isEmpty()) {
            float amount = Float.parseFloat(etString);
            if (Utils.isNullOrEmptyOrZero(etString) || amount <= 0) {
                Toast.makeText(controller, Localizer.getLocalizerString("k_r1_s6_please_enter_amount"), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        callback.onProcessChangePayment(etString, isCash);
    }

    private void setCompletePaymentButton(String amount) {
        //Set change button here
        if (tripModel == null || tripModel.trip == null || tripModel.user == null) return;
        // The balance is read from the logged-in driver on every call, so each recompute uses the
        // value current at that time.
        float wallet = Float.parseFloat(controller.getLoggedDriver().getD_wallet());
        tvBalance.setText(String.format(Locale.ENGLISH, "%s: %s",
                Localizer.getLocalizerString("k_r39_s9_wallet"),
                controller.formatAmountWithCurrencyUnit(wallet)));

        if (amount.isEmpty()) {
            btnPayChangeInCash.setEnabled(false);
            btnPayChangeToWallet.setEnabled(false);

            btnPayChangeInCash.setText(String.format("%s", Localizer.getLocalizerString("k_s8_pay_in_ch")));
            btnPayChangeToWallet.setText(String.format("%s", Localizer.getLocalizerString("k_4_s10_transfer")));
            tvError.setText("");
            return;
        }

        float amountContain = Float.parseFloat(amount);
        btnPayChangeInCash.setEnabled(false);
        if (amountContain <= 0) {
            btnPayChangeToWallet.setEnabled(false);
            btnPayChangeInCash.setEnabled(false);

            btnPayChangeInCash.setText(String.format("%s", Localizer.getLocalizerString("k_s8_pay_in_ch")));
            btnPayChangeToWallet.setText(String.format("%s", Localizer.getLocalizerString("k_4_s10_transfer")));
            tvError.setText("");
            return;
        }
        // Both buttons, cash included, need the amount to be within the wallet balance: with a
        // wallet of 500, an amount of 200 enables both, while 600 disables both and shows the
        // not-enough-wallet error.
        if (amountContain <= wallet) {
            btnPayChangeToWallet.setEnabled(true);
            btnPayChangeInCash.setEnabled(true);
            tvError.setText("");
        } else {
            btnPayChangeToWallet.setEnabled(false);
            btnPayChangeInCash.setEnabled(false);
            tvError.setText(Localizer.getLocalizerString("k_r16_s7_nt_engh_wallet"));
        }

        // Labels carry the formatted amount in brackets after the action text, even when the
        // buttons are disabled for lack of balance.
        btnPayChangeInCash.setText(String.format("%s (%s)", Localizer.getLocalizerString("k_s8_pay_in_ch"),
                controller.formatAmountWithCurrencyUnit(amountContain)));
        btnPayChangeToWallet.setText(String.format("%s (%s)", Localizer.getLocalizerString("k_4_s10_transfer"),
                controller.formatAmountWithCurrencyUnit(amountContain)));

    }

    public void hide() {
        view.setVisibility(View.GONE);
        // Both stay off until show recomputes them from the current text.
        btnPayChangeToWallet.setEnabled(false);
        btnPayChangeInCash.setEnabled(false);
    }

    /**
     * Takes the trip to settle and rechecks the text already in the field against it, so an amount
     * left from an earlier showing is validated again.
     */
    public void show(TripModel paidInWalletTrip) {
        this.tripModel = paidInWalletTrip;
        view.setVisibility(View.VISIBLE);
        setCompletePaymentButton(etChangeAmount.getText().toString());
        // The keyboard is requested 250 ms later on the main thread, after the panel has been set
        // visible.
        new Handler(activity.getMainLooper()).postDelayed(() -> {
            Utils.showKeyboard(activity, etChangeAmount);
        }, 250);
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * onProcessChangePayment gets the trimmed text as typed, not a parsed number, plus true for
     * cash and false for a wallet transfer.
     */
    public interface TripChangePaymentViewCallBack {
        void onChangePaymentCanceled();


        void onProcessChangePayment(String changeAmount, boolean isCash);
    }


}
