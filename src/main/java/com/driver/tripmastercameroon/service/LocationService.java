/*
 * Runs as a foreground location service for a logged-in driver: it asks the fused location
 * provider for high-accuracy fixes every few seconds, sends the driver's position to the server at
 * a throttled rate, adds up trip distance while the trip status is "begin", and broadcasts each
 * fix inside the app. onCreate sets up the foreground notification, speech engine, provider-change
 * receiver, a repeating timer and a delayed access check, and onStartCommand then checks location
 * settings and starts updates. Each fix goes through updateUI, which shares the static distance,
 * preLocation and oldLocation fields with the throttling and distance helpers. If location access
 * is lost while no activity is visible, the driver is marked unavailable on the server and the
 * service stops itself.
 */
package com.driver.tripmastercameroon.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.model.mapHelper.track_route.TrackRouteSaveData;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.RepeatTimerManager;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.ServerApiCall;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.zalnero.MyHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Permission lint is suppressed for the whole class, so the location calls are guarded at run time
 * instead: hasAllLocationPermissions runs before updates are requested, and hasLocationPermission
 * runs before the last-known fix is read.
 */
@SuppressLint("MissingPermission")
public class LocationService extends Service implements ILocationConstants, TextToSpeech.OnInitListener {

    private static final String TAG = "LocationService";

    /**
     * Trip distance in meters, added from Location.distanceTo results. It is static and public, so
     * it is shared across instances and readable outside the service. It is also persisted under
     * recorded_distance after each change.
     */
    public static float distance;

    private final float[] mRotationMatrix = new float[16];

    private Controller controller;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Latest fix, taken from the last-known location or from each location callback; updateUI,
     * getUpdatedDistance and sendLocationBroadcast all read it.
     */
    private Location mCurrentLocation;
    private LocationCallback locationCallback;

    /**
     * oldLocation is the last point counted toward trip distance, and its 0,0 coordinates mean
     * "none yet". preLocation is the last position cleared for a server upload and stays null
     * until the first one.
     */
    private Location oldLocation, preLocation;

    /**
     * Time in epoch milliseconds of the last upload allowed by isCanMakeApiCall.
     */
    private long updatedTime = 0;
    /**
     * Baselines for the waiting alert: when the last alert fired and the trip distance at that
     * moment. Both are reset to 0 whenever waiting is off.
     */
    private long updatedTimeWaiting = 0;
    private float updatedDistanceWaiting = 0;
    private boolean isFirstTime = true;
    private NotificationManager mNotificationManager;

    /**
     * Prevents overlapping offline requests when the provider receiver and the delayed check fire
     * close together. The response callback clears it whether or not the call succeeded.
     */
    private boolean isUpdating = false;

