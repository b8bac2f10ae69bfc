/*
 * Shows a breakdown of one trip's fare, taking the trip from the "tripHistory" serializable intent
 * extra and closing at once when that extra is absent. onCreate reads the trip and then calls
 * showTripDetails to fill the labels and amounts. The back arrow acts like the system back key.
 * Label text comes from Localizer keys, and every amount is formatted through the shared
 * Controller, so the currency unit and number format follow the app-wide settings.
 */
package com.driver.tripmastercameroon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.utils.Localizer;

public class FareDetailsActivity extends BaseCompatActivity {

    private static final String TAG = FareDetailsActivity.class.getSimpleName();
    /**
     * Singleton that supplies the currency unit and the amount formatters; it is set in onCreate
     * before showTripDetails uses it.
     */
    Controller controller;
    /**
     * Trip being shown; it stays null only until onCreate reads the intent extra.
     */
    TripModel tripHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare_details);
        controller=Controller.getInstance();
        // The extra must hold a TripModel; when it is missing, finish and return stop onCreate
        // before any view is filled, so showTripDetails never runs on a null trip.
        tripHistory = (TripModel) getIntent().getSerializableExtra("tripHistory");
        if(tripHistory==null){
            finish();
            return;
        }
        showTripDetails();
        ImageView back = findViewById(R.id.back_fare);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



    /**
     * Looks up every label and amount view, sets the localized label texts, then writes the
     * amounts. The amounts form two lists: a plain list (base fare, booking fee, tax, CTP, promo)
     * and a "-" prefixed list (services fee, booking fee, tax, CTP). Both lists are fed from the
     * same trip fields.
     */
    private void showTripDetails() {
        if(tripHistory!=null) {
            TextView tv_title;
            TextView tvBaseFareLabel ;
            TextView tvBookingFeeLabel ;
            TextView tvGTLLabel ;
            TextView tvCTPLabel ;
            TextView tvPromoLabel ;
            TextView tvServicesFeeLabel ;
            TextView tvBookingFeeMLabel;
            TextView tvGTLMLabel;
            TextView tvCTPMLabel;
            TextView tv_farePolicy;
            LinearLayout ll_farePolicy;

            TextView tvCurrency;
            TextView tvFare;
            TextView tvBaseFare ;
            TextView tvBookingFee ;
            TextView tvGTL ;
            TextView tvCTP ;
            TextView tvPromo;
            LinearLayout ll_promo;
            TextView tvServicesFee ;
            TextView tvBookingFeeM;
            TextView tvGTLM;
            TextView tvCTPM;

            tv_title=findViewById(R.id.tv_title);
            tvBaseFareLabel=findViewById(R.id.tvBaseFareLabel);
            tvBookingFeeLabel=findViewById(R.id.tvBookingFeeLabel);
            tvGTLLabel=findViewById(R.id.tvGTLLabel);
            tvCTPLabel=findViewById(R.id.tvCTPLabel);
            tvPromoLabel=findViewById(R.id.tvPromoLabel);
            tvServicesFeeLabel=findViewById(R.id.tvServicesFeeLabel);
            tvBookingFeeMLabel=findViewById(R.id.tvBookingFeeMLabel);
            tvGTLMLabel=findViewById(R.id.tvGTLMLabel);
            tvCTPMLabel=findViewById(R.id.tvCTPMLabel);
            tv_farePolicy=findViewById(R.id.tvFarePolicy);
            ll_farePolicy=findViewById(R.id.layoutFarePolicy);

            tvCurrency=findViewById(R.id.tvCurrency);
            tvFare=findViewById(R.id.tvFare);
            tvBaseFare=findViewById(R.id.tvBaseFare);
            tvBookingFee=findViewById(R.id.tvBookingFee);
            tvGTL=findViewById(R.id.tvGTL);
            tvCTP=findViewById(R.id.tvCTP);
            tvPromo=findViewById(R.id.tvPromo);
            ll_promo=findViewById(R.id.layoutPromo);
            tvServicesFee=findViewById(R.id.tvServicesFee);
            tvBookingFeeM=findViewById(R.id.tvBookingFeeM);
            tvGTLM=findViewById(R.id.tvGTLM);
            tvCTPM=findViewById(R.id.tvCTPM);

            // The booking fee, GTL and CTP keys are each used twice, so the labels in both lists
            // read the same.
            tv_title.setText(Localizer.getLocalizerString("k_r9_s3_details"));
            tvBaseFareLabel.setText(Localizer.getLocalizerString("k_1_s8_fare"));
            tvBookingFeeLabel.setText(Localizer.getLocalizerString("k_1_s8_bkng_fee"));
            tvGTLLabel.setText(Localizer.getLocalizerString("k_1_s8_gtl"));
            tvCTPLabel.setText(Localizer.getLocalizerString("k_1_s8_ctp_fee"));
            tvPromoLabel.setText(Localizer.getLocalizerString("k_4_s11_promo"));
            tvServicesFeeLabel.setText(Localizer.getLocalizerString("k_1_s8_srvs_fee"));
            tvBookingFeeMLabel.setText(Localizer.getLocalizerString("k_1_s8_bkng_fee"));
            tvGTLMLabel.setText(Localizer.getLocalizerString("k_1_s8_gtl"));
            tvCTPMLabel.setText(Localizer.getLocalizerString("k_1_s8_ctp_fee"));
            tv_farePolicy.setText(Localizer.getLocalizerString("k_s3_show_fare_policy"));


            // The fare policy row is hidden for every trip, whatever the trip holds.
            ll_farePolicy.setVisibility(View.GONE);


            
            // The header shows the currency unit and the raw base fare string, without the
            // formatter used for the rows below.
            tvCurrency.setText(controller.currencyUnit());
            tvFare.setText(tripHistory.trip.getTrip_base_fare());
            
           

            // The promo amount string must parse as a number. A value of 0 or less hides the promo
            // row, so "0" hides it and "150" keeps it.
            if(Double.parseDouble(tripHistory.trip.getTrip_promo_amt())<=0)
                ll_promo.setVisibility(View.GONE);

            tvBaseFare.setText(controller.formatAmountWithCurrencyUnit(tripHistory.trip.getTrip_base_fare()));
            // Booking fee and CTP are written as a fixed 0f; only the base fare and tax come from
            // the trip.
            tvBookingFee.setText(controller.formatAmountWithCurrencyUnit(0f));
            tvGTL.setText(controller.formatAmountWithCurrencyUnit(tripHistory.trip.getTrip_tax_amt()));
            tvCTP.setText(controller.formatAmountWithCurrencyUnit(0f));
            // The "-" prefix marks amounts as deductions, so promo, services fee, booking fee, tax
            // and CTP in this second group print with a leading minus sign.
            tvPromo.setText(controller.formatAmountWithCurrencyUnitWithPrefix(tripHistory.trip.getTrip_promo_amt(),"-"));
            tvServicesFee.setText(controller.formatAmountWithCurrencyUnitWithPrefix(0f,"-"));
            tvBookingFeeM.setText(controller.formatAmountWithCurrencyUnitWithPrefix(0f,"-"));
            tvGTLM.setText(controller.formatAmountWithCurrencyUnitWithPrefix(tripHistory.trip.getTrip_tax_amt(),"-"));
            tvCTPM.setText(controller.formatAmountWithCurrencyUnitWithPrefix(0f,"-"));

            ll_farePolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }



}
