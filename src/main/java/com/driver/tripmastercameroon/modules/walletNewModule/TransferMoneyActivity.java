/*
 * Lets the logged-in driver move wallet money to another account identified by a referral id, in
 * two server steps. A tap on the transfer button first checks the amount, the balance and the id
 * locally, then asks the referral-validation endpoint who owns the id. Only when that owner's city
 * matches the driver's city does transferMoney post the actual transfer. On success the screen
 * finishes with RESULT_OK, which is what the wallet screen listens for to reload the balance.
 */
package com.driver.tripmastercameroon.modules.walletNewModule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.User;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TransferMoneyActivity extends BaseCompatActivity {

    private static final String TAG = TransferMoneyActivity.class.getSimpleName();

    private EditText etToRefId;
    private EditText etAmount;

    /**
     * Application object, cast in onCreate; it supplies the logged-in driver, settings constants
     * and currency helpers used by both requests.
     */
    private Controller controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_money);

        controller = (Controller) getApplicationContext();

        etToRefId = (EditText) findViewById(R.id.toRefId);
        etAmount = (EditText) findViewById(R.id.amount);

        findViewById(R.id.recancel).setOnClickListener(v -> onBackPressed());
        Button btnTransferMoney = (Button) findViewById(R.id.transfer_money);

        TextView tvTransferMoney = (TextView) findViewById(R.id.textView14);
        tvTransferMoney.setText(Localizer.getLocalizerString("k_4_s10_transfer_money"));
        etToRefId.setHint(Localizer.getLocalizerString("k_15_s2_to_referral_id"));
        etAmount.setHint(Localizer.getLocalizerString("k_3_s5_amount"));
        btnTransferMoney.setText(Localizer.getLocalizerString("k_3_s5_transfer_money"));

        btnTransferMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is left untrimmed, but Double.parseDouble ignores surrounding
                // whitespace, so " 50 " still passes isNumber and parses as 50.
                String Amount = etAmount.getText().toString();
                String ToRefId = etToRefId.getText().toString().trim();

                // The checks run in a fixed order and stop at the first failure, so only one toast
                // is shown per tap.
                if (Amount.isEmpty() || !isNumber(Amount)) {
                    Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_r1_s6_please_enter_amount"), Toast.LENGTH_SHORT).show();
                    return;
                } else if (Double.parseDouble(controller.getLoggedDriver().getD_wallet()) < Double.parseDouble(Amount)) {
                    Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_r16_s7_nt_engh_wallet"), Toast.LENGTH_SHORT).show();
                    return;
                } else if (ToRefId.equalsIgnoreCase(String.format("%s%s", controller.getConstantsValueForKeyEmpty("app_prefix"), controller.getLoggedDriver().getDriverId()))) {
                    Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_30_s2_transfer_to_ur_slf_vld"), Toast.LENGTH_SHORT).show();
                    return;
                } else if (ToRefId.isEmpty() || ToRefId.toUpperCase().startsWith(controller.getConstantsValueForKeyEmpty("app_prefix"))) {
                    Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_s2_invalid_tr_driver"), Toast.LENGTH_SHORT).show();
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("ref_id", ToRefId);

                showProgressBar();
                WebService.executeRequest(TransferMoneyActivity.this, params, "https://apps.driverwallet.example/webservices/1.1.4/index.php/constantapi/validatereferral?", true, new WebService.WebRequestResponseListener() {
                    @Override
                    public void onApiResponseListener(Object response, boolean result, VolleyError error) {
                        hideProgressBar();
                        if (result) {
                            try {
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                // A missing, null or non-object "response" is treated the same as
                                // an unknown referral id.
                                if (jsonObject.has("response") && !jsonObject.isNull("response") && jsonObject.get("response") instanceof JSONObject) {
                                    User user = User.parseJson(jsonObject.getJSONObject("response").toString());
                                    if (user != null) {
                                        // The referred account must have a non-empty, non-zero
                                        // city that equals the driver's city ignoring case; only
                                        // then does the second request start.
                                        if (Utils.isNullOrEmptyOrZero(user.getCity_id()) || !user.getCity_id().equalsIgnoreCase(controller.getLoggedDriver().getCity_id())) {
                                            Toast.makeText(controller, Localizer.getLocalizerString("k_30_s2_invalid_refrel_city"), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        transferMoney(ToRefId, Amount, user);
                                    } else {
                                        Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_30_s2_invalid_refrel"), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_30_s2_invalid_refrel"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_30_s2_invalid_refrel"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any failed validation request shows the generic invalid-referral
                            // message; the server's error body is only logged.
                            Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_30_s2_invalid_refrel"), Toast.LENGTH_SHORT).show();
                            if (error != null && error.networkResponse != null) {
                                Log.d(TAG, "onUpdateDeviceTokenOnServer: " + ("ValideRefIdError: " + new String(error.networkResponse.data)));
                            }
                        }
                    }
                });


            }
        });
    }

    /**
     * Builds the transfer request from the cached driver and the validated user, then posts it; it
     * runs only from the validation callback above, after every check has passed.
     */
    private void transferMoney(String ToRefId, String Amount, User userDetails) {
        Driver driver = controller.getLoggedDriver();

        Map<String, String> params = new HashMap<>();
        params.put("amount", Amount);
        params.put("driver_id", driver.getDriver_id());
        params.put("api_key", driver.getApi_key());
        params.put("city_id", driver.getCity_id());
        params.put("d_curr", controller.currencyUnit());
        params.put("trans_type", "Transfer");
        params.put("ref_id", ToRefId);
        // Set Rate Multiplier
        double userPrice = controller.getUserPriceAfterCurrencyRateApplied(Double.parseDouble(Amount), driver.getCity_id(), userDetails.getCity_id());
        params.put("r_curr", controller.currencyUnit(userDetails.getCity_id()));
        params.put("rider_amt", "" + userPrice);
        params.put("curr_multiplier", "" + controller.getUserExchangeRate(driver.getCity_id(), userDetails.getCity_id()));

        showProgressBar();

        WebService.executeRequest(TransferMoneyActivity.this, params, "https://apps.driverwallet.example/webservices/1.1.4/index.php/tronsactionapi/transferamount", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean result, VolleyError error) {
                hideProgressBar();
                if (result) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        if (jsonObject.has("response") && !jsonObject.isNull("response") && jsonObject.get("response")
                                instanceof JSONObject) {
                            Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_30_s2_transfer_success"), Toast.LENGTH_SHORT).show();
                            // RESULT_OK lets the launching wallet screen know to refresh the
                            // driver profile and balance; a failed transfer leaves this screen
                            // open for another try.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_30_s2_transfer_failed"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(TransferMoneyActivity.this, Localizer.getLocalizerString("k_30_s2_transfer_failed"), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    /**
     * True for anything Double.parseDouble accepts, including forms like "1e3" (1000); only a
     * NumberFormatException makes it false.
     */
    private static boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
