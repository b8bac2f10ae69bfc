/*
 * Robolectric tests that drive the drawer's profile, language, notification and referral screens
 * for seed driver 1 against the test server, then check both the app's state and what the server
 * stored. setUp runs before each test. It resets the server and the licence kit, marks the licence
 * as passed, loads the initial data and saves the server's own record of driver 1 as the logged-in
 * driver, so every screen opens already signed in. driverOnServer reads that record back through
 * AppHarness.control, so assertions can compare what the UI sent with what the server now holds.
 * tearDown calls AppHarness.endStarted after each test.
 */
package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.tripmastercameroon.activities.LanguageSelectionActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.modules.newAuthModule.main.ProfileActivity;
import com.driver.tripmastercameroon.modules.notificationsModule.NotificationActivity;
import com.driver.tripmastercameroon.modules.notificationsModule.NotificationDetails;
import com.driver.tripmastercameroon.modules.notificationsModule.NotificationResponse;
import com.driver.tripmastercameroon.modules.referralModule.ReferEarnActivity;
import com.driver.tripmastercameroon.modules.referralModule.Referral;
import com.driver.tripmastercameroon.service.MyFirebaseMessagingService;
import com.driver.tripmastercameroon.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** The drawer's profile, language, notifications and referrals screens, for seed driver 1. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The app-wide Controller singleton; each test works through the same instance the screens
     * use.
     */
    private Controller controller;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
        // licencePassed comes after both resets so it applies to the fresh kit, and before
        // setupInitialData, which loads data for the controller.
        AppHarness.licencePassed(controller, "{}");
        Utils.setupInitialData(controller);
        // The driver is saved from the server's reply, so the app and the server agree on driver 1
        // before any screen opens.
        controller.saveDriver(Driver.parseJsonAfterLogin(driverOnServer().toString()));
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.endStarted();
    }

    private JSONObject driverOnServer() throws Exception {
        // Returns the whole reply, so callers read the fields under "response". The delete test
        // relies on this call throwing IOException once the driver is gone.
        return new JSONObject(AppHarness.control("GET", "/stub/driver?driver_id=1", null));
    }

    @Test
    public void anEditedNameIsSaved() throws Exception {
        ProfileActivity activity = AppHarness.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.edit_switch).performClick();
        ((TextInputLayout) activity.findViewById(R.id.tilFirstName)).getEditText().setText("Emmanuel");
        activity.findViewById(R.id.btnSave).performClick();
        // Saving finishes asynchronously, so the test waits for the controller's logged driver to
        // carry the new name before it reads the server.
        AppHarness.await(() -> "Emmanuel".equals(controller.getLoggedDriver().getD_fname()));
        assertEquals("Emmanuel", driverOnServer().getJSONObject("response").getString("d_fname"));
        assertNull(shadowOf(activity).getNextStartedActivity()); // phone and e-mail unchanged: nothing to verify
    }

    @Test
    public void theAccountIsDeletedAfterTheLastDigitsOfThePhone() throws Exception {
        ProfileActivity activity = AppHarness.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.btnDeleteAccount).performClick();
        View confirm = activity.findViewById(R.id.delete_account_layout);
        ((TextView) confirm.findViewById(R.id.otpView)).setText("0001");
        confirm.findViewById(R.id.btnVerifyOtp).performClick();
        // Deletion signs the driver out asynchronously; only after that is the restart of
        // MainActivity checked.
        AppHarness.await(() -> !controller.isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        try {
            // Reaching fail means the server still returned the record, so the expected outcome is
            // the IOException caught below.
            driverOnServer();
            fail("driver 1 is still on the server");
        } catch (java.io.IOException expected) {
        }
    }

    @Test
    public void aChosenLanguageChangesTheTexts() throws Exception {
        LanguageSelectionActivity activity = AppHarness.buildActivity(LanguageSelectionActivity.class).setup().get();
        // Idling the main looper lets the RecyclerView bind and lay out its rows before getChildAt
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.lang_list);
        // The second row is taken as French, which the "fr" saved on the server then confirms.
        View french = list.getChildAt(1);
        // The tap point is the row's centre in the list's coordinates. For example, a row with top
        // 100 and height 50 gives y = 125.
        float x = french.getLeft() + french.getWidth() / 2f, y = french.getTop() + french.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A raw down/up pair 50 ms apart is dispatched to the list itself, so whatever touch
        // handling the list uses receives a tap at that point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHarness.await(activity::isFinishing);
        assertEquals("fr", driverOnServer().getJSONObject("response").getString("d_lang"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A fresh screen is built to read the title in the newly chosen language.
        LanguageSelectionActivity again = AppHarness.buildActivity(LanguageSelectionActivity.class).setup().get();
        assertEquals("Langue", ((TextView) again.findViewById(R.id.tv_rating)).getText().toString());
    }

    @Test
    public void aNotificationIsRead() throws Exception {
        // The notification is stored for driver 1 before the screen opens, so the screen's first
        // load lists it.
        AppHarness.control("POST", "/stub/notification", "{\"to_id\":\"1\",\"title\":\"Road closed\",\"message\":\"Avoid the bridge\",\"url\":\"https://apps.example/notice\"}");
        NotificationActivity activity = AppHarness.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.not_rec);
        AppHarness.await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Road closed", ((TextView) row.findViewById(R.id.heading)).getText().toString());
        row.performClick();
        // The details screen is started through the application context, so the controller's
        // shadow, not the activity's, holds the intent.
        Intent details = shadowOf(controller).getNextStartedActivity();
        assertEquals(NotificationDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Avoid the bridge", ((NotificationResponse) details.getSerializableExtra("notificationResponse")).getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPushedNoticeTheDriverCancelsOpensNothingLater() throws Exception {
        // A screen is left open when the push arrives, and its started intents are what the final
        // loop checks.
        LanguageSelectionActivity open = AppHarness.buildActivity(LanguageSelectionActivity.class).setup().get();
        JSONObject saved = new JSONObject(AppHarness.control("POST", "/stub/notification", "{\"to_id\":\"1\",\"title\":\"Road closed\",\"message\":\"Avoid the bridge\"}"));
        // The server's reply carries the push payload under "push"; Gson turns it into the string
        // map that RemoteMessage data needs.
        Map<String, String> data = new Gson().fromJson(saved.getJSONObject("push").toString(), Map.class);
        AppHarness.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("driver@fcm").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        popup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Advancing the looper six seconds lets any delayed start fire before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Drains every started intent; none may open NotificationActivity, and an empty queue
        // passes.
        for (Intent next; (next = shadowOf(open).getNextStartedActivity()) != null; )
            assertNotEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theReferralsAreListed() throws Exception {
        ReferEarnActivity activity = AppHarness.buildActivity(ReferEarnActivity.class).setup().get();
        // A one-element array lets the await lambda hand the adapter back out.
        ListAdapter[] rows = new ListAdapter[1];
        AppHarness.await(() -> {
            ListView list = activity.findViewById(R.id.lvReferrals);
            ListAdapter adapter = list == null ? null : list.getAdapter();
            // A ListView with header or footer views wraps its adapter in HeaderViewListAdapter.
            // Unwrapping it makes getCount and getItem index only the referrals.
            rows[0] = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
            // Waits until the list exists and both referrals have loaded, pending first and
            // completed second.
            return rows[0] != null && rows[0].getCount() == 2;
        });
        assertEquals("pending", ((Referral) rows[0].getItem(0)).getStatus());
        assertEquals("completed", ((Referral) rows[0].getItem(1)).getStatus());
    }
}
