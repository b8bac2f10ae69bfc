/*
 * Runs the signed-in driver's working screen. onCreate wires the drawer, availability switch, trip
 * panels, map and request tabs, registers two receivers, then restores any stored trip and reads
 * the account state. Every trip reply, whether from accepting, a status update or a plain fetch,
 * goes through handleTripResponse to a fresh TripController, which calls back one status method
 * (onTripAccept, onTripBegin and so on). Those methods keep the trip through keepTrip and redraw
 * the panels. The driver's actions go out through updateTripStatus, which isTripStatusUpdating
 * limits to one request at a time. Location broadcasts move the car and may ask for a new route, a
 * one-second timer refreshes the clocks while resumed, and waiting periods and tolls collect in
 * Pref until endTrip folds them into the fare.
 */
package com.driver.tripmastercameroon.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.databinding.SlideActivityMainBinding;
import com.driver.tripmastercameroon.fragments.RequestFragment;
import com.driver.tripmastercameroon.fragments.TripDetailsDialog;
import com.driver.tripmastercameroon.fragments.TripRequestFragment;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.Trip;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.model.mapHelper.GoogleSDRoute;
import com.driver.tripmastercameroon.model.mapHelper.Step;
import com.driver.tripmastercameroon.model.mapHelper.track_route.NavSpeech;
import com.driver.tripmastercameroon.model.mapHelper.track_route.TrackRouteSaveData;
import com.driver.tripmastercameroon.modules.MyEarningActvity;
import com.driver.tripmastercameroon.modules.aboutModule.AboutActivity;
import com.driver.tripmastercameroon.modules.deliveryModule.DeliveryDetailsActivity;
import com.driver.tripmastercameroon.modules.deliveryModule.DeliveryRequestActivity;
import com.driver.tripmastercameroon.modules.legalModule.LegalActivity;
import com.driver.tripmastercameroon.modules.notificationsModule.NotificationActivity;
import com.driver.tripmastercameroon.modules.newAuthModule.main.ProfileActivity;
import com.driver.tripmastercameroon.modules.referralModule.ReferEarnActivity;
import com.driver.tripmastercameroon.modules.rideSharingModule.RideSharingFragment;
import com.driver.tripmastercameroon.modules.walletAgencyModule.WalletAgencyActivity;
import com.driver.tripmastercameroon.modules.walletNewModule.WalletActivityNew;
import com.driver.tripmastercameroon.service.LocationService;
import com.driver.tripmastercameroon.service.PreferencesUtils;
import com.driver.tripmastercameroon.utils.AppUtil;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.TripFareCalculator;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.views.BackToOrderView;
import com.driver.tripmastercameroon.views.ClientPickedUpView;
import com.driver.tripmastercameroon.views.DestinationView;
import com.driver.tripmastercameroon.views.TripOtpView;
import com.driver.tripmastercameroon.views.WaitingLayoutView;
import com.driver.tripmastercameroon.webservice.Constants;
import com.driver.tripmastercameroon.webservice.ServerApiCall;
import com.driver.tripmastercameroon.webservice.controller.TripController;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.driver.tripmastercameroon.utils.Utils.isNullOrEmpty;

/**
 * The home screen a signed-in driver lands on, and where every trip runs: the drawer, going
 * online and offline, the account state, the map, the request tabs (TripRequestFragment) and the
 * panels of a running trip, from acceptance to the hand-over to FareSummaryActivity.
 * <p>
 * The running trip is kept in tripModel, in AppData and in Pref (trip ids, local trip state), so a
 * restarted screen finds it and asks the server for its state again.
 */
