/*
 * Shows the driver's wallet balance and a paged list of recent transactions. Each resume,
 * pull-to-refresh or wallet broadcast calls getDriverProfile, which fetches the balance and then,
 * when online, asks for the first page through callwebservice. handleHistoryResponse parses that
 * page, either replaces or appends to the adapter's rows, and advances loadedOffset, which
 * load-more sends as the next offset. The broadcast receiver is registered in onResume and
 * unregistered in onPause, so updates arrive only while the screen is resumed.
 */
package com.driver.tripmastercameroon.modules.walletModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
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
import com.driver.tripmastercameroon.modules.walletNewModule.AddMoneyActivityNew;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;
import com.driver.tripmastercameroon.webservice.ServerApiCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends BaseCompatActivity {
    /**
     * Sent as the page size; a response of exactly this many entries turns load-more on.
     */
    private final int limit = 10;
    /**
     * A running total of entries received since the last first-page load; it is reset to 0 before
     * a first page is counted.
     */
    private int loadedOffset = 0;
    private XListView mListView;
    private WalletAdapter adapter;
    private CustomProgressDialog progressDialog;
    private TextView wallet_balance;
    /**
     * The balance string from the profile response, or "0" when the key is absent.
     */
    private String wallet_amt;
    private static final String TAG = WalletActivity.class.getSimpleName();
    private Controller controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        controller = (Controller) getApplicationContext();
        // Replaces this thread's StrictMode policy with one that permits every operation, so
        // StrictMode reports no violation for work done here.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        progressDialog = new CustomProgressDialog(this);
        ImageButton recancel = (ImageButton) findViewById(R.id.recancel);
        wallet_balance = (TextView) findViewById(R.id.wallet_balance);
        TextView mBtnAddMoney = (TextView) findViewById(R.id.add_money);
        mListView = (XListView) findViewById(R.id.listtransaction);
        // Starts empty; rows appear only after the profile request from onResume triggers the
        // first page.
        adapter = new WalletAdapter(WalletActivity.this, new ArrayList<TransactionList>());

        mListView.setXListViewListener(xListListener);

        mListView.setAdapter(adapter);

        //======= Button Listener =======//
        recancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WalletActivity.this, AddMoneyActivityNew.class));
            }
        });

        setLocalizerString();
    }


    private void setLocalizerString() {
        TextView heading = (TextView) findViewById(R.id.textView14);
        TextView wallettext = (TextView) findViewById(R.id.text);
        TextView recText = (TextView) findViewById(R.id.text1);
        TextView add_money = (TextView) findViewById(R.id.add_money);

        heading.setText(Localizer.getLocalizerString("k_1_s10_wallet"));
        wallettext.setText(Localizer.getLocalizerString("k_2_s10_current_bal"));
        recText.setText(Localizer.getLocalizerString("k_3_s10_recents"));
        add_money.setText(Localizer.getLocalizerString("k_4_s10_add_money"));
    }

    private void getDriverProfile() {

        Map<String, String> params = new HashMap<>();
        // Both values come from the logged driver, so a null driver would make these calls throw.
        params.put("driver_id", controller.getLoggedDriver().getDriverId());
        params.put("api_key", controller.getLoggedDriver().getApiKey());
        progressDialog.showDialog();
        WebService.executeRequest(this, params, "https://apps.ridehub.example/webservices/1.1.4/index.php/driverapi/getdrivers?", true, new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object result, boolean success, VolleyError error) {
                if (success) {
                    try {
                        JSONArray responseArray = new JSONObject(result.toString()).getJSONArray("response");
                        // Only the first element is read; an empty array throws JSONException, and
                        // the catch dismisses the dialog.
                        JSONObject jObj = responseArray.getJSONObject(0);
                        wallet_amt = jObj.has("d_wallet") ? jObj.getString("d_wallet") : "0";
                        // The rows are cleared here, so they are gone even when offline and no
                        // list request follows.
                        adapter.clear();
                        if (net_connection_check()) {
                            // Offset 0 with call_flag false shows the dialog and makes the
                            // response replace the whole list.
                            callwebservice(0, false);
                        } else {
                            // Offline: net_connection_check has already shown a short toast at the
                            // top, and this adds a long one.
                            progressDialog.dismiss();
                            Toast.makeText(WalletActivity.this, Localizer.getLocalizerString("k_38_s4_internet_connection_failed"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }

                    // This runs even after a parse error; wallet_amt then keeps its value from the
                    // last successful load, or is still null if there was none.
                    wallet_balance.setText(controller.formatAmountWithCurrencyUnit(wallet_amt));

                    try {
                        // Zero or more shows forest green (34,139,34) and a negative value shows
                        // red; a null or non-numeric amount throws, and it is only logged, leaving
                        // the color as it was.
                        float d = Float.parseFloat(wallet_amt);
                        if (d >= 0) {
                            wallet_balance.setTextColor(Color.rgb(34, 139, 34));
                        } else {
                            wallet_balance.setTextColor(Color.RED);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onUpdateDeviceTokenOnServer: " + e.getMessage(), e);
                    }
                } else {
                    // The dialog is dismissed here on failure; on success the list request, or the
                    // offline and parse-error paths, dismiss it.
                    progressDialog.dismiss();
                }

            }
        });


    }

    /**
     * Returns the connectivity result and, when offline, also shows a short toast 70 pixels from
     * the top.
     */
    private boolean net_connection_check() {

        ConnectionManager connectionManager = new ConnectionManager(this);
        boolean isconnected = connectionManager.isConnectingToInternet();

        if (!isconnected) {
            Toast toast = Toast.makeText(getApplicationContext(), Localizer.getLocalizerString("k_com_s18_setting_internet_msg"), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 70);
            toast.show();
        }
        return isconnected;

    }


    /**
     * page is used directly as the offset, not as a page index; call_flag true marks a load-more,
     * which skips the dialog and makes the response append instead of replace.
     */
    private void callwebservice(int page, boolean call_flag) {
        int offset = page;
        if (!(call_flag)) {
            progressDialog.showDialog();
        }
        // Copied into a final local so the anonymous listener can read it.
        final boolean isLoadingMore = call_flag;
        Map<String, String> params = new HashMap<String, String>();
        params.put("is_request", "0");
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));

        Log.e("params", "" + params);
        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(this, params, "https://apps.ridehub.example/webservices/1.1.4/index.php/transdrvapi/getdrvtrans", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object result, boolean success, VolleyError error) {
                // The dialog and both list indicators are stopped on every outcome, so none is
                // left running after a failure.
                progressDialog.dismiss();
                mListView.stopLoadMore();
                mListView.stopRefresh();
                if (success) {
                    String str_response = result.toString();
                    // The response goes through the shared error parser first; only a true status
                    // is treated as a page of transactions, and otherwise the server's error text
                    // is shown.
                    CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + str_response);
                    if (cloudResponse.isStatus()) {
                        handleHistoryResponse(str_response, isLoadingMore);

                    } else {
                        Toast.makeText(getApplicationContext(), cloudResponse.getError(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), Localizer.getLocalizerString("k_28_s2_internet_error"), Toast.LENGTH_LONG).show();
                }


            }
        });

    }


    /**
     * Keeps only entries that have driverTransactions, while counting every raw entry. With limit
     * 10, a first page of 10 entries where 2 lack a transaction sets loadedOffset to 10, turns
     * load-more on and shows 8 rows; a next page of 4 brings the offset to 14 and turns load-more
     * off. If "response" is missing, received stays 0, so load-more is turned off.
     */
    private void handleHistoryResponse(String object, boolean iscallMore) {
        ArrayList<TransactionList> listTrans = new ArrayList<>();
        int received = 0;
        try {
            JSONArray jHist = new JSONObject(object).getJSONArray("response");
            received = jHist.length();

            for (int i = 0; i < jHist.length(); i++) {
                JSONObject jObjHist = jHist.getJSONObject(i);
                TransactionList transactionList = TransactionList.parseJson(jObjHist.toString());

                // Dropped entries still count on the server, so paging uses the raw entry count.
                if (transactionList != null && transactionList.driverTransactions != null) {
                    listTrans.add(transactionList);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A first-page response replaces all rows and restarts the count, while a load-more keeps
        // both.
        if (!iscallMore) {
            adapter.clear();
            loadedOffset = 0;

        }
        loadedOffset += received;
        // a full page means more items may be available
        mListView.setPullLoadEnable(received == limit);

        adapter.addTransactionListsAll(listTrans);

    }

    private XListView.IXListViewListener xListListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // Refresh reloads the balance as well as the list; the list request follows from the
            // profile response.
            getDriverProfile();
        }

        @Override
        public void onLoadMore() {
            // Uses the count of entries received from the server as the offset, including
            // entries that were filtered out.
            callwebservice(loadedOffset, true);
        }
    };

    private BroadcastReceiver walletNotifReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the "wallet_notif_receiver" action reloads the balance and the
            // first page.
            getDriverProfile();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from AddMoneyActivityNew shows the current
        // balance and first page.
        getDriverProfile();
        // Registered on the application context and paired with the unregister in onPause, so
        // broadcasts are handled only while this screen is resumed.
        Controller.getInstance().registerReceiver(walletNotifReceiver, new IntentFilter("wallet_notif_receiver"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Controller.getInstance().unregisterReceiver(walletNotifReceiver);
    }
}
