/*
 * Shows the driver's wallet balance and a paged list of wallet transactions, and launches the
 * add-money, transfer and transaction-detail screens. getDriverProfile is the central refresh: it
 * reloads the driver from the server, stores it, and then requests the first transaction page and
 * redraws the balance from the stored driver. Each launched screen that returns RESULT_OK, and
 * every pull-to-refresh, goes back through getDriverProfile. Paging shares the offSet, limit and
 * isHasMoreData fields: a fresh load resets the offset, onLoadMore advances it by one page, and
 * each response decides whether further loading stays enabled.
 */
package com.driver.tripmastercameroon.modules.walletNewModule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ConnectionManager;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.modules.walletModule.WalletActivity;
import com.driver.tripmastercameroon.utils.BetterActivityResult;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.XListView.XListView;
import com.driver.tripmastercameroon.webservice.ServerApiCall;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletActivityNew extends BaseCompatActivity implements XListView.IXListViewListener {

    private static final String TAG = WalletActivityNew.class.getSimpleName();

    private TextView wallet_balance;
    private String wallet_amt;
    private Controller controller;

    private XListView mListView;
    private WalletAdapterNew2 adapter;

    /**
     * Page size sent to the server and also the test for more data: a page exactly this long means
     * another page may exist.
     */
    private final int limit = 10;
    /**
     * Offset of the most recently requested page; reset to 0 by a fresh load and increased by
     * limit in onLoadMore.
     */
    private int offSet = 0;
    /**
     * Set from the last response; onLoadMore requests another page only while this is true.
     */
    private boolean isHasMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_new);
        controller = (Controller) getApplicationContext();

        // Removes StrictMode's thread checks for this thread, so disk or network work on the main
        // thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        ImageButton recancel = (ImageButton) findViewById(R.id.recancel);
        wallet_balance = (TextView) findViewById(R.id.wallet_balance);
        TextView add_money = (TextView) findViewById(R.id.add_money);

        mListView = (XListView) findViewById(R.id.listtransaction);
        mListView.setXListViewListener(this);
        adapter = new WalletAdapterNew2(this);
        mListView.setAdapter(adapter);

        recancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(WalletActivityNew.this, AddMoneyActivityNew.class);
                activityLauncher.launch(startIntent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            getDriverProfile();
                        }
                    }
                });
            }
        });

        TextView tvTransferMoney = (TextView) findViewById(R.id.transfer_money);
        // The transfer entry is visible only when WebService.check("etm") returns true.
        tvTransferMoney.setVisibility(WebService.check("etm") ? View.VISIBLE : View.GONE);
        tvTransferMoney.setText(Localizer.getLocalizerString("k_4_s10_transfer_money"));
        tvTransferMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(WalletActivityNew.this, TransferMoneyActivity.class);
                activityLauncher.launch(startIntent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            getDriverProfile();
                        }
                    }
                });
            }
        });

        setLocalizerString();
        // A driver from before the wallet's migration reaches the old wallet's transactions from "Recent".
        if (canShowOldTransactions()) findViewById(R.id.text1).setOnClickListener(v -> startActivity(new Intent(this, WalletActivity.class)));

        getDriverProfile();
    }

    /**
     * True only when both dates parse and the migration date is strictly later than the driver's
     * creation date; if either value is missing or unparsable the old-wallet link is not wired.
     */
    private boolean canShowOldTransactions() {
        String migrationDate = controller.getSettingsValueForKeyEmpty("migration_date");
        Date migrationDateD = Utils.convertServerDateToAppLocalDateOnly1DateType(migrationDate);
        Date driverCreatedDate = Utils.convertServerDateToAppLocalDateType(controller.getLoggedDriver().getD_created());
        return (migrationDateD != null && driverCreatedDate != null && migrationDateD.getTime() > driverCreatedDate.getTime());
    }

    private void setLocalizerString() {
        TextView tv_header = (TextView) findViewById(R.id.textView14);
        TextView tv_cb = (TextView) findViewById(R.id.text);
        TextView tv_recent = (TextView) findViewById(R.id.text1);
        TextView tv_am = (TextView) findViewById(R.id.add_money);

        tv_header.setText(Localizer.getLocalizerString("k_1_s10_wallet"));
        tv_cb.setText(Localizer.getLocalizerString("k_2_s10_current_bal"));
        tv_recent.setText(Localizer.getLocalizerString("k_3_s10_recents"));
        tv_am.setText(Localizer.getLocalizerString("k_4_s10_add_money"));

    }

    /**
     * Shows the progress bar and leaves it up on success, because callwebservice shows it again
     * and its response hides it; a failed profile request hides it immediately.
     */
    private void getDriverProfile() {
        showProgressBar();
        controller.getDriverProfile(new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean result, VolleyError error) {
                if (result) {
                    String data = response.toString();

                    CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + data);
                    // A status-false response only shows its error; the code below still runs, so
                    // the list and balance come from the driver already stored.
                    if (cloudResponse.isStatus()) {
                        Driver driver = Driver.parseJsonAfterLogin(data);
                        if (driver != null) {
                            controller.saveDriver(driver);
                        }

                    } else {
                        Toast.makeText(controller, "" + cloudResponse.getError(), Toast.LENGTH_LONG).show();
                    }
                    // The transaction list always restarts at the first page here, which is why
                    // onRefresh can clear the adapter before calling this.
                    if (controller.isLoggedIn()) {
                        if (net_connection_check()) {
                            callwebservice(0, false);
                        } else {
                            Toast.makeText(WalletActivityNew.this, Localizer.getLocalizerString("k_38_s4_internet_connection_failed"),
                                    Toast.LENGTH_LONG).show();
                        }

                        try {
                            wallet_amt = controller.getLoggedDriver().getD_wallet();
                            // The balance text comes from the stored driver, so it shows the value
                            // just saved when the profile parse succeeded.
                            wallet_balance.setText(controller.formatAmountWithCurrencyUnitOnly(Float.parseFloat(wallet_amt), controller.currencyUnit()));

                            // Zero and positive balances are drawn green (34,139,34) and negative
                            // ones red, e.g. "-5" shows red and "0" green; an unparsable value
                            // throws and is only logged.
                            if (Float.parseFloat(wallet_amt) >= 0) {
                                wallet_balance.setTextColor(Color.rgb(34, 139, 34));
                            } else {
                                wallet_balance.setTextColor(Color.RED);
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "onUpdateDeviceTokenOnServer: " + ex.getMessage(), ex);
                        }
                    }
                } else {
                    hideProgressBar();
                }
            }
        });
    }


    /**
     * Returns whether the device reports an internet connection, showing a top-positioned toast
     * when it does not.
     */
    private boolean net_connection_check() {
        ConnectionManager connectionManger = new ConnectionManager(WalletActivityNew.this);
        boolean isOnline = connectionManger.isConnectingToInternet();
        if (!isOnline) {
            final Toast toast = Toast.makeText(getApplicationContext(), Localizer.getLocalizerString("k_com_s18_setting_internet_msg"), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 70);
            toast.show();
            return isOnline;
        }
        return isOnline;
    }


    /**
     * The offset argument is what gets sent; the offSet field is only reset here for fresh loads,
     * while onLoadMore advances it itself.
     */
    private void callwebservice(int offset, boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load starts paging from the beginning again
            offSet = 0;
            showProgressBar();
        }
        Map<String, String> params = new HashMap<>();
        params.put("is_request", "0");
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        Log.e("params", "" + params);

        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(WalletActivityNew.this, params, "https://apps.driverwallet.example/webservices/1.1.4/index.php/tronsactionapi/gettransactions", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean result, VolleyError error) {
                // Both list animations are stopped on every response, since either a refresh or a
                // load-more may be waiting on it.
                hideProgressBar();
                mListView.stopLoadMore();
                mListView.stopRefresh();
                if (result) {
                    String data = response.toString();
                    CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + data);
                    if (cloudResponse.isStatus()) {
                        handleHistoryResponse(data,isLoadMore);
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
     * With limit 10, a page of 10 items keeps load-more enabled, while a page of 7 disables it; a
     * fresh load replaces the adapter's rows, and a load-more appends to them.
     */
    private void handleHistoryResponse(String jsonResponse, boolean isLoadMore) {
        List<NewTransaction> list = NewTransaction.parseResponseModelList(jsonResponse, NewTransaction.class);
        isHasMoreData = list.size() == limit;
        mListView.setPullLoadEnable(isHasMoreData);
        if(!isLoadMore) adapter.clear();
        adapter.addTransactions(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Clears the rows at once; getDriverProfile then fetches the first page again.
        adapter.clear();
        getDriverProfile();
    }

    @Override
    public void onLoadMore() {
        if (isHasMoreData) {
            // The offset is increased before the call, so from 0 the next requests use offsets 10,
            // 20 and so on.
            callwebservice(offSet += limit, true);
        } else {
            mListView.stopLoadMore();
            Toast.makeText(this, Localizer.getLocalizerString("k_74_s4_no_mre_data_avail"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the detail screen with the transaction under the "transaction" extra; a RESULT_OK
     * return reloads the profile, the balance and the first page.
     */
    public void openTransactionDetailsPage(NewTransaction transaction) {
        Intent intent = new Intent(this, WalletDetailsActivityNew.class);
        intent.putExtra("transaction", transaction);
        activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    getDriverProfile();
                }
            }
        });
    }

}
