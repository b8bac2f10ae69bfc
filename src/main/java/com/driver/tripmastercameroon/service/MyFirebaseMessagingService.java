/*
 * Turns Firebase Cloud Messaging data messages into driver notifications and keeps the device
 * token registered with the server. onMessageReceived reads the payload, compares its trip_id with
 * the trip id saved in Controller's preferences, and uses trip_status to pick a handler. Most
 * handlers build an Intent for an activity, wrap it in a PendingIntent, post it through
 * pushNotification, and ask Controller to show the message on screen. pushNotification relies on
 * the static NotificationManager and channel that onMessageReceived sets up first, so handlers
 * only work when reached from there. When the token changes, onNewToken saves it to shared
 * preferences, sends it to the server if a driver is logged in, and subscribes to the "global"
 * topic.
 */
package com.driver.tripmastercameroon.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.FareSummaryActivity;
import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.activities.TripDetailsActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripModel;
import com.driver.tripmastercameroon.modules.chatModule.ChatActivity;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.modules.notificationsModule.NotificationActivity;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.ServerApiCall;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zalnero.MyHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * The builder and the channel created in pushNotification both use this id, so on Android O
     * and later the notifications are posted to that channel.
     */
    private static final String channelId = "notification_channel_id";
    /**
     * Set from the application context at the start of each onMessageReceived; the handlers read
     * it, so they must only run after that assignment.
     */
    private Controller controller;
    /**
     * Static and reassigned on every incoming message; pushNotification uses it without a null
     * check.
     */
    private static NotificationManager mNotificationManager;
    /**
     * Built here or lazily in pushNotification; it is only registered with the system inside
     * pushNotification.
     */
    private static NotificationChannel mChannel;
    private int count = 0;


    /**
     * Routes by trip match and then by status. For example, trip_status "accept" with trip_id "42"
     * goes to handleOnGoingTripNotification when the saved id is "42". It posts nothing when the
     * saved id is "17", because another trip is running. It goes to handleOnAdminTripNotification
     * when no id is saved.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Must run before any handler, since pushNotification calls this manager directly.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            mChannel = new NotificationChannel(channelId, "Notification Channel", importance);
        }

        // Only the data payload is used below; the notification part is logged and ignored.
        Log.d(TAG, "onMessageReceived: " + message.getNotification());

        Log.e(TAG, "RemoteMessage : " + message.getData());

        Driver loggedDriver;
        controller = (Controller) getApplicationContext();

        loggedDriver = controller.getLoggedDriver();

        Map<String, String> dataMap = message.getData();

        // The "price" value is the notification text on every path, and it is null if the key is
        // absent.
        String msg = dataMap.get("price");
        String req_driver_data = dataMap.get("data");
        String tripStatus = dataMap.get("trip_status");
        String is_share = dataMap.get("is_share");
        // Defaults a missing flag to "0" so the equalsIgnoreCase check on the shared-request path
        // cannot hit null.
        if (is_share == null) {
            is_share = "0";
        }
        String tripId = dataMap.get("trip_id");

        // Stays null when the payload has no "type"; null counts as neither "notif" nor
        // "wallet_notif".
        String typeKey = null;

        if (dataMap.containsKey("type")) {
            typeKey = dataMap.get("type");
        }

        boolean isTripShareEnabled = false;

        // A non-blank saved trip id means a trip is running; a value of only spaces trims to empty
        // and counts as none.
        String savedTripId = controller.pref.geTripIds();

        boolean isTripRunning = false;

        if (savedTripId != null && !savedTripId.trim().equalsIgnoreCase("")) {
            isTripRunning = true;
        }

        // Case-sensitive exact match; a null incoming trip_id gives false.
        boolean isCurrentTrip = isTripRunning && savedTripId.equals(tripId);

        // Reads ride sharing for the running trip from the cached "trip_response" JSON; only "1",
        // in any case, enables it.
        if (isTripRunning) {
            String tripResponse = Controller.getInstance().pref.getString("trip_response");
            if (!Utils.isNullOrEmpty(tripResponse)) {
                TripModel tripModel = new Gson().fromJson(tripResponse, TripModel.class);
                if (tripModel.trip != null) {
                    if (tripModel.trip.getIs_share().equalsIgnoreCase("1")) {
                        isTripShareEnabled = true;
                    }
                }
            }
        }

        Intent intent;

        // Only a logged-in driver with a type other than "notif" gets trip routing; everything
        // else falls to the general notification at the end.
        if (loggedDriver != null && (typeKey == null || !typeKey.equalsIgnoreCase("notif"))) {
            // "wallet_notif" messages skip trip handling and refresh the driver profile instead.
            if (typeKey == null || !typeKey.equalsIgnoreCase("wallet_notif")) {
                // A message without a status, or whose trip id fails Utils.isNullOrEmptyOrZero,
                // ends here with nothing shown.
                if (!Utils.isNullOrEmpty(tripStatus) && !Utils.isNullOrEmptyOrZero(tripId)) {

                    // One builder, with the app name as title, is shared by whichever handler
                    // runs.
                    NotificationCompat.Builder builder = getNotificationBuilder(this, msg, null);

                    // paid_cancel, hide_alert, missed and chat are handled before the trip-id
                    // comparison, so they apply to any trip.
                    if (tripStatus.equalsIgnoreCase("paid_cancel")) {
                        handlePaidCancelNotification(tripId, tripStatus, msg, builder);
                    } else if (tripStatus.equalsIgnoreCase("hide_alert") || tripStatus.equalsIgnoreCase("missed")) {
                        // Silences any sound Controller is playing and clears every notification
                        // this app has posted before showing the message.
                        controller.stopNotificationSound();
                        NotificationManagerCompat.from(this).cancelAll();
                        if (controller != null) {
                            controller.displayMessageOnScreen(this, msg, tripStatus, tripId);
                        }
                    } else if (tripStatus.equals("chat")) {
                        handleChatNotification(tripId, tripStatus, msg, builder);
                    } else if (isCurrentTrip) {
                        if (tripStatus.equalsIgnoreCase("Cash") || tripStatus.equalsIgnoreCase("Initiated") || tripStatus.equalsIgnoreCase("accept_payment_promo")) {
                            handlePaymentAndPromoNotification(tripId, tripStatus, msg, builder);
                        } else if (tripStatus.equalsIgnoreCase("accept") ||
                                tripStatus.equalsIgnoreCase("arrive")
                                || tripStatus.equalsIgnoreCase("begin")) {
                            handleOnGoingTripNotification(tripId, tripStatus, msg, builder);
                        } else if (tripStatus.equalsIgnoreCase("cancel")) {
                            handlCancelTripRequestNotification(tripId, tripStatus, msg, builder);
                        } else {
                            showGeneralNotification(msg);
                        }
                    } else if (isTripRunning) {
                        if (tripStatus.equalsIgnoreCase("request") && is_share.equalsIgnoreCase("1") && isTripShareEnabled) {
                            handelRequestNotification(tripId, tripStatus, msg, req_driver_data, builder);
                        } else if (tripStatus.equalsIgnoreCase("assigned")) {

                            showGeneralNotification(msg);
                            Controller.getInstance().displayMessageOnScreen(this, msg, tripStatus, tripId);

                        } else if (tripStatus.equalsIgnoreCase("Cash") || tripStatus.equalsIgnoreCase("Initiated")) {
                        } else if (tripStatus.equalsIgnoreCase("accept") ||
                                tripStatus.equalsIgnoreCase("arrive")
                                || tripStatus.equalsIgnoreCase("begin")
                                || tripStatus.equalsIgnoreCase("completed")) {
                        } else if (tripStatus.equalsIgnoreCase("cancel")) {
                            // A cancel for a trip that isn't the current one only notifies
                            // receivers registered for "trip_cancel_receiver".
                            Intent intent1 = new Intent("trip_cancel_receiver");
                            sendBroadcast(intent1);
                        }

                    } else if (tripStatus.equalsIgnoreCase("request") || tripStatus.equalsIgnoreCase("assigned")) {
                        handelRequestNotification(tripId, tripStatus, msg, req_driver_data, builder);

                    } else if (tripStatus.equalsIgnoreCase("accept") ||
                            tripStatus.equalsIgnoreCase("arrive")
                            || tripStatus.equalsIgnoreCase("begin")
                            || tripStatus.equalsIgnoreCase("completed")) {
                        handleOnAdminTripNotification(tripId, tripStatus, msg, builder);

                    } else if (tripStatus.equalsIgnoreCase("cancel")) {

                        Intent intent1 = new Intent("trip_cancel_receiver");
                        sendBroadcast(intent1);

                    } else if (tripStatus.equalsIgnoreCase("Cash")) {
                        handlePaidCancelNotification(tripId, tripStatus, msg, builder);
                    } else {
                        showGeneralNotification(msg);
                    }

                }
            } else {
                // Refreshes the stored driver from the server and keeps the first parsed entry.
                // The "wallet_notif_receiver" broadcast goes out whether or not the call
                // succeeded.
                controller.getDriverProfile((response, isSuccess, error) -> {

                    if (isSuccess) {
                        List<Driver> driverList = Driver.parseResponseModelList(response.toString(), Driver.class);
                        if (driverList.size() > 0) {
                            controller.saveDriver(driverList.get(0));
                        }
                    }

                    Intent intent1 = new Intent("wallet_notif_receiver");
                    Controller.getInstance().sendBroadcast(intent1);

                });
            }

        } else {
            // Shown for "notif" messages or when no driver is logged in; the broadcast carries the
            // text with "to" set to "driver".
            showGeneralNotification(msg);
            intent = new Intent("notif_receiver");
            intent.putExtra("message", msg);
            intent.putExtra("to", "driver");
            Controller.getInstance().sendBroadcast(intent);

        }
    }

    /**
     * Opens SlideMainActivity with status, message and trip id. CLEAR_TOP with SINGLE_TOP reuses
     * an existing instance. Notification id 152 is shared with the admin and request handlers, so
     * each post replaces the previous one.
     */
    private void handleOnGoingTripNotification(String tripId, String tripStatus, String msg, NotificationCompat.Builder builder) {
        Intent intent1 = new Intent(this, SlideMainActivity.class);

        intent1.putExtra("trip_status", tripStatus);
        intent1.putExtra("message", msg);
        intent1.putExtra("trip_id", tripId);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and the same target activity make this PendingIntent match earlier ones
        // (extras are not compared), so FLAG_CANCEL_CURRENT, passed through
        // MyHelper.getFlagForPendingIntent, replaces the older one with these extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent1, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
        pushNotification(contentIntent, builder, 152);
        Controller.getInstance().displayMessageOnScreen(this, msg, tripStatus, tripId);
    }

    /**
     * Same steps as the ongoing-trip handler; it is reached for accept, arrive, begin or completed
     * when no trip is saved locally.
     */
    private void handleOnAdminTripNotification(String tripId, String tripStatus, String msg, NotificationCompat.Builder builder) {
        Intent intent1 = new Intent(this, SlideMainActivity.class);
        intent1.putExtra("trip_status", tripStatus);
        intent1.putExtra("message", msg);
        intent1.putExtra("trip_id", tripId);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent1, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
        pushNotification(contentIntent, builder, 152);
        Controller.getInstance().displayMessageOnScreen(this, msg, tripStatus, tripId);
    }

    /**
     * Posts the request notification, marks Controller as coming from background, and plays
     * request_sound. When Controller reports a visible activity, it also brings SlideMainActivity
     * forward and sends two broadcasts.
     */
    private void handelRequestNotification(String tripId, String tripStatus, String msg, String req_driver_data, NotificationCompat.Builder builder) {

        Intent intent1 = new Intent(this, SlideMainActivity.class);
        intent1.putExtra("trip_status", tripStatus);
        intent1.putExtra("message", msg);
        intent1.putExtra("trip_id", tripId);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent1, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));

        pushNotification(contentIntent, builder, 152);

        controller.isFromBackground = true;

        controller.playNotificationSound(R.raw.request_sound);

        Controller.getInstance().displayMessageOnScreen(this, msg, tripStatus, tripId);

        if (Controller.isActivityVisible()) {
            // The target is addressed by a component name built from the package name rather than
            // a class reference.
            ComponentName cn = new ComponentName(getPackageName(), getPackageName() + ".activities.SlideMainActivity");
            Intent intent = new Intent();
            intent.setComponent(cn);
            intent.putExtra("message", msg);
            // NEW_TASK is required because the activity is started from a Service context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(intent);

            Intent intent2 = new Intent("refreshRideSharingFragments");
            Controller.getInstance().sendBroadcast(intent2);

            // Forwards the raw "data" payload under "reqData" so the request list can show the new
            // request.
            Controller.getInstance().sendBroadcast(new Intent("new_request_list").putExtra("reqData", req_driver_data));
        }
    }

    /**
     * Sends the driver to FareSummaryActivity; the message travels under
     * "paymentNotificationMessage" rather than "message".
     */
    private void handlePaymentAndPromoNotification(String tripId, String tripStatus, String msg, NotificationCompat.Builder builder) {
        Intent intent1 = new Intent(this, FareSummaryActivity.class);

        intent1.putExtra("trip_status", tripStatus);
        intent1.putExtra("paymentNotificationMessage", msg);
        intent1.putExtra("trip_id", tripId);
        intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent1, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
        pushNotification(contentIntent, builder, 152);
        controller.isFromBackground = false;
        Controller.getInstance().displayMessageOnScreen(this, msg, tripStatus, tripId);
    }

    private void handleChatNotification(String tripId, String tripStatus, String msg, NotificationCompat.Builder builder) {
        Intent intent1 = new Intent(MyFirebaseMessagingService.this, ChatActivity.class);
        intent1.putExtra("trip_id", tripId);
        intent1.putExtra("trip_status", tripStatus);
        intent1.putExtra("trip_id", tripId);
        intent1.putExtra("message", msg);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent1, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
        // Id 154 keeps chat notifications separate from the trip notifications posted under 152.
        pushNotification(contentIntent, builder, 154);
        controller.isFromBackground = false;
        Controller.getInstance().displayMessageOnScreen(this, msg, tripStatus, tripId);
    }

    /**
     * TripDetailsActivity reads the trip id under "tripId" rather than "trip_id", with
     * isFromRiderCancel set to true. Id 1003 keeps this notification apart from the others.
     */
    private void handlePaidCancelNotification(String tripId, String tripStatus, String msg, NotificationCompat.Builder builder) {
        Intent intent1 = new Intent(this, TripDetailsActivity.class);
        intent1.putExtra("isFromRiderCancel", true);
        intent1.putExtra("trip_status", tripStatus);
        intent1.putExtra("tripId", tripId);
        intent1.putExtra("message", msg);
        // REORDER_TO_FRONT is added only when Controller reports no visible activity.
        if (!Controller.isActivityVisible()) {
            intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent1, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
        pushNotification(contentIntent, builder, 1003);
        Controller.getInstance().displayMessageOnScreen(this, msg, tripStatus, tripId);
    }

    private void handlCancelTripRequestNotification(String tripId, String tripStatus, String msg, NotificationCompat.Builder builder) {
        // Clears the background flag and stops any playing sound before posting the cancel
        // notification.
        controller.isFromBackground = false;
        controller.stopNotificationSound();
        Intent intent1 = new Intent(MyFirebaseMessagingService.this, SlideMainActivity.class);
        intent1.putExtra("trip_status", tripStatus);
        intent1.putExtra("message", msg);
        intent1.putExtra("trip_id", tripId);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent1, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
        pushNotification(contentIntent, builder, MyHelper.getFlagForPendingIntent(0));
        Controller.getInstance().displayMessageOnScreen(this, msg, tripStatus, tripId);
    }


    /**
     * Opens NotificationActivity for a logged-in user and MainActivity otherwise. Id 144 means
     * general notifications replace one another but not trip ones.
     */
    private void showGeneralNotification(String msg) {
        Intent intent;

        NotificationCompat.Builder builder = getNotificationBuilder(this, msg, null);


        if (Controller.getInstance().isLoggedIn()) {
            intent = new Intent(this, NotificationActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent, MyHelper.getFlagForPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT));
        builder.setContentIntent(contentIntent);
        pushNotification(contentIntent, builder, 144);
    }

    /**
     * Attaches the tap action and posts under the given id; a later post with the same id replaces
     * the shown notification.
     */
    private void pushNotification(PendingIntent contentIntent, NotificationCompat.Builder builder, int requestCode) {
        builder.setContentIntent(contentIntent);

        // Creating a channel that already exists does not duplicate it, so calling this on every
        // post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                mChannel = new NotificationChannel(channelId, "Notification Channel", importance);
            }
            mNotificationManager.createNotificationChannel(mChannel);
        }
        mNotificationManager.notify(requestCode, builder.build());
    }

    /**
     * Uses the app name as the title whenever none is given; every caller here passes null. The
     * builder times out after 10000 ms, flashes red lights 3 s on and 3 s off, and uses the
     * default notification sound. On Android O and later, the channel's importance takes
     * precedence over the priority set here.
     */
    private NotificationCompat.Builder getNotificationBuilder(Context context, String msg, String title) {

        String notificationHeader = title;

        if (Utils.isNullOrEmpty(notificationHeader)) {
            notificationHeader = context.getString(R.string.app_name);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        notificationBuilder.setContentTitle(notificationHeader);

        notificationBuilder.setLargeIcon(largeIcon);
        notificationBuilder.setContentText(msg);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
        notificationBuilder.setLights(Color.RED, 3000, 3000);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setTimeoutAfter(10000);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification notification = notificationBuilder.build();
        notification.flags = Notification.FLAG_INSISTENT | Notification.FLAG_AUTO_CANCEL;
        notificationBuilder.setChannelId(channelId);
        return notificationBuilder;
    }


    /**
     * The null check covers the case where no message has arrived yet to set the static manager.
     */
    private void cancelNotifcation(int notificationId) {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }

    /**
     * Plays trip_cancelled only for cancel or paid_cancel, in any case; null and other statuses
     * play nothing.
     */
    public void playVoice(String tripstatus) {
        Log.d(TAG, "playVoice: " + tripstatus);
        if (tripstatus != null && (tripstatus.equalsIgnoreCase("cancel") || tripstatus.equalsIgnoreCase("paid_cancel"))) {
            Controller.getInstance().playNotificationSound(R.raw.trip_cancelled);
        }

    }


    /**
     * Sends only while Controller reports a logged-in driver; otherwise the token is just kept in
     * preferences.
     */
    private void sendRegistrationToServer(final String token) {

        if (((Controller) (getApplicationContext())).isLoggedIn()) {
            driverTokenUpdateProfile(getApplicationContext(), token);
        }
    }

    /**
     * The request sends the token, the device type "Android", a device description made of brand,
     * product and model joined by spaces, the SDK level as text, and a fixed app version string.
     * The response callback is empty, so failures go unreported.
     */
    public void driverTokenUpdateProfile(final Context context, String token) {

        Map<String, String> params = new HashMap<>();

        params.put("d_device_token", token);
        params.put("d_device_type", "Android");
        params.put("dev_type", Build.BRAND + " " + Build.PRODUCT + " " + Build.MODEL);
        params.put("os_ver", Build.VERSION.SDK_INT + "");
        params.put("app_ver", "1.0.34");

        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(context, params,
                "https://api.example/webservices/1.1.4/index.php/driverapi/updatedriverprofile?",
                (response, isSuccess, error) -> {
                });

    }


    /**
     * Stores the new token, sends it to the server and subscribes the device to the global topic.
     */

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        storeRegIdInPref(token);
        sendRegistrationToServer(token);
        // Subscribing on each new token makes sure this install receives messages sent to the
        // "global" topic.
        FirebaseMessaging.getInstance().subscribeToTopic("global");
    }

    /**
     * Saves the token in the app's shared preferences and sends it to the server.
     */

    private void storeRegIdInPref(String token) {
        Log.d("my tokn=====6", token);
        // Stored under "regId" in the private "ah_firebase" preferences file; apply() writes
        // asynchronously, without waiting for the disk.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.apply();
        sendRegistrationToServer(token);

    }

}
