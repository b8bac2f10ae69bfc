/*
 * Shared base for the app's screens: it applies the saved language and light mode, keeps the
 * screen on, and records whether each subclass is visible in the controller's activityStatus map,
 * keyed by simple class name. Between onStart and onStop it registers three receivers on the
 * application context. They turn network-state, general-notification and trip-status broadcasts
 * into a connectivity banner, a notification popup or a trip popup, and they call into
 * SlideMainActivity or FareSummaryActivity when the running instance is one of those. A trip popup
 * can open chat, fetch trip details, refresh the trip or start the cancel flow. The cancel flow
 * clears stored trip data, reports the driver available and restarts SlideMainActivity as a new
 * task. After Firebase login succeeds, the device token and Firebase uid are sent to the server
 * and saved on the logged driver.
 */
package com.driver.tripmastercameroon.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.fragments.TripDetailsDialog;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.model.mapHelper.track_route.TrackRouteSaveData;
import com.driver.tripmastercameroon.modules.chatModule.ChatActivity;
import com.driver.tripmastercameroon.modules.deliveryModule.DeliveryDetailsActivity;
import com.driver.tripmastercameroon.modules.notificationsModule.NotificationActivity;
import com.driver.tripmastercameroon.service.PreferencesUtils;
import com.driver.tripmastercameroon.utils.BetterActivityResult;
import com.driver.tripmastercameroon.utils.FirebaseLoginResponseListener;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.driver.tripmastercameroon.utils.imagePicker.NewPickerWrapper;
import com.driver.tripmastercameroon.webservice.APIClient;
import com.driver.tripmastercameroon.webservice.APIInterface;
import com.driver.tripmastercameroon.webservice.DeviceTokenService;
import com.driver.tripmastercameroon.webservice.ServerApiCall;
import com.driver.tripmastercameroon.webservice.model.AppData;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract, so only subclasses run; several methods below use instanceof checks to route behaviour
 * to SlideMainActivity, FareSummaryActivity or ChatActivity.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    private final static String TAG = "BaseCompatActivity";
    /**
     * Built as field initializers, so every subclass has these launchers before onCreate runs;
     * subclasses use them to launch intents and to request one or many permissions.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    protected final BetterActivityResult<String, Boolean> singlePermissionLauncher = BetterActivityResult.registerForActivityResult(this, new ActivityResultContracts.RequestPermission());
    protected final BetterActivityResult<String[], Map<String, Boolean>> multiPermissionLauncher = BetterActivityResult.registerForActivityResult(this, new ActivityResultContracts.RequestMultiplePermissions());
    /**
     * Replaced by driverUpdateProfileAfterCancel with the queue returned by ServerApiCall, which
     * also uses it to cancel earlier requests tagged "updateProfileAfterCancelTrip".
     */
    public RequestQueue requestQueue;
    protected NewPickerWrapper newPickerWrapper = new NewPickerWrapper(this, 2);

    /**
     * Created in onCreate and again lazily in showProgressBar if still null; showProgressBar and
     * hideProgressBar share this single instance.
     */
    private CustomProgressDialog progressDialog;

    /*
     *  This for below line is used for the notification broadcast reciver
     *  */
    AlertDialog notificationPopup = null;
    /**
     * Handles "notif_receiver" broadcasts, and only when a driver is logged in, both the "message"
     * and "to" extras are non-empty and "to" equals "driver" ignoring case; any other broadcast is
     * ignored.
     */
    private final BroadcastReceiver notifReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("message");
            String receiver = intent.getStringExtra("to");
            Controller controller = Controller.getInstance();
            if (controller.isLoggedIn() && !Utils.isNullOrEmpty(msg) && !Utils.isNullOrEmpty(receiver) && receiver.equalsIgnoreCase("driver")) {
                controller.notiCancel();
                // isInForeground is asked with a simple class name, the same key form this class
                // writes into activityStatus; an open NotificationActivity is told to refresh
                // rather than covered by a popup.
                if (controller.isInForeground("NotificationActivity")) {
                    sendBroadcast(new Intent("updateNotifications"));
                } else {
                    showNotificationPopup(msg);
                }
            }
        }
    };

    /**
     * This for below line is for trip/incoming notification broadcast receiver
     */
    AlertDialog tripNotificationPopup = null;
    /**
     * Registered for "network_state_changed" in onStart and removed in onStop; each broadcast just
     * re-runs the banner check.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }
    };
    /**
     * Set when driverUpdateProfileAfterCancel starts its request and never reset in this class, so
     * that request goes out at most once per activity instance.
     */
    private boolean isCancelledCalled = false;
    /**
     * Guards getTripDetails against overlapping fetches; both the response and the failure
     * callback clear it.
     */
    private boolean isLoading = false;
    /**
     * Handles "com.driver.tripmastercameroon.DISPLAY_MESSAGE" broadcasts carrying message,
     * trip_status and trip_id extras: it shows the trip popup, plays the cancel sound if needed,
     * then lets the current subclass react.
     */
    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            String tripStatus = intent.getStringExtra("trip_status");
            String tripId = intent.getStringExtra("trip_id");
            Controller controller = Controller.getInstance();
            // trip_status is read without a null check here, so senders must include it; a
            // "hide_alert" status passes even with an empty message, though canShowPopup still
            // blocks the popup for an empty message.
            if (controller.isLoggedIn() && (tripStatus.equalsIgnoreCase("hide_alert") || !Utils.isNullOrEmpty(message))) {
                controller.notiCancel();
                showTripNotificationPopup(tripId, tripStatus, message);
                playVoice(tripStatus);
                // On SlideMainActivity, "request" opens the sharing-ride popup, "Cash" opens the
                // paid-cancel payment popup, "cancel" or "paid_cancel" clears the map trip, and
                // any other status refetches by id; for example "assigned" calls
                // tripRequestsRequest(tripId).
                if (BaseCompatActivity.this instanceof SlideMainActivity) {
                    boolean isCancel = tripStatus.equalsIgnoreCase("cancel") || tripStatus.equalsIgnoreCase("paid_cancel");
                    SlideMainActivity mainActivity = ((SlideMainActivity) BaseCompatActivity.this);
                    if (tripStatus.equalsIgnoreCase("request")) {
                        mainActivity.showNewRequestReceivedPopupForSharingRide();
                    } else if (tripStatus.equalsIgnoreCase("Cash")) {
                        mainActivity.showPopupForTripPaymentOfPaidCancel(tripStatus, message);
                    } else if (isCancel) {
                        mainActivity.clearAndRefreshMasterTripWithMarkers();
                    } else {
                        mainActivity.tripRequestsRequest(tripId);
                    }
                } else if (BaseCompatActivity.this instanceof FareSummaryActivity) {
                    boolean canRefetch = tripStatus.equalsIgnoreCase("Cash") || tripStatus.equalsIgnoreCase("Initiated") ||
                            tripStatus.equalsIgnoreCase("accept_payment_promo") || tripStatus.equalsIgnoreCase("completed") || tripStatus.equalsIgnoreCase("Paid");
                    FareSummaryActivity activity = ((FareSummaryActivity) BaseCompatActivity.this);
                    if (canRefetch) {
                        activity.getTrip(false, false);
                    }
                }
            }
        }
    };

    /**
     * Static so it needs no instance; "cancel" is matched ignoring case but "paid_cancel" only
     * exactly, so "Paid_Cancel" plays no sound while "CANCEL" does.
     */
    public static void playVoice(String status) {
        Log.d(TAG, "playVoice: " + status);
        if (status != null && (status.equalsIgnoreCase("cancel") || status.equals("paid_cancel"))) {
            Controller.getInstance().playNotificationSound(R.raw.trip_cancelled);
        }
    }

    /**
     * Runs from onResume and from the network broadcast; both views are looked up by id and may be
     * absent, in which case that part is skipped.
     */
    private void checkNetwork() {
        Controller appController = Controller.getInstance();
        // Internet Check
        TextView tvInternetError = findViewById(R.id.tv_internet_error);
        // The text and click listener are set again on every check, replacing the previous
        // listener; a tap opens the network operator settings as a new task and only logs if that
        // fails.
        if (tvInternetError != null) {
            tvInternetError.setText(Localizer.getLocalizerString("k_com_s18_setting_internet_msg"));
            tvInternetError.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "onClick: " + e.getMessage(), e);
                }
            });
        }
        View networkLayout = findViewById(R.id.layoutInternetError);
        // The banner is hidden while isOnline reports a connection and shown otherwise, so it
        // follows each state change.
        if (appController.isOnline(BaseCompatActivity.this)) {
            if (networkLayout != null) {
                networkLayout.setVisibility(View.GONE);
            }
        } else {
            if (networkLayout != null) {
                networkLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied after super.onCreate and again in onConfigurationChanged, so it
        // is re-applied after each configuration change.
        Utils.applyAppLanguage(this);

        // setDefaultNightMode is process-wide, so every activity of the app is forced into light
        // mode, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        //dark status bar icons on a light status bar
        if (Build.VERSION.SDK_INT >= 23) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //to keep the screen on while using the app
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressDialog = new CustomProgressDialog(this);
        // Only success does anything: afterFirebaseUpdateProfile syncs the token; on failure
        // nothing is sent for this creation.
        Controller.getInstance().checkFirebaseLogin(new FirebaseLoginResponseListener() {
            @Override
            public void onResponseSuccess(FirebaseAuth mFirebaseAuth) {
                afterFirebaseUpdateProfile(mFirebaseAuth);
            }

            @Override
            public void onResponseFailure(Exception e) {


            }
        });
    }

    /**
     * Needs both a Firebase current user and a logged-in driver, otherwise it only logs. The
     * device token is added only when one is saved. On a successful non-null response the driver
     * gets the uid and token, is saved, and the controller's user token is updated; on failure the
     * stored driver stays as it was.
     */
    private void afterFirebaseUpdateProfile(FirebaseAuth mFirebaseAuth) {
        Controller controller = Controller.getInstance();
        FirebaseUser current_user = mFirebaseAuth.getCurrentUser();
        if (current_user != null && controller.getLoggedDriver() != null) {
            Map<String, String> params = new HashMap<>();
            if (Controller.getSaveDiceToken() != null) {
                params.put("d_device_token", Controller.getSaveDiceToken());

            }
            params.put("fire_password", "FIRE_PASSWORD_PLACEHOLDER");
            params.put("fire_id", current_user.getUid());

            DeviceTokenService.sendDeviceTokenToServer(controller, params, (response, success, error) -> {
                if (success && response != null) {
                    // The driver is read again inside the callback, and the update is skipped if
                    // none is logged in by then.
                    Driver driver = controller.getLoggedDriver();
                    if (driver != null) {
                        driver.setFire_id(current_user.getUid());
                        driver.setD_device_token(Controller.getSaveDiceToken());
                        controller.saveDriver(driver);
                        controller.updateUserToken(current_user.getUid(), Controller.getSaveDiceToken());
                    }
                }
            });
        } else {
            Log.d(TAG, "onComplete: no user logged in");
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Utils.applyAppLanguage(this);
    }

    /**
     * A null dialog is recreated before showing; any exception while creating or showing it is
     * swallowed, so callers never see a failure from here.
     */
    public void showProgressBar() {
        try {
            if (progressDialog == null) progressDialog = new CustomProgressDialog(this);
            progressDialog.showDialog();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing if no dialog was ever created; exceptions from dismiss are ignored.
     */
    public void hideProgressBar() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks this class as not visible; together with onStart and onResume this lets
        // isInForeground answer by simple class name.
        Controller.getInstance().activityStatus.put(this.getClass().getSimpleName(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is rechecked on every return to the screen because network broadcasts are
        // only received between onStart and onStop.
        checkNetwork();
        Controller.getInstance().activityStatus.put(this.getClass().getSimpleName(), true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The receivers are registered on the application context rather than the activity, so
            // onStop must unregister each of them. With this entry set true here, a screen counts
            // as visible from onStart, not only from onResume.
            registerAppReceiver(this.broadcastReceiver, new IntentFilter("network_state_changed"));
        } catch (Exception ignore) {
        }
        Controller.getInstance().activityStatus.put(this.getClass().getSimpleName(), true);
        registerAppReceiver(notifReceiver, new IntentFilter("notif_receiver"));
        registerAppReceiver(mHandleMessageReceiver, new IntentFilter("com.driver.tripmastercameroon.DISPLAY_MESSAGE"));
    }

    /**
     * Registers on the Controller instance used as the Context; RECEIVER_NOT_EXPORTED means only
     * broadcasts sent from inside this app are delivered.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(Controller.getInstance(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Each receiver registered in onStart is removed here so the application context does
            // not keep delivering to a stopped activity; only this first unregister is wrapped in
            // a try.
            Controller.getInstance().unregisterReceiver(broadcastReceiver);
        } catch (Exception ignore) {
        }
        Controller.getInstance().activityStatus.put(this.getClass().getSimpleName(), false);
        //unregister notif receiver
        Controller.getInstance().unregisterReceiver(notifReceiver);
        Controller.getInstance().unregisterReceiver(mHandleMessageReceiver);
    }

    /**
     * From API 26 the base context is rebuilt with the saved language, defaulting to "en", and the
     * JVM default Locale is also set, which affects the whole process; on older versions only
     * applyAppLanguage changes the language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Configuration configuration = newBase.getResources().getConfiguration();
            String lang = Controller.getInstance().pref.getSelectedLanguage("en");
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Dialog that cannot be dismissed with back; if left alone, the timer clicks the positive
     * button after 5000 ms, which dismisses it and opens NotificationActivity just as a tap on
     * View does. Both buttons remove the timer so it cannot fire later.
     */
    private void showNotificationPopup(String msg) {
        if (notificationPopup == null || !notificationPopup.isShowing()) {
            try {
                // A no-argument Handler uses the calling thread's looper; receivers registered
                // without a handler run on the main thread, so the timer runs there too.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {

                        try {
                            // The runnable clicks whatever dialog notificationPopup points to when
                            // it fires, which is this one unless a newer popup replaced it.
                            if (notificationPopup != null)
                                notificationPopup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        } catch (Exception ignore) {
                        }
                    }
                };
                handler.postDelayed(r, 5000);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(Localizer.getLocalizerString("k_1_s11_notification"));
                builder.setMessage(msg);
                builder.setPositiveButton(Localizer.getLocalizerString("k_97_s4_view"), (dialog, which) -> {
                    dialog.dismiss();
                    try {
                        handler.removeCallbacks(r);
                    } catch (Exception ignore) {
                    }
                    startActivity(new Intent(this, NotificationActivity.class));
                });
                builder.setNegativeButton(Localizer.getLocalizerString("k_30_s6_cancel_j"), (dialog, which) -> {
                    dialog.dismiss();
                    handler.removeCallbacks(r);
                });
                notificationPopup = builder.create();
                notificationPopup.show();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * A null trip id opens nothing.
     */
    public void chatActivity(String tripId) {
        if (tripId != null) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("trip_id", tripId);
            startActivity(intent);
        }
    }

    /**
     * Opens chat only when the model has both a trip and a user; passes the whole model plus the
     * trip id.
     */
    public void chatActivity(TripModel tripModel) {
        if (tripModel != null && tripModel.trip != null && tripModel.user != null) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("tripModel", tripModel);
            intent.putExtra("trip_id", tripModel.trip.getTrip_id());
            startActivity(intent);
        }
    }

    /**
     * Shows nothing unless canShowPopup allows it. "chat" and allowed "assigned"/"paid_cancel" get
     * a Cancel button, and their 5000 ms timer presses Cancel; every other status gets only the
     * positive button, which the timer presses. For example "cancel" starts processCancelledTrip
     * on its own after 5 s, while "paid_cancel" just closes unless tapped.
     */
    public void showTripNotificationPopup(String tripId, String tripstatus, String message) {
        if (tripstatus == null) return;
        if (tripNotificationPopup == null || !tripNotificationPopup.isShowing()) {
            try {
                Controller.getInstance();
                boolean isMsg = tripstatus.equalsIgnoreCase("chat");
                boolean isCancel = tripstatus.equalsIgnoreCase("cancel") || tripstatus.equalsIgnoreCase("paid_cancel");
                boolean canAlert = canShowPopup(tripId, tripstatus, message);
                // isViewable needs canAlert first, so "assigned" or "paid_cancel" are viewable
                // only when no trip ids are stored, as checked in canShowPopup.
                boolean isViewable = canAlert && (tripstatus.equalsIgnoreCase("paid_cancel") || tripstatus.equalsIgnoreCase("assigned"));
                if (canAlert) {
                    Handler handler = new Handler();
                    boolean isPaidCancel = isViewable;
                    Runnable r = () -> {
                        try {
                            if (tripNotificationPopup != null) {
                                if (isMsg || isPaidCancel)
                                    tripNotificationPopup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                                else tripNotificationPopup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                            }
                        } catch (Exception ignore) {
                        }
                    };
                    handler.postDelayed(r, 5000);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    // "accept_payment_promo" popups show only the message, with no title.
                    if (!tripstatus.equalsIgnoreCase("accept_payment_promo")) {
                        builder.setTitle(Localizer.getLocalizerString(isMsg ? "k_97_s4_msg_revd" : "k_com_s_18_trip_status"));
                    }
                    builder.setMessage(message);
                    boolean isCancelFlag = isCancel;
                    // Button text is the chat label for "chat", the view label for viewable
                    // statuses, otherwise OK.
                    builder.setPositiveButton(Localizer.getLocalizerString(isMsg ? "k_18_s4_vw_cht" : isPaidCancel ? "k_97_s4_view" : "k_18_s4_Ok"), (dialog, which) -> {
                        dialog.dismiss();
                        try {
                            handler.removeCallbacks(r);
                        } catch (Exception ignore) {
                        }
                        // Branch order matters: "paid_cancel" also sets isCancelFlag, so it runs
                        // the cancel flow and never reaches getTripDetails; only "assigned"
                        // fetches details. Statuses other than "assigned" that reach the last
                        // branch refresh the trip, for example "completed" calls getUpdateForTrip.
                        if (isMsg) {
                            chatActivity(tripId);
                        } else if (isCancelFlag) {
                            processCancelledTrip();
                        } else if (isPaidCancel && (tripstatus.equalsIgnoreCase("assigned") || tripstatus.equalsIgnoreCase("paid_cancel"))) {
                            getTripDetails(tripId);
                        } else if (!tripstatus.equalsIgnoreCase("assigned")) {
                            getUpdateForTrip(tripId);
                        }
                    });
                    if (isMsg || isPaidCancel)
                        builder.setNegativeButton(Localizer.getLocalizerString("k_30_s6_cancel_j"), (dialog, which) -> dialog.dismiss());
                    tripNotificationPopup = builder.create();
                    tripNotificationPopup.show();
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Runs one fetch at a time and only with a logged-in driver, posting api_key and trip_id. The
     * body is parsed into a new TripModel and shown only if parseJsonWithTripModel validates it.
     * An unsuccessful HTTP status, parse error or network failure shows nothing, and every path
     * hides the progress bar and clears isLoading.
     */
    private void getTripDetails(String tripId) {
        Driver driver = Controller.getInstance().getLoggedDriver();
        if (!isLoading && driver != null) {
            isLoading = true;
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Map<String, String> params = new HashMap<>();
            params.put("api_key", driver.getApiKey());
            params.put("trip_id", tripId);
            showProgressBar();

            apiInterface.getTrips(WebService.getBodyParams(params)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    isLoading = false;
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        try {
                            String resp = response.body().string();
                            TripModel mData = new TripModel();
                            boolean validated = TripModel.parseJsonWithTripModel(resp, mData);
                            if (validated) {
                                showTripDetails(mData);
                            }
                        } catch (Exception e) {
                            Log.e("WalletAdapterNew2", "onResponse: " + e.getMessage(), e);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    isLoading = false;
                    hideProgressBar();
                }
            });
        }
    }

    /**
     * Delivery trips ("1") open DeliveryDetailsActivity in a new task with the model and trip; any
     * other value opens TripDetailsDialog over this screen. A null model or trip is ignored.
     */
    public void showTripDetails(TripModel mData) {
        if (mData != null && mData.trip != null) {
            if (mData.trip.getIs_delivery().equalsIgnoreCase("1")) {
                Intent intent = new Intent(this, DeliveryDetailsActivity.class);
                intent.putExtra("tripModel", mData);
                intent.putExtra("trip", mData.trip);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                TripDetailsDialog dialog = new TripDetailsDialog(this, mData, false, null);
                dialog.show();
            }
        }
    }

    /**
     * A no-op outside SlideMainActivity, so OK on a trip popup elsewhere only closes the dialog.
     */
    private void getUpdateForTrip(String tripId) {
        if (this instanceof SlideMainActivity) {
            ((SlideMainActivity) this).getTrip(tripId);
        }
    }

    /**
     * Returns false for a null, empty or single-space message, and always for "request": a running
     * shared ride fails the outer test and any other case fails the inner one. "chat" inside
     * ChatActivity and "Initiated" inside FareSummaryActivity are also blocked. "assigned" and
     * "paid_cancel" are blocked while stored trip ids are non-blank; for example "assigned" with
     * ids "" returns true, with "12" false.
     */
    private boolean canShowPopup(String tripId, String tripstatus, String message) {
        if (Utils.isNullOrEmpty(message) || message.equalsIgnoreCase(" ")) return false;
        if (!(this instanceof SlideMainActivity) || !tripstatus.equalsIgnoreCase("request") || !((SlideMainActivity) this).isRideSharingTripRunning()) {
            if (!tripstatus.equalsIgnoreCase("request")) {
                if (!(this instanceof ChatActivity) || !tripstatus.equalsIgnoreCase("chat")) {
                    if (!(this instanceof FareSummaryActivity) || !tripstatus.equalsIgnoreCase("Initiated")) {
                        String tripids = Controller.getInstance().pref.geTripIds();
                        boolean isTrip = tripids != null && !tripids.trim().equalsIgnoreCase("");
                        if (!isTrip || (!tripstatus.equalsIgnoreCase("assigned") && !tripstatus.equalsIgnoreCase("paid_cancel"))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * SlideMainActivity clears its own trip data and fragments; other screens reset the stored
     * trip through clearStoredTrip. Either way the driver is then reported available.
     */
    private void processCancelledTrip() {
        Controller controller = Controller.getInstance();
        AppData.getInstance(controller).clearTrip();
        if (this instanceof SlideMainActivity) {
            SlideMainActivity mainActivity = ((SlideMainActivity) BaseCompatActivity.this);
            mainActivity.clearTripData();
            mainActivity.clearFragments();
        } else {
            clearStoredTrip();
        }
        driverUpdateProfileAfterCancel();
    }

    /**
     * Every stored trip field back to "no trip"; the waiting, log and toll JSON become empty arrays.
     */
    protected void clearStoredTrip() {
        Controller controller = Controller.getInstance();
        controller.pref.setTripId("");
        controller.pref.setString("trip_response", null);
        controller.pref.setTripIds("");
        controller.pref.setTripStartTime("");
        controller.pref.setLocalTripState("No");
        controller.pref.setWaitingTime(0.0);
        controller.pref.setWaitingJSON("[]");
        controller.pref.setLogData("[]");
        controller.pref.setTollJson("[]");
        controller.pref.setIsWaiting(false);

        // AppData is cleared here as well, so callers that do not go through processCancelledTrip
        // also drop the in-memory trip.
        AppData.getInstance(getApplicationContext()).clearTrip();
        PreferencesUtils.setBoolean(this, R.string.is_recording_start, false);
        TrackRouteSaveData.getInstance(getApplicationContext()).clearData();
        controller.setIsNotificationCome(false);
    }

    /**
     * Skipped if already run on this instance or while the controller is updating location, and
     * then no restart happens. It sends d_is_available "1" with type "Login", after cancelling
     * earlier requests with the same tag.
     */
    private void driverUpdateProfileAfterCancel() {
        Controller controller = Controller.getInstance();
        if (isCancelledCalled || controller.isUpdaingLocation)
            return;
        try {
            isCancelledCalled = true;
            Map<String, String> parameters = new HashMap<>();
            parameters.put("d_is_available", "1");
            parameters.put("type", "Login");

            if (requestQueue != null) {
                requestQueue.cancelAll("updateProfileAfterCancelTrip");
            }
            showProgressBar();
            requestQueue = ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(this, parameters, "https://api.example/webservices/1.1.4/index.php/driverapi/updateactivitylog", "updateProfileAfterCancelTrip", new WebService.WebRequestResponseListener() {
                @Override
                public void onApiResponseListener(Object response, boolean status, VolleyError volleyError) {
                    // A failed request skips both branches but still reaches the cleanup and
                    // restart below; a server error shows its message as a toast first.
                    if (status) {
                        String responseString = response.toString();
                        ErrorJsonParsing errorJsonParsing = new ErrorJsonParsing();
                        CloudResponse cloudResponse = errorJsonParsing.getCloudResponse("" + responseString);
                        if (cloudResponse.isStatus()) {
                            Driver loggedDriver = controller.getLoggedDriver();
                            if (loggedDriver != null) {
                                loggedDriver.setD_is_available("1");
                                controller.saveDriver(loggedDriver);
                            } else {
                                // With no logged driver the method returns after forceLogout, so
                                // the progress bar is not hidden here and no restart happens.
                                controller.forceLogout();
                                return;
                            }

                        } else {
                            Toast.makeText(BaseCompatActivity.this, cloudResponse.getError(), Toast.LENGTH_LONG).show();

                        }
                    }
                    hideProgressBar();
                    AppData.getInstance(getApplicationContext()).clearTrip();

                    controller.pref.setTripIds("");
                    if (BaseCompatActivity.this instanceof SlideMainActivity) {
                        ((SlideMainActivity) BaseCompatActivity.this).tripModel = null;
                    }
                    // NEW_TASK with CLEAR_TASK removes the whole back stack, so SlideMainActivity
                    // starts fresh with no trip; finish closes this instance too.
                    Intent intentMap = new Intent(BaseCompatActivity.this, SlideMainActivity.class);
                    intentMap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intentMap);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it is shared across all instances; a dialog still showing from any activity is
     * dismissed before a new one is built.
     */
    static AlertDialog permissionDeniedDialog;

    /**
     * The popup cannot be closed by back or an outside touch; its positive button opens this app's
     * details page in system settings, and Cancel only dismisses it.
     */
    public void showPermissionDeniedPopup() {
        try {
            if (permissionDeniedDialog != null && permissionDeniedDialog.isShowing()) {
                permissionDeniedDialog.dismiss();
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle(Localizer.getLocalizerString("k_33_s7_alert"))
                    .setCancelable(false)
                    .setMessage(Localizer.getLocalizerString("k_prmsn_dnid"))
                    .setPositiveButton(Localizer.getLocalizerString("k_com_s18_check_setting"), (dialog, id) -> {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.driver.tripmastercameroon"));
                        startActivity(intent);
                    })
                    .setNegativeButton(Localizer.getLocalizerString("k_30_s6_cancel_j"), (dialog, id) -> dialog.dismiss());
            permissionDeniedDialog = builder1.create();
            // prevents popup from being closed outside area
            permissionDeniedDialog.setCanceledOnTouchOutside(false);
            permissionDeniedDialog.show();
        } catch (Exception e) {
            Log.e("Utils", "requestLocationPermission: " + e.getMessage(), e);
        }
    }
}