public class SlideMainActivity extends BasePickerCompatActivity implements RequestFragment.ClickListenerCallback,
        OnMapReadyCallback, GoogleSDRoute.GoogleSDRouteCallBack, TripController.TripControllerCallBack,
        TripDetailsDialog.TripUpdateCallBack, BackToOrderView.BackToOrderViewCallback,
        ClientPickedUpView.ClientPickedUpCallback, DestinationView.DestinationViewCallBack,
        WaitingLayoutView.WaitingLayoutViewCallBack, TripOtpView.TripOtpViewCallBack {

    private static final String TAG = "SlideMainActivity";
    /**
     * The two values this screen sends as d_is_available. isOnline also counts "2" as online,
     * though this screen never sends it.
     */
    private static final String DRIVER_AVAILABLE = "1";
    private static final String DRIVER_NOT_AVAILABLE = "0";
    /**
     * The action of LocationService's local broadcasts; LOCATION_DATA is the extra carrying the
     * distance driven.
     */
    private static final String LOCATION_ACTION = "com.technosavy.showmedistance.LOCATION_ACTION";
    private static final String LOCATION_DATA = "com.technosavy.showmedistance.LOCATION_DATA";
    /**
     * A route is asked for again when the driver left it, at most this often.
     */
    private static final long REROUTE_INTERVAL = 30 * 1000;

    /**
     * The addresses sent as actual_from_loc (begin) and actual_to_loc / trip_to_loc (end) by
     * TripModel.getParams.
     */
    public static String dropAddress = "";
    /**
     * Set together with dropAddress by setAddresses and beginTrip, and emptied by clearTripData.
     */
    public static String pickupAddress = "";
    /**
     * True while an instance exists, so the splash does not open a second one.
     */
    public static boolean isActivityOpened = false;

    /**
     * The trip in progress; null when the driver has none (BaseCompatActivity and RequestFragment
     * read it).
     */
    public TripModel tripModel;

    private SlideActivityMainBinding binding;
    private Controller controller;
    private GoogleMap googleMap;
    /**
     * Set back to null every time the map is cleared, so the next showDriverOnMap adds a new
     * marker instead of moving one that is gone.
     */
    private Marker driverMarker;
    /**
     * The last route drawn. It is null until the first route arrives and again after
     * clearTripData, and onTripStateShown asks for a route while it is null.
     */
    private GoogleSDRoute.RouteResponse routeResponse;
    /**
     * Set when a route is requested, not when it arrives; the off-route check compares against it.
     */
    private long lastRouteTime = 0;
    /**
     * Read only to choose the document alert text for a driver who has just registered.
     */
    private boolean isFromRegister = false;
    /**
     * Set true just before an accept or status request and false first thing in its reply. While
     * it is true, further accepts and status updates return at once, so a double swipe sends one
     * request.
     */
    private boolean isTripStatusUpdating = false;
    /**
     * Empty until setupDrawer; the drawer's click listener indexes it by row position.
     */
    private String[] drawerIds = new String[0];

    private ClientPickedUpView clientPickedUpView;
    private DestinationView destinationView;
    private WaitingLayoutView waitingLayoutView;
    private TripOtpView tripOtpView;
    /**
     * showReasonView replaces this with a new instance for each reason type, so hide() always acts
     * on the panel shown last.
     */
    private BackToOrderView backToOrderView;
    private static final int PANEL_NONE = 0;
    private static final int PANEL_DESTINATION = 1;
    private static final int PANEL_WAITING = 2;
    /**
     * Which yes / no panel is open: DestinationView and WaitingLayoutView answer through the same
     * callback methods.
     */
    private int yesNoPanel = PANEL_NONE;

    /**
     * Bound to the main looper, so updateTimers runs on the UI thread and can touch views.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself every second. onResume removes any pending run before posting, so only one
     * chain runs, and onPause and onDestroy stop it.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimers();
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The fixes LocationService hands on: the car marker follows them, the distance driven is shown
     * during a begun trip and the route is asked for again when the driver left it.
     */
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // toLatLng gives null when both coordinates read as 0, so a broadcast without a
            // position is ignored.
            LatLng latLng = toLatLng(intent.getStringExtra("c_lat"), intent.getStringExtra("c_lng"));
            if (latLng == null) return;
            // The bearing rotates the car marker; the camera is not moved, so the driver can pan
            // the map freely.
            float bearing = (float) Utils.stringToDouble(intent.getStringExtra("c_bearing"));
            showDriverOnMap(latLng, bearing, false);
            if (hasTrip()) {
                // The distance line is updated only after the trip has begun, since
                // LocationService counts distance only then.
                if (isStatus(Constants.TripStatus.BEGIN)) {
                    // LocationService hands on the distance driven in metres.
                    String metres = intent.getStringExtra(LOCATION_DATA);
                    if (!isNullOrEmpty(metres)) {
                        // Metres become kilometres and then the app's distance unit. Example:
                        // "2500" gives 2.5 km before conversion.
                        double distance = controller.convertDistanceKmToUnit(Utils.stringToDouble(metres) / 1000.0);
                        setIncludedText(R.id.tv_distance_value, controller.formatDistanceWithUnit(String.valueOf(distance)));
                    }
                }
                // A Location is built from the fix because the route matching and the maneuver
                // distance take Location objects.
                Location location = Utils.setLocationData(latLng.latitude, latLng.longitude, bearing);
                showNavigationMessage(latLng);
                showManeuver(location);
                // A new route is asked for only when off the route and more than 30 s after the
                // last request. Example: last request at 0 s and off route at 20 s does nothing;
                // still off at 31 s calls drawRoute, which restarts the 30 s.
                if (routeResponse != null && routeResponse.isOnOffRoute(location)
                        && System.currentTimeMillis() - lastRouteTime > REROUTE_INTERVAL) {
                    drawRoute();
                }
            }
        }
    };

    /**
     * MyFirebaseMessagingService's cancel of a trip that is not (or no longer) the stored one: the
     * held trip is checked again and the request lists reload.
     */
    private final BroadcastReceiver tripCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The held trip is fetched again, and the server's reply decides through the status
            // callbacks whether it was cancelled.
            if (hasTrip()) {
                tripRequestsRequest(tripModel.tripId);
            }
            sendAppBroadcast(new Intent("AVAILABILITY_CHANGED_RECEIVER"));
        }
    };

    /**
     * True only when both models hold trips with the same non-null trip id. It is static, so rows
     * can compare against the current trip without an instance.
     */
    public static boolean isTripOngoingCurrently(TripModel currentTrip, TripModel tripRow) {
        return currentTrip != null && currentTrip.trip != null && tripRow != null && tripRow.trip != null
                && currentTrip.trip.getTrip_id() != null
                && currentTrip.trip.getTrip_id().equals(tripRow.trip.getTrip_id());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SlideActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = Controller.getInstance();
        // Set before the logged-out check, so it is true even when onCreate returns early;
        // onDestroy resets it either way.
        isActivityOpened = true;

        // Without a logged driver nothing is set up, and onResume also returns early for the same
        // reason.
        if (controller.getLoggedDriver() == null) {
            controller.forceLogout(this);
            return;
        }

        // The panels are built before restoreTrip and updateTripViews below, which show and hide
        // them.
        setupDrawer();
        setupAvailability();
        setupTripViews();
        setLocalizeData();

        // The map arrives later in onMapReady, which draws the route of a trip restored here.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        // Only the first creation adds the request tabs; after a recreation the fragment manager
        // restores them itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, new TripRequestFragment())
                    .commit();
        }

        // Location arrives as a local broadcast; the trip cancel receiver is registered on the
        // application context, not exported, and both are unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, new IntentFilter(LOCATION_ACTION));
        ContextCompat.registerReceiver(controller, tripCancelReceiver, new IntentFilter("trip_cancel_receiver"), ContextCompat.RECEIVER_NOT_EXPORTED);

        isFromRegister = getIntent().getBooleanExtra("isFromRegister", false);
        // The splash has just loaded the driver; any other start reads the account state again.
        if (!getIntent().hasExtra("loaded_info")) {
            // The profile request runs in the background and calls updateAccountStatus again when
            // the reply arrives.
            refreshDriverProfile();
        }

        // Order matters: categories load first, then a stored trip is restored and fetched, then
        // the account state is drawn and any push extras are handled.
        loadCategories();
        restoreTrip();
        updateAccountStatus();
        handleIntentExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the one reading isFromRegister, see the
        // new intent.
        setIntent(intent);
        handleIntentExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onCreate: without a driver nothing was set up, so nothing is resumed.
        if (controller.getLoggedDriver() == null) return;
        updateAccountStatus();
        // Location tracking runs while the driver is online or still has a trip, even an offline
        // driver with a trip.
        if (isOnline() || hasTrip()) {
            startLocationService();
        }
        // Removing first keeps a second resume from starting a second one-second chain.
        timerHandler.removeCallbacks(timerRunnable);
        timerHandler.post(timerRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer stops while the screen is not visible and restarts in onResume.
        timerHandler.removeCallbacks(timerRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityOpened = false;
        timerHandler.removeCallbacks(timerRunnable);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        // The cancel receiver may never have been registered, for example when onCreate returned
        // early without a driver, and Context.unregisterReceiver throws in that case.
        try {
            controller.unregisterReceiver(tripCancelReceiver);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes, in this order: the drawer, the reason panel, the toll panel; only then does
        // it leave the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (binding.noClientReached.getVisibility() == View.VISIBLE) {
            backToOrderView.hide();
        } else if (binding.layoutAddToll.getVisibility() == View.VISIBLE) {
            binding.layoutAddToll.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The push extras: a trip status for a trip id asks the server for that trip again; a request
     * reaches the request tab through its own broadcast.
     */
    private void handleIntentExtras(Intent intent) {
        // Also called from onNewIntent, so a push that reaches a running screen is handled the
        // same way.
        if (intent == null) return;
        String tripStatus = intent.getStringExtra("trip_status");
        String tripId = intent.getStringExtra("trip_id");
        // Requests and assignments are skipped, as is a missing or "0" trip id. Example:
        // trip_status "begin" with trip_id "12" fetches trip 12; "request" with "12" does nothing
        // here.
        if (!isNullOrEmpty(tripStatus) && !Utils.isNullOrEmptyOrZero(tripId)
                && !tripStatus.equalsIgnoreCase(Constants.TripStatus.REQUEST)
                && !tripStatus.equalsIgnoreCase(Constants.TripStatus.ASSIGN)) {
            tripRequestsRequest(tripId);
        }
    }

    private void setLocalizeData() {
        binding.availableSwitchMainScreen.setTextOn(Localizer.getLocalizerString("k_4_s4_online"));
        binding.availableSwitchMainScreen.setTextOff(Localizer.getLocalizerString("k_5_s4_offline"));
        binding.offlineNotiText.setText(Localizer.getLocalizerString("k_6_s4_offline_msg"));
        binding.tvAccountStatusRefresh.setText(Localizer.getLocalizerString("k_7_s4_refresh"));
        binding.btnUploadDocs.setText(Localizer.getLocalizerString("k_7_s4_upload_docs"));
        binding.btnContactUs.setText(Localizer.getLocalizerString("k_11_s4_a1_contact_us"));
        binding.btnArrivePickup.setText(Localizer.getLocalizerString("k_98_s4_arrive"));
        binding.btnCancelRide.setText(Localizer.getLocalizerString("k_8_s4_cancel_ride"));
        binding.tvCancelRidePickup.setText(Localizer.getLocalizerString("k_8_s4_cancel_at_pickup"));
        binding.tvAddToll.setText(Localizer.getLocalizerString("k_36_s4_add_toll"));
        binding.tvTollAmountLabel.setText(Localizer.getLocalizerString("k_4_s11_toll_chrg"));
        binding.btnAddTollAmount.setText(Localizer.getLocalizerString("k_36_s4_add_toll"));
        binding.tvMeterInfo.setText(Localizer.getLocalizerString("k_s4_meter_info"));
        binding.tvMeterNumberLabel.setText(Localizer.getLocalizerString("k_s4_meter_reading"));
        binding.bbMeterImage.setText(Localizer.getLocalizerString("k_s4_meter_photo"));
        binding.btnSubmit.setText(Localizer.getLocalizerString("k_s4_submit"));
        binding.tvBackToOrders.setText(Localizer.getLocalizerString("k_r30_s9_home_drvr"));
        binding.tvOtpLabel.setText(Localizer.getLocalizerString("k_93_s4_otp"));
        // Locale.ENGLISH keeps the format fixed whatever the device language.
        binding.tvVersion.setText(String.format(Locale.ENGLISH, "%s %s", Localizer.getLocalizerString("k_38_s4_version"), getVersionName()));
        setIncludedText(R.id.tv_internet_error, Localizer.getLocalizerString("k_com_s18_setting_internet_msg"));
    }

    private String getVersionName() {
        try {
            // An empty version is shown when the package info cannot be read.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- drawer

    private void setupDrawer() {
        // The id list and the icon array are read by the same index; an entry with no icon falls
        // back to R.drawable.img.
        drawerIds = getResources().getStringArray(R.array.profile_list_id);
        TypedArray icons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        int[] iconIds = new int[drawerIds.length];
        for (int i = 0; i < drawerIds.length; i++) {
            iconIds[i] = icons.getResourceId(i, R.drawable.img);
        }
        // The TypedArray is recycled once the ids are copied into a plain array.
        icons.recycle();
        binding.listSlidermenu.setAdapter(new DrawerAdapter(drawerIds, iconIds));
        binding.listSlidermenu.setOnItemClickListener((parent, view, position, id) -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // The row position indexes drawerIds because the adapter was built from that same
            // array.
            onDrawerItemSelected(drawerIds[position]);
        });
        binding.icdrawer.setOnClickListener(v -> {
            // The header is refreshed on each opening, so profile changes since start-up show.
            setDrawerProfile();
            binding.drawerLayout.openDrawer(GravityCompat.START);
        });
        binding.layoutEditProfile.setOnClickListener(v -> onDrawerItemSelected("profile"));
        binding.editProfiles.setOnClickListener(v -> onDrawerItemSelected("profile"));
        binding.btnContactUs.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startEmailSupport();
        });
        binding.layoutNotification.setOnClickListener(v -> onDrawerItemSelected("notifications"));
        binding.ivNotifications.setOnClickListener(v -> onDrawerItemSelected("notifications"));
        // The notification count is always hidden here.
        binding.tvNotificationCount.setVisibility(View.GONE);
        setDrawerProfile();
    }

    private void setDrawerProfile() {
        Driver driver = controller.getLoggedDriver();
        if (driver == null) return;
        binding.tvDrawerProfileName.setText(driver.getD_name(true));
        String phone = driver.getD_phone();
        // The country code is added only when both parts exist. Example: code "1" and phone
        // "5550100" show "+1 5550100".
        if (!isNullOrEmpty(phone) && !isNullOrEmpty(driver.getC_code())) {
            phone = String.format(Locale.ENGLISH, "+%s %s", driver.getC_code(), phone);
        }
        // A null phone shows as empty text.
        binding.tvMobile.setText(phone == null ? "" : phone);
        // Without an image path the view keeps whatever image it already has.
        if (!driver.isProfileImagePathEmpty()) {
            AppUtil.getImageLoaderInstanceForProfileImage(controller).displayImage(
                    "https://apps.rideapp.example/webservices/images/originals/" + driver.getD_profile_image_path(), binding.iii);
        }
    }

    /**
     * Each row of profile_list_id starts its screen.
     */
    private void onDrawerItemSelected(String id) {
        // The ids are the values of profile_list_id; any other id does nothing.
        switch (id) {
            case "profile":
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case "wallet":
                // Agency drivers and other drivers open different wallet screens.
                if (controller.isAgencyDriver()) {
                    startActivity(new Intent(this, WalletAgencyActivity.class));
                } else {
                    startActivity(new Intent(this, WalletActivityNew.class));
                }
                break;
            case "trips":
                startActivity(new Intent(this, TripHistoryActivity.class));
                break;
            case "earnings":
                startActivity(new Intent(this, MyEarningActvity.class));
                break;
            case "notifications":
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case "referrals":
                startActivity(new Intent(this, ReferEarnActivity.class));
                break;
            case "language":
                startActivity(new Intent(this, LanguageSelectionActivity.class));
                break;
            case "about":
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case "legal":
                startActivity(new Intent(this, LegalActivity.class));
                break;
            case "logout":
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        // Location tracking stops before the session is cleared.
        stopLocationService();
        controller.logout();
        Intent intent = new Intent(this, Utils.getAuthActivity());
        // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to this screen after
        // logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Contact us: an e-mail to the support_email constant, as the sign-in screens do.
     */
    private void startEmailSupport() {
        String email = controller.getConstantsValueForKeyEmpty("support_email");
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // A null constant or the text "null" becomes an empty recipient.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email == null || email.equalsIgnoreCase("null") ? "" : email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, Localizer.getLocalizerString("k_9_s5_driver_support_subject"));
        emailIntent.setType("text/plain");
        try {
            startActivity(Intent.createChooser(emailIntent, Localizer.getLocalizerString("k_11_s4_email_us")));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "startEmailSupport: " + e.getMessage(), e);
        }
    }

    /**
     * One drawer row per id: the title is the Localizer text of drawerTitleKey, the icon the one
     * at the same index.
     */
    private class DrawerAdapter extends BaseAdapter {
        private final String[] ids;
        private final int[] icons;

        DrawerAdapter(String[] ids, int[] icons) {
            this.ids = ids;
            this.icons = icons;
        }

        @Override
        public int getCount() {
            return ids.length;
        }

        @Override
        public Object getItem(int position) {
            return ids[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused when the list passes one in.
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_list_item, parent, false);
            ((TextView) view.findViewById(R.id.title)).setText(Localizer.getLocalizerString(drawerTitleKey(ids[position])));
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(icons[position]);
            // The counter badge is hidden on every row.
            view.findViewById(R.id.counter).setVisibility(View.GONE);
            return view;
        }
    }

    /**
     * Maps a drawer id to its Localizer key; an unknown id is used as the key itself.
     */
    private static String drawerTitleKey(String id) {
        switch (id) {
            case "profile":
                return "k_15_s6_profile";
            case "trips":
                return "k_10_s4_a1_my_trips";
            case "wallet":
                return "k_1_s10_wallet";
            case "earnings":
                return "k_1_s13_my_earnings";
            case "notifications":
                return "k_15_s4_a1_notifications";
            case "referrals":
                return "k_14_s4_a1_referrals";
            case "language":
                return "k_12_s4_a1_language";
            case "about":
                return "k_1_s4_about";
            case "legal":
                return "k_2_s10_legal";
            case "logout":
                return "k_16_s4_a1_logout";
            default:
                return id;
        }
    }

    // ---------------------------------------------------------------- online / offline, account

    private void setupAvailability() {
        // Switching on goes online straight away; switching off asks first, and "no" puts the
        // switch back on.
        binding.availableSwitchMainScreen.setOnToggledListener((labeledSwitch, isOn) -> {
            if (isOn) {
                goOnline();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage(Localizer.getLocalizerString("k_29_s8_offline_alert_message"))
                        .setCancelable(false)
                        .setPositiveButton(Localizer.getLocalizerString("k_21_s4_yes"), (dialog, which) -> updateAvailability(DRIVER_NOT_AVAILABLE))
                        .setNegativeButton(Localizer.getLocalizerString("k_22_s4_no"), (dialog, which) -> binding.availableSwitchMainScreen.setOn(true))
                        .show();
            }
        });
        // Reads the account state from the server again, for example after documents were checked.
        binding.tvAccountStatusRefresh.setOnClickListener(v -> refreshDriverProfile());
        // Started without isFromRegister, which DocUploadActivity reads as true, so it opens this
        // screen again on a cleared task when done.
        binding.btnUploadDocs.setOnClickListener(v -> {
            startActivity(new Intent(this, DocUploadActivity.class));
        });
    }

    private boolean isOnline() {
        Driver driver = controller.getLoggedDriver();
        // Availability "1" or "2" counts as online; "0", null or anything else as offline.
        return driver != null && ("1".equals(driver.getD_is_available()) || "2".equals(driver.getD_is_available()));
    }

    /**
     * Only a verified driver who lets the app use the location may go online.
     */
    private void goOnline() {
        Driver driver = controller.getLoggedDriver();
        // A missing or unverified driver gets the switch back off and a toast; the on-hold message
        // is shown when d_is_verified is "2".
        if (driver == null || !driver.isDocVerified()) {
            binding.availableSwitchMainScreen.setOn(false);
            Toast.makeText(this, Localizer.getLocalizerString(driver != null && isOnHold(driver) ? "k_s13_hul_acc_hold_msg" : "k_7_s4_acc_unverified_msg"), Toast.LENGTH_LONG).show();
            return;
        }
        // Without the location permissions the switch goes off and the permissions are asked for;
        // only once they are granted is the switch set on and the request sent.
        if (!Utils.hasAllLocationPermissions(this)) {
            binding.availableSwitchMainScreen.setOn(false);
            Utils.requestLocationPermission(this, multiPermissionLauncher, result -> {
                if (Utils.hasAllLocationPermissions(this)) {
                    binding.availableSwitchMainScreen.setOn(true);
                    updateAvailability(DRIVER_AVAILABLE);
                }
            });
            return;
        }
        updateAvailability(DRIVER_AVAILABLE);
    }

    /**
     * driverapi/updatedriverprofile with d_is_available; the driver is kept and the location
     * service started or stopped with it.
     */
    private void updateAvailability(String available) {
        Driver driver = controller.getLoggedDriver();
        if (driver == null) return;
        Map<String, String> params = new HashMap<>();
        params.put(Constants.Keys.API_KEY, driver.getApiKey());
        params.put(Constants.Keys.DRIVER_ID, driver.getDriverId());
        params.put(Constants.Keys.D_IS_AVAILABLE, available);
        showProgressBar();
        WebService.executeRequest(this, params, Constants.Urls.UPDATE_PROFILE, (response, isSuccess, error) -> {
            hideProgressBar();
            // A null cloudResponse means the request itself failed; otherwise its status tells
            // whether the server accepted.
            CloudResponse cloudResponse = isSuccess ? new ErrorJsonParsing().getCloudResponse("" + response) : null;
            if (cloudResponse != null && cloudResponse.isStatus()) {
                Driver loggedDriver = controller.getLoggedDriver();
                if (loggedDriver != null) {
                    // The stored availability changes only after the server accepts it.
                    loggedDriver.setD_is_available(available);
                    controller.saveDriver(loggedDriver);
                }
                // The location service follows the new availability.
                if (DRIVER_AVAILABLE.equals(available)) {
                    startLocationService();
                } else {
                    stopLocationService();
                }
                sendAppBroadcast(new Intent("AVAILABILITY_CHANGED_RECEIVER"));
            } else if (cloudResponse != null) {
                Toast.makeText(this, Localizer.getLocalizerString(cloudResponse.getError()), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, Localizer.getLocalizerString("k_38_s4_internet_connection_failed"), Toast.LENGTH_LONG).show();
            }
            // Runs in every outcome, so the switch is drawn from the stored availability. Example:
            // a failed request to go online leaves availability unchanged, and the switch goes
            // back off.
            updateAccountStatus();
        });
    }

    /**
     * driverapi/getdrivers: the account state (verified, on hold, availability) as the server has it.
     */
    private void refreshDriverProfile() {
        controller.getDriverProfile((response, isSuccess, error) -> {
            // Any failure leaves the stored driver as it was.
            if (isSuccess && response != null) {
                Driver driver = Driver.parseJsonAfterLogin(response.toString());
                Driver loggedDriver = controller.getLoggedDriver();
                if (driver != null && loggedDriver != null) {
                    // The key is not in every profile reply; the one signed in with stays.
                    if (isNullOrEmpty(driver.getApiKey())) {
                        // To add the key, the parsed driver goes to JSON through Gson, gets the
                        // signed-in api key, and is parsed again; if the JSON step fails nothing
                        // is saved.
                        try {
                            JSONObject json = new JSONObject(new Gson().toJson(driver));
                            json.put(Constants.Keys.API_KEY, loggedDriver.getApiKey());
                            driver = Driver.parseJson(json.toString());
                        } catch (JSONException e) {
                            Log.e(TAG, "refreshDriverProfile: " + e.getMessage(), e);
                            return;
                        }
                    }
                    // The refreshed driver replaces the stored one before the drawer and the
                    // account state are redrawn from it.
                    controller.saveDriver(driver);
                    setDrawerProfile();
                    updateAccountStatus();
                }
            }
        });
    }

    /**
     * categoryapi/getcategories for the driver's city, when the driver's category is not kept yet:
     * the request rows and the fare of a trip read it.
     */
    private void loadCategories() {
        Driver driver = controller.getLoggedDriver();
        // Nothing is fetched when there is no driver or the driver's category is already known.
        if (driver == null || controller.getMyCategory() != null) return;
        Map<String, String> params = new HashMap<>();
        params.put(Constants.Keys.CITY_ID, driver.getCity_id());
        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(this, params, Constants.Urls.GET_CAR_CATEGORY, (response, isSuccess, error) -> {
            // Only a reply whose status is true overwrites the stored category response.
            if (isSuccess && response != null && new ErrorJsonParsing().getCloudResponse("" + response).isStatus()) {
                controller.pref.setCategoryResponse(response.toString());
            }
        });
    }

    /**
     * The account states the layout shows: unverified (documents to upload), on hold, offline.
     */
    private void updateAccountStatus() {
        Driver driver = controller.getLoggedDriver();
        if (driver == null) return;
        boolean isVerified = driver.isDocVerified();
        boolean isOnHold = isOnHold(driver);
        // Going online needs only a verified account.
        boolean canGoOnline = isVerified;
        boolean online = isOnline();
        // The switch shows on only for an online, verified driver.
        binding.availableSwitchMainScreen.setOn(online && canGoOnline);
        binding.availableSwitchMainScreen.setEnabled(canGoOnline);
        // The switch is hidden during a trip.
        binding.layoutMainSwitch.setVisibility(hasTrip() ? View.GONE : View.VISIBLE);
        // The offline note shows only for a verified driver who is offline and has no trip.
        binding.offlineNotiText.setVisibility(canGoOnline && !online && !hasTrip() ? View.VISIBLE : View.GONE);

        // The account panel shows whenever the driver may not go online.
        binding.layoutAccountStatus.setVisibility(canGoOnline ? View.GONE : View.VISIBLE);
        // For a held account the on-hold texts replace the document prompt, and the upload button
        // is hidden.
        if (isOnHold) {
            binding.tvUnverifiedTitle.setText(Localizer.getLocalizerString("k_s13_hul_acc_hold"));
            binding.accountOnHoldAlertText.setText(Localizer.getLocalizerString("k_s13_hul_acc_hold_msg"));
            binding.accountOnHoldAlertText.setVisibility(View.VISIBLE);
            binding.tvDocumentAlert.setVisibility(View.GONE);
            binding.btnUploadDocs.setVisibility(View.GONE);
        } else if (!isVerified) {
            binding.tvUnverifiedTitle.setText(Localizer.getLocalizerString("k_7_s4_acc_unverified"));
            binding.tvDocumentAlert.setText(Localizer.getLocalizerString(isFromRegister ? "k_7_s4_doc_alert_new" : "k_7_s4_doc_alert"));
            binding.accountOnHoldAlertText.setVisibility(View.GONE);
            binding.tvDocumentAlert.setVisibility(View.VISIBLE);
            binding.btnUploadDocs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On hold: d_is_verified "2", an account the admin has held (verified is "1", waiting for its
     * documents "0").
     */
    private static boolean isOnHold(Driver driver) {
        return "2".equals(driver.getD_is_verified());
    }

    private void startLocationService() {
        // Nothing starts without the location permissions.
        if (!Utils.hasAllLocationPermissions(this)) return;
        try {
            // A failure to start the service is logged and the screen goes on.
            ContextCompat.startForegroundService(this, new Intent(this, LocationService.class));
        } catch (Exception e) {
            Log.e(TAG, "startLocationService: " + e.getMessage(), e);
        }
    }

    private void stopLocationService() {
        stopService(new Intent(this, LocationService.class));
    }

    private void sendAppBroadcast(Intent intent) {
        // setPackage keeps the broadcast inside this app.
        intent.setPackage(getPackageName());
        controller.sendBroadcast(intent);
    }

    // ---------------------------------------------------------------- map

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        try {
            // If the style cannot be loaded the failure is logged and the map keeps its default
            // look.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.uberstyle));
        } catch (Exception e) {
            Log.e(TAG, "onMapReady: " + e.getMessage(), e);
        }
        // The location button re-centres the camera with the car pointing north.
        binding.imgMyLocation.setOnClickListener(v -> showDriverOnMap(getDriverLatLng(), 0, true));
        // The first marker uses the bearing stored by the location service.
        showDriverOnMap(getDriverLatLng(), (float) Utils.stringToDouble(controller.pref.getDriver_Bearing()), true);
        // drawRoute returns while the map is null, so a trip restored before the map was ready
        // gets its route here.
        if (hasTrip()) {
            drawRoute();
        }
    }

    /**
     * The driver's last position: the location service's (Pref), else the one the server has.
     */
    private LatLng getDriverLatLng() {
        // The location service's stored position comes first; the server's position is used only
        // when that one is missing or 0,0.
        LatLng latLng = toLatLng(controller.pref.getDriver_Lat(), controller.pref.getDriver_Lng());
        Driver driver = controller.getLoggedDriver();
        if (latLng == null && driver != null) {
            latLng = toLatLng(driver.getD_latZero(), driver.getD_lngZero());
        }
        return latLng;
    }

    private static LatLng toLatLng(String lat, String lng) {
        double latitude = Utils.stringToDouble(lat);
        double longitude = Utils.stringToDouble(lng);
        // 0,0 counts as no position. Example: both values reading as 0 give null, and callers skip
        // the marker or route.
        if (latitude == 0 && longitude == 0) return null;
        return new LatLng(latitude, longitude);
    }

    private void showDriverOnMap(LatLng latLng, float bearing, boolean moveCamera) {
        if (googleMap == null || latLng == null) return;
        // The marker is created once and moved afterwards. It is flat, so it lies on the map, and
        // anchored at its centre, so it turns about its middle.
        if (driverMarker == null) {
            driverMarker = googleMap.addMarker(new MarkerOptions().position(latLng).flat(true).rotation(bearing)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon)));
            driverMarker.setAnchor(0.5f, 0.5f);
        } else {
            driverMarker.setPosition(latLng);
            driverMarker.setRotation(bearing);
        }
        if (moveCamera) {
            // A closer zoom is used while a trip runs.
            float zoom = hasTrip() ? Constants.Values.ZOOM_LEVEL_TRIP : Constants.Values.ZOOM_LEVEL;
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build()));
        }
    }

    /**
     * The route from the driver to the pickup, or to the drop once the trip has begun.
     */
    private void drawRoute() {
        if (googleMap == null || !hasTrip()) return;
        LatLng from = getDriverLatLng();
        LatLng to = getTripTarget();
        if (from == null || to == null) return;
        // The time is taken when the route is requested, so a slow reply does not delay the next
        // reroute.
        lastRouteTime = System.currentTimeMillis();
        // The route comes back through onCompleteSDRoute.
        new GoogleSDRoute(this, from, to).getRoute(this);
    }

    private LatLng getTripTarget() {
        if (!hasTrip()) return null;
        Trip trip = tripModel.trip;
        if (isStatus(Constants.TripStatus.BEGIN)) {
            return toLatLng(trip.getTrip_scheduled_drop_lat(), trip.getTrip_scheduled_drop_lng());
        }
        return toLatLng(trip.getTrip_scheduled_pick_lat(), trip.getTrip_scheduled_pick_lng());
    }

    @Override
    public void onCompleteSDRoute(GoogleSDRoute.RouteResponse response) {
        // A reply that arrives after the trip was cleared, or before the map exists, is dropped.
        if (response == null || googleMap == null || !hasTrip()) return;
        routeResponse = response;
        // Clearing the map removes the old route and the car marker, so the marker is added again
        // before the new route is drawn.
        googleMap.clear();
        driverMarker = null;
        showDriverOnMap(getDriverLatLng(), (float) Utils.stringToDouble(controller.pref.getDriver_Bearing()), false);
        // The flag tells addRouteOnMap whether the route leads to the drop (trip begun) or to the
        // pickup.
        response.addRouteOnMap(googleMap, isStatus(Constants.TripStatus.BEGIN));
    }

    /**
     * The straight distance left to the pickup or the drop.
     */
    private void showNavigationMessage(LatLng driverLatLng) {
        LatLng target = getTripTarget();
        if (target == null || driverLatLng == null) {
            binding.rlNavigationMessage.setVisibility(View.GONE);
            return;
        }
        // A straight-line distance, not the length of the route.
        float metres = Utils.distance(driverLatLng, target);
        String where = Localizer.getLocalizerString(isStatus(Constants.TripStatus.BEGIN) ? "k_10_s8_drop" : "k_20_s4_pick");
        String distance = formatMetres(metres);
        binding.tvNavigationMessage.setText(String.format("%s: %s", where, distance));
        binding.rlNavigationMessage.setVisibility(View.VISIBLE);
        // Near the pickup or the drop the voice says so, once.
        if (metres < 50 && controller.pref.isVoiceNavEnabled()) {
            // Example: 49 m from the target qualifies, 50 m does not.
            NavSpeech.Companion.getInstance().convertToSpeechOnce(where + ": " + Localizer.getLocalizerString("k_19_s4_arrived"), "nav_arrived");
        }
    }

    private static String formatMetres(float metres) {
        // Below 1000 m whole metres, else kilometres to one decimal. Example: 740.6 shows "740 m";
        // 1530 shows "1.5 km".
        return metres < 1000 ? String.format(Locale.ENGLISH, "%d %s", (int) metres, Localizer.getLocalizerString("k_nav_meters"))
                : String.format(Locale.ENGLISH, "%.1f %s", metres / 1000f, Localizer.getLocalizerString("k_nav_kilo_meters"));
    }

    /**
     * The step of the route the driver is on (GoogleSDRoute's 40 m match) and the distance to its
     * end, where the next maneuver is.
     */
    private void showManeuver(Location location) {
        // No route yet, or no step matching the position, hides the maneuver line.
        Step step = routeResponse == null ? null : routeResponse.getStepForLocation(location);
        if (step == null || step.points.isEmpty()) {
            binding.layoutManeuver.setVisibility(View.GONE);
            return;
        }
        // The step's last point is taken as its end.
        LatLng end = step.points.get(step.points.size() - 1);
        binding.tvManeuverDistance.setText(formatMetres(Utils.distanceBetweenLocation(location, end)));
        binding.layoutManeuver.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------- request tabs (ClickListenerCallback)

    @Override
    public void onAcceptTrip(TripModel model, Fragment rideLaterFragment) {
        // Both accept paths, ordinary and ride sharing, send the same request.
        acceptTripRequest(model);
    }

    @Override
    public void onAcceptRSTrip(TripModel model) {
        acceptTripRequest(model);
    }

    /**
     * tripapi/tripaccept, or deliveryapi/mtripaccept for a delivery; the accepted trip is kept.
     */
    private void acceptTripRequest(TripModel model) {
        // Ignored with no trip, or while another accept or status update is waiting for its reply.
        if (model == null || model.trip == null || isTripStatusUpdating) return;
        controller.stopNotificationSound();
        // is_delivery "1" chooses the delivery endpoint.
        boolean isDelivery = "1".equals(model.trip.getIs_delivery());
        Map<String, String> params = new HashMap<>();
        params.put(Constants.Keys.TRIP_ID, model.trip.getTrip_id());
        // m_trip_id is sent only for a delivery that has a non-empty, non-zero one.
        if (isDelivery && !Utils.isNullOrEmptyOrZero(model.trip.getM_trip_id())) {
            params.put(Constants.Keys.M_TRIP_ID, model.trip.getM_trip_id());
        }
        // The acceptance time goes in GMT in the server's date format.
        params.put("tm_acc", AppUtil.getCurrentDateInGMTZeroInServerFormat());
        isTripStatusUpdating = true;
        showProgressBar();
        ServerApiCall.callWithApiKeyAndDriverId(this, params, isDelivery ? Constants.Urls.URL_ACCEPT_M_TRIP_REQUEST : Constants.Urls.URL_ACCEPT_TRIP_REQUEST,
                (response, isSuccess, error) -> {
                    isTripStatusUpdating = false;
                    hideProgressBar();
                    // The request row is removed whatever the reply, so it does not stay in the
                    // list.
                    removeRequestFromList(model.trip.getTrip_id());
                    if (isSuccess && response != null) {
                        if (isDelivery) {
                            // A delivery accepts several trips at once; storing all their ids
                            // makes isMultiTrip true, so later updates go to the multi-trip
                            // endpoint.
                            controller.pref.setTripIds(getTripIds(response.toString()));
                        }
                        // Failed or not, a reply with a body goes to TripController, whose
                        // callbacks keep the trip or report the error.
                        handleTripResponse(response.toString());
                    } else {
                        showError(error);
                    }
                });
    }

    /**
     * The ids of every trip in a reply, comma-separated (a delivery accepts all its drops at once).
     */
    private static String getTripIds(String response) {
        // Example: a response array of two entries with trip ids 5 and 6 gives "5,6". A missing
        // array gives "", and a parse error keeps the ids read so far.
        StringBuilder ids = new StringBuilder();
        try {
            JSONArray array = new JSONObject(response).optJSONArray(Constants.Keys.RESPONSE);
            for (int i = 0; array != null && i < array.length(); i++) {
                if (ids.length() > 0) ids.append(",");
                ids.append(array.getJSONObject(i).optString(Constants.Keys.TRIP_ID));
            }
        } catch (JSONException e) {
            Log.e(TAG, "getTripIds: " + e.getMessage(), e);
        }
        return ids.toString();
    }

    @Override
    public void onRejectTrip(TripModel model, Fragment rideLaterFragment) {
        rejectTripRequest(model);
    }

    @Override
    public void onRejectTripLater(TripModel model, Fragment rideLaterFragment) {
        rejectTripRequest(model);
    }

    /**
     * triprequestapi/rejecttriprequest, and the trip joins the local rejected list so polling and
     * pushes leave it out.
     */
    private void rejectTripRequest(TripModel model) {
        if (model == null || model.trip == null) return;
        controller.stopNotificationSound();
        String tripId = model.trip.getTrip_id();
        String rejected = controller.pref.getRejectedTrip();
        // Appends with a comma. Example: nothing stored gives "12"; "12" stored gives "12,13".
        controller.pref.setRejectedTrip(isNullOrEmpty(rejected) || rejected.trim().isEmpty() ? tripId : rejected + "," + tripId);
        // The row goes at once, before the server answers; a failed reject is only logged.
        removeRequestFromList(tripId);
        Map<String, String> params = new HashMap<>();
        params.put(Constants.Keys.TRIP_ID, tripId);
        params.put(Constants.Keys.TRIP_STATUS, "reject");
        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(this, params, Constants.Urls.URL_REJECT_REQUEST, (response, isSuccess, error) -> {
            if (!isSuccess) {
                Log.d(TAG, "rejectTripRequest: " + error);
            }
        });
    }

    /**
     * The request tab drops the row and reloads (RequestFragment's refresh_request_list).
     */
    private void removeRequestFromList(String tripId) {
        Intent intent = new Intent("refresh_request_list");
        intent.putExtra("page", 0);
        intent.putExtra("trip_id", tripId);
        sendAppBroadcast(intent);
    }

    /**
     * A ride-later request is taken for later: tripapi/tripassigned (recurringapi/acceptrecurringtrip
     * for a recurring one); it then waits in the ongoing tab.
     */
    @Override
    public void onAssignTrip(TripModel model, Fragment rideLaterFragment) {
        if (model == null || model.trip == null) return;
        Map<String, String> params = new HashMap<>();
        String url;
        // A recurring trip is accepted through its own endpoint with only the recurring trip id.
        if (!Utils.isNullOrEmptyOrZero(model.trip.getRecurring_trip_id())) {
            params.put(Constants.Keys.RECURRING_TRIP_ID, model.trip.getRecurring_trip_id());
            url = Constants.Urls.URL_USER_ACCEPT_RECURRING_TRIP;
        } else {
            params.put(Constants.Keys.TRIP_ID, model.trip.getTrip_id());
            params.put(Constants.Keys.TRIP_STATUS, Constants.TripStatus.ASSIGN);
            url = Constants.Urls.URL_ASSIGN_TRIP_REQUEST;
        }
        showProgressBar();
        ServerApiCall.callWithApiKeyAndDriverId(this, params, url, (response, isSuccess, error) -> {
            hideProgressBar();
            // The row leaves the request list in every outcome.
            removeRequestFromList(model.trip.getTrip_id());
            CloudResponse cloudResponse = isSuccess ? new ErrorJsonParsing().getCloudResponse("" + response) : null;
            // A status false shows the server's error, a failed request the network error, and a
            // success shows nothing.
            if (cloudResponse != null && !cloudResponse.isStatus()) {
                Toast.makeText(this, Localizer.getLocalizerString(cloudResponse.getError()), Toast.LENGTH_LONG).show();
            } else if (cloudResponse == null) {
                showError(error);
            }
        });
    }

    /**
     * An assigned trip within its hour is started: tripapi/tripassigned moves it to accept and it
     * runs as any accepted trip.
     */
    @Override
    public void onAcceptAssignedTrip(TripModel model, Fragment fragment) {
        if (model == null || model.trip == null || isTripStatusUpdating) return;
        // Only one running trip is allowed.
        if (hasTrip()) {
            Toast.makeText(this, Localizer.getLocalizerString("k_34_s4_crnt_trip"), Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(Constants.Keys.TRIP_ID, model.trip.getTrip_id());
        params.put(Constants.Keys.TRIP_STATUS, Constants.TripStatus.ACCEPT);
        isTripStatusUpdating = true;
        showProgressBar();
        ServerApiCall.callWithApiKeyAndDriverId(this, params, Constants.Urls.URL_ASSIGN_TRIP_REQUEST, (response, isSuccess, error) -> {
            isTripStatusUpdating = false;
            hideProgressBar();
            if (isSuccess && response != null) {
                handleTripResponse(response.toString());
            } else {
                showError(error);
            }
            // The assigned list reloads in every outcome.
            refreshAssignedList();
        });
    }

    /**
     * tripapi/drivercancel: the driver gives an assigned trip back.
     */
    @Override
    public void onCancelAssignedTrip(TripModel model, Fragment fragment) {
        if (model == null || model.trip == null) return;
        // Needs confirmation; driverCancelTrip then runs with isCurrentTrip false, so nothing held
        // locally is cleared.
        new AlertDialog.Builder(this)
                .setMessage(Localizer.getLocalizerString("k_8_s4_cancel_ride_msg"))
                .setPositiveButton(Localizer.getLocalizerString("k_21_s4_yes"), (dialog, which) -> driverCancelTrip(model.trip.getTrip_id(), false))
                .setNegativeButton(Localizer.getLocalizerString("k_22_s4_no"), null)
                .show();
    }

    private void driverCancelTrip(String tripId, boolean isCurrentTrip) {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.Keys.TRIP_ID, tripId);
        showProgressBar();
        ServerApiCall.callWithApiKeyAndDriverId(this, params, Constants.Urls.CANCEL_ASSIGNED_TRIP_URL, (response, isSuccess, error) -> {
            hideProgressBar();
            CloudResponse cloudResponse = isSuccess ? new ErrorJsonParsing().getCloudResponse("" + response) : null;
            if (cloudResponse != null && cloudResponse.isStatus()) {
                // Only the running trip is cleared locally; a given-back assigned trip just leaves
                // the list.
                if (isCurrentTrip) {
                    clearAndRefreshMasterTripWithMarkers();
                }
            } else if (cloudResponse != null) {
                Toast.makeText(this, Localizer.getLocalizerString(cloudResponse.getError()), Toast.LENGTH_LONG).show();
            } else {
                showError(error);
            }
            // The assigned tab reloads in every outcome.
            refreshAssignedList();
        });
    }

    private void refreshAssignedList() {
        // Page 1 is the assigned tab; removeRequestFromList sends page 0 for the request tab.
        Intent intent = new Intent("refresh_request_list");
        intent.putExtra("page", 1);
        sendAppBroadcast(intent);
    }

    @Override
    public void onCurrentTripChange(TripModel currentModel) {
        if (currentModel == null || currentModel.trip == null) return;
        // The model is rebuilt from the trip alone, and keepTrip then carries over the meter
        // fields when the id is the same.
        keepTrip(TripModel.parseJson(currentModel.trip));
        updateTripViews();
        drawRoute();
    }

    @Override
    public void showProgress() {
        showProgressBar();
    }

    @Override
    public void onCallRider(TripModel currentModel) {
        if (currentModel == null || currentModel.user == null) return;
        String phone = currentModel.user.getU_phone();
        // The country code is prefixed when present. Example: code "1" and phone "5550100" dial
        // "+15550100".
        if (!isNullOrEmpty(currentModel.user.getC_code())) {
            phone = "+" + currentModel.user.getC_code() + phone;
        }
        dial(phone);
    }

    @Override
    public void onCallPassenger(String phoneNumber, String name) {
        dial(phoneNumber);
    }

    private void dial(String phone) {
        if (isNullOrEmpty(phone)) return;
        try {
            // ACTION_DIAL only opens the dialer with the number; the driver still places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "dial: " + e.getMessage(), e);
        }
    }

    /**
     * A request's details open DeliveryRequestActivity: its accept comes back as the result and is
     * accepted here, its reject is kept there. Any other trip shows its details.
     */
    @Override
    public void onTripDetail(TripModel currentModel) {
        // Only a trip in request status opens DeliveryRequestActivity; every other status shows
        // its details.
        if (currentModel != null && currentModel.trip != null && Constants.TripStatus.REQUEST.equalsIgnoreCase(currentModel.trip.getTrip_status())) {
            Intent intent = new Intent(this, DeliveryRequestActivity.class);
            intent.putExtra("trip_history", currentModel);
            // A result of RESULT_OK carrying a trip model accepts that trip here.
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    acceptTripRequest((TripModel) result.getData().getSerializableExtra("trip_history"));
                }
            });
            return;
        }
        showTripDetails(currentModel);
    }

    @Override
    public void showDeliveryDetails(TripModel currentModel) {
        if (currentModel == null) return;
        Intent intent = new Intent(this, DeliveryDetailsActivity.class);
        intent.putExtra("tripModel", currentModel);
        startActivity(intent);
    }

    @Override
    public void viewOnMap(String lat, String lng, LatLng latLng, boolean isPickRequest) {
        Intent intent = new Intent(this, MainActivityFragment.class);
        intent.putExtra("latitude", lat);
        intent.putExtra("longitude", lng);
        intent.putExtra("type", Localizer.getLocalizerString(isPickRequest ? "k_20_s4_pick" : "k_10_s8_drop"));
        intent.putExtra("isForPickup", isPickRequest);
        startActivity(intent);
    }

    @Override
    public void viewOnMap(String lat, String lng, LatLng latLng, LatLng latLng1, boolean isPickRequest) {
        Intent intent = new Intent(this, MainActivityFragment.class);
        // The LatLng wins over the string coordinates when both are given.
        intent.putExtra("latitude", latLng != null ? String.valueOf(latLng.latitude) : lat);
        intent.putExtra("longitude", latLng != null ? String.valueOf(latLng.longitude) : lng);
        // Drop coordinates are added only when a drop LatLng is given.
        if (latLng1 != null) {
            intent.putExtra("droplatitude", String.valueOf(latLng1.latitude));
            intent.putExtra("droplongitude", String.valueOf(latLng1.longitude));
        }
        intent.putExtra("type", Localizer.getLocalizerString(isPickRequest ? "k_20_s4_pick" : "k_10_s8_drop"));
        intent.putExtra("isForPickup", isPickRequest);
        startActivity(intent);
    }

    @Override
    public void viewOnMap(Trip trip) {
        if (trip == null) return;
        Intent intent = new Intent(this, MainActivityFragment.class);
        intent.putExtra("trip", trip);
        intent.putExtra("latitude", trip.getTrip_scheduled_pick_lat());
        intent.putExtra("longitude", trip.getTrip_scheduled_pick_lng());
        intent.putExtra("droplatitude", trip.getTrip_scheduled_drop_lat());
        intent.putExtra("droplongitude", trip.getTrip_scheduled_drop_lng());
        intent.putExtra("trip_id", trip.getTrip_id());
        intent.putExtra("type", Localizer.getLocalizerString("k_99_s4_ride_det"));
        startActivity(intent);
    }

    @Override
    public void tripUpdated() {
        // The held trip is fetched again after an edit from the details dialog.
        if (hasTrip()) {
            tripRequestsRequest(tripModel.tripId);
        }
    }

    // ---------------------------------------------------------------- the trip held

    private boolean hasTrip() {
        // A trip counts as held only when both the model and its trip are set.
        return tripModel != null && tripModel.trip != null;
    }

    private boolean isStatus(String status) {
        // Compares against the model's own status field, ignoring case; false without a trip.
        return hasTrip() && status.equalsIgnoreCase(tripModel.tripStatus);
    }

    private boolean isMultiTrip() {
        // A comma means several trip ids, the multi-trip case. Example: "5,6" is multi, "5" is
        // not.
        String ids = controller.pref.geTripIds();
        return ids != null && ids.contains(",");
    }

    /**
     * A trip kept by an earlier run of the screen is shown at once and asked for again.
     */
    private void restoreTrip() {
        String tripIds = controller.pref.geTripIds();
        TripModel saved = AppData.getInstance(this).getTripModel();
        // No stored ids means no trip, and the views show the request tabs.
        if (tripIds == null || tripIds.trim().isEmpty()) {
            updateTripViews();
            return;
        }
        // The saved model is shown at once, before the server's reply arrives.
        if (saved != null && saved.trip != null) {
            tripModel = saved;
            setAddresses();
        }
        updateTripViews();
        // The saved model's id is preferred, else the stored trip id.
        tripRequestsRequest(saved != null && !isNullOrEmpty(saved.tripId) ? saved.tripId : controller.pref.geTripId());
    }

    /**
     * Keeps the trip in memory, in AppData (file and Pref JSON) and its ids in Pref.
     */
    private void keepTrip(TripModel model) {
        if (model.trip != null) {
            // Missing id and status are filled from the trip, since isStatus and isHeldTrip read
            // these fields.
            if (isNullOrEmpty(model.tripId)) model.tripId = model.trip.getTrip_id();
            if (isNullOrEmpty(model.tripStatus)) model.tripStatus = model.trip.getTrip_status();
        }
        // What only this device knows (the meter reading) outlives a reload from the server.
        if (tripModel != null && model.tripId != null && model.tripId.equals(tripModel.tripId)) {
            // Example: a reading typed at the begin swipe survives the begin reply, which carries
            // no meter fields.
            model.meterNumber = tripModel.meterNumber;
            model.meterImage = tripModel.meterImage;
        }
        tripModel = model;
        // Saved on every change, so a restarted screen finds the latest state in restoreTrip.
        AppData.getInstance(this).setTripModel(model).saveTripTrip();
        controller.pref.setTripId(model.tripId);
        String ids = controller.pref.geTripIds();
        // Commas on both sides avoid a partial match. Example: ids "15,6" and id "5" give ",15,6,"
        // without ",5,", so the stored ids become "5". Any id not listed replaces the whole list
        // with itself.
        if (ids == null || !("," + ids + ",").contains("," + model.tripId + ",")) {
            controller.pref.setTripIds(model.tripId);
        }
        setAddresses();
    }

    private void setAddresses() {
        if (!hasTrip()) return;
        pickupAddress = tripModel.trip.getTrip_from_loc();
        dropAddress = tripModel.trip.getTrip_to_loc();
    }

    /**
     * Whether a fetched trip is this driver's.
     */
    private boolean isMine(TripModel model) {
        Driver driver = controller.getLoggedDriver();
        // True only when both driver ids exist and are equal; a trip without a trip object is
        // never the driver's.
        return model != null && model.trip != null && driver != null && driver.getDriverId() != null
                && driver.getDriverId().equals(model.trip.getDriver_id());
    }

    private boolean isHeldTrip(TripModel model) {
        // Compares the model's tripId, so it needs a trip held and a non-null id.
        return hasTrip() && model != null && model.tripId != null && model.tripId.equals(tripModel.tripId);
    }

    /**
     * Asks the server for a trip's state again (a push about it, a restart); the reply goes through
     * TripController to the status callbacks.
     */
    public void getTrip(String tripId) {
        tripRequestsRequest(tripId);
    }

    public void tripRequestsRequest(String tripId) {
        // A missing or "0" id falls back to the stored trip id; with neither an id nor a driver
        // nothing is sent.
        if (Utils.isNullOrEmptyOrZero(tripId)) {
            tripId = controller.pref.geTripId();
        }
        Driver driver = controller.getLoggedDriver();
        if (Utils.isNullOrEmptyOrZero(tripId) || driver == null) return;
        Map<String, String> params = new HashMap<>();
        params.put(Constants.Keys.API_KEY, driver.getApiKey());
        params.put(Constants.Keys.DRIVER_ID, driver.getDriverId());
        params.put(Constants.Keys.TRIP_ID, tripId);
        WebService.executeRequest(this, params, Constants.Urls.DRIVER_TRIP_HISTORY, false, (response, isSuccess, error) -> {
            if (isSuccess && response != null) {
                // Only a successful reply with a body goes on to the status callbacks.
                handleTripResponse(response.toString());
            }
        });
    }

    private void handleTripResponse(String response) {
        // A new TripController with an empty model is made per reply; the callbacks, not this
        // object, keep the result.
        TripController tripController = new TripController(new TripModel());
        tripController.setTripControllerCallBack(this);
        tripController.handleTripResponse(response);
    }

    public boolean isRideSharingTripRunning() {
        // is_share "1" marks a shared ride.
        return hasTrip() && "1".equals(tripModel.trip.getIs_share());
    }

    /**
     * A new request while a shared trip runs: the ride-sharing sheet opens on its request page.
     */
    public void showNewRequestReceivedPopupForSharingRide() {
        if (!isRideSharingTripRunning()) return;
        // The sheet keeps a static reference to itself; an added sheet just turns to its request
        // page instead of opening a second one.
        if (RideSharingFragment.fragment != null && RideSharingFragment.fragment.isAdded()) {
            RideSharingFragment.fragment.changePageToRequest();
        } else {
            RideSharingFragment.newInstance(false).show(getSupportFragmentManager(), "RideSharingFragment");
        }
    }

    /**
     * The rider chose to pay cash (push "Cash"): the payment screen opens with the message.
     */
    public void showPopupForTripPaymentOfPaidCancel(String status, String msg) {
        if (!hasTrip()) return;
        // The trip is saved before the payment screen opens, since this screen finishes.
        AppData.getInstance(this).setTripModel(tripModel).saveTripTrip();
        Intent intent = new Intent(this, FareSummaryActivity.class);
        intent.putExtra("paymentNotificationMessage", msg);
        startActivity(intent);
        finish();
    }

    /**
     * The trip was cancelled: the trip state, its route and markers go; the driver's car stays.
     */
    public void clearAndRefreshMasterTripWithMarkers() {
        clearTripData();
        // The map is cleared of the route and all markers, and the car is added again with the
        // camera on it.
        if (googleMap != null) {
            googleMap.clear();
            driverMarker = null;
            showDriverOnMap(getDriverLatLng(), 0, true);
        }
        sendAppBroadcast(new Intent("AVAILABILITY_CHANGED_RECEIVER"));
    }

    /**
     * Forgets the trip: the screen, AppData and every stored trip field go back to "no trip".
     */
    public void clearTripData() {
        // Clears in this order: memory, the stored trip, the recorded distance, then the panels
        // and views, so the redraw sees no trip.
        tripModel = null;
        routeResponse = null;
        dropAddress = "";
        pickupAddress = "";
        clearStoredTrip();
        // The stored distance is zeroed so the next trip starts counting from 0.
        PreferencesUtils.setFloat(this, R.string.recorded_distance, 0f);
        hideTripPanels();
        updateTripViews();
        updateAccountStatus();
    }

    /**
     * Closes what was opened over the home screen (ride-sharing sheet, referrals) and puts the
     * request tabs back.
     */
    public void clearFragments() {
        try {
            if (RideSharingFragment.fragment != null && RideSharingFragment.fragment.isAdded()) {
                RideSharingFragment.fragment.dismissAllowingStateLoss();
            }
            // Pops every back stack entry, including the first.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // The request tabs are put back only if something else fills the container.
            if (!(getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof TripRequestFragment)) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment, new TripRequestFragment())
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e(TAG, "clearFragments: " + e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- trip status callbacks

    @Override
    public void onTripRequest(TripModel model) {
        // The trip went back to the pool (given back, or reassigned by the server).
        if (isHeldTrip(model)) {
            clearAndRefreshMasterTripWithMarkers();
        }
    }

    @Override
    public void onTripAccept(TripModel model) {
        // A trip assigned to another driver is ignored.
        if (!isMine(model)) return;
        // New when no trip or a different trip was held.
        boolean isNew = !isHeldTrip(model);
        keepTrip(model);
        // The local trip state follows the status: "No" after accept, "Go" after arrive, "Pick"
        // after begin.
        controller.pref.setLocalTripState("No");
        if (isNew) {
            // Tolls and waiting are reset only for a new trip, so fetching the same trip again
            // keeps them.
            controller.pref.setTollJson("[]");
            controller.pref.setWaitingJSON("[]");
            controller.pref.setWaitingTime(0.0);
            controller.pref.setIsWaiting(false);
        }
        onTripStateShown(isNew);
    }

    @Override
    public void onTripArrive(TripModel model) {
        if (!isMine(model)) return;
        // Also new when the held trip was not yet in arrive, so the first arrive reply redraws as
        // a change of state.
        boolean isNew = !isHeldTrip(model) || !Constants.TripStatus.ARRIVE.equalsIgnoreCase(tripModel.tripStatus);
        keepTrip(model);
        controller.pref.setLocalTripState("Go");
        // The server's arrival time feeds the arrival clock in updateTimers.
        if (!isNullOrEmpty(model.tm_arr)) {
            controller.pref.setTM_ArriveTime(model.tm_arr);
        }
        onTripStateShown(isNew);
    }

    @Override
    public void onTripBegin(TripModel model) {
        if (!isMine(model)) return;
        boolean isNew = !isHeldTrip(model) || !Constants.TripStatus.BEGIN.equalsIgnoreCase(tripModel.tripStatus);
        keepTrip(model);
        controller.pref.setLocalTripState("Pick");
        // A start time already set by beginTrip is kept; the server's pickup time is used only
        // when none is stored.
        if (isNullOrEmpty(controller.pref.getTripStartTime()) && !isNullOrEmpty(model.trip.getTrip_pickup_time())) {
            controller.pref.setTripStartTime(model.trip.getTrip_pickup_time());
        }
        // LocationService adds the distance driven while recording is on.
        PreferencesUtils.setBoolean(this, R.string.is_recording_start, true);
        // The OTP panel closes only now, once the server has taken the begin.
        if (tripOtpView.isShowing()) {
            tripOtpView.hide();
        }
        onTripStateShown(isNew);
    }

    @Override
    public void onTripEnd(TripModel model) {
        if (!isMine(model)) return;
        // The ended trip is kept so the fare screen reads its final state.
        keepTrip(model);
        goToFareSummary();
    }

    @Override
    public void onTripDriverCancelAtDrop(TripModel model) {
        // Ending at the drop with a reason takes the same path to the fare screen as a completed
        // trip.
        onTripEnd(model);
    }

    @Override
    public void onTripCancel(TripModel model) {
        // Only a cancel of the held trip clears anything.
        if (isHeldTrip(model)) {
            clearAndRefreshMasterTripWithMarkers();
        }
    }

    @Override
    public void onTripDriverCancelAtPickup(TripModel model) {
        if (isHeldTrip(model)) {
            clearAndRefreshMasterTripWithMarkers();
        }
    }

    @Override
    public void onTripResponseValid(TripModel model) {
        // Every reply that TripController finds valid hides the progress and resets both swipes.
        hideProgressBar();
        resetSwipeButtons();
    }

    @Override
    public void onTripError(String message) {
        hideProgressBar();
        resetSwipeButtons();
        // "expired" means the trip is over, and everything held for it is cleared.
        if ("expired".equalsIgnoreCase(message)) {
            clearAndRefreshMasterTripWithMarkers();
        } else if (isTripStatusUpdating || !isNullOrEmpty(message)) {
            // The message is looked up as a Localizer key.
            Toast.makeText(this, Localizer.getLocalizerString(message), Toast.LENGTH_LONG).show();
        }
    }

    private void onTripStateShown(boolean isNew) {
        updateTripViews();
        updateAccountStatus();
        startLocationService();
        // A route is asked for on a change of state, or when none has been drawn yet.
        if (isNew || routeResponse == null) {
            drawRoute();
        }
    }

    /**
     * The end of the trip: the fare screen takes over with the trip kept in AppData.
     */
    private void goToFareSummary() {
        // Distance recording and any waiting stop before the fare screen takes over.
        PreferencesUtils.setBoolean(this, R.string.is_recording_start, false);
        controller.pref.setIsWaiting(false);
        AppData.getInstance(this).setTripModel(tripModel).saveTripTrip();
        Intent intent = new Intent(this, FareSummaryActivity.class);
        // CLEAR_TOP removes screens above an existing fare screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // ---------------------------------------------------------------- trip panels

    private void setupTripViews() {
        // Each panel wraps an included layout and answers through this activity's callbacks.
        clientPickedUpView = new ClientPickedUpView(this, binding.clientPickupView);
        clientPickedUpView.setClientPickedUpCallback(this);
        destinationView = new DestinationView(this, binding.endtripRequest);
        destinationView.setDestinationActivityCallBack(this);
        waitingLayoutView = new WaitingLayoutView(this, binding.waitingStartReason);
        waitingLayoutView.setWaitingLayoutViewCallBack(this);
        tripOtpView = new TripOtpView(this, this, binding.otpLayout);
        // Starts with reason type 1; showReasonView later replaces it.
        backToOrderView = new BackToOrderView(binding.noClientReached, 1);
        backToOrderView.setBackToOrderCallback(this);

        // Arrive is sent as soon as the swipe finishes.
        binding.btnArrivePickup.setOnSwipeListener(() -> updateTripStatus(Constants.TripStatus.ARRIVE, null));
        // Begin and end first open the meter panel; the status update follows from that panel's
        // answers, so the swipe is reset here.
        binding.btnBeginEnd.setOnSwipeListener(() -> {
            showMeterInfo();
            binding.btnBeginEnd.reset();
        });
        // Cancel before arrival needs confirmation and then clears the held trip.
        binding.btnCancelRide.setOnClickListener(v -> {
            if (!hasTrip()) return;
            new AlertDialog.Builder(this)
                    .setMessage(Localizer.getLocalizerString("k_8_s4_cancel_ride_msg"))
                    .setPositiveButton(Localizer.getLocalizerString("k_21_s4_yes"), (dialog, which) -> driverCancelTrip(tripModel.tripId, true))
                    .setNegativeButton(Localizer.getLocalizerString("k_22_s4_no"), null)
                    .show();
        });
        // Cancelling at the pickup asks for a reason first (type 1).
        binding.btnCancelRidePickup.setOnClickListener(v -> showReasonView(1));
        binding.waiting.setOnClickListener(v -> {
            // Waiting exists only after the trip has begun; the button stops a running wait or
            // asks to start one.
            if (!isStatus(Constants.TripStatus.BEGIN)) return;
            if (controller.pref.getIsWaiting()) {
                stopWaiting();
            } else {
                // Marks which panel is open so the shared yes / no callbacks know what they
                // answer.
                yesNoPanel = PANEL_WAITING;
                waitingLayoutView.show();
            }
        });
        binding.tvAddToll.setOnClickListener(v -> binding.layoutAddToll.setVisibility(View.VISIBLE));
        binding.ivCloseAddToll.setOnClickListener(v -> binding.layoutAddToll.setVisibility(View.GONE));
        binding.btnAddTollAmount.setOnClickListener(v -> addToll());
        // Closing the meter panel goes on with no reading and no photo.
        binding.ivCloseMeterInfo.setOnClickListener(v -> onMeterInfoDone(null, null));
        // The picture returns through onStorageImageResult or onCameraImageResult.
        binding.bbMeterImage.setOnClickListener(v -> selectImage());
        binding.btnSubmit.setOnClickListener(v -> submitMeterInfo());
        binding.layoutVoiceNav.setOnClickListener(v -> {
            // The setting is stored, passed to NavSpeech, and shown by the button's alpha (0.4
            // when off).
            controller.pref.setIsVoiceNavEnabled(!controller.pref.isVoiceNavEnabled());
            NavSpeech.Companion.getInstance().setVoiceNavEnabled(controller.pref.isVoiceNavEnabled());
            binding.layoutVoiceNav.setAlpha(controller.pref.isVoiceNavEnabled() ? 1f : 0.4f);
        });
        // The sheet is told whether the held trip is a delivery; with no trip it gets "0".
        binding.btnToggleRs.setOnClickListener(v -> RideSharingFragment.newInstance("1".equals(hasTrip() ? tripModel.trip.getIs_delivery() : "0"))
                .show(getSupportFragmentManager(), "RideSharingFragment"));
        binding.tvBackToOrders.setOnClickListener(v -> clearFragments());

        View root = binding.getRoot();
        // With no trip, onCallRider returns at once.
        root.findViewById(R.id.callRider).setOnClickListener(v -> onCallRider(tripModel));
        root.findViewById(R.id.tv_messages).setOnClickListener(v -> {
            if (hasTrip()) chatActivity(tripModel);
        });
        root.findViewById(R.id.tvDeliveryDetails).setOnClickListener(v -> showDeliveryDetails(tripModel));
    }

    private void hideTripPanels() {
        // Every trip panel closes, the OTP panel only when it shows.
        clientPickedUpView.hide();
        destinationView.hide();
        waitingLayoutView.hide();
        backToOrderView.hide();
        if (tripOtpView.isShowing()) tripOtpView.hide();
        binding.layoutAddToll.setVisibility(View.GONE);
        binding.layoutMeterInfo.setVisibility(View.GONE);
    }

    /**
     * The begin and end swipes ask first for the meter's reading and a photo of it (TripModel
     * sends them as sr_meter / er_meter when both are set).
     */
    private void showMeterInfo() {
        // The field, image and stored bitmap are emptied so a previous photo is not sent again.
        binding.etMeterNumber.setText("");
        binding.ivMeterImage.setImageResource(R.drawable.ic_camera_add);
        getBaseViewModel().setPictureBitmap(null);
        binding.layoutMeterInfo.setVisibility(View.VISIBLE);
    }

    private void submitMeterInfo() {
        String reading = binding.etMeterNumber.getText() == null ? "" : binding.etMeterNumber.getText().toString().trim();
        // The reading is checked only at the end of a begun trip; at the begin any reading passes.
        if (isStatus(Constants.TripStatus.BEGIN) && !tripModel.trip.isMeterReadingCorrect(reading)) {
            Toast.makeText(this, Localizer.getLocalizerString("k_s4_meter_wrong"), Toast.LENGTH_LONG).show();
            return;
        }
        Bitmap photo = getBaseViewModel().getPictureBitmap();
        // The photo is encoded only when one was taken; otherwise null is kept.
        onMeterInfoDone(reading, photo == null ? null : Utils.getEncoded64ImageStringFromBitmap(photo));
    }

    /**
     * The swipe goes on with the reading given, or none (the close icon): the rider's pickup before
     * the begin, the destination before the end.
     */
    private void onMeterInfoDone(String reading, String image) {
        binding.layoutMeterInfo.setVisibility(View.GONE);
        Utils.hideKeyboard(this);
        // Null values from the close icon also reach the model, so nothing earlier is kept.
        tripModel.meterNumber = reading;
        tripModel.meterImage = image;
        // With a begun trip this swipe was the end; otherwise it was the begin.
        if (isStatus(Constants.TripStatus.BEGIN)) {
            yesNoPanel = PANEL_DESTINATION;
            destinationView.show();
        } else {
            clientPickedUpView.show();
        }
    }

    @Override
    public void onStorageImageResult(Uri uri) {
        // Both picker paths read the picture from the base view model and show it in the meter
        // panel.
        binding.ivMeterImage.setImageBitmap(getBaseViewModel().getPictureBitmap());
    }

    @Override
    public void onCameraImageResult() {
        binding.ivMeterImage.setImageBitmap(getBaseViewModel().getPictureBitmap());
    }

    /**
     * Shows what the trip's status calls for: the request tabs with no trip; the rider, the address
     * and arrive with an accepted one; begin and the waiting time once arrived; end, waiting and
     * tolls once begun.
     */
    private void updateTripViews() {
        boolean trip = hasTrip();
        boolean accepted = isStatus(Constants.TripStatus.ACCEPT);
        boolean arrived = isStatus(Constants.TripStatus.ARRIVE);
        boolean begun = isStatus(Constants.TripStatus.BEGIN);
        // The request list shows only without a trip.
        binding.rvRequest.setVisibility(trip ? View.GONE : View.VISIBLE);
        binding.beginLayout.setVisibility(trip ? View.VISIBLE : View.GONE);
        binding.riderInfoLayout.setVisibility(trip ? View.VISIBLE : View.GONE);
        binding.locationAddressLayoutId.setVisibility(trip ? View.VISIBLE : View.GONE);
        binding.distanceTimeSet.setVisibility(begun ? View.VISIBLE : View.GONE);
        binding.layoutMainSwitch.setVisibility(trip ? View.GONE : View.VISIBLE);
        binding.btnToggleRs.setVisibility(isRideSharingTripRunning() ? View.VISIBLE : View.GONE);
        // Without a trip only the navigation and maneuver lines need hiding; the trip buttons are
        // inside layouts already hidden above.
        if (!trip) {
            binding.rlNavigationMessage.setVisibility(View.GONE);
            binding.layoutManeuver.setVisibility(View.GONE);
            return;
        }
        binding.btnArrivePickup.setVisibility(accepted ? View.VISIBLE : View.GONE);
        // One swipe button serves begin (arrived) and end (begun); its text changes with the
        // status.
        binding.btnBeginEnd.setVisibility(arrived || begun ? View.VISIBLE : View.GONE);
        binding.btnBeginEnd.setText(Localizer.getLocalizerString(begun ? "k_34_s4_end_ride" : "k_31_s4_begin_ride"));
        binding.btnCancelRide.setVisibility(accepted ? View.VISIBLE : View.GONE);
        binding.btnCancelRidePickup.setVisibility(arrived ? View.VISIBLE : View.GONE);
        binding.layoutArriveTimer.setVisibility(arrived || begun ? View.VISIBLE : View.GONE);
        binding.tmArrWaiting.setVisibility(arrived ? View.VISIBLE : View.GONE);
        binding.waiting.setVisibility(begun ? View.VISIBLE : View.GONE);
        binding.waitingTimeView.setVisibility(begun ? View.VISIBLE : View.GONE);
        // Tolls can be added only on a begun trip that is not a delivery.
        binding.tvAddToll.setVisibility(begun && !"1".equals(tripModel.trip.getIs_delivery()) ? View.VISIBLE : View.GONE);
        updateTollText();
        updateWaitingText();

        Trip tripData = tripModel.trip;
        setIncludedText(R.id.tv_location_title, Localizer.getLocalizerString(begun ? "k_10_s8_drop" : "k_20_s4_pick"));
        // Shows the drop after the begin and the pickup before it.
        setIncludedText(R.id.tv_location_address, begun ? Utils.getToLocationText(tripModel) : Utils.getFromLocationText(tripModel));
        if (tripModel.user != null) {
            setIncludedText(R.id.riderName, (tripModel.user.getU_fname() + " " + tripModel.user.getU_lname()).trim());
            setIncludedText(R.id.passenger_details, Localizer.getLocalizerString("k_s5_rider"));
        }
        // The details link shows only for a delivery.
        binding.getRoot().findViewById(R.id.tvDeliveryDetails).setVisibility("1".equals(tripData.getIs_delivery()) ? View.VISIBLE : View.GONE);
        setIncludedText(R.id.tvDeliveryDetails, Localizer.getLocalizerString("k_99_s4_ride_det"));
        // Both swipes are reset on every redraw.
        binding.btnArrivePickup.reset();
        binding.btnBeginEnd.reset();
    }

    private void setIncludedText(int id, String text) {
        // The views sit in included layouts, so they are found from the root; a missing view or
        // one that is not a TextView is skipped, and null text shows as empty.
        View view = binding.getRoot().findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text == null ? "" : text);
        }
    }

    private void resetSwipeButtons() {
        binding.btnArrivePickup.reset();
        binding.btnBeginEnd.reset();
    }

    /**
     * Every second: the time since arrival, and during the trip its time and the waiting time.
     */
    private void updateTimers() {
        if (!hasTrip()) return;
        if (isStatus(Constants.TripStatus.ARRIVE)) {
            // The arrival time from the model is preferred, else the one stored at the arrive
            // reply.
            String arrived = !isNullOrEmpty(tripModel.tm_arr) ? tripModel.tm_arr : controller.pref.getTmArriveTime();
            java.util.Date arriveDate = Utils.stringToDate(arrived);
            if (arriveDate != null) {
                // Minutes are not capped at 60. Example: 125 s since arrival shows "02:05"; 3725 s
                // shows "62:05". A clock ahead of now shows 00:00.
                long seconds = Math.max(0, (System.currentTimeMillis() - arriveDate.getTime()) / 1000);
                binding.tmArrWaiting.setText(String.format(Locale.ENGLISH, "%s %02d:%02d", Localizer.getLocalizerString("k_19_s4_arrived"), seconds / 60, seconds % 60));
            }
        } else if (isStatus(Constants.TripStatus.BEGIN)) {
            // The start time is the one beginTrip stored locally, so the clock runs before the
            // server's reply.
            java.util.Date start = Utils.stringToDate(controller.pref.getTripStartTime());
            if (start != null) {
                long seconds = Math.max(0, (System.currentTimeMillis() - start.getTime()) / 1000);
                setIncludedText(R.id.tv_time_value, String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
            }
            // The waiting line is refreshed every second, including a wait still running.
            updateWaitingText();
        }
    }

    private void showReasonView(int type) {
        // A new panel is made for the type and replaces the previous one.
        backToOrderView = new BackToOrderView(binding.noClientReached, type);
        backToOrderView.setBackToOrderCallback(this);
        backToOrderView.show();
    }

    /**
     * The reason panel: 1 the rider was not picked up, 2 why the driver waits, 3 the trip ends
     * before the destination.
     */
    @Override
    public void onOkButtonClicked(String reason, String reasonType, int type, View v) {
        backToOrderView.hide();
        Utils.hideKeyboard(this);
        if (!hasTrip()) return;
        // Type 2 starts waiting, type 1 cancels at the pickup, and any other type (3) ends the
        // trip at the drop.
        if (type == 2) {
            startWaiting(reason);
        } else if (type == 1) {
            tripModel.trip_reason = reason;
            // The reason type is sent as canFeeBy.
            updateTripStatus(Constants.TripStatus.DRIVER_CANCEL_AT_PICKUP, reasonType);
        } else {
            tripModel.trip_reason = reason;
            endTrip(Constants.TripStatus.DRIVER_CANCEL_AT_DROP, reasonType);
        }
    }

    @Override
    public void onYesButtonClicked() {
        // The rider is in the car: the OTP first when the constants ask for it.
        if (hasTrip() && Utils.isTripOtpEnabled(tripModel)) {
            // false is passed to the OTP panel's show.
            tripOtpView.show(false);
        } else {
            // Without the OTP the trip begins at once.
            beginTrip(null);
        }
    }

    @Override
    public void onNoButtonClicked() {
        showReasonView(1);
    }

    @Override
    public void onOtpEntered(String otp) {
        // An empty code is ignored.
        if (isNullOrEmpty(otp)) return;
        // The panel stays until the server takes the code (onTripBegin), so a wrong one is typed
        // again.
        beginTrip(otp);
    }

    /**
     * DestinationView and WaitingLayoutView share their yes / no callbacks; the panel shown last
     * is the one answered.
     */
    @Override
    public void onYESButtonCliked() {
        // Read and reset before acting, so a repeated answer does nothing.
        int panel = yesNoPanel;
        yesNoPanel = PANEL_NONE;
        if (panel == PANEL_DESTINATION) {
            destinationView.hide();
            endTrip(Constants.TripStatus.END, null);
        } else if (panel == PANEL_WAITING) {
            waitingLayoutView.hide();
            showReasonView(2);
        }
    }

    /**
     * The destination was not reached: the driver ends the trip here with a reason. A "no" to
     * waiting only closes its panel.
     */
    @Override
    public void onNOButtonClicked() {
        int panel = yesNoPanel;
        yesNoPanel = PANEL_NONE;
        if (panel == PANEL_DESTINATION) {
            // A "no" to the destination asks for the reason before ending the trip at the drop.
            showReasonView(3);
        }
    }

    private void beginTrip(String otp) {
        if (!hasTrip()) return;
        if (otp != null) {
            // The code is set only when given, so a trip without OTP keeps whatever it had.
            tripModel.otp = otp;
        }
        // The driver's position is used for the actual pickup, else the scheduled pickup.
        LatLng latLng = getDriverLatLng();
        tripModel.pick_time = AppUtil.getCurrentDateInGMTZeroInServerFormat();
        tripModel.actual_pickup_lat = latLng != null ? String.valueOf(latLng.latitude) : tripModel.trip.getTrip_scheduled_pick_lat();
        tripModel.actual_pickup_lng = latLng != null ? String.valueOf(latLng.longitude) : tripModel.trip.getTrip_scheduled_pick_lng();
        pickupAddress = tripModel.trip.getTrip_from_loc();
        // The start time and position are stored locally before the server confirms; onTripBegin
        // keeps the start time set here.
        controller.pref.setTripStartTime(tripModel.pick_time);
        controller.pref.setDriverStartLatitude(tripModel.actual_pickup_lat);
        controller.pref.setDriverStartLongitude(tripModel.actual_pickup_lng);
        // Waiting, waiting periods and tolls start empty for the begun trip.
        controller.pref.setWaitingTime(0.0);
        controller.pref.setWaitingJSON("[]");
        controller.pref.setTollJson("[]");
        // The distance driven is counted from here.
        LocationService.distance = 0;
        // Both distance counters start at 0 here, together with the saved route track.
        PreferencesUtils.setFloat(this, R.string.recorded_distance, 0f);
        TrackRouteSaveData.getInstance(getApplicationContext()).clearData();
        // The begin goes to the server; the panels change only when its reply reaches onTripBegin.
        updateTripStatus(Constants.TripStatus.BEGIN, null);
    }

    /**
     * The end of the trip (completed, or p_cancel_drop with a reason): the end fields, the fare
     * TripFareCalculator computes from what was driven, then tripapi/updatetrip.
     */
    private void endTrip(String status, String canFeeBy) {
        if (!hasTrip()) return;
        // A running wait is closed first so its minutes count in the fare.
        if (controller.pref.getIsWaiting()) {
            stopWaiting();
        }
        LatLng latLng = getDriverLatLng();
        tripModel.drop_time = AppUtil.getCurrentDateInGMTZeroInServerFormat();
        // The driver's position is used for the actual drop, else the scheduled drop.
        tripModel.actual_drop_lat = latLng != null ? String.valueOf(latLng.latitude) : tripModel.trip.getTrip_scheduled_drop_lat();
        tripModel.actual_drop_lng = latLng != null ? String.valueOf(latLng.longitude) : tripModel.trip.getTrip_scheduled_drop_lng();
        dropAddress = tripModel.trip.getTrip_to_loc();

        // The larger of the service's live counter and the stored distance is used. Example: 4200
        // m live and 4150 m stored give 4.2 km.
        float metres = Math.max(LocationService.distance, PreferencesUtils.getFloat(this, R.string.recorded_distance));
        double distanceKm = metres / 1000.0;
        tripModel.tripDistance = controller.formatDistanceValueForServer(controller.convertDistanceKmToUnit(distanceKm));
        // The unit comes from the distance_unit constant, "km" when it is empty.
        tripModel.tripDistanceUnit = controller.getConstantsValueForKeyEmpty("distance_unit", "km");

        // Waiting is rounded up to whole minutes. Example: 2.1 minutes sends 3.
        int waitingMinutes = (int) Math.ceil(controller.pref.getWaitingTime());
        tripModel.wait_duration = String.valueOf(waitingMinutes);
        tripModel.total_wait_duration = String.valueOf(waitingMinutes);

        // The fare is computed on the device from the kilometres driven and the trip's category.
        TripFareCalculator calculator = new TripFareCalculator(controller, distanceKm, null, tripModel.trip.getCategory_id());
        TripFareCalculator.TripFare fare = calculator.calculateFare(waitingMinutes, 0, null);
        tripModel.minutes = calculator.getTotalMinutes();

        Map<String, String> extra = new HashMap<>();
        // Amount and tax are sent only for a fare above 0; otherwise the model's amounts are left
        // as they were.
        if (fare.getTotalPrice() > 0) {
            double toll = getTollTotal();
            // Tolls are added to the fare's total. Example: a fare of 1500 and tolls of 500 send
            // 2000, formatted for the server.
            extra.put(Constants.Keys.TRIP_PAY_AMOUNT, controller.formatAmountValueForServer(fare.getTotalPrice() + toll));
            extra.put("tax_amt", controller.formatAmountValueForServer(fare.getTripTax()));
            tripModel.tripAmount = extra.get(Constants.Keys.TRIP_PAY_AMOUNT);
            tripModel.taxAmount = extra.get("tax_amt");
        }
        // The end goes out through the same request path as every other status.
        updateTripStatus(status, canFeeBy, extra);
    }

    private void updateTripStatus(String status, String canFeeBy) {
        updateTripStatus(status, canFeeBy, null);
    }

    /**
     * tripapi/updatetrip (deliveryapi/updatemultitrip for several trips) with the fields
     * TripModel.getParams sets for the status; the reply goes through TripController.
     */
    private void updateTripStatus(String status, String canFeeBy, Map<String, String> extraParams) {
        // With no trip, or a request still waiting for its reply, the swipes are reset and nothing
        // is sent.
        if (!hasTrip() || isTripStatusUpdating) {
            resetSwipeButtons();
            return;
        }
        String previousStatus = tripModel.tripStatus;
        // getParams builds its fields from tripModel.tripStatus, so the new status is set only
        // while the parameters are built.
        tripModel.tripStatus = status;
        boolean isMulti = isMultiTrip();
        Map<String, String> params;
        try {
            // A multi trip sends all stored trip ids.
            params = tripModel.getParams(0, canFeeBy, isMulti ? controller.pref.geTripIds() : null);
        } catch (Exception e) {
            // A failure to build the parameters is logged, and the swipes are reset so the driver
            // can try again.
            Log.e(TAG, "updateTripStatus: " + e.getMessage(), e);
            resetSwipeButtons();
            return;
        } finally {
            // The trip takes the new status from the server's reply, by which the status callbacks
            // tell a new state (onTripBegin draws the route to the drop).
            tripModel.tripStatus = previousStatus;
        }
        if (extraParams != null) {
            // The extra fields overwrite any of the same keys from getParams.
            params.putAll(extraParams);
        }
        isTripStatusUpdating = true;
        showProgressBar();
        ServerApiCall.callWithApiKeyAndDriverId(this, params, isMulti ? Constants.Urls.UPDATE_MULTI_TRIP_URL : Constants.Urls.UPDATE_TRIP_URL,
                (response, isSuccess, error) -> {
                    isTripStatusUpdating = false;
                    hideProgressBar();
                    CloudResponse cloudResponse = isSuccess ? new ErrorJsonParsing().getCloudResponse("" + response) : null;
                    if (cloudResponse != null && cloudResponse.isStatus()) {
                        // Only a reply with a true status goes to TripController; the held model
                        // changes there.
                        handleTripResponse(response.toString());
                    } else {
                        resetSwipeButtons();
                        if (cloudResponse != null) {
                            Toast.makeText(this, Localizer.getLocalizerString(cloudResponse.getError()), Toast.LENGTH_LONG).show();
                        } else {
                            showError(error);
                        }
                        // A refused begin empties the OTP field so a new code can be typed.
                        if (Constants.TripStatus.BEGIN.equals(status) && tripOtpView != null) {
                            tripOtpView.emptyOtp();
                        }
                    }
                });
    }

    private void showError(VolleyError error) {
        // Failed requests are all handed to ServerApiCall.handleError.
        ServerApiCall.handleError(this, error);
    }

    // ---------------------------------------------------------------- waiting and tolls

    private void startWaiting(String reason) {
        // The waiting state and its start time are kept in Pref, so a running wait outlives a
        // restart of the screen.
        controller.pref.setIsWaiting(true);
        controller.pref.setWaitingStartTime(System.currentTimeMillis());
        try {
            JSONArray waiting = controller.pref.getWaitingJSON();
            JSONObject entry = new JSONObject();
            // Each wait adds an entry with its start in GMT and the reason; stopWaiting completes
            // the last one.
            entry.put("start", AppUtil.getCurrentDateInGMTZeroInServerFormat());
            entry.put("reason", reason);
            waiting.put(entry);
            controller.pref.setWaitingJSON(waiting.toString());
        } catch (JSONException e) {
            Log.e(TAG, "startWaiting: " + e.getMessage(), e);
        }
        updateWaitingText();
    }

    /**
     * Adds the minutes of the waiting that ends to the trip's waiting time.
     */
    private void stopWaiting() {
        long start = controller.pref.getWaitingStartTime();
        long now = System.currentTimeMillis();
        // A missing start time (0) adds nothing. Example: 90 s of waiting adds 1.5 minutes.
        double minutes = start > 0 ? (now - start) / 60000.0 : 0;
        controller.pref.setWaitingTime(controller.pref.getWaitingTime() + minutes);
        controller.pref.setWaitingStopTime(now);
        controller.pref.setIsWaiting(false);
        try {
            JSONArray waiting = controller.pref.getWaitingJSON();
            // Only the last entry, the one the running wait added, gets its stop and duration.
            if (waiting.length() > 0) {
                JSONObject entry = waiting.getJSONObject(waiting.length() - 1);
                entry.put("stop", AppUtil.getCurrentDateInGMTZeroInServerFormat());
                entry.put("duration", controller.formatDistanceValue(minutes));
                controller.pref.setWaitingJSON(waiting.toString());
            }
        } catch (JSONException e) {
            Log.e(TAG, "stopWaiting: " + e.getMessage(), e);
        }
        updateWaitingText();
    }

    private void updateWaitingText() {
        boolean isWaiting = controller.pref.getIsWaiting();
        binding.waiting.setText(Localizer.getLocalizerString(isWaiting ? "k_35_s4_stop_waiting" : "k_35_s4_start_waiting"));
        double minutes = controller.pref.getWaitingTime();
        // A running wait adds the minutes since its start to the stored total.
        if (isWaiting && controller.pref.getWaitingStartTime() > 0) {
            minutes += (System.currentTimeMillis() - controller.pref.getWaitingStartTime()) / 60000.0;
        }
        // Example: 2.5 minutes is 150 s and shows "02:30".
        long seconds = (long) (minutes * 60);
        binding.waitingTimeView.setText(String.format(Locale.ENGLISH, "%s %02d:%02d", Localizer.getLocalizerString("k_3_s11_wait_time"), seconds / 60, seconds % 60));
    }

    /**
     * A toll paid during the trip joins the trip's toll list (sent as toll_json / toll_charges).
     */
    private void addToll() {
        // A missing or unreadable amount is turned into a number like any other; only an amount
        // above 0 passes.
        double amount = Utils.stringToDouble(binding.etTollAmount.getText() == null ? "" : binding.etTollAmount.getText().toString());
        // 0 or a negative amount shows an error on the field and adds nothing.
        if (amount <= 0) {
            binding.etTollAmount.setError(Localizer.getLocalizerString("k_3_s5_amount"));
            return;
        }
        try {
            JSONArray tolls = controller.pref.getTollJson();
            JSONObject toll = new JSONObject();
            toll.put("toll_amount", amount);
            toll.put("toll_time", AppUtil.getCurrentDateInGMTZeroInServerFormat());
            LatLng latLng = getDriverLatLng();
            // The position is added only when one is known.
            if (latLng != null) {
                toll.put("lat", latLng.latitude);
                toll.put("lng", latLng.longitude);
            }
            tolls.put(toll);
            // The whole list is stored again with the new toll appended.
            controller.pref.setTollJson(tolls.toString());
        } catch (JSONException e) {
            Log.e(TAG, "addToll: " + e.getMessage(), e);
        }
        binding.etTollAmount.setText("");
        binding.layoutAddToll.setVisibility(View.GONE);
        Utils.hideKeyboard(this);
        updateTollText();
    }

    private double getTollTotal() {
        double total = 0;
        JSONArray tolls = controller.pref.getTollJson();
        for (int i = 0; i < tolls.length(); i++) {
            JSONObject toll = tolls.optJSONObject(i);
            // Entries without an amount count as 0.
            if (toll != null) total += toll.optDouble("toll_amount", 0);
        }
        return total;
    }

    private void updateTollText() {
        double total = getTollTotal();
        // The toll line shows only when the total is above 0.
        binding.tvTollCharges.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        binding.tvTollCharges.setText(String.format("%s: %s", Localizer.getLocalizerString("k_4_s11_toll_chrg"),
                controller.formatAmountWithCurrencyUnit(controller.formatAmountValueForServer(total))));
    }
}
