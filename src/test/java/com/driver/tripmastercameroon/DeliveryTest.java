/*
 * Robolectric tests that drive the delivery and ride-sharing screens against the stub server
 * reached through control(). Each test seeds trips there and builds the screens the app would
 * start from the intents each screen fires. It then fakes the user's taps and clicks and uses
 * await() until the app's network calls have changed the stub's records, which it reads back to
 * assert on. setUp resets the server and licence kit, stores a passed licence, and signs driver 1
 * in as available with a known location and location permissions. tearDown ends everything the
 * harness started.
 */
package com.driver.tripmastercameroon;

import static com.driver.tripmastercameroon.AppHarness.await;
import static com.driver.tripmastercameroon.AppHarness.control;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.driver.tripmastercameroon.activities.MainActivityFragment;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.modules.deliveryModule.DeliveryDetailsActivity;
import com.driver.tripmastercameroon.modules.deliveryModule.DeliveryRequestActivity;
import com.driver.tripmastercameroon.modules.deliveryModule.ViewImageActivity;
import com.driver.tripmastercameroon.modules.rideSharingModule.RideSharingCurrentTripFragment;
import com.driver.tripmastercameroon.modules.rideSharingModule.RideSharingFragment;
import com.driver.tripmastercameroon.modules.rideSharingModule.RideSharingRequestFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** An incoming delivery request and the ride-sharing sheet, behind a passed licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeliveryTest {
    private Controller controller;

    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.freshLicenceKit();
        controller = Controller.getInstance();
        AppHarness.licencePassed(controller, "{}");
        // The driver is marked available on the server before signIn, so the driver record the app
        // saves already carries the flag.
        control("POST", "/stub/driver", "{\"driver_id\":\"1\",\"d_is_available\":\"1\"}");
        AppHarness.signIn(controller, "1");
        // The driver's stored position; the pickup distance asserted below is measured from it.
        controller.pref.setlocation("4.0511", "9.7679", "0");
        shadowOf(controller).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.endStarted();
    }

    @Test
    public void aDeliveryRequestShowsItsDropOffsAndIsAccepted() throws Exception {
        // parseJsonWithTripModel fills this model from the stub's reply, and the test requires it
        // to return true.
        TripModel request = new TripModel();
        assertTrue(TripModel.parseJsonWithTripModel(control("POST", "/stub/trip", "{\"lat\":4.0611,\"lng\":9.7779,\"user_id\":\"1\",\"category_id\":\"1\",\"drops\":["
                + "{\"lat\":4.07,\"lng\":9.79,\"loc\":\"Akwa\",\"receiver_name\":\"Joe\",\"notes\":\"box\"},"
                + "{\"lat\":4.08,\"lng\":9.80,\"loc\":\"Bonapriso\",\"receiver_name\":\"Ann\",\"notes\":\"bag\"}]}"), request));
        SlideMainActivity home = AppHarness.buildActivity(SlideMainActivity.class, new Intent().putExtra("loaded_info", true)).setup().get();
        // onTripDetail starts DeliveryRequestActivity for a result. Its intent is kept so the
        // result can be delivered back at the end.
        home.onTripDetail(request);
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        DeliveryRequestActivity screen = AppHarness.buildActivity(DeliveryRequestActivity.class, asked.intent).setup().get();
        ViewGroup drops = screen.findViewById(R.id.destinationLayout);
        TextView distance = screen.findViewById(R.id.pickupDistance);
        // The drop rows and the distance fill in asynchronously, so the test waits for both.
        await(() -> drops.getChildCount() == 2 && distance.getText().length() > 0);
        // Driver (4.0511, 9.7679) and pickup (4.0611, 9.7779) differ by 0.01° in latitude and in
        // longitude. At 4°N each is about 1.11 km, giving about 1.57 km.
        assertTrue(distance.getText().toString().startsWith("1.57"));

        // Row 1 is the second drop, Bonapriso, so the map it opens must mark latitude 4.08.
        drops.getChildAt(1).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        MainActivityFragment mapScreen = AppHarness.buildActivity(MainActivityFragment.class, map).setup().get();
        GoogleMap[] shown = new GoogleMap[1];
        ((MapView) mapScreen.findViewById(R.id.mapView)).getMapAsync(m -> shown[0] = m);
        await(() -> shown[0] != null && !shown[0].getMarkers().isEmpty());
        assertEquals(4.08, shown[0].getMarkers().get(0).getPosition().latitude, 1e-6);

        // A real dispatched tap, which fails if the address view is hidden or off screen.
        AppHarness.tap(screen.findViewById(R.id.pickupAddress));
        MainActivityFragment pickupScreen = AppHarness.buildActivity(MainActivityFragment.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        GoogleMap[] pickup = new GoogleMap[1];
        ((MapView) pickupScreen.findViewById(R.id.mapView)).getMapAsync(m -> pickup[0] = m);
        await(() -> pickup[0] != null && !pickup[0].getMarkers().isEmpty());
        // The pickup map marks the trip's own pickup latitude, 4.0611.
        assertEquals(4.0611, pickup[0].getMarkers().get(0).getPosition().latitude, 1e-6);

        screen.findViewById(R.id.btnShowDetails).performClick();
        DeliveryDetailsActivity details = AppHarness.buildActivity(DeliveryDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = details.findViewById(R.id.deliveryList);
        // Two rows, one per drop. childCount > 0 waits for them to be laid out so the first can be
        // clicked.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.tvViewImage).performClick();
        // The image screen is started through the application object, so its intent is read from
        // controller rather than from details.
        Intent image = shadowOf(controller).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("img_url").endsWith(".png"));

        screen.findViewById(R.id.accept).performClick();
        // Robolectric does not pass results back by itself. This hands home the intent the request
        // screen set, as finishing would on a device.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // The accept reaches the stub asynchronously. The trip record is polled until it shows the
        // accept, then checked for driver 1.
        await(() -> "accept".equals(trip(request.trip.getTrip_id()).optString("trip_status")));
        assertEquals("1", trip(request.trip.getTrip_id()).optString("driver_id"));
    }

    @Test
    public void theRideSharingSheetShowsTheSharedTripsAndAcceptsASharedRequest() throws Exception {
        // These statics outlive a test in the shared class loader. Clearing them makes the sheet
        // start fresh on its first page.
        RideSharingFragment.fragment = null;
        RideSharingFragment.currentPage = 0;
        TripModel running = TripModel.parseJson(new JSONObject(control("POST", "/stub/trip", shared("4.0521", "9.7689"))).getJSONObject("response").toString());
        SlideMainActivity home = AppHarness.buildActivity(SlideMainActivity.class, new Intent().putExtra("loaded_info", true)).setup().get();
        // Treats the first shared trip as accepted, which is expected to make the sheet toggle
        // appear.
        home.onAcceptRSTrip(running);
        View toggle = home.findViewById(R.id.btn_toggle_rs);
        await(() -> toggle.getVisibility() == View.VISIBLE);
        // A second shared trip close to the first, with the same drop, to arrive as a request on
        // the sheet.
        String requestId = new JSONObject(control("POST", "/stub/trip", shared("4.0531", "9.7699"))).getJSONObject("response").getString("trip_id");

        toggle.performClick();
        await(() -> RideSharingFragment.fragment != null && RideSharingFragment.fragment.getView() != null);
        // The current-trip page lists only the running trip.
        ViewGroup current = page(RideSharingCurrentTripFragment.class);
        await(() -> current.getChildCount() == 1);
        ViewPager2 pager = RideSharingFragment.fragment.getView().findViewById(R.id.viewpager);
        // Jumps straight to page 1, the request list, without smooth scrolling.
        pager.setCurrentItem(1, false);
        await(() -> page(RideSharingRequestFragment.class) != null && page(RideSharingRequestFragment.class).getChildCount() == 1);
        AppHarness.tap(page(RideSharingRequestFragment.class).getChildAt(0).findViewById(R.id.request_accept));
        await(() -> "accept".equals(trip(requestId).optString("trip_status")));
        String group = trip(requestId).optString("m_trip_id");
        // Accepting groups the request with the running trip: both must share an m_trip_id, and it
        // must not be "0".
        assertTrue(!"0".equals(group) && group.equals(trip(running.trip.getTrip_id()).optString("m_trip_id")));
    }

    /**
     * Shared-ride trip body at the given pickup, with one seat and the same drop for every call.
     */
    private static String shared(String lat, String lng) {
        return "{\"lat\":" + lat + ",\"lng\":" + lng + ",\"drop_lat\":4.09,\"drop_lng\":9.81,\"user_id\":\"1\",\"category_id\":\"1\",\"is_share\":\"1\",\"seats\":\"1\"}";
    }

    /**
     * Returns null until the page's fragment has a view, which is why callers wrap it in await.
     */
    private static ViewGroup page(Class<? extends Fragment> type) {
        for (Fragment f : RideSharingFragment.fragment.getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.req_listView);
        return null;
    }

    /**
     * Checked exceptions are wrapped so the method can be called inside await lambdas.
     */
    private static JSONObject trip(String id) {
        try {
            return new JSONObject(control("GET", "/stub/trip?trip_id=" + id, null)).getJSONObject("response");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
