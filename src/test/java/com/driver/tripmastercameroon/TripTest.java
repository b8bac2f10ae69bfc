/*
 * Runs the driver's trip flow on SlideMainActivity against the test server, on a fixed 411 by 891
 * dp screen. setUp resets the server and the licence kit, grants location, marks driver 1
 * available and signs in, reaches home through the splash, enables GPS, starts LocationService and
 * places the driver at the route's first point. Requests arrive through pushedRequest, which
 * creates a trip on the server and hands its push payload to MyFirebaseMessagingService. Tests
 * then act with swipe, taps and readMeter, and check home.tripModel, the map and the server's
 * trip. tripId is shared: each helper that creates a trip overwrites it, and trip() reads
 * whichever was set last.
 */
package com.driver.tripmastercameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.driver.tripmastercameroon.activities.FareSummaryActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.activities.TripDetailsActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.service.LocationService;
import com.driver.tripmastercameroon.service.MyFirebaseMessagingService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * A trip as the driver runs it on the home screen, against the server stand-in: a pushed request
 * accepted, arrive, meter reading, OTP, begin, driving, end; a request the rider cancelled; a cancel
 * at pickup; a rider's cancel, before and after arrival.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TripTest {
    /**
     * Five fixes running north from near the pickup; the last equals DROP, so the driven route
     * ends at the drop-off. The legs add up to roughly 2.1 km.
     */
    private static final double[][] ROUTE = {{4.0511, 9.7679}, {4.0560, 9.7685}, {4.0600, 9.7690}, {4.0650, 9.7695}, {4.0700, 9.7700}};
    /**
     * Matches the drop_lat and drop_lng sent when the trip is created, so the drawn route can be
     * checked against it.
     */
    private static final double[] DROP = {4.0700, 9.7700};
    private Controller controller;
    /**
     * The controller is kept so that a test can pause and stop the home screen.
     */
    private ActivityController<SlideMainActivity> homeScreen;
    private SlideMainActivity home;
    private LocationManager locations;
    /**
     * Set by pushedRequest and assigned; trip() reads the server's record for it.
     */
    private String tripId;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
        AppHarness.licencePassed(controller, "{}");
        shadowOf(controller).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Driver 1 is marked available on the server before signing in, so the home screen is set
        // to take requests.
        AppHarness.control("POST", "/stub/driver", "{\"driver_id\":\"1\",\"d_is_available\":\"1\"}");
        AppHarness.signIn(controller, "1");
        homeScreen = AppHarness.homeThroughSplash();
        home = homeScreen.get();
        locations = (LocationManager) controller.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The service gets a start command, startId 1, right after it is created.
        AppHarness.buildService(LocationService.class).create().startCommand(0, 1);
        // The first fix sets the start point; drive waits until the app has stored it.
        drive(ROUTE[0][0], ROUTE[0][1]);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.endStarted();
    }

    /** The rider asks (the stand-in's tripapi/save), the push reaches the app as FCM hands it on: the request's row. */
    private View pushedRequest() throws Exception {
        // The server's reply holds the new trip id under "response" and the push payload under
        // "push".
        JsonObject reply = new Gson().fromJson(AppHarness.control("POST", "/stub/trip",
                "{\"user_id\":\"1\",\"lat\":\"4.0520\",\"lng\":\"9.7680\",\"drop_lat\":\"4.0700\",\"drop_lng\":\"9.7700\",\"category_id\":\"1\"}"), JsonObject.class);
        tripId = reply.getAsJsonObject("response").get("trip_id").getAsString();
        push(reply.getAsJsonObject("push"));
        ListView list = home.findViewById(R.id.req_listView);
        // All three conditions are needed. The adapter must hold the request, the list must be
        // shown, and the row must be laid out, since getChildAt(0) is null before layout.
        AppHarness.await(() -> list.getAdapter().getCount() == 1 && visible(list) && list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    /** The driver accepts a pushed request. */
    private void acceptPushedRequest() throws Exception {
        AppHarness.tap(pushedRequest().findViewById(R.id.request_accept));
        // Acceptance finishes asynchronously; the app's trip status is awaited before the server's
        // is read.
        AppHarness.await(() -> home.tripModel != null && "accept".equals(home.tripModel.tripStatus));
        assertEquals("accept", trip().getString("trip_status"));
    }

    @Test
    public void aRequestRunsFromAcceptToItsFare() throws Exception {
        // otp_start is set to "1" in the cached constants before accepting, so this run goes
        // through the OTP step typed in below.
        for (JSONObject constant : controller.getConstantsList())
            if ("otp_start".equals(constant.optString("constant_key"))) constant.put("constant_value", "1");
        acceptPushedRequest();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // A first polyline shows the route to the pickup has been drawn.
        AppHarness.await(() -> map[0] != null && !map[0].getPolylines().isEmpty());

        swipe(R.id.btnArrivePickup);
        AppHarness.await(() -> "arrive".equals(home.tripModel.tripStatus) && visible(home.findViewById(R.id.btnBeginEnd)));
        // The begin swipe opens the meter panel; the start reading 1200 and its photo are
        // submitted, the pickup confirmed, and the server's OTP typed.
        swipe(R.id.btnBeginEnd);
        View meter = home.findViewById(R.id.layoutMeterInfo);
        readMeter("1200");
        meter.findViewById(R.id.btnSubmit).performClick();
        home.findViewById(R.id.client_pickup_view).findViewById(R.id.btn_yes).performClick();
        ((EditText) home.findViewById(R.id.otp_layout).findViewById(R.id.otpView)).setText(trip().getString("otp"));
        AppHarness.await(() -> "begin".equals(home.tripModel.tripStatus));
        // Once the trip has begun, a route from the first point to the drop-off must be drawn.
        AppHarness.await(() -> routeRuns(map[0], ROUTE[0], DROP));

        // Metres are summed along the same straight legs the fixes travel, giving the distance the
        // server's figure must match.
        float metres = 0;
        for (int i = 1; i < ROUTE.length; i++) {
            drive(ROUTE[i][0], ROUTE[i][1]);
            metres += point(ROUTE[i - 1]).distanceTo(point(ROUTE[i]));
        }
        // Waits until LocationService has counted some distance before ending the trip.
        AppHarness.await(() -> LocationService.distance > 0);
        swipe(R.id.btnBeginEnd);
        // 1100 is below the start reading 1200, so it is rejected with a toast and the panel stays
        // open.
        readMeter("1100");
        meter.findViewById(R.id.btnSubmit).performClick();
        assertEquals("The end reading must be greater than the start reading.", ShadowToast.getTextOfLatestToast());
        assertTrue(visible(meter));
        ((EditText) meter.findViewById(R.id.etMeterNumber)).setText("1260");
        meter.findViewById(R.id.btnSubmit).performClick();
        // The end-trip confirmation is accepted; home then finishes and starts the fare summary.
        home.findViewById(R.id.endtrip_request).findViewById(R.id.ad_bt_yes).performClick();
        AppHarness.await(() -> home.isFinishing());
        Intent next;
        // Skips any other started intents until FareSummaryActivity, or until the queue is empty.
        do next = shadowOf(home).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(FareSummaryActivity.class.getName()));
        assertTrue(next != null);

        JSONObject done = trip();
        assertEquals("completed", done.getString("trip_status"));
        double km = done.getDouble("trip_distance");
        // The server's kilometres must match the driven sum within 0.02 km, or 20 m.
        assertEquals(metres / 1000, km, 0.02);
        // Base 500, plus 250 for each kilometre beyond 2, plus 25 per whole unit of
        // trip_total_time. For example, 2.1 km and 3 units give 500 + 25 + 75 = 600, checked
        // within 2.
        double fare = 500 + Math.max(0, km - 2) * 250 + 25 * (int) done.getDouble("trip_total_time");
        assertEquals(fare, done.getDouble("trip_pay_amount"), 2);
        assertEquals("1200", done.getString("sr_meter"));
        assertEquals("1260", done.getString("er_meter"));
        assertFalse(done.getString("sr_meter_image").isEmpty() || done.getString("er_meter_image").isEmpty());
    }

    @Test
    public void acceptingARequestTheRiderCancelledSaysSo() throws Exception {
        View row = pushedRequest();
        // The rider cancels on the server without a push, so the row is still on screen when the
        // driver taps accept.
        AppHarness.control("POST", "/stub/trip/rider", "{\"trip_id\":\"" + tripId + "\",\"action\":\"cancel\"}");
        AppHarness.tap(row.findViewById(R.id.request_accept));
        AppHarness.await(() -> "This request is no longer available".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(home.tripModel);
    }

    @Test
    public void aCancelAtPickupSendsTheReason() throws Exception {
        acceptPushedRequest();
        swipe(R.id.btnArrivePickup);
        // After arrival, the pickup cancel button appears; the reason typed there must reach the
        // server.
        AppHarness.await(() -> visible(home.findViewById(R.id.btnCancelRidePickup)));
        home.findViewById(R.id.btnCancelRidePickup).performClick();
        View panel = home.findViewById(R.id.no_client_reached);
        ((EditText) panel.findViewById(R.id.et_why_not_value11)).setText("Nobody came to the car");
        panel.findViewById(R.id.ok_button_id11).performClick();
        AppHarness.await(() -> home.tripModel == null);
        JSONObject cancelled = trip();
        assertEquals("p_cancel_pickup", cancelled.getString("trip_status"));
        assertEquals("Nobody came to the car", cancelled.getString("trip_reason"));
        // With the trip dropped, the request list is shown again.
        assertTrue(visible(home.findViewById(R.id.rv_request)));
    }

    @Test
    public void aRidersCancelClearsTheTrip() throws Exception {
        acceptPushedRequest();
        JsonObject reply = new Gson().fromJson(AppHarness.control("POST", "/stub/trip/rider",
                "{\"trip_id\":\"" + tripId + "\",\"action\":\"cancel\"}"), JsonObject.class);
        // The cancel push arrives while home is in the foreground.
        push(reply.getAsJsonObject("push"));
        AppHarness.await(() -> home.tripModel == null);
        // Clearing must reach every store: the saved trip ids, AppData's trip model and the
        // visible controls.
        assertTrue(controller.pref.geTripIds().isEmpty());
        assertNull(com.driver.tripmastercameroon.webservice.model.AppData.getInstance(home).getTripModel());
        assertTrue(visible(home.findViewById(R.id.rv_request)) && visible(home.findViewById(R.id.layoutMainSwitch)));
        assertFalse(visible(home.findViewById(R.id.btnCancelRide)));
    }

    @Test
    public void aRidersCancelAfterArrivalOpensItsTripDetails() throws Exception {
        acceptPushedRequest();
        swipe(R.id.btnArrivePickup);
        AppHarness.await(() -> "arrive".equals(home.tripModel.tripStatus));
        // The driver leaves the app: the push stays a notification.
        homeScreen.pause().stop();
        JsonObject reply = new Gson().fromJson(AppHarness.control("POST", "/stub/trip/rider",
                "{\"trip_id\":\"" + tripId + "\",\"action\":\"cancel\"}"), JsonObject.class);
        push(reply.getAsJsonObject("push"));
        // A rider's cancel after arrival is stored as paid_cancel with 500 charged.
        assertEquals("paid_cancel", trip().getString("trip_status"));
        assertEquals(500, trip().getDouble("trip_pay_amount"), 0.001);

        // Notification 1003 is the one posted for this cancel while the app was in the background.
        Notification shown = shadowOf((NotificationManager) controller.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1003);
        // The saved intent behind the notification's contentIntent is what a tap would open.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(TripDetailsActivity.class.getName(), opened.getComponent().getClassName());
        TripDetailsActivity details = AppHarness.buildActivity(TripDetailsActivity.class, opened).setup().get();
        AppHarness.await(() -> tripId.equals(((TextView) details.findViewById(R.id.tripid)).getText().toString()));
        // The details screen shows the driver's earning as 400, formatted with the currency unit.
        assertEquals(controller.formatAmountWithCurrencyUnit(400f), ((TextView) details.findViewById(R.id.tvEarnedAmt)).getText().toString());
    }

    @Test
    public void anAssignedTripIsGivenBackOrStarted() throws Exception {
        // The second assigned() call overwrites tripId, so trip() reads the started trip until
        // tripId is reset below.
        TripModel giveBack = assigned(), start = assigned();
        home.onCancelAssignedTrip(giveBack, null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        home.onAcceptAssignedTrip(start, null);
        AppHarness.await(() -> home.tripModel != null && visible(home.findViewById(R.id.btnArrivePickup)));
        assertEquals("accept", trip().getString("trip_status"));
        // tripId is switched to the given-back trip to check that it returned to "request".
        tripId = giveBack.trip.getTrip_id();
        assertEquals("request", trip().getString("trip_status"));
    }

    /** A ride booked for this driver, as the ongoing tab's row holds it. */
    private TripModel assigned() throws Exception {
        // Passing driver_id makes the server create the trip already assigned to driver 1, which
        // the next lines check.
        JsonObject reply = new Gson().fromJson(AppHarness.control("POST", "/stub/trip",
                "{\"user_id\":\"1\",\"driver_id\":\"1\",\"lat\":\"4.0520\",\"lng\":\"9.7680\",\"drop_lat\":\"4.0700\",\"drop_lng\":\"9.7700\"}"), JsonObject.class);
        tripId = reply.getAsJsonObject("response").get("trip_id").getAsString();
        assertEquals("assigned", trip().getString("trip_status"));
        return TripModel.parseJson(reply.getAsJsonObject("response").toString());
    }

    /** The meter panel the begin and end swipes open: the reading typed, a photo picked through the gallery. */
    private void readMeter(String reading) throws Exception {
        View meter = home.findViewById(R.id.layoutMeterInfo);
        assertTrue(visible(meter));
        ((EditText) meter.findViewById(R.id.etMeterNumber)).setText(reading);
        meter.findViewById(R.id.bbMeterImage).performClick();
        // An 8 by 8 image is picked as the meter photo.
        AppHarness.pickFromGallery(home, 8, 8);
    }

    /** A route drawn on the map runs from one point to the other. */
    private static boolean routeRuns(GoogleMap map, double[] from, double[] to) {
        for (Polyline line : map.getPolylines()) {
            List<LatLng> points = line.getPoints();
            // A polyline counts only if its first point is near from and its last point is near
            // to.
            if (!points.isEmpty() && near(points.get(0), from) && near(points.get(points.size() - 1), to)) return true;
        }
        return false;
    }

    private static boolean near(LatLng point, double[] latLng) {
        // 1e-4 degrees is about 11 m of latitude.
        return Math.abs(point.latitude - latLng[0]) < 1e-4 && Math.abs(point.longitude - latLng[1]) < 1e-4;
    }

    private void push(JsonObject data) {
        Map<String, String> map = new Gson().fromJson(data, Map.class);
        AppHarness.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com").setData(map).build());
        // Idling runs the work the push handler posted to the main thread before the caller
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void drive(double lat, double lng) throws InterruptedException {
        Location fix = point(new double[]{lat, lng});
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // Both timestamps are set to now, so the fix carries a current time.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        // The stored latitude is compared as Java formats the double, so 4.0600 is matched as
        // "4.06".
        AppHarness.await(() -> String.valueOf(lat).equals(controller.pref.getDriver_Lat()));
    }

    private static Location point(double[] latLng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latLng[0]);
        location.setLongitude(latLng[1]);
        return location;
    }

    private void swipe(int id) {
        View button = home.findViewById(id);
        View handle = button.findViewById(R.id.linearLayout_swipeBtn_hintContainer);
        // The width is at least 1, so a button not yet laid out still gets a drag.
        float width = Math.max(1, button.findViewById(R.id.relativeLayout_swipeBtn_contentContainer).getWidth());
        long now = SystemClock.uptimeMillis();
        // Down at x 0 and up at the container's full width drag the handle all the way across.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width, 0, 0));
    }

    private static boolean visible(View view) {
        // isShown is true only when the view and all its ancestors are visible and it is attached.
        return view != null && view.isShown();
    }

    private JSONObject trip() throws Exception {
        // Only the "response" object of the server's reply is returned.
        return new JSONObject(AppHarness.control("GET", "/stub/trip?trip_id=" + tripId, null)).getJSONObject("response");
    }
}
