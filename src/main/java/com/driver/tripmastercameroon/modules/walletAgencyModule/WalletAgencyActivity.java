/*
 * Shows the driver's wallet balance and a paged list of agency cash transactions. On creation and
 * on pull-to-refresh it first reloads the driver profile and saves it through Controller. It then
 * shows the balance, green at zero or above and red below zero, and requests the first page of
 * transactions. Pages of ten arrive through callwebservice. handleHistoryResponse enables
 * load-more only after a full page, and onLoadMore advances offSet by the page size. The transfer
 * and add-money controls are hidden on this screen.
 */
package com.driver.tripmastercameroon.modules.walletAgencyModule;

import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ConnectionManager;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;
import com.driver.tripmastercameroon.webservice.ServerApiCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletAgencyActivity extends BaseCompatActivity implements XListView.IXListViewListener {
    private static final String TAG = WalletAgencyActivity.class.getSimpleName();
    /**
     * String copy of the driver's wallet value, taken from the profile after it is saved.
     */
    private String wallet_amt;
    private TextView wallet_balance;
    private Controller controller;
    private XListView mListView;
    private WalletAgencyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_new);
        controller = (Controller) getApplicationContext();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        findViewById(R.id.transfer_money).setVisibility(View.GONE);
        findViewById(R.id.add_money).setVisibility(View.GONE);

        wallet_balance = findViewById(R.id.wallet_balance);
        mListView = findViewById(R.id.listtransaction);
        mListView.setXListViewListener(this);
        adapter = new WalletAgencyAdapter();
        mListView.setAdapter(adapter);

        findViewById(R.id.recancel).setOnClickListener(v -> {
            onBackPressed();
        });

        setLocalizerString();
        getDriverProfile();
    }


    private void setLocalizerString() {
        TextView txt_wallet = findViewById(R.id.textView14);
        TextView txt_balance = findViewById(R.id.text);
        TextView txt_recent = findViewById(R.id.text1);
        txt_wallet.setText(Localizer.getLocalizerString("k_1_s10_wallet"));
        txt_balance.setText(Localizer.getLocalizerString("k_2_s10_current_bal"));
        txt_recent.setText(Localizer.getLocalizerString("k_3_s10_recents"));

    }

    /**
     * Shows the progress bar. The failure branch hides it here; on success it is hidden by the
     * transaction callback in callwebservice.
     */
    private void getDriverProfile() {
        showProgressBar();
        controller.getDriverProfile(new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object object, boolean isSuccess, VolleyError volleyError) {
                if (isSuccess) {
                    String logic = object.toString();
                    CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + logic);

                    // An error status only shows a toast; the steps below then use the driver that
                    // was saved earlier.
                    if (cloudResponse.isStatus()) {
                        Driver driver = Driver.parseJsonAfterLogin(logic);
                        if (driver != null) {
                            controller.saveDriver(driver);
                        }
                    } else {
                        String error = cloudResponse.getError();
                        Toast.makeText(controller, "" + error, Toast.LENGTH_LONG).show();
                    }
                    if (controller.isLoggedIn()) {
                        if (net_connection_check()) {
                            // Profile loads always ask for the first page (offset 0) with the
                            // progress bar shown, so the list is replaced.
                            callwebservice(0, false);
                        } else {
                            Toast.makeText(WalletAgencyActivity.this, Localizer.getLocalizerString("k_38_s4_internet_connection_failed"), Toast.LENGTH_LONG).show();
                        }


                        try {
                            wallet_amt = controller.getLoggedDriver().getD_wallet();
                            // A null or non-numeric wallet value makes parseFloat throw; the
                            // exception is logged and the balance text is left unchanged. Example:
                            // "-25.5" is shown in red.
                            wallet_balance.setText(controller.formatAmountWithCurrencyUnitOnly(Float.parseFloat(wallet_amt), controller.currencyUnit()));
                            if (Float.parseFloat(wallet_amt) >= 0) {
                                wallet_balance.setTextColor(Color.rgb(34, 139, 34));
                            } else {
                                wallet_balance.setTextColor(Color.RED);
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
                        }
                    }
                } else
                    hideProgressBar();
            }
        });
    }


    /**
     * Returns the connection state. When offline, it also shows a toast near the top of the
     * screen, and the caller then shows its own toast as well.
     */
    private boolean net_connection_check() {
        final ConnectionManager cd = new ConnectionManager(this);
        boolean result;
        if (!(result = cd.isConnectingToInternet())) {

            Toast toast = Toast.makeText(getApplicationContext(), Localizer.getLocalizerString("k_com_s18_setting_internet_msg"), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 70);

            toast.show();

        }
        return result;
    }

    /**
     * Page size sent as limit; a page shorter than this marks the end of the data.
     */
    private final int limit = 10;
    /**
     * Offset of the last requested page; onRefresh resets it to 0 and onLoadMore advances it.
     */
    private int offSet = 0;
    /**
     * True when the last page returned exactly limit rows, meaning more rows may exist.
     */
    private boolean isHasMoreData;

    /**
     * i is the row offset. isSilent is true for load-more calls, which skip the progress bar and
     * append rows instead of clearing the adapter.
     */
    private void callwebservice(int i, final boolean isSilent) {
        if (!isSilent)
            showProgressBar();
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(i));
        params.put("limit", String.valueOf(limit));
        Log.e("params", "" + params);
        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(this, params,
                "https://apps.rideservice.example/webservices/1.1.4/index.php/tronsactionapi/getagencycashtransactions",
                (object, isSuccess, volleyError) -> {
                    // Both list indicators are stopped whatever the outcome, so neither the header
                    // nor the footer stays spinning.
                    hideProgressBar();
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    if (isSuccess) {
                        String logic = object.toString();
                        CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + logic);
                        if (cloudResponse.isStatus()) {
                            handleHistoryResponse(logic, isSilent);
                        } else {
                            Toast.makeText(getApplicationContext(), cloudResponse.getError(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), Localizer.getLocalizerString("k_28_s2_internet_error"), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Example: 10 rows enable pull-to-load, while 7 rows disable it. A non-silent load clears the
     * adapter before adding rows.
     */
    private void handleHistoryResponse(String response, boolean isSilent) {
        List<AgencyTransaction> list = AgencyTransaction.parseResponseModelList(response, AgencyTransaction.class);
        isHasMoreData = list.size() == limit;
        mListView.setPullLoadEnable(isHasMoreData);
        if (!isSilent)
            adapter.clear();
        adapter.addTransactions(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears the list, which stays empty until the profile and the first
        // page come back.
        offSet = 0;
        adapter.clear();
        getDriverProfile();
    }

    @Override
    public void onLoadMore() {
        if (isHasMoreData) {
            // The offset is advanced before the call: the first load-more asks for offset 10, the
            // next for offset 20.
            callwebservice(offSet += limit, true);
        } else {
            mListView.stopLoadMore();
            Toast.makeText(this, Localizer.getLocalizerString("k_74_s4_no_mre_data_avail"), Toast.LENGTH_SHORT).show();
        }
    }
}
