/*
 * Shows how a trip's fare splits between the rider's wallet and the cash the driver collects, with
 * actions to confirm or decline the payment. setWalletAndCashText converts the wallet to the trip
 * city's currency, caps it at the fare when the trip uses the wallet, and shows the rest as cash.
 * It runs at construction and on every show. Confirming and declining go to the callback, and the
 * close icon only hides the overlay. The decline button's info icon opens a tooltip balloon that
 * dismisses itself.
 */
package com.driver.tripmastercameroon.views;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.MyCustomButton;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonSizeSpec;

public class TripPaymentView {

    public final View view;
    public View ivClose;
    private final AppCompatActivity context;
    private final Controller controller;
    private final TripPaymentViewCallBack callback;
    private final Typeface typeface;
    private Button btnCompletePayment;
    private TripModel tripModel;
    private TextView tvWalletAmount;
    private TextView tvCashAmount;
    private View layoutWallet;
    private View layoutCash;

    public TripPaymentView(AppCompatActivity context, TripPaymentViewCallBack callback,
                           TripModel tripModel, View view) {
        // Consumes touches on the overlay's root so they do not pass to the views underneath.
        view.setOnTouchListener((v, event) -> true);

        this.context = context;
        this.callback = callback;

        this.controller = Controller.getInstance();
        this.tripModel = tripModel;
        this.view = view;
        this.typeface = Typeface.createFromAsset(controller.getAssets(), "Karla-Bold.ttf");

        init();
    }

    private void init() {
        TextView tvTitle = view.findViewById(R.id.tvTPPTitle);
        TextView tvWalletText = view.findViewById(R.id.tvWalletText);
        TextView tvCashText = view.findViewById(R.id.tvCashText);

        tvWalletAmount = view.findViewById(R.id.tvWalletAmount);
        tvCashAmount = view.findViewById(R.id.tvCashAmount);

        layoutWallet = view.findViewById(R.id.layoutWallet);
        layoutCash = view.findViewById(R.id.layoutCash);

        ivClose = view.findViewById(R.id.close);
        btnCompletePayment = view.findViewById(R.id.btnCompletePayment);
        MyCustomButton layoutDecline = view.findViewById(R.id.layoutDecline);
        TextView tvCashNote = view.findViewById(R.id.tvCashNote);

        tvCashNote.setText(Localizer.getLocalizerString("k_s7_collect_cash"));

        layoutDecline.setText(Localizer.getLocalizerString("k_5_s19_dec_pymnt"));
        // Single-ride trips get the decline button without the info icon or the note. This is set
        // once here, from the model given to the constructor, and show does not redo it.
        layoutDecline.setIconVisibility(!isSingleModeTrip());
        layoutDecline.setTextColor(context.getResources().getColor(R.color.white));
        final String note = isSingleModeTrip() ? null : String.format("(%s)", Localizer.getLocalizerString("k_5_s19_dec_pymnt_note"));
        layoutDecline.setDesc(note);

        tvTitle.setText(Localizer.getLocalizerString("k_s7_paymt_detls"));

        btnCompletePayment.setText(Localizer.getLocalizerString("k_s8_revd_paymt"));

        tvWalletText.setText(Localizer.getLocalizerString("k_r39_s9_wallet"));
        tvCashText.setText(Localizer.getLocalizerString("k_r39_s9_cash"));

        setWalletAndCashText();

        btnCompletePayment.setOnClickListener(v -> callback.onReceivedPayment());

        ivClose.setOnClickListener(v -> TripPaymentView.this.hide());

        layoutDecline.setOnLayoutClickListener(callback::onDeclined);

        // Builds a new balloon on each tap and shows it below the tapped icon with its arrow
        // centred. The balloon is bound to the activity's lifecycle and dismissed after 5000 ms.
        layoutDecline.setOnInfoClickListener(v ->
                new Balloon.Builder(context)
                        .setWidth(BalloonSizeSpec.WRAP)
                        .setHeight(BalloonSizeSpec.WRAP)
                        .setText(Localizer.getLocalizerString("k_5_s19_dec_pymnt_note_long"))
                        .setTextColorResource(R.color.theme)
                        .setTextSize(15f)
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setArrowSize(10)
                        .setArrowPosition(0.5f)
                        .setPadding(12)
                        .setCornerRadius(5.0f)
                        .setAutoDismissDuration(5000)
                        .setBackgroundColorResource(R.color.colorAccent)
                        .setLifecycleOwner(context)
                        .build()
                        .showAlignBottom(v));
    }

    private boolean isSingleModeTrip() {
        // The match ignores case. A missing model or trip counts as not single-ride.
        return tripModel != null
                && tripModel.trip != null
                && tripModel.trip.getTrip_type().equalsIgnoreCase("single-ride");
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show(TripModel tripModel, boolean fromDetailsScreen) {
        this.tripModel = tripModel;
        view.setVisibility(View.VISIBLE);
        // When opened from the details screen, the overlay offers no close icon, leaving confirm
        // and decline as its exits.
        ivClose.setVisibility(fromDetailsScreen ? View.GONE : View.VISIBLE);

        setWalletAndCashText();
    }

    private void setWalletAndCashText() {
        if (tripModel != null) {
            if (tripModel.trip != null && tripModel.user != null) {
                float walletAmount = Float.parseFloat(tripModel.user.getU_wallet());

                //updating wallet amount according to trip city wallet currency rate.
                if (tripModel.trip.getCity_id() != null) {
                    if (tripModel.user != null && tripModel.user.getCity_id() != null &&
                            !tripModel.trip.getCity_id().equals(tripModel.user.getCity_id())) {
                        walletAmount = (float) controller.getCityPriceAfterCurrencyRateApplied(walletAmount,
                                tripModel.trip.getCity_id(), tripModel.user.getCity_id());
                    }
                }

                float cashAmount = Float.parseFloat(tripModel.trip.getTrip_pay_amountZero());
                if (tripModel.trip.getIsUseWallet().equalsIgnoreCase("1")) {
                    // For example, a fare of 5000 with 8000 in the wallet shows 5000 from the
                    // wallet and 0 in cash.
                    walletAmount = Math.min(walletAmount, cashAmount);
                    String wallet = controller.formatAmountWithCurrencyUnit(walletAmount);
                    tvWalletAmount.setText(wallet);

                    // Cash to collect, for example 5000 minus a 1500 wallet gives 3500; the wallet
                    // applied never exceeds the fare, so it does not go negative.
                    cashAmount = cashAmount - walletAmount;

                    layoutWallet.setVisibility(View.VISIBLE);
                } else {
                    // Without wallet use, the wallet row still shows, with a dash, and cash stays
                    // at the full fare.
                    tvWalletAmount.setText("--");

                    layoutWallet.setVisibility(View.VISIBLE);
                }

                String cash = controller.formatAmountWithCurrencyUnit(cashAmount);
                tvCashAmount.setText(cash);
            }
        }
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    public interface TripPaymentViewCallBack {
        void onReceivedPayment();

        void onDeclined();
    }
}
