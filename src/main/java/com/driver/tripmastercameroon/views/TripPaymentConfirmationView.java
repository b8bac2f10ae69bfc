/*
 * Collects the cash the driver received for a trip and reports how the trip should close. The
 * amount due is the fare, less the rider's wallet converted to the trip city's currency when the
 * trip uses the wallet. A text watcher on the received-amount field normalizes decimal points and
 * passes the text to setCompletePaymentButton, which chooses between the continue button and the
 * two change buttons. Each button and the close icon reports through the callback. show swaps in a
 * new trip model and recomputes the buttons and label from whatever text is still in the field.
 */
package com.driver.tripmastercameroon.views;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.DebouncedOnClickListener;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;

public class TripPaymentConfirmationView {

    public final View view;
    private final Controller controller;
    private final TripPaymentConfirmationViewCallBack callback;
    private final Activity activity;
    private Button btnContinue, btnPayChangeInCash, btnPayChangeToWallet;
    private EditText etChangeAmount;
    /**
     * Replaced by each show call, and every amount calculation reads it at the moment it runs.
     */
    private TripModel tripModel;
    private TextView tvCashAmtLabel;
    private View layoutChange;

    public TripPaymentConfirmationView(Activity activity, TripPaymentConfirmationViewCallBack callback,
                                       TripModel tripModel, View view) {
        // Consumes touches on the overlay's root so they do not reach the views beneath it.
        view.setOnTouchListener((v, event) -> true);

        this.activity = activity;
        this.callback = callback;

        this.controller = Controller.getInstance();
        this.tripModel = tripModel;
        this.view = view;

        init();
    }

