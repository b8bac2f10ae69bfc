/*
 * Shows the full details of the one wallet transaction passed in the launching intent under the
 * key "transaction", and lets a received transfer be refunded. onCreate binds every field in one
 * pass, using the same type rules as the list rows. It shows the refund block only for a
 * non-negative Transfer whose refund flag is "1" and whose date checkRefundTime places within the
 * last day. Tapping the block disables it and calls refundTransfer, which posts to the server. On
 * success it sets RESULT_OK and closes the screen; on failure it enables the block again.
 */
package com.driver.tripmastercameroon.modules.walletNewModule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WalletDetailsActivityNew extends BaseCompatActivity {
    private TextView tvTransTime, tvTransId, tvTransType, tvTripId, tvTransDesc, tvFare, btnRefund, tvRefundText;
    private ImageView ivTransDirection, ivWallet, ivCard, ivCash;
    private View layoutTrip, layoutTransfer, layoutRefund;
    private TextView tvOpsName;
    private CircularImageView ivOpsProfile;

    private Controller controller;
    private NewTransaction transaction;
    private static final String TAG = WalletDetailsActivityNew.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_details_new);

        controller = Controller.getInstance();

        // Without a transaction there is nothing to show, so the screen closes before any view is
        // touched; the return is needed because finish does not stop the rest of onCreate.
        transaction = (NewTransaction) getIntent().getSerializableExtra("transaction");
        if(transaction==null){
            finish();
            return;
        }

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        ivTransDirection = (ImageView) findViewById(R.id.ivTransDirection);
        ivWallet = (ImageView) findViewById(R.id.ivWallet);
        ivCash = (ImageView) findViewById(R.id.ivCash);
        ivCard = (ImageView) findViewById(R.id.ivCard);
        layoutTrip = findViewById(R.id.layoutTrip);
        layoutTransfer = findViewById(R.id.layoutTransfer);
        ivOpsProfile = (CircularImageView) findViewById(R.id.ivOpsProfile);
        tvOpsName = (TextView) findViewById(R.id.tvOpsName);
        tvTransId = (TextView) findViewById(R.id.tvTransId);
        tvTransType = (TextView) findViewById(R.id.tvTransType);
        tvTripId = (TextView) findViewById(R.id.tvTripId);
        tvTransTime = (TextView) findViewById(R.id.tvTransTime);
        tvTransDesc = (TextView) findViewById(R.id.tvTransDesc);
        tvFare = (TextView) findViewById(R.id.tvFare);
        btnRefund = (TextView) findViewById(R.id.btnRefund);
        tvRefundText = (TextView) findViewById(R.id.tvRefundText);
        layoutRefund = findViewById(R.id.layoutRefund);

        TextView textView=(TextView) findViewById(R.id.tv_title);
        textView.setText(Localizer.getLocalizerString("k_19_s8_trnsctn_dtls"));


        tvRefundText.setText(Localizer.getLocalizerString("k_19_s8_rfnd_txt"));
        btnRefund.setText(Localizer.getLocalizerString("k_19_s8_rfnd"));

        tvTransId.setText(String.format("#%s", transaction.getTransactionId()));
        tvTransType.setText(Utils.getTextForTransType(transaction.getTransType()));
        tvTransDesc.setText(transaction.getTransDesc());
        // Refund transfers show the ref id, and trips and payment changes show the trip id; the
        // visibility test further down hides the field for every other type.
        if (transaction.getTransType().equalsIgnoreCase("Refund Transfer"))
            tvTripId.setText(String.format("(%s:%s)", Localizer.getLocalizerString("k_2_s6_ref_id"), transaction.getRefId()));
        else if (transaction.getTransType().equalsIgnoreCase("Trip")) {
            tvTripId.setText(String.format("(%s:%s)", Localizer.getLocalizerString("k_27_s40_id"), transaction.getTripId()));
        } else if (transaction.getTransType().equalsIgnoreCase("Change Payment")) {
            tvTripId.setText(String.format("(%s:%s)", Localizer.getLocalizerString("k_r2_s8_ride"), transaction.getTripId()));
        } else {
            tvTripId.setText("");
        }
        tvTransTime.setText(Utils.convertServerDateToAppLocalDate(transaction.getTransDate()));

        // The image request is not kept, since this screen binds only once; the placeholder is
        // used for an empty response, for an error and when there is no user.
        if (transaction.getUser() != null) {
            WebService.getImageLoader(this).get("https://apps.rideapp.example/webservices/images/originals/" + transaction.getUser().getUProfileImagePath(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        ivOpsProfile.setImageBitmap(response.getBitmap());
                    } else {
                        ivOpsProfile.setImageResource(R.drawable.user);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    ivOpsProfile.setImageResource(R.drawable.user);
                }
            });
            tvOpsName.setText(transaction.getUser().getU_name(false));
        } else {
            ivOpsProfile.setImageResource(R.drawable.user);
            tvOpsName.setText("");
        }

        tvTripId.setVisibility(transaction.getTransType().equalsIgnoreCase("Trip") || transaction.getTransType().equalsIgnoreCase("Change Payment") || transaction.getTransType().equalsIgnoreCase("Refund Transfer") ? View.VISIBLE : View.GONE);

        // Transfers show the transfer block and trips show the trip block; other types show
        // neither.
        layoutTransfer.setVisibility(transaction.getTransType().equalsIgnoreCase("Transfer") ? View.VISIBLE : View.GONE);
        layoutTrip.setVisibility(transaction.getTransType().equalsIgnoreCase("Trip") ? View.VISIBLE : View.GONE);

        // The fare is the sum of the d-prefixed wallet, cash and card parts. It is green for zero
        // or more and red below zero, and is then shown as a magnitude. For example, -300, 0 and
        // 100 sum to -200, shown in red as 200.
        float amount = (Float.parseFloat(transaction.getdWallet())
                + Float.parseFloat(transaction.getdCash())
                + Float.parseFloat(transaction.getdCard()));
        tvFare.setTextColor(controller.getResources().getColor(amount >= 0 ? R.color.green : R.color.red));
        // Starts false, so only the Transfer branch can turn refund on, and negative amounts never
        // qualify.
        boolean isRefundable=false;
        if (amount < 0) {
            amount *= -1;
        } else if (transaction.getTransType().equalsIgnoreCase("Transfer")) {
            tvTransType.setText(Utils.getTextForTransType("Received"));
            ivTransDirection.setImageResource(R.drawable.ic_left_arrow_grad);
            // The refund flag must equal "1", ignoring case, and getIsRefund must not be null here
            // because equalsIgnoreCase is called on it.
            isRefundable=transaction.getIsRefund().equalsIgnoreCase("1");
        }
        tvFare.setText(controller.formatAmountWithCurrencyUnitManual(amount,transaction.getdCurr()));

        // Unlike the list row, these icons always follow the d-prefixed fields, even for trips.
        ivCard.setVisibility(Utils.isNullOrEmptyOrZero(transaction.getdCard()) ? View.GONE : View.VISIBLE);
        ivWallet.setVisibility(Utils.isNullOrEmptyOrZero(transaction.getdWallet()) ? View.GONE : View.VISIBLE);
        ivCash.setVisibility(Utils.isNullOrEmptyOrZero(transaction.getdCash()) ? View.GONE : View.VISIBLE);

        // The time check runs only after the flag passes, so the date is parsed only for candidate
        // rows.
        if (isRefundable){
            isRefundable=checkRefundTime(transaction.getTransDate());
        }
        layoutRefund.setVisibility(isRefundable?View.VISIBLE:View.GONE);
        // The block is disabled on tap so a second refund request cannot start while the first is
        // pending; refundTransfer enables it again if the request fails.
        layoutRefund.setOnClickListener(v -> {
            layoutRefund.setEnabled(false);
            refundTransfer();
        });
    }

    /**
     * Needs a logged-in driver, because its api key is read directly. The driver's api key and the
     * transaction id are posted while a progress bar shows, and the callback hides the bar first.
     * On success it shows a localized toast, returns RESULT_OK to the launching activity and
     * closes this screen.
     */
    private void refundTransfer() {
        Map<String, String> bobyParams = new HashMap<>();
        bobyParams.put("api_key", controller.getLoggedDriver().getApiKey());
        bobyParams.put("transaction_id", transaction.getTransactionId());

        showProgressBar();
        WebService.executeRequest(WalletDetailsActivityNew.this, bobyParams, "https://apps.rideapp.example/webservices/1.1.4/index.php/tronsactionapi/refundtransferamount", (result, success, error) -> {
            hideProgressBar();
            if (success) {
                Toast.makeText(controller, Localizer.getLocalizerString("k_19_s8_rfnd_scs_msg"), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            } else {
                layoutRefund.setEnabled(true);
            }
        });
    }

    // A transfer can be refunded only within one day of its date
    private boolean checkRefundTime(String transDateStr) {
        try {

            // The converted transaction date is compared with the current time minus one day, and
            // only a date after that cutoff counts: a transfer 23 hours old qualifies, one 25
            // hours old does not.
            Calendar tDateCal = Calendar.getInstance();
            tDateCal.setTime(Utils.convertServerDateToAppLocalDateType(transDateStr));

            Calendar nowCal = Calendar.getInstance();
            // Calendar.add handles the step back across month and year ends, so the cutoff is
            // right on the first day of a month.
            nowCal.add(Calendar.DAY_OF_YEAR, -1);
            return tDateCal.getTimeInMillis() > nowCal.getTimeInMillis();
        } catch (Exception e) {
            Log.e(TAG, "checkRefundTime: " + e.getMessage(), e);
        }
        // Any parse failure is logged above and treated as not refundable.
        return false;
    }
}
