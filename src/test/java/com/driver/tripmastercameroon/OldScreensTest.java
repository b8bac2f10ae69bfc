/*
 * Exercises the older sign-in, registration, reset, about and legal screens against the server
 * behind AppHarness.control. The licence is passed and initial app data is set up, but no driver
 * is signed in. Screens are built directly: their fragment pages are found with page(), fields are
 * filled through TextInputLayout with type(), and each click is followed by an idle of the main
 * looper. Started screens are found by draining intents with started(). OTPActivity is then built
 * from the caught intent, so enterCode() can read the recipient from its extras.
 */
package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.driver.tripmastercameroon.activities.DocUploadActivity;
import com.driver.tripmastercameroon.activities.OTPActivity;
import com.driver.tripmastercameroon.activities.ResetPasswordActivity;
import com.driver.tripmastercameroon.activities.SignInSignUpMainActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.activities.WebPageActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.RegisterFragment;
import com.driver.tripmastercameroon.fragments.SignInFragment;
import com.driver.tripmastercameroon.modules.aboutModule.AboutActivity;
import com.driver.tripmastercameroon.modules.legalModule.LegalActivity;
import com.driver.tripmastercameroon.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The older screens (tabbed sign-in, register, reset, about, legal, web page) when started, behind a passed licence. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    private Controller controller;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
        AppHarness.licencePassed(controller, "{}");
        // Sets up the app's initial data on the controller before any screen is built.
        Utils.setupInitialData(controller);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.endStarted();
    }

    @Test
    public void aDriverSignsInOnTheOldTabs() throws Exception {
        FragmentActivity tabs = signInOnTheOldTabs("secret1");
        // Waits until the tabs start the main screen.
        AppHarness.await(() -> started(tabs, SlideMainActivity.class) != null);
        JSONObject held = new JSONObject(AppHarness.control("GET", "/stub/driver?driver_id=1", null)).getJSONObject("response");
        // Signing in leaves driver 1 marked available on the server.
        assertEquals("1", held.getString("d_is_available"));
        assertEquals("key-driver-1", controller.getLoggedDriver().getApiKey());
    }

    @Test
    public void aWrongPasswordIsRefusedOnTheOldTabs() throws Exception {
        FragmentActivity tabs = signInOnTheOldTabs("wrong99");
        // The server's refusal surfaces as this toast; no main screen starts and no driver is
        // logged in.
        AppHarness.await(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(tabs, SlideMainActivity.class));
        assertNull(controller.getLoggedDriver());
    }

    /** The older sign-in tab with seed driver 1's phone and the password given, sent. */
    private FragmentActivity signInOnTheOldTabs(String password) throws Exception {
        FragmentActivity tabs = AppHarness.buildActivity(SignInSignUpMainActivity.class).setup().get();
        View page = page(tabs, SignInFragment.class);
        phone(page, "690000001");
        type(page, R.id.tilPassword, password);
        click(page, R.id.dones);
        return tabs;
    }

    @Test
    public void aDriverRegistersThroughTheOtpScreen() throws Exception {
        FragmentActivity tabs = AppHarness.buildActivity(SignInSignUpMainActivity.class).setup().get();
        click(registrationFilledIn(tabs), R.id.next);
        // A one-element array lets the await lambda hand out the intent it finds.
        Intent[] otp = new Intent[1];
        AppHarness.await(() -> (otp[0] = started(tabs, OTPActivity.class)) != null);
        Activity screen = enterCode(otp[0]);
        AppHarness.await(() -> started(screen, DocUploadActivity.class) != null);
        // The new driver's record is found by phone number and country code.
        JSONObject held = new JSONObject(AppHarness.control("GET", "/stub/driver?d_phone=690000011&c_code=237", null)).getJSONObject("response");
        assertEquals("Nkomo", held.getString("d_lname"));
    }

    @Test
    public void aDriverWhoLeavesRegistrationBeforeTheCodeIsSentStillGetsTheOtpScreen() throws Exception {
        ActivityController<SignInSignUpMainActivity> screen = AppHarness.buildActivity(SignInSignUpMainActivity.class).setup();
        registrationFilledIn(screen.get()).findViewById(R.id.next).performClick();
        // The tabs activity is destroyed right after Next. The OTP screen must still be started
        // from that destroyed instance once the code request returns.
        screen.pause().stop().destroy();
        AppHarness.await(() -> started(screen.get(), OTPActivity.class) != null);
    }

    /** The register tab with a new driver's details typed in. */
    private View registrationFilledIn(FragmentActivity tabs) throws Exception {
        ((ViewPager2) tabs.findViewById(R.id.vpPager)).setCurrentItem(1, false);
        // page() waits for the register fragment's view, which exists only after the pager
        // switches tabs.
        View page = page(tabs, RegisterFragment.class);
        type(page, R.id.tilFirstName, "Jean");
        type(page, R.id.tilLastName, "Nkomo");
        phone(page, "690000011");
        type(page, R.id.tilEmail, "jean@example.com");
        type(page, R.id.tilPassword, "secret9");
        type(page, R.id.tilConfirmPassword, "secret9");
        return page;
    }

    @Test
    public void aPasswordIsResetThroughTheOtpScreen() throws Exception {
        Activity reset = AppHarness.buildActivity(ResetPasswordActivity.class).setup().get();
        // Uses the content root as the page, because the reset form sits directly in the activity.
        View page = reset.findViewById(android.R.id.content);
        phone(page, "690000001");
        click(page, R.id.reset);
        Intent[] otp = new Intent[1];
        AppHarness.await(() -> (otp[0] = started(reset, OTPActivity.class)) != null);
        Activity screen = enterCode(otp[0]);
        View form = screen.findViewById(android.R.id.content);
        type(form, R.id.tilPassword, "newpass9");
        type(form, R.id.tilConfirmPassword, "newpass9");
        click(form, R.id.edit_bt_save);
        // Saving the new password returns to the old tabs.
        AppHarness.await(() -> started(screen, SignInSignUpMainActivity.class) != null);
        String login = AppHarness.control("POST", "/webservices/1.1.4/index.php/driverapi/phlogin",
                "{\"d_phone\":\"690000001\",\"c_code\":\"237\",\"d_password\":\"newpass9\",\"is_password_required\":\"1\"}");
        // A direct sign-in with the new password confirms the server stored it.
        assertEquals("OK", new JSONObject(login).getString("status"));
    }

    @Test
    public void aboutAndLegalOpenTheirWebPages() throws Exception {
        Activity about = AppHarness.buildActivity(AboutActivity.class).setup().get();
        // Row 2 of the about list opens a web page whose url extra is the enable_aboutus setting.
        row(about, R.id.rvList, 2).performClick();
        Intent page = started(about, WebPageActivity.class);
        assertEquals(controller.getSettingsValueForKeyEmpty("enable_aboutus"), page.getStringExtra("url"));

        Activity legal = AppHarness.buildActivity(LegalActivity.class).setup().get();
        RecyclerView legalRows = legal.findViewById(R.id.not_rec);
        // Waits for both legal rows to be laid out.
        AppHarness.await(() -> legalRows.getChildCount() == 2);
        legalRows.getChildAt(0).performClick();
        page = started(legal, WebPageActivity.class);
        Activity web = AppHarness.buildActivity(WebPageActivity.class, page).setup().get();
        // The web page shows the row's title and loads that row's page in its WebView.
        assertEquals("Terms and conditions", ((TextView) web.findViewById(R.id.textView14)).getText().toString());
        assertEquals("https://apps.rideapp.example/pages/terms.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    /** OTPActivity as its caller started it, with the code the stand-in's SMS relay was asked to send. */
    private Activity enterCode(Intent intent) throws Exception {
        Activity screen = AppHarness.buildActivity(OTPActivity.class, intent).setup().get();
        // The recipient is the country code extra followed by the phone extra: 237 and 690000011
        // give 237690000011.
        String to = intent.getStringExtra("u_country_code") + intent.getStringExtra("u_phone");
        JSONArray sent = new JSONObject(AppHarness.control("GET", "/stub/outbox?kind=sms&to=" + to, null)).getJSONArray("response");
        ((EditText) screen.findViewById(R.id.otpView)).setText(sent.getJSONObject(sent.length() - 1).getString("code"));
        // Idles so the screen can react to the typed code.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private View page(FragmentActivity host, Class<? extends Fragment> type) throws Exception {
        View[] view = new View[1];
        AppHarness.await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
            return view[0] != null;
        });
        return view[0];
    }

    private View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // A RecyclerView has no holders until it is laid out, so it is measured and laid out at a
        // fixed 480x2000 first. findViewHolderForAdapterPosition returns null for a position that
        // was not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void phone(View page, String number) {
        ((CountryCodePicker) page.findViewById(R.id.ccp)).setCountryForPhoneCode(237);
        type(page, R.id.tilMobile, number);
    }

    private void type(View page, int id, String text) {
        ((TextInputLayout) page.findViewById(id)).getEditText().setText(text);
    }

    private void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started(Activity from, Class<?> screen) {
        // Consumes the screen's started intents until one targets the class; returns null when
        // none does.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()))
                return next;
        return null;
    }
}
