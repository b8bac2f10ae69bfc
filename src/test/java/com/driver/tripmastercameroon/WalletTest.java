/*
 * Drives the driver app's wallet, add-money, transfer and refund, old and agency wallet, and
 * earnings screens under Robolectric against a fresh test server for each test. Each test builds a
 * screen with AppHarness.buildActivity and takes the next screen's Intent from the shadow of the
 * one that started it. It waits on AppHarness.await wherever a screen loads its data
 * asynchronously. Money checks read the driver's balance from the server rather than from the
 * screen, so they test what the server stored.
 */
package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.modules.MyEarningActvity;
import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.CamPayWebActivity;
import com.driver.tripmastercameroon.modules.walletAgencyModule.WalletAgencyActivity;
import com.driver.tripmastercameroon.modules.walletModule.WalletActivity;
import com.driver.tripmastercameroon.modules.walletNewModule.AddMoneyActivityNew;
import com.driver.tripmastercameroon.modules.walletNewModule.NewTransaction;
import com.driver.tripmastercameroon.modules.walletNewModule.TransferMoneyActivity;
import com.driver.tripmastercameroon.modules.walletNewModule.WalletActivityNew;
import com.driver.tripmastercameroon.modules.walletNewModule.WalletDetailsActivityNew;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The wallet, its payments and the earnings, against the server and CamPay stand-ins, behind a passed licence check. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Controller controller;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
        // The licence check is passed before any server data is stored or anyone signs in.
        AppHarness.licencePassed(controller, "{\"etm\":\"1\"}");
        // What the splash stores from the server's all-in-one data.
        JSONObject all = new JSONObject(app("commonapi/getallinone", "{}")).getJSONObject("response");
        controller.setConstantsList(all.getJSONArray("Constant").toString());
        controller.setSettingsList(all.getJSONArray("Setting").toString());
        controller.setCities(all.getJSONArray("City").toString());
        // Every test starts as driver 1 unless it signs in again.
        AppHarness.signIn(controller, "1");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.endStarted();
    }

    @Test
    public void walletShowsBalanceAndTransactionsAfterATrip() throws Exception {
        String tripId = completedTrip();
        // Posts the trip's transaction as driver 1 with pay_mode Card, so it joins the rows the
        // wallet already lists.
        app("tronsactionapi/addtriptrans", "{\"api_key\":\"key-driver-1\",\"driver_id\":\"1\",\"trip_id\":\"" + tripId + "\",\"pay_mode\":\"Card\"}");
        WalletActivityNew wallet = AppHarness.buildActivity(WalletActivityNew.class).setup().get();
        ListAdapter rows = rows(wallet);
        // Four rows: the three the wallet lists with no trip (see the transfer test) plus this
        // trip's.
        AppHarness.await(() -> rows.getCount() == 4);
        // Row 0 is expected to be the newest, so it must be the trip just posted.
        NewTransaction last = (NewTransaction) rows.getItem(0);
        assertEquals(tripId, last.getTripId());
        // The server balance goes through the controller's own currency formatting, so the label
        // must match it exactly.
        assertEquals(controller.formatAmountWithCurrencyUnitOnly((float) balance("1"), controller.currencyUnit()),
                ((TextView) wallet.findViewById(R.id.wallet_balance)).getText().toString());
        // With the server's settings, text1 gets no listener; compare the migration test, where a
        // migration_date of today makes it open the old wallet.
        assertFalse(wallet.findViewById(R.id.text1).hasOnClickListeners());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void transferToARiderThenRefundAReceivedTransfer() throws Exception {
        WalletActivityNew wallet = AppHarness.buildActivity(WalletActivityNew.class).setup().get();
        ListAdapter rows = rows(wallet);
        AppHarness.await(() -> rows.getCount() == 3);
        wallet.findViewById(R.id.transfer_money).performClick();
        // The wallet starts the transfer screen for a result, and that Intent builds it here.
        TransferMoneyActivity transfer = AppHarness.buildActivity(TransferMoneyActivity.class, shadowOf(wallet).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) transfer.findViewById(R.id.toRefId)).setText("RIDER1");
        ((EditText) transfer.findViewById(R.id.amount)).setText("500");
        transfer.findViewById(R.id.transfer_money).performClick();
        // The transfer screen finishes once the server has accepted the transfer.
        AppHarness.await(transfer::isFinishing);
        // Driver 1 starts at 5000; sending 500 leaves 5000 - 500 = 4500.
        assertEquals(4500, balance("1"), 0.001);

        // The seed's newest row: RIDER1's transfer of 1000, two hours ago.
        rows.getView(0, null, wallet.findViewById(R.id.listtransaction)).findViewById(R.id.root).performClick();
        // Clicking the row's root starts the details screen for a result, built from that Intent.
        WalletDetailsActivityNew details = AppHarness.buildActivity(WalletDetailsActivityNew.class, shadowOf(wallet).getNextStartedActivityForResult().intent).setup().get();
        AppHarness.tap(details.findViewById(R.id.btnRefund));
        AppHarness.await(details::isFinishing);
        // Refunding the received 1000 takes it back out: 4500 - 1000 = 3500.
        assertEquals(3500, balance("1"), 0.001);
    }

    @Test
    public void addMoneyIsRefusedWhileCamPayIsUnpaid() throws Exception {
        AddMoneyActivityNew add = AppHarness.buildActivity(AddMoneyActivityNew.class).setup().get();
        CamPayWebActivity page = payPage(add, "2000");
        // No status has been posted for this payment link, so the hosted page does not redirect
        // and this is null.
        assertNull(hostedPageRedirect(page));
        // Leaving the page asks for confirmation in an AlertDialog, whose positive button is
        // pressed next.
        page.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric does not pass a finished activity's result back, so the page's result code
        // and Intent are handed to the add screen by hand.
        shadowOf(add).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertFalse(add.isFinishing());
        // The refused payment leaves the starting 5000 untouched.
        assertEquals(5000, balance("1"), 0.001);
    }

    @Test
    public void addMoneyCreditsTheWalletOnceCamPayIsPaid() throws Exception {
        AddMoneyActivityNew add = AppHarness.buildActivity(AddMoneyActivityNew.class).setup().get();
        CamPayWebActivity page = payPage(add, "2000");
        // Marks this payment link SUCCESSFUL on the server, so the hosted page answers with a
        // redirect.
        AppHarness.control("POST", "/stub/campay/pay", "{\"link\":\"" + page.getIntent().getStringExtra("url") + "\",\"status\":\"SUCCESSFUL\"}");
        WebView web = page.findViewById(R.id.webView1);
        String redirect = hostedPageRedirect(page);
        // A dynamic proxy implements WebResourceRequest: getUrl answers with the redirect, and
        // every other method returns null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(redirect) : null);
        // Calls the page's WebViewClient as the WebView would on the redirect, which lets the page
        // set its result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
        shadowOf(add).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppHarness.await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The paid 2000 is credited: 5000 + 2000 = 7000.
        assertEquals(7000, balance("1"), 0.001);
    }

    @Test
    public void aDriverFromBeforeTheMigrationReachesTheOldWallet() throws Exception {
        // Replaces the whole settings list with one migration_date of today, formatted yyyy-MM-dd
        // with Locale.US so the digits stay ASCII.
        controller.setSettingsList("[{\"setting_key\":\"migration_date\",\"setting_value\":\"" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + "\"}]");
        WalletActivityNew wallet = AppHarness.buildActivity(WalletActivityNew.class).setup().get();
        wallet.findViewById(R.id.text1).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
        WalletActivity old = AppHarness.buildActivity(WalletActivity.class, next).setup().get();
        ListAdapter rows = rows(old);
        AppHarness.await(() -> rows.getCount() == 3);
        // The old wallet shows the same 5000 through the string form of the controller's
        // formatter.
        assertEquals(controller.formatAmountWithCurrencyUnit("5000.00"), ((TextView) old.findViewById(R.id.wallet_balance)).getText().toString());
    }

    @Test
    public void anAgencyDriverOpensTheAgencyWalletFromTheDrawer() throws Exception {
        // Signs in again as driver 2, whose drawer row 2 opens the agency wallet rather than
        // another screen.
        AppHarness.signIn(controller, "2");
        Intent next = drawerRow(2);
        assertEquals(WalletAgencyActivity.class.getName(), next.getComponent().getClassName());
        WalletAgencyActivity agency = AppHarness.buildActivity(WalletAgencyActivity.class, next).setup().get();
        ListAdapter rows = rows(agency);
        AppHarness.await(() -> rows.getCount() == 1);
    }

    @Test
    public void earningsAddUpTheTripsOfToday() throws Exception {
        double total = 0;
        // Completes two trips and sums each trip_pay_amount as the server stored it.
        for (int i = 0; i < 2; i++)
            total += new JSONObject(AppHarness.control("GET", "/stub/trip?trip_id=" + completedTrip(), null)).getJSONObject("response").getDouble("trip_pay_amount");
        Intent next = drawerRow(3);
        assertEquals(MyEarningActvity.class.getName(), next.getComponent().getClassName());
        MyEarningActvity earnings = AppHarness.buildActivity(MyEarningActvity.class, next).setup().get();
        TextView count = earnings.findViewById(R.id.tvTotalCountToday);
        // The count label fills asynchronously; "2" means both of today's trips were counted.
        AppHarness.await(() -> count.getText().toString().equals("2"));
        // The sum goes through the app's formatter as two decimals, e.g. 1200.5 + 800 gives
        // "2000.50".
        assertEquals(controller.formatAmountWithCurrencyUnit(String.format(Locale.US, "%.2f", total)),
                ((TextView) earnings.findViewById(R.id.tvTotalToday)).getText().toString());
    }


    /** The home drawer's row at position: the screen it starts. */
    private static Intent drawerRow(int position) {
        // A fresh home screen is built each time, so its started-activity queue holds only this
        // click's Intent.
        SlideMainActivity home = AppHarness.buildActivity(SlideMainActivity.class).setup().get();
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        // The row's view, its position and its id (the position again) are passed as a real tap
        // would.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        // The Intent the click started, or null if it started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The transactions under the list's pull header and load-more footer. */
    private static ListAdapter rows(Activity activity) {
        // The list's adapter is a HeaderViewListAdapter because of its header and footer;
        // unwrapping it makes position 0 the first transaction.
        return ((HeaderViewListAdapter) ((ListView) activity.findViewById(R.id.listtransaction)).getAdapter()).getWrappedAdapter();
    }

    /** Enters the amount and adds it: the CamPay page the app opens with the payment link. */
    private static CamPayWebActivity payPage(AddMoneyActivityNew add, String amount) throws Exception {
        ((EditText) add.findViewById(R.id.amount)).setText(amount);
        add.findViewById(R.id.add_money).performClick();
        // Peeking leaves the Intent queued, so the get on the next line can still consume it.
        AppHarness.await(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        return AppHarness.buildActivity(CamPayWebActivity.class, shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Loads the hosted page as the WebView would: where it redirects, or null while the payment is pending. */
    private static String hostedPageRedirect(CamPayWebActivity page) throws Exception {
        // Opens the URL the page's WebView last loaded directly over HTTP.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl()).openConnection();
        // Not following redirects keeps the 302 and its Location visible; any other response code
        // gives null.
        connection.setInstanceFollowRedirects(false);
        return connection.getResponseCode() == 302 ? connection.getHeaderField("Location") : null;
    }

    private static String app(String endpoint, String json) throws Exception {
        // Posts to the app's own webservices path, as the app would.
        return AppHarness.control("POST", "/webservices/1.1.4/index.php/" + endpoint, json);
    }

    private static double balance(String driverId) throws Exception {
        // Reads d_wallet from the server's driver record, so balance checks never depend on what a
        // screen shows.
        return new JSONObject(AppHarness.control("GET", "/stub/driver?driver_id=" + driverId, null)).getJSONObject("response").getDouble("d_wallet");
    }

    /** A rider's trip with driver 1, taken and ended on the stand-in. */
    private static String completedTrip() throws Exception {
        // Creates a trip for user 1 and driver 1 between two points and keeps its trip_id.
        String id = new JSONObject(AppHarness.control("POST", "/stub/trip", "{\"lat\":4.05,\"lng\":9.76,\"drop_lat\":4.08,\"drop_lng\":9.70,\"user_id\":\"1\",\"driver_id\":\"1\"}"))
                .getJSONObject("response").getString("trip_id");
        // Moves the trip through accept, arrive, begin and completed, in the order a trip goes,
        // each as its own updatetrip call made by driver 1.
        for (String status : new String[]{"accept", "arrive", "begin", "completed"})
            app("tripapi/updatetrip", "{\"api_key\":\"key-driver-1\",\"driver_id\":\"1\",\"trip_id\":\"" + id + "\",\"trip_status\":\"" + status + "\"}");
        return id;
    }
}