    /**
     * Fires when a location provider is switched on or off, so access is rechecked at once instead
     * of waiting for the delayed check.
     */
    private final BroadcastReceiver providerChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equalsIgnoreCase(intent.getAction())) {
                Log.d(TAG, "PROVIDERS_CHANGED_ACTION: locationAccessReceiver");
                checkLocationAccess();
            }
        }
    };


    //start time on screen off or app minimized

    public final RepeatTimerManager requestRepeatTimerManager = new RepeatTimerManager(new RepeatTimerManager.RepeatTimerManagerCallBack() {

        // On each timer tick, this checks whether the reminder is needed: no activity visible,
        // power saving or power optimization on, and the stored trip is accept, arrive or begin.
        // In that case it posts a high-importance notification asking the driver to bring the app
        // forward, and tapping it opens MainActivity.
        @SuppressLint({"UnspecifiedImmutableFlag", "MissingPermission"})
        @Override
        public void onRepeatPerfrom() {
            try {
                if(!isFirstTime) {     //skips the first run right after the service starts
                    if (!Controller.isActivityVisible()) {
                        // stopSelf only requests a stop, so the rest of this tick still runs.
                        if(controller.getLoggedDriver() == null){
                            stopSelf();
                        }
                        boolean isPowerModOn = controller.isPowerSaveModeEnabled();
                        boolean isPowerOptimized = controller.isPowerOptimized();
                        if (isPowerModOn || isPowerOptimized) {
                            TripModel tripModel = AppData.getInstance(LocationService.this).getTripModel();
                            if (tripModel != null && tripModel.trip != null && isTripRunning(tripModel.trip.getTrip_status())) {
                                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder mBuilder = getNotificationBuilder(LocationService.this, "Please bring your app in foreground to make sure to get accurate location data",
                                        getString(R.string.app_name), alarmSound, "Notifier");

                                Intent resultIntent = new Intent(LocationService.this, MainActivity.class);
                                resultIntent.putExtra("reLoadData", false);
                                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with
                                // request code 0, so the latest extras are the ones delivered.
                                PendingIntent resultPendingIntent = PendingIntent.getActivity(LocationService.this, 0, resultIntent,
                                        MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
                                mBuilder.setContentIntent(resultPendingIntent);

                                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                                // Notification channels exist only from API 26. Below that, the
                                // channel id given to the compat builder has no effect.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    CharSequence name = getString(R.string.app_name);
                                    NotificationChannel mChannel = new NotificationChannel("Notifier", name, NotificationManager.IMPORTANCE_HIGH);
                                    mNotificationManager.createNotificationChannel(mChannel);
                                }
                                // A fixed tag and id mean each tick replaces the previous reminder
                                // instead of stacking. notifyStopWaiting uses the same tag with a
                                // different id, so the two do not replace each other.
                                mNotificationManager.notify("Notifier", 493, mBuilder.build());
                            }
                        }
                    }
                }
                // Cleared once the first tick finishes, so reminders can start from the second
                // tick onward.
                isFirstTime = false;
            } catch (Exception e) {
                Log.e(TAG, "onRepeatPerfrom: " + e.getMessage(), e);
            }

            // The timer is re-armed after every tick, including one whose work threw, but only
            // while the manager reports it running.
            if (requestRepeatTimerManager.isRunning())
                requestRepeatTimerManager.setTimerForRepeat();
        }

        @Override
        public void onStopRepeatPerfrom() {
        }
    }, 30 * 1000);

    /**
     * Matches case-insensitively, so "Begin" and "ARRIVE" count as running, while null and any
     * other status give false.
     */
    private boolean isTripRunning(String tripStatus) {

        if (tripStatus == null) {
            return false;
        }

        boolean tripRunning = false;

        if (tripStatus.equalsIgnoreCase("accept") ||
                tripStatus.equalsIgnoreCase("arrive") ||
                tripStatus.equalsIgnoreCase("begin")) {

            tripRunning = true;
        }

        return tripRunning;
    }

    /**
     * Builds a high-priority, auto-cancelling notification whose big-text style shows the whole
     * message, with a red light blinking 3 s on and 3 s off. Callers post it themselves and may
     * pass a null sound.
     */
    private NotificationCompat.Builder getNotificationBuilder(Context context, String content, String title, Uri alarmSound, String channelId) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);

        mBuilder.setSmallIcon(R.drawable.logo);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        mBuilder.setContentTitle(title);
        mBuilder.setLargeIcon(icon);
        mBuilder.setContentText(content);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        mBuilder.setLights(Color.RED, 3000, 3000);
        mBuilder.setSound(alarmSound);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

        return mBuilder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        controller = Controller.getInstance();
        // Clears the shared upload-in-progress flag, so a flag left set by an earlier instance
        // cannot block location uploads.
        controller.isUpdaingLocation = false;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(providerChangeReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        textToSpeech = new TextToSpeech(this, this);

        try {
            // setLanguage is called straight after construction, before onInit reports the engine
            // state. Any exception here is ignored, and the speech setup does not stop the service
            // from starting.
            textToSpeech.setLanguage(Locale.getDefault());

            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {
                    Log.d(TAG, "onStart() called with: s = [" + s + "]");
                }

                @Override
                public void onDone(String s) {
                    Log.d(TAG, "onDone() called with: s = [" + s + "]");
                }

                @Override
                public void onError(String s) {
                    Log.d(TAG, "onError() called with: s = [" + s + "]");
                }
            });


        } catch (Exception e) {
            ;
        }

        // This runs before the permission check, so even a service that stops at once has already
        // entered the foreground.
        startForegroundNotification();
        if (!Utils.hasAllLocationPermissions(this)) {
            stopSelf();
            return;
        }

        // Its coordinates start at 0,0, which getUpdatedDistance reads as "no point counted yet".
        oldLocation = new Location("Point A");

        // While recording is on, the stored distance is restored, but the int cast drops the
        // fraction: 1234.7 m comes back as 1234.0. Otherwise the stored and in-memory totals both
        // start at zero.
        if (PreferencesUtils.getBoolean(this, R.string.is_recording_start, false)) {
            distance = (int) PreferencesUtils.getFloat(this, R.string.recorded_distance);
        } else {
            PreferencesUtils.setFloat(getApplicationContext(), R.string.recorded_distance, 0);
            distance = 0;
        }


        requestRepeatTimerManager.startRepeatCall();

        // This schedules one access check five minutes from now. It is not reposted, so later
        // checks come only from provider-change broadcasts.
        runLocationAccessCheck();
    }

    private TextToSpeech textToSpeech = null;

    /**
     * Only logs the result. A failed initialization leaves textToSpeech set, so later speak calls
     * are still attempted inside their try block.
     */
    @Override
    public void onInit(int i) {

        Log.d(TAG, "onInit: status: " + i);

        if (i != TextToSpeech.SUCCESS) {
            Log.e(TAG, "Initialization Failed");
        }
    }


    private void runLocationAccessCheck() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLocationAccess();
            }
        }, 5 * 60 * 1000);
    }

    /**
     * Does nothing without a logged driver or while an app activity is visible. Otherwise,
     * location switched off or any missing permission marks the driver offline.
     */
    private void checkLocationAccess() {

        if(controller.getLoggedDriver() == null){
            return;
        }

        if (!Controller.isActivityVisible()) {
            if (!controller.isLocationEnabled(this) || !Utils.hasAllLocationPermissions(this)) {
                updateDriverOffline();
            }
        }
    }

    /**
     * Sends d_is_available=0. On a success status it updates and saves the cached driver and stops
     * the service; a server-reported error is shown as a toast; a failed request only clears
     * isUpdating.
     */
    private void updateDriverOffline() {

        if (isUpdating) {
            return;
        }

        Map<String, String> formData = new HashMap<>();
        formData.put("d_is_available", "0");

        isUpdating = true;
        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(LocationService.this, formData, "https://api.example/webservices/1.1.4/index.php/driverapi/updatedriverprofile?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object response, boolean isSuccessful, VolleyError error) {
                if (isSuccessful) {
                    String res = response.toString();
                    ErrorJsonParsing jsonParsing = new ErrorJsonParsing();
                    CloudResponse cloudResponse = jsonParsing.getCloudResponse("" + res);

                    if (cloudResponse.isStatus()) {

                        Driver driver = controller.getLoggedDriver();
                        if (driver != null) {
                            driver.setD_is_available("0");
                            controller.saveDriver(driver);

                            stopSelf();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), cloudResponse.getError(), Toast.LENGTH_LONG).show();
                    }
                }
                isUpdating = false;
            }
        });
    }

    /**
     * Every start command repeats the settings check and restarts updates. START_NOT_STICKY means
     * the system does not recreate the service after killing it unless it is started again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            buildGoogleApiClient();
        } catch (Exception e) {
            Log.e(TAG, "onStartCommand: " + e.getMessage(), e);
        }
        return START_NOT_STICKY;
    }

    /**
     * Builds a minimal notification on a minimum-importance channel. From API 29 it declares the
     * location foreground-service type, and both branches use the same notification id.
     */
    private void startForegroundNotification() {
        Notification notification = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this, "location_channel_id");

            builder.setAutoCancel(true);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("location_channel_id", "Location Service Channel", NotificationManager.IMPORTANCE_MIN);
            manager.createNotificationChannel(channel);
            notification = builder.build();

            // start the foreground service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(364, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(364, notification);
            }
        } else {
            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, "location_channel_id");

            builder.setPriority(NotificationCompat.PRIORITY_MIN);
            builder.setAutoCancel(true);


            notification = builder.build();

            // start the foreground service
            startForeground(364, notification);
        }

    }

    /**
     * Checks the location settings and starts location updates.
     */
    private synchronized void buildGoogleApiClient() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // The request must exist before the success listener calls startLocationUpdates. It is
        // created here, synchronously, while the settings check is still pending.
        createLocationRequest();

        task.addOnSuccessListener(locationSettingsResponse -> {

            // Seeds a first position from the last known fix when none is held yet, so it can be
            // broadcast and uploaded before the first update arrives. getLastLocation may yield
            // null, which is skipped.
            if (mCurrentLocation == null && Utils.hasLocationPermission(LocationService.this)) {
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(location -> {
                            if (location != null) {
                                mCurrentLocation = location;
                                updateUI(false);
                            }
                        });
            }
            startLocationUpdates();
        });

        // Only resolvable failures are logged. No resolution is started and no updates are
        // requested on failure.
        task.addOnFailureListener(exception -> {
            if (exception instanceof ResolvableApiException) {

                Log.e(TAG, "onFailure: " + exception.getMessage(), exception);

            }
        });

    }

    /**
     * Sets up the location request.
     */
    private void createLocationRequest() {
        // Asks for a fix about every 4 s, accepts them as often as every 2 s, and favours accuracy
        // over battery.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(4000);
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void startLocationUpdates() {
        try {

            if (!Utils.hasAllLocationPermissions(this)) {
                return;
            }

            // Removes the previous callback before creating a new one, so repeated start commands
            // do not stack several listeners.
            stopLocationUpdates();
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }

                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            Log.d(TAG, "onLocationResult: " + location);
                            Log.d(TAG, "onLocationResult: distance: " + distance);
                            TripModel tripModel = AppData.getInstance(LocationService.this).getTripModel();
                            mCurrentLocation = location;
                            updateUI(false);

                            // Until the trip has begun, the total stays zero and oldLocation
                            // follows each fix, so counting starts from the last position before
                            // "begin".
                            if (tripModel == null || tripModel.tripStatus == null || !tripModel.tripStatus.equalsIgnoreCase("begin")) {
                                PreferencesUtils.setFloat(getApplicationContext(), R.string.recorded_distance, 0);
                                distance = 0;
                                oldLocation = mCurrentLocation;
                            }
                        }
                    }
                }
            };

            fusedLocationClient.requestLocationUpdates(mLocationRequest,
                    locationCallback, null);


        } catch (Exception e) {
            ;
        }
    }

    /**
     * Handles the current location: updates the remote driver profile when due, tracks the trip distance
     * and broadcasts the location.
     */
    private void updateUI(boolean isFromBearing) {
        // With isFromBearing true, uploads and distance are skipped and only an empty-message
        // broadcast goes out. Both calls in this class pass false.
        if (mCurrentLocation != null) {
            if (controller == null) {
                controller = (Controller) getApplicationContext();
            }

            StringBuilder sb = new StringBuilder();
            if (isFromBearing == false) {

                // preLocation advances whenever the throttle allows, even if
                // updateDriverProfileApi returns early because another upload is still in flight.
                if (isCanMakeApiCall(mCurrentLocation)) {
                    updateDriverProfileApi(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), mCurrentLocation.getBearing(), mCurrentLocation);
                    preLocation = mCurrentLocation;
                }

                TripModel tripModel = AppData.getInstance(LocationService.this).getTripModel();

                if (tripModel != null && tripModel.tripStatus != null && tripModel.tripStatus.equalsIgnoreCase("begin")) {
                    // The waiting check reads the total before this fix is added by
                    // getUpdatedDistance just below.
                    if (isCanNotifyWaitingCall()) {
                        notifyStopWaiting();
                    }

                    float currentDistance = getUpdatedDistance();
                    // The broadcast message is the formatted total distance, or an empty string
                    // when the trip has not begun.
                    sb.append(currentDistance);
                }
            }

            sendLocationBroadcast(sb.toString(), isFromBearing);
        } else {
            Toast.makeText(this, Localizer.getLocalizerString("k_79_s4_unble_find_loc"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the movement-while-waiting alert on a channel with no sound, and the builder gets no
     * sound either, then speaks the same text aloud instead. Tapping it brings SlideMainActivity
     * forward, reusing an existing top instance.
     */
    private void notifyStopWaiting() {
        String content = Localizer.getLocalizerString("k_1_s1_mv_dtctd_whl_wting");
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        NotificationCompat.Builder mBuilder = getNotificationBuilder(this, content, getString(R.string.app_name), null, "Notifier_Waiting");

        Intent resultIntent = new Intent(this, SlideMainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
        mBuilder.setContentIntent(resultPendingIntent);

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel("Notifier_Waiting", name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        mNotificationManager.notify("Notifier", 463, mBuilder.build());


        try {

            // Any current speech is stopped and QUEUE_FLUSH drops queued utterances, so only this
            // text plays. The "waitingText" id reaches the progress listener set in onCreate.
            if (textToSpeech != null) {
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                }
                textToSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null, "waitingText");
            }


        } catch (Exception e) {
            ;
        }
    }

    /**
     * Sent only inside the app through LocalBroadcastManager. The message extra is always set,
     * while coordinates and bearing are added as strings and cached in controller.pref only when a
     * fix exists.
     */
    private void sendLocationBroadcast(String message, boolean isFromDegree) {

        Intent intent = new Intent();
        intent.setAction("com.technosavy.showmedistance.LOCATION_ACTION");
        intent.putExtra("com.technosavy.showmedistance.LOCATION_DATA", message);

        if (mCurrentLocation != null) {
            intent.putExtra("isFromBearing", isFromDegree);
            intent.putExtra("c_lat", "" + mCurrentLocation.getLatitude());
            intent.putExtra("c_lng", "" + mCurrentLocation.getLongitude());
            intent.putExtra("c_bearing", "" + mCurrentLocation.getBearing());

            controller.pref.setlocation(Double.toString(mCurrentLocation.getLatitude()), Double.toString(mCurrentLocation.getLongitude()), Double.toString(mCurrentLocation.getBearing()));
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * This is a no-op on the first start, since no callback has been registered yet.
     */
    private void stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }


    /**
     * The shared Controller flag allows one upload at a time. It is cleared in the response
     * callback whatever the outcome, and also in onCreate and onDestroy. On success the cached
     * driver gets the new coordinates, but saveDriver is not called, unlike in
     * updateDriverOffline.
     */
    private void updateDriverProfileApi(final double lat, final double lng, final double bearing, final Location location) {

        if (controller.isUpdaingLocation) {
            return;
        }

        if (controller != null && controller.getLoggedDriver() != null) {
            controller.isUpdaingLocation = true;

            Map<String, String> formData = new HashMap<>();
            formData.put("d_lat", Double.toString(lat));
            formData.put("d_lng", Double.toString(lng));
            formData.put("d_degree", Double.toString(bearing));

            ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(LocationService.this, formData, "https://api.example/webservices/1.1.4/index.php/driverapi/updatedriverprofile?", new WebService.WebRequestResponseListener() {
                @Override
                public void onApiResponseListener(Object response, boolean isSuccessful, VolleyError error) {
                    if (isSuccessful && controller.getLoggedDriver() != null) {
                        controller.getLoggedDriver().setD_lat(Double.toString(lat));
                        controller.getLoggedDriver().setD_lng(Double.toString(lng));
                        controller.getLoggedDriver().setD_degree(Double.toString(bearing));
                    }
                    controller.isUpdaingLocation = false;
                }
            });
        }
    }

    /**
     * Speech shutdown sits in its own try block, so it still runs if the timer, update or receiver
     * teardown throws.
     */
    @Override
    public void onDestroy() {

        try {
            requestRepeatTimerManager.stopRepeatCall();

            controller.isUpdaingLocation = false;
            stopLocationUpdates();

            unregisterReceiver(providerChangeReceiver);
        } catch (Exception e) {
            ;
        }

        try {
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
        } catch (Exception ex) {
            ;
        }

        super.onDestroy();
    }

    //allows a profile update on the first fix, on an accurate move of more than 30 m, or once a minute
    private boolean isCanMakeApiCall(Location newLocation) {

        // The first fix is always uploaded and starts the timer.
        if (preLocation == null) {
            updatedTime = Calendar.getInstance().getTimeInMillis();
            return true;
        }

        // Example: with accuracy 12 m and 45 m moved, the upload goes at once; with accuracy 25 m,
        // the same move falls through to the time rule.
        if (newLocation.getAccuracy() < 20 && preLocation.distanceTo(newLocation) > 30) {
            updatedTime = Calendar.getInstance().getTimeInMillis();
            return true;
        }


        long timeInMili = Calendar.getInstance().getTimeInMillis();

        long difference = timeInMili - updatedTime;
        long timeInSec = difference / 1000;

        // Integer seconds: 61,000 ms since the last upload gives 61 and passes, while 60,999 ms
        // gives 60 and waits.
        if (updatedTime == 0 || timeInSec > 60) {
            updatedTime = Calendar.getInstance().getTimeInMillis();
            return true;
        }

        return false;
    }

    private boolean isCanNotifyWaitingCall() {

        // Returns true only when waiting is on, at least 30 s have passed since the last alert,
        // and the trip total grew by over 100 m since then.
        if (!controller.pref.getIsWaiting() || preLocation == null) {
            updatedDistanceWaiting = 0;
            updatedTimeWaiting = 0;

            return false;
        }

        long timeInMili = Calendar.getInstance().getTimeInMillis();

        long difference = timeInMili - updatedTimeWaiting;
        long timeInSec = difference / 1000;

        if (timeInSec < 30) {
            return false;
        }

        // Once waiting starts, both baselines are 0, so the first check passes the time test and
        // compares the whole trip total. With 2,500 m recorded it returns true and sets the
        // baseline to 2,500, so the next alert needs over 2,600 m and another 30 s.
        if (distance - updatedDistanceWaiting > 100) {
            updatedTimeWaiting = Calendar.getInstance().getTimeInMillis();
            updatedDistanceWaiting = distance;
            return true;
        }

        return false;
    }

    /**
     * Adds the distance moved since the last recorded point while the trip has begun
     * and returns the formatted total distance.
     *
     * @return the total trip distance, or 0 when no trip has begun
     */
    private float getUpdatedDistance() {

        TripModel tripModel = AppData.getInstance(LocationService.this).getTripModel();

        if (tripModel != null && tripModel.tripStatus != null && tripModel.tripStatus.equalsIgnoreCase("begin")) {

            // Fixes less accurate than 20 m are not counted, and the unchanged total is returned.
            if (mCurrentLocation.getAccuracy() > 20) {
                // formatDistanceValue must return a plain numeric string, or Float.parseFloat
                // throws NumberFormatException here and below.
                return Float.parseFloat((controller.formatDistanceValue(distance)));
            }

            // The first counted point only sets the anchor and starts the saved route, adding no
            // distance.
            if (oldLocation.getLatitude() == 0 && oldLocation.getLongitude() == 0) {
                oldLocation.setLatitude(mCurrentLocation.getLatitude());
                oldLocation.setLongitude(mCurrentLocation.getLongitude());

                addTrackRoutePoint(mCurrentLocation);
            } else {
                float tempDistance = mCurrentLocation.distanceTo(oldLocation);

                Log.e("tempDistance", "" + tempDistance);

                // Moves of 20 m or less keep the same anchor, so small steps are measured against
                // it until one exceeds 20 m. Example: fixes 8, 15 and 23 m from anchor A add
                // nothing, nothing, then 23 m, and the last one becomes the new anchor.
                if (tempDistance > 20) {
                    distance += tempDistance;
                    Log.d(TAG, "getUpdatedDistance: distance += tempDistance" + distance);
                    // Saved after each addition, so onCreate can restore the total while recording
                    // is on.
                    PreferencesUtils.setFloat(getApplicationContext(), R.string.recorded_distance, distance);

                    oldLocation.setLatitude(mCurrentLocation.getLatitude());
                    oldLocation.setLongitude(mCurrentLocation.getLongitude());

                    addTrackRoutePoint(mCurrentLocation);
                }
            }
        } else {
            // Any other status zeroes both the in-memory and the stored total.
            distance = 0;
            PreferencesUtils.setFloat(getApplicationContext(), R.string.recorded_distance, distance);
            return distance;
        }

        return Float.parseFloat((controller.formatDistanceValue(distance)));
    }

    /**
     * Each counted point is added to the shared route store and saved straight away, so the route
     * on disk keeps pace with the distance total.
     */
    private void addTrackRoutePoint(Location location) {
        TrackRouteSaveData.getInstance(getApplicationContext()).addLatLongD(new LatLng(location.getLatitude(), location.getLongitude()));
        TrackRouteSaveData.getInstance(getApplicationContext()).saveData();
    }


    /**
     * Binding is not supported and throws, so the service works only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
