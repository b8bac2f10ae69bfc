package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.beltato.gikit.LicPageActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.webservice.model.AppData;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests share: the server stand-in, the state a passed licence check leaves, waiting. */
final class AppHarness {
    /** What the running test started, the latest first. */
    private static final Deque<AutoCloseable> started = new ArrayDeque<>();

    private AppHarness() {
    }

    /** A screen as Robolectric builds it, ended by {@link #endStarted()}. */
    static <T extends Activity> ActivityController<T> buildActivity(Class<T> type) {
        return buildActivity(type, null);
    }

    static <T extends Activity> ActivityController<T> buildActivity(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        // Pushed on the front, so endStarted() ends the latest first.
        started.push(screen);
        return screen;
    }

    /** A service as Robolectric builds it, destroyed by {@link #endStarted()}. */
    static <T extends Service> ServiceController<T> buildService(Class<T> type) {
        return buildService(type, null);
    }

    static <T extends Service> ServiceController<T> buildService(Class<T> type, Intent intent) {
        ServiceController<T> service = Robolectric.buildService(type, intent);
        // destroy is the close step for a service.
        started.push(service::destroy);
        return service;
    }

    /**
     * Ends, at a test's end, the screens and services it started, as leaving them ends them on a
     * device: their timers (the fare screen's and the request list's polling, LocationService's)
     * stop with them instead of running on into the next test. Then drops AppData's singleton,
     * which the tests' one class loader would otherwise share.
     */
    static void endStarted() throws Exception {
        while (!started.isEmpty())
            started.pop().close();
        // Reflection: the field name must stay "instance".
        Field saved = AppData.class.getDeclaredField("instance");
        saved.setAccessible(true);
        saved.set(null, null);
    }

    /** Starts the server stand-in once and reseeds its store. */
    static void freshServer() throws Exception {
        StubServer.startOnce();
        // Reseeded for every test, though the server starts only once.
        control("POST", "/stub/reset", "{}");
    }

    /** A call to the stand-in's control endpoints, which the app does not use. */
    static String control(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://apps.example" + path).openConnection();
        connection.setRequestMethod(method);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failing control call fails the test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Holds what LicenseManager stores after a passed check (an in-date licence with status "1"),
     * set by the test itself: the app's check stays as it is.
     */
    static void licencePassed(Context context, String flagsJson) {
        Calendar until = Calendar.getInstance();
        // Six days ahead, so the stored licence is in date.
        until.add(Calendar.DAY_OF_YEAR, 6);
        SharedPreferences prefs = context.getSharedPreferences("lic", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("lic_rsp", "{\"response\":[{\"id\":\"1\",\"status\":\"1\",\"json\":" + quote(flagsJson) + "}]}")
                .putString("cns_jsn", flagsJson)
                .putLong("lld", until.getTimeInMillis())
                .commit();
    }

    private static String quote(String text) {
        // Backslashes are escaped before quotes; the other order would double the backslashes just
        // added. a"b becomes "a\"b".
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Drops the licence kit WebService keeps in a static field: the tests share one class loader,
     * and a kit made in an earlier test holds that test's stored licence; so does the licence page's
     * opened flag, which LicenseManager sets as it starts that page.
     */
    static void freshLicenceKit() throws Exception {
        Field kit = WebService.class.getDeclaredField("giKit");
        kit.setAccessible(true);
        kit.set(null, null);
        LicPageActivity.isActivityOpened = false;
    }

    /** Signs a seed driver in as the server stand-in holds it. */
    static void signIn(Controller controller, String driverId) throws Exception {
        controller.saveDriver(Driver.parseJsonAfterLogin(control("GET", "/stub/driver?driver_id=" + driverId, null)));
    }

    /** The launcher's splash, for a signed-in driver, leads home: the home screen it starts, resumed. */
    static ActivityController<SlideMainActivity> homeThroughSplash() throws Exception {
        MainActivity splash = buildActivity(MainActivity.class).setup().get();
        // The splash finishes after starting the home screen.
        await(splash::isFinishing);
        return buildActivity(SlideMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /**
     * A finger's tap on the middle of a view the user sees: the window dispatches it to whatever
     * lies there, so it reaches a click listener only on the view that holds what is shown.
     */
    static void tap(View seen) {
        View window = seen.getRootView();
        int[] at = new int[2];
        seen.getLocationInWindow(at);
        // The centre in window coordinates: a 400x100 view at (0, 200) gives (200, 250).
        float x = at[0] + seen.getWidth() / 2f, y = at[1] + seen.getHeight() / 2f;
        // Fails instead of sending a touch outside the window.
        if (!seen.isShown() || seen.getHeight() == 0 || y < 0 || y >= window.getHeight())
            throw new AssertionError("not on screen: " + seen);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same time and place make a tap, not a drag or a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gallery on the app's Camera/Gallery/Cancel chooser, then the photo picker it starts answered
     * with a PNG of the given size, as Android hands a picked image back.
     */
    static void pickFromGallery(Activity activity, int width, int height) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        ListView chooser = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 must be Gallery. Checked before the click, so a reordered chooser fails.
        assertEquals(Localizer.getLocalizerString("k_29_s6_gallery_j"), chooser.getAdapter().getItem(1));
        chooser.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        File png = File.createTempFile("picked", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each 100 ms of looper time plus 50 ms of real sleep: about 10 s of
        // real time in all.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean())
                return;
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
