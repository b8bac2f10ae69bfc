/*
 * Lets a logged-in driver top up their wallet. The typed amount goes to the inherited
 * rechargeAmount. The outcome comes back through onAppPaymentSuccess or onAppPaymentError. On
 * success, addMoneyWithoutTrip posts the paid amount, the payment response, the driver's ids and
 * city currency to the server as a transaction, then closes the screen with RESULT_OK.
 */
package com.driver.tripmastercameroon.modules.walletNewModule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.modules.paymentModule.BasePaymentActivity;
import com.driver.tripmastercameroon.utils.DebouncedOnClickListener;
import com.driver.tripmastercameroon.utils.Localizer;

import java.util.HashMap;
import java.util.Map;

public class AddMoneyActivityNew extends BasePaymentActivity {

    private static final String TAG = "AddMoneyActivityNew";
    /**
     * Read on every debounced click and cleared once the server accepts the transaction.
     */
    private EditText etAmount;
    /**
     * Read only when the transaction is posted, so text typed after paying but before the request
     * still ends up in trans_desc.
     */
    private EditText desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money);

        etAmount = findViewById(R.id.amount);
        desc = findViewById(R.id.desc);

        Button add = findViewById(R.id.add_money);
        TextView textView14 = findViewById(R.id.textView14);
        EditText desc = findViewById(R.id.desc);

        // Leaves the screen through normal back handling without starting any payment.
        findViewById(R.id.recancel).setOnClickListener(v -> {
            onBackPressed();
        });

        textView14.setText(Localizer.getLocalizerString("k_4_s10_add_money"));
        etAmount.setHint(Localizer.getLocalizerString("k_3_s5_amount"));
        desc.setHint(Localizer.getLocalizerString("k_3_s5_desc"));
        add.setText(Localizer.getLocalizerString("k_3_s5_add_money"));
        // The listener is built with a 1500 interval around the click handler.
        add.setOnClickListener(new DebouncedOnClickListener(1500) {

            @Override
            public void onDebouncedClick(View v) {
                // Passed on as raw text; no parsing or range check happens in this class.
                String amount = etAmount.getText().toString();
                rechargeAmount(amount);
            }
        });
    }

    @Override
    public void onAppPaymentSuccess(String payRes, double payAmt) {
        addMoneyWithoutTrip(payRes, payAmt);
    }

    @Override
    public void onAppPaymentError(String msg) {
        // The screen stays open after a failure, so the driver can try again with the same fields.
        hideProgressBar();
        showMessage(msg, Localizer.getLocalizerString("k_r35_s1_payment_failed"));
    }

    private void addMoneyWithoutTrip(String payResponse, double payAmt) {
        Driver driver = controller.getLoggedDriver();

        Map<String, String> postParams = new HashMap<>();
        // Concatenation gives Java's double text, e.g. 250 paid becomes "250.0".
        postParams.put("total_amt", "" + payAmt);
        postParams.put("api_key", driver.getApiKey());
        postParams.put("driver_id", driver.getDriver_id());
        postParams.put("city_id", driver.getCity_id());
        // Currency unit looked up for the driver's own city id, the same id sent as city_id.
        postParams.put("d_curr", controller.currencyUnit(driver.getCity_id()));
        postParams.put("pay_response", payResponse);

        String desc1 = desc.getText().toString();

        // A blank description falls back to the fixed label "Recharge"; whitespace-only text is
        // not blank here and is sent as is.
        if (desc1.isEmpty()) {
            postParams.put("trans_desc", "Recharge");
        } else {
            postParams.put("trans_desc", desc1);
        }

        String url = "https://apps.rideservice.example/webservices/1.1.4/index.php/tronsactionapi/addtranswithouttrip";
        WebService.executeRequest(this, postParams, url, new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object object, boolean success, VolleyError error) {
                // Hidden before branching, so it clears on both success and failure replies.
                hideProgressBar();
                if (success) {
                    object.toString();
                    Toast.makeText(AddMoneyActivityNew.this, Localizer.getLocalizerString("k_1_s18_success_add_mney"), Toast.LENGTH_SHORT).show();
                    etAmount.setText("");
                    desc.setText("");
                    // The caller receives RESULT_OK only on this path; back, cancel and failures
                    // leave the default result.
                    setResult(Activity.RESULT_OK);
                    finish();

                } else {
                    // Any unsuccessful reply shows the same connectivity message and keeps the
                    // screen open.
                    Toast.makeText(AddMoneyActivityNew.this, Localizer.getLocalizerString("k_com_s18_setting_internet_msg"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