    private void init() {
        TextView tvTitle = view.findViewById(R.id.tvTPPTitle);
        TextView tvCashLabel = view.findViewById(R.id.tvCashLabel);
        TextView tvChangeLabel = view.findViewById(R.id.tvChangeLabel);
        View close = view.findViewById(R.id.close);

        tvCashAmtLabel = view.findViewById(R.id.tvCashAmtLabel);
        layoutChange = view.findViewById(R.id.layoutChange);

        etChangeAmount = view.findViewById(R.id.etChangeAmount);

        btnContinue = view.findViewById(R.id.btnContinue);
        btnPayChangeInCash = view.findViewById(R.id.btnPayChangeInCash);
        btnPayChangeToWallet = view.findViewById(R.id.btnPayChangeToWallet);

        tvTitle.setText(Localizer.getLocalizerString("k_s7_paymt_detls"));
        tvCashLabel.setText(Localizer.getLocalizerString("k_s7_cash_amt"));
        tvChangeLabel.setText(Localizer.getLocalizerString("k_s7_pay_chge_amt"));

        btnContinue.setText(Localizer.getLocalizerString("k_s10_contne"));

        etChangeAmount.setHint(Localizer.getLocalizerString("k_s7_entr_recvd_amt"));

        // Runs once at build time with an empty entry, so both the continue button and the change
        // choices start hidden until an amount is typed.
        setReceivedAmountText();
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
                // Keeps only one decimal point. The setText calls below re-enter this watcher, and
                // that second pass takes the single-point branch and updates the buttons.
                String receivedAmount = s.toString().trim();

                if (receivedAmount.contains(".")) {
                    if (receivedAmount.startsWith(".")) {
                        // A leading point becomes "0." with the cursor after it. On re-entry, "0."
                        // parses as zero, which hides both choices.
                        etChangeAmount.setText("0.");
                        etChangeAmount.setSelection(2);
                    } else {
                        // Splits at the first point and strips any later ones. For example,
                        // "12.5.3" gives "12." and "5.3", becomes "12.53", and the cursor moves to
                        // the end.
                        String bfd = receivedAmount.substring(0, receivedAmount.indexOf(".") + 1);
                        String afd = receivedAmount.substring(receivedAmount.indexOf(".") + 1);

                        if (afd.contains(".")) {
                            afd = afd.replaceAll("\\.", "");
                            Log.d("TAG", "afterTextChanged: bfd: " + bfd + ", afd: " + afd);
                            String valueToSet = String.format("%s%s", bfd, afd);

                            etChangeAmount.setText(valueToSet);
                            etChangeAmount.setSelection(valueToSet.length());
                        } else {
                            setCompletePaymentButton(receivedAmount);
                        }
                    }
                } else {
                    setCompletePaymentButton(receivedAmount);
                }
            }
        });

        btnContinue.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // Continue is visible only when the entry equals the amount due, so this sends the
                // computed due amount rather than the typed text, with the cash-change flag false.
                // For rounding, a 5000 fare with 1234.567 in the wallet gives 3765.433, which
                // becomes 376543 cents, or 3765.43.
                float tripAmount = Float.parseFloat(tripModel.trip.getTrip_pay_amountZero());
                float walletAmt = walletInTripCurrency();
                boolean isUseWallet = tripModel.trip.getIsUseWallet().equalsIgnoreCase("1");

                if (isUseWallet) {
                    tripAmount = Math.round((tripAmount - walletAmt) * 100) / 100f;
                }

                callback.onTripCompleted(String.valueOf(tripAmount), walletAmt, isUseWallet, false);
            }
        });

        close.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                callback.onPaymentCanceled();
            }
        });

        btnPayChangeInCash.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // True marks the change as returned in cash; the wallet button below passes false.
                processTripPayment(true);
            }
        });

        btnPayChangeToWallet.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                processTripPayment(false);
            }
        });
    }

    private void processTripPayment(boolean payAmtInCash) {
        String recvAmount = etChangeAmount.getText().toString().trim();
        float tripAmount = Float.parseFloat(tripModel.trip.getTrip_pay_amountZero());
        float walletAmt = walletInTripCurrency();

        if (tripModel.trip.getIsUseWallet().equalsIgnoreCase("1")) {
            tripAmount = Math.round((tripAmount - walletAmt) * 100) / 100f;
        }

        // An empty entry passes this check; only a non-empty value that is zero or below the amount
        // due is rejected.
        if (!recvAmount.isEmpty() && (Utils.isNullOrEmptyOrZero(recvAmount) || Double.parseDouble(recvAmount) < tripAmount)) {
            Toast.makeText(controller, Localizer.getLocalizerString("k_r1_s6_please_enter_amount"), Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isUseWallet = tripModel.trip.getIsUseWallet().equalsIgnoreCase("1");

        // Sends the typed text rather than the due amount, so an empty field reaches the callback
        // as an empty string. The wallet amount sent is the converted one.
        callback.onTripCompleted(String.valueOf(recvAmount), walletAmt, isUseWallet, payAmtInCash);
    }

    /**
     * Toggles the buttons. Equal to the amount due shows continue; greater shows the change
     * choices with the difference; anything else hides both.
     */
    private void setCompletePaymentButton(String receivedAmount) {
        // Needs both trip and user, because the wallet conversion reads the user's wallet and
        // city. If either is missing, the buttons keep their current state.
        if (tripModel != null) {
            if (tripModel.trip != null && tripModel.user != null) {
                float tripAmount = Float.parseFloat(tripModel.trip.getTrip_pay_amountZero());
                float walletAmt = walletInTripCurrency();

                boolean isUseWallet = tripModel.trip.getIsUseWallet().equalsIgnoreCase("1");
                if (isUseWallet) {
                    // In cents, as shown, so that typing the amount shown matches it exactly.
                    tripAmount = Math.round((tripAmount - walletAmt) * 100) / 100f;
                }

                if (receivedAmount.isEmpty()) {
                    btnContinue.setVisibility(View.GONE);
                    layoutChange.setVisibility(View.GONE);

                    btnPayChangeInCash.setText(String.format("%s", Localizer.getLocalizerString("k_s8_pay_in_ch")));
                    btnPayChangeToWallet.setText(String.format("%s", Localizer.getLocalizerString("k_s8_trnfer_wallet")));
                } else {
                    // With 3000 due, typing 5000 shows the change choices and labels both with the
                    // formatted difference of 2000. Typing exactly 3000 shows continue instead,
                    // and typing 2500 hides both.
                    float revAmt = Float.parseFloat(receivedAmount);
                    if (revAmt > tripAmount) {
                        btnContinue.setVisibility(View.GONE);
                        layoutChange.setVisibility(View.VISIBLE);

                        revAmt = revAmt - tripAmount;
                        btnPayChangeInCash.setText(String.format("%s\n(%s)", Localizer.getLocalizerString("k_s8_pay_in_ch"),
                                controller.formatAmountWithCurrencyUnit(revAmt)));

                        btnPayChangeToWallet.setText(String.format("%s\n(%s)", Localizer.getLocalizerString("k_s8_trnfer_wallet"),
                                controller.formatAmountWithCurrencyUnit(revAmt)));
                    } else if (revAmt == tripAmount) {
                        btnContinue.setVisibility(View.VISIBLE);
                        layoutChange.setVisibility(View.GONE);

                        btnPayChangeInCash.setText(String.format("%s", Localizer.getLocalizerString("k_s8_pay_in_ch")));
                        btnPayChangeToWallet.setText(String.format("%s", Localizer.getLocalizerString("k_s8_trnfer_wallet")));
                    } else {
                        btnContinue.setVisibility(View.GONE);
                        layoutChange.setVisibility(View.GONE);

                        btnPayChangeInCash.setText(String.format("%s", Localizer.getLocalizerString("k_s8_pay_in_ch")));
                        btnPayChangeToWallet.setText(String.format("%s", Localizer.getLocalizerString("k_s8_trnfer_wallet")));
                    }
                }
            }
        }
    }

    /**
     * The rider's wallet, converted to the trip city's currency when the rider's city differs.
     */
    private float walletInTripCurrency() {
        float walletAmt = Float.parseFloat(tripModel.user.getU_wallet());
        //updating wallet amount according to trip city wallet currency rate.
        if (tripModel.trip.getCity_id() != null && tripModel.user.getCity_id() != null &&
                !tripModel.trip.getCity_id().equals(tripModel.user.getCity_id())) {
            walletAmt = (float) controller.getCityPriceAfterCurrencyRateApplied(walletAmt,
                    tripModel.trip.getCity_id(), tripModel.user.getCity_id());
        }
        return walletAmt;
    }

    public void hide() {
        view.setVisibility(View.GONE);
        // Also collapses both choices. show restores whichever one the remaining text calls for.
        btnContinue.setVisibility(View.GONE);
        layoutChange.setVisibility(View.GONE);
    }

    public void show(TripModel tripModel) {
        this.tripModel = tripModel;
        view.setVisibility(View.VISIBLE);

        // hide does not clear the field, so an amount typed during an earlier showing is checked
        // again against the new model.
        setCompletePaymentButton(etChangeAmount.getText().toString());
        setReceivedAmountText();

        // Opens the keyboard on the received-amount field 250 ms after the overlay is made
        // visible.
        new Handler(activity.getMainLooper()).postDelayed(() -> Utils.showKeyboard(activity, etChangeAmount), 250);
    }

    private void setReceivedAmountText() {
        if (tripModel != null && tripModel.trip != null && tripModel.user != null) {
            float tripAmount = Float.parseFloat(tripModel.trip.getTrip_pay_amountZero());
            float walletAmount = walletInTripCurrency();

            if (tripModel.trip.getIsUseWallet().equalsIgnoreCase("1")) {
                tripAmount = tripAmount - walletAmount;
            }

            String cash = controller.formatAmountWithCurrencyUnit(tripAmount);
            tvCashAmtLabel.setText(cash);
        }
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * recvAmount is the due amount when sent from continue, or the typed text when sent from a
     * change button. walletAmount is the converted wallet, and deductFromWallet mirrors the trip's
     * use-wallet flag. isCashPayment is true only from the pay-in-cash button.
     */
    public interface TripPaymentConfirmationViewCallBack {
        void onTripCompleted(String recvAmount, double walletAmount, boolean deductFromWallet, boolean isCashPayment);

        void onPaymentCanceled();
    }
}
