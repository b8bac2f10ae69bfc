/*
 * Robolectric tests of the home screen against the stub server. setUp resets the server and
 * licence kit, stores a passed licence and grants location permissions; each test signs driver 1
 * in and reaches home through the splash. Requests are seeded on the stub via control(). The app
 * then fetches them by polling, or is handed one when the test feeds the stub's push payload to
 * the messaging service. Results are read back from the screen and from the stub's records with
 * await(). LocationService is built and started by hand, since Robolectric does not run a started
 * service on its own.
 */
package com.driver.tripmastercameroon;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.service.LocationService;
import com.driver.tripmastercameroon.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * The home screen a signed-in driver lands on: going online, and riders' requests arriving by
 * polling and by push.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest {
    /**
     * Pickup fields as JSON, at the same coordinates homeOnline stores for the driver, so seeded
     * requests lie where the driver is.
     */
    private static final String NEAR = "\"lat\":\"3.8667\",\"lng\":\"11.5167\"";
    private Controller controller;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
        AppHarness.licencePassed(controller, "{}");
        shadowOf(controller).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.endStarted();
    }

    /** Signs the seed driver in as the server holds it and lets the splash lead home. */
    private SlideMainActivity home() throws Exception {
        // The driver must be saved before the splash runs, as the splash leads home only for a
        // signed-in driver.
        AppHarness.signIn(controller, "1");
        return AppHarness.homeThroughSplash().get();
    }

    /** Online at the seed riders' town, as an earlier run of LocationService leaves it. */
    private SlideMainActivity homeOnline() throws Exception {
        // Set on the server before signIn, so the saved driver is already marked available.
        AppHarness.control("POST", "/stub/driver", "{\"driver_id\":\"1\",\"d_is_available\":\"1\"}");
        controller.pref.setlocation("3.8667", "11.5167", "0");
        return home();
    }

    private String driverField(String name) throws Exception {
        // Reads one field of driver 1's record as the stub now holds it.
        return new JSONObject(AppHarness.control("GET", "/stub/driver?driver_id=1", null)).getJSONObject("response").optString(name);
    }

    @Test
    public void goingOnlineSendsTheAvailabilityAndThePosition() throws Exception {
        SlideMainActivity home = home();
        // Clicking the availability switch is expected to start LocationService and send
        // d_is_available to the server.
        home.findViewById(R.id.available_switch_main_Screen).performClick();
        AppHarness.await(() -> shadowOf(home).peekNextStartedService() != null);
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        assertEquals("1", driverField("d_is_available"));
        // Robolectric only records the started service, so the recorded intent is used here to
        // create and start LocationService.
        AppHarness.buildService(LocationService.class, service).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(3.87);
        fix.setLongitude(11.52);
        fix.setTime(System.currentTimeMillis());
        // A GPS fix delivered through the shadow LocationManager to the service's listener; its
        // coordinates must reach the driver record.
        shadowOf((LocationManager) controller.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppHarness.await(() -> {
            try {
                return driverField("d_lat").equals("3.87") && driverField("d_lng").equals("11.52");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void theServiceStartedTwiceHearsNoFixOnceStopped() throws Exception {
        AppHarness.signIn(controller, "1");
        // Two start commands on one instance must still leave a single GPS listener.
        AppHarness.buildService(LocationService.class).create().startCommand(0, 1).startCommand(0, 2);
        LocationManager locations = (LocationManager) controller.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Destroying the service through the harness must unregister that listener.
        AppHarness.endStarted();
        assertTrue(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aPolledRequestIsListedAndRejected() throws Exception {
        String tripId = new JSONObject(AppHarness.control("POST", "/stub/trip", "{" + NEAR + "}")).getJSONObject("response").getString("trip_id");
        ListView list = homeOnline().findViewById(R.id.req_listView);
        AppHarness.await(() -> list.getAdapter().getCount() == 1);
        // The row is built straight from the adapter, so its reject button is clicked without
        // being on screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.request_reject).performClick();
        AppHarness.await(() -> list.getAdapter().getCount() == 0);
        // The stub's store must come to hold "1:" followed by the trip id. The app must also
        // remember the trip locally as rejected.
        AppHarness.await(() -> {
            try {
                return AppHarness.control("GET", "/stub/store", null).contains("\"1:" + tripId + "\"");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(tripId, controller.pref.getRejectedTrip());
    }

    @Test
    public void aListedRequestIsAcceptedFromItsRow() throws Exception {
        String tripId = new JSONObject(AppHarness.control("POST", "/stub/trip", "{" + NEAR + "}")).getJSONObject("response").getString("trip_id");
        SlideMainActivity home = homeOnline();
        ListView list = home.findViewById(R.id.req_listView);
        // Waits for the row to be laid out and visible, as tap() needs a view on screen.
        AppHarness.await(() -> list.isShown() && list.getChildCount() == 1);
        AppHarness.tap(list.getChildAt(0).findViewById(R.id.request_accept));
        // The accept counts as done once the screen's own trip model shows it; the stub's record
        // is then checked as well.
        AppHarness.await(() -> home.tripModel != null && "accept".equals(home.tripModel.tripStatus));
        assertEquals("accept", new JSONObject(AppHarness.control("GET", "/stub/trip?trip_id=" + tripId, null)).getJSONObject("response").getString("trip_status"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPushedRequestJoinsTheList() throws Exception {
        ListView list = homeOnline().findViewById(R.id.req_listView);
        // The empty-list text sits under the list's grandparent. While it shows, no request is
        // listed.
        View waiting = ((View) list.getParent().getParent()).findViewById(R.id.list_empty_txt);
        AppHarness.await(waiting::isShown);
        JSONObject saved = new JSONObject(AppHarness.control("POST", "/stub/trip", "{" + NEAR + "}"));
        // The stub's push payload for the new trip, turned into the string map a RemoteMessage
        // carries.
        Map<String, String> data = new Gson().fromJson(saved.getJSONObject("push").toString(), Map.class);
        MyFirebaseMessagingService fcm = AppHarness.buildService(MyFirebaseMessagingService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("driver@fcm").setData(data).build());
        // Receiving the push must bring up SlideMainActivity.
        assertEquals(SlideMainActivity.class.getName(), shadowOf(fcm).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the push, the list already shows in place of the waiting text; its row is
        // then awaited.
        assertTrue(list.isShown() && !waiting.isShown());
        AppHarness.await(() -> list.getAdapter().getCount() == 1);
    }
}
