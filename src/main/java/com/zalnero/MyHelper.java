/*
 * Application subclass that tracks the current activity through lifecycle callbacks and reacts to
 * system connectivity and location-provider broadcasts, which activateSDK registers on request. A
 * network change is relayed as a "network_state_changed" broadcast through the current activity
 * and may restart into the splash activity. A location change shows or dismisses a full-screen
 * dialog that links to location settings. When setForeground reports the app in the background
 * while the ConfigApp callback says a trip is running and notifications are configured, a Timer
 * keeps posting the configured notification until setForeground reports the foreground again.
 */
package com.zalnero;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Timer;
import java.util.TimerTask;

public class MyHelper extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared: the lifecycle callbacks and setForeground write it, and showNotifications
     * reads it before starting the timer.
     */
    private static boolean isAppForeground;
    /**
     * setActivityContext never sets this back to null, so it keeps the last activity that resumed
     * or paused; dialogs, the relay broadcast, restarts and notifications all use it as their
     * context.
     */
    public Activity activity;
    private Dialog networkDialog = null;
    private Dialog locationDialog = null;
    private boolean isNetworkDialogOpen = false;
    private boolean isLocationDialogOpen = false;
    private NotificationChannel channel;
    private NotificationManager mNotificationManager;
    /**
     * The same id is used to create the channel and to build each notification; creating a channel
     * again with an existing id does not add a second channel.
     */
    private String channelId = "user_channelid_001";
    private boolean isTripRunning = false;
    private NotificationManagerCompat managerCompat;
    /**
     * At most one Timer is kept, because showNotifications cancels the previous one before it
     * replaces this field.
     */
    private Timer timer;
    private boolean isNotificationRunning = false;
    /**
     * Static flag set from outside through setSplashHold; checkNetworkConnection reads it and
     * clears it.
     */
    private static boolean isSplashHold = false;

    /**
     * True from onActivityResumed until onActivityPaused; isActivityVisible returns it.
     */
    private static boolean isActive = false;

    public static void setSplashHold(boolean splashHold) {
        isSplashHold = splashHold;
    }

    /**
     * On Android 12 (S) and later, FLAG_IMMUTABLE is added; for example, FLAG_UPDATE_CURRENT
     * becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. Older releases get the flags unchanged.
     */
    public static int getFlagForPendingIntent(int configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return (configuration | PendingIntent.FLAG_IMMUTABLE);
        }else {
            return (configuration);
        }

    }

    public static boolean isActivityVisible() {
        return isActive;
    }

    /**
     * addNetworkNotifier registers this receiver for CONNECTIVITY_ACTION, and each connectivity
     * broadcast runs the full check again.
     */
    private BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetworkConnection(context);

        }
    };

    private void checkNetworkConnection(Context context) {
        // The change is relayed to the current activity before the online test, so listeners hear
        // every broadcast whether or not the state really changed.
        if (activity != null) {
            Intent intent = new Intent("network_state_changed");
            activity.sendBroadcast(intent);
        }
        if (isOnline(context)) {
            hideNetworkDialog();
            // Restarts only when the splash hold is set and the current activity's simple name is
            // the launcher MainActivity (which holds the splash); clearing the hold first keeps a second online event from
            // restarting again.
            if (isSplashHold && activity != null && activity.getClass().getSimpleName().equalsIgnoreCase("MainActivity")) {
                isSplashHold = false;
                // Starts ConfigApp.activitySplash from the current activity and then finishes that
                // activity.
                triggerRebirth(activity);
                Log.e("Restart-> ", "Activity Restart");
            }

            Log.d("Network-> ", "Online Connect Internet ");
        } else {
            // The offline branch uses the same hide-then-show order as showLocationDialog and
            // calls aNetworkDialog only while isNetworkDialogOpen is false.
            hideNetworkDialog();
            if (!isNetworkDialogOpen) {
                aNetworkDialog("Slow or no internet connection. Please check your internet settings");
            }
            Log.d("Network-> ", "Connectivity Failure !!! ");
        }
    }

    /**
     * Does nothing when no location dialog has been built. An exception from dismiss is logged
     * rather than thrown, and in that case the open flag keeps its value.
     */
    private void hideLocationDialog() {
        try {
            if (locationDialog != null) {
                locationDialog.dismiss();
                isLocationDialogOpen = false;
            }
        } catch (Exception e) {
            Log.e("Network-> ", "Connectivity Failure !!! checkNetworkConnection: " + e.getMessage(), e);
        }
    }

    protected void hideNetworkDialog() {
    }

    /**
     * Location counts as off only when both the GPS and network providers are disabled. A null
     * LocationManager leaves both false, so it is treated as off and the dialog is shown.
     */
    private void checkLocation(Context context) {

        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (lm != null) {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            showLocationDialog();
            Log.e("Location-> ", "Location Disable ");
        } else {
            hideLocationDialog();
            Log.e("Location-> ", "Location Enable ");
        }
    }

    /**
     * addLocationNotifier registers this receiver; the action check lets only provider-change
     * broadcasts start a new location check.
     */
    private BroadcastReceiver mGpsSwitchStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equalsIgnoreCase(intent.getAction())) {
                checkLocation(context);
            }
        }
    };

    /**
     * hideLocationDialog clears the open flag whenever a dialog object exists, so each call
     * normally replaces the previous dialog with a new one.
     */
    public void showLocationDialog() {
        hideLocationDialog();
        if (!isLocationDialogOpen) {
            createLocationServiceErrorDialog("To re-enable, please go to Settings and turn on Location Service for this app.");
        }
    }

    /**
     * True once usedNotificationService has received a non-null message and title.
     */
    public boolean isNotificationService() {
        return ConfigApp.isNoti;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this object for lifecycle callbacks, so the methods below follow each
        // activity's resume and pause.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Registers on the Application context, so the receiver is tied to the process rather than to
     * one activity.
     */
    public void addNetworkNotifier() {
        if (networkBroadcastReceiver != null)
            registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void addLocationNotifier() {
        if (mGpsSwitchStateReceiver != null)
            registerReceiver(mGpsSwitchStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * Starts and stops the background notification loop. For example, setForeground(false) while
     * the callback reports a trip running and isNoti is true starts a post every 10 s. A later
     * setForeground(true) cancels the timer and the notifications, but only if the loop was
     * started here. The lifecycle callbacks write isAppForeground directly and never call this
     * method.
     */
    public void setForeground(boolean foreground) {
        isAppForeground = foreground;
        if (!isAppForeground && ConfigApp.myHelperInterface.isTripRunning()) {
            if (isNotificationService()) {
                showNotifications();
                isNotificationRunning = true;
            }

        } else {
            if (isAppForeground && isNotificationRunning) {
                cancelNotification();
                isNotificationRunning = false;
            }

        }
    }


    /**
     * Uses the older NetworkInfo API: online means an active network exists and reports itself
     * connected. A null context or ConnectivityManager, or a NullPointerException, gives false.
     */
    public boolean isOnline(Context context) {
        if (context == null) return false;
        try {
            NetworkInfo activeNetwork = null;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                activeNetwork = cm.getActiveNetworkInfo();
            }


            return activeNetwork != null && activeNetwork.isConnected();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null is ignored, so the last non-null activity is kept.
     */
    public void setActivityContext(Activity activity) {
        if (activity != null) {
            this.activity = activity;
        }

    }

    private void aNetworkDialog(String msg) {
    }

    /**
     * Builds the dialog on the current activity, so nothing happens before any activity has been
     * recorded. Any exception while building or showing is printed, and the open flag stays
     * unchanged.
     */
    private void createLocationServiceErrorDialog(String alertMessage) {
        try {
            if (activity != null) {
                locationDialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
                locationDialog.setCancelable(false);
                locationDialog.setContentView(R.layout.my_helper_layout);
                locationDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                        // swallow the back key so the dialog stays open
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                });
                TextView dialogButtonOK = (TextView) locationDialog.findViewById(R.id.dialogButtonOK);
                TextView dialogTextIn = (TextView) locationDialog.findViewById(R.id.textIn);
                ImageView imageLogo = locationDialog.findViewById(R.id.image);
                imageLogo.setImageResource(R.drawable.location_service);
                dialogTextIn.setText(alertMessage);
                TextView text = (TextView) locationDialog.findViewById(R.id.text);
                ImageView imageAppLogo = locationDialog.findViewById(R.id.imageLogo);
                imageAppLogo.setImageResource(ConfigApp.appIcon);
                dialogButtonOK.setText("Check Setting");
                text.setText("Ooops!");

                Typeface typeface = null;
                // Both fonts are created before any view is changed, so if either asset fails to
                // load, all three views keep their default typefaces.
                try {
                    typeface = Typeface.createFromAsset(getAssets(), "Karla-Bold.ttf");
                    Typeface typeface2 = Typeface.createFromAsset(getAssets(), "Karla-Regular.ttf");
                    dialogTextIn.setTypeface(typeface2);
                    text.setTypeface(typeface);
                    dialogButtonOK.setTypeface(typeface2);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                dialogButtonOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the system location settings screen. Starting it pauses the
                        // current activity, and onActivityPaused then dismisses this dialog.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);

                    }
                });


                // Turning on cancel-on-outside-touch also makes the dialog cancelable again. Back
                // is still consumed by the key listener, so a tap outside closes it; that path
                // does not reset isLocationDialogOpen.
                locationDialog.setCanceledOnTouchOutside(true);

                locationDialog.show();
                isLocationDialogOpen = true;


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.e("AppForeground", "Created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Records the resumed activity before the network check, so the relay broadcast and any
        // restart use it.
        setActivityContext(activity);
        isAppForeground = true;
        isActive = true;
        // Checks connectivity on every resume, so returning to the app re-evaluates the online
        // state even without a broadcast.
        checkNetworkConnection(activity);
        // Handler() binds to the calling thread's looper, which is the main thread in lifecycle
        // callbacks. After 1000 ms the online state is checked again against the Application
        // context.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnline(MyHelper.this))
                    hideNetworkDialog();
            }
        }, 1000);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The pausing activity is recorded as well. Both visibility flags drop to false, and the
        // location dialog is dismissed so it does not stay over the paused activity.
        setActivityContext(activity);
        isAppForeground = false;
        isActive = false;
        hideNetworkDialog();
        hideLocationDialog();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Any value other than the three GreConstants modes registers nothing; for example, 3
     * registers the network receiver and then the location receiver.
     */
    public void activateSDK(int type) {
        if (type == GreConstants.ONLY_NETWORK) {
            addNetworkNotifier();
        } else if (type == GreConstants.ONLY_LOCATION) {
            addLocationNotifier();
        } else if (type == GreConstants.BOTH_NETWORK_LOCATION) {
            addNetworkNotifier();
            addLocationNotifier();
        }
    }

    private void triggerRebirth(Activity activity) {
        if (activity != null) {
            try {
                // Any failure while starting the splash or finishing the activity is printed and
                // not thrown.
                activity.startActivity(new Intent(activity,ConfigApp.activitySplash));
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Runs on the Timer's background thread on every tick and returns early when no callback is
     * set. The channel, builder and PendingIntent are built again on each tick and posted under
     * the fixed id 122, so each tick replaces the previous notification instead of adding another.
     */
    private void showNotification() {
        if (ConfigApp.myHelperInterface == null)
            return;
        Bitmap bitmap = null;
        if (ConfigApp.appIcon != 0)
            bitmap = BitmapFactory.decodeResource(activity.getResources(), ConfigApp.appIcon);
        isTripRunning = ConfigApp.myHelperInterface.isTripRunning();
        Log.i("Notification", "NotifyBuilderStart");
        // Notification channels exist only on Android 8 (O) and later; older releases ignore the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel(channelId, "Noti", importance);
            mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(activity, channelId);
        builder.setSmallIcon(ConfigApp.smallIcon)
                .setContentTitle(ConfigApp.titles)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentText(ConfigApp.massage)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC);
        // This if has no braces and covers the whole if/else below, so the icons change only when
        // a large bitmap was decoded. Before Lollipop, the app icon also replaces the small icon.
        if (bitmap != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(ConfigApp.smallIcon);
                builder.setLargeIcon(bitmap);
            } else {
                builder.setSmallIcon(ConfigApp.appIcon);
                builder.setLargeIcon(bitmap);
            }


        Intent intent = new Intent(activity, ConfigApp.mainAcivity);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every tick reuse and update one
        // PendingIntent that targets ConfigApp.mainAcivity.
        builder.setContentIntent(PendingIntent.getActivity(activity, 0, intent, getFlagForPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT)));

        managerCompat = NotificationManagerCompat.from(activity);
        managerCompat.notify(122, builder.build());
        Log.i("Notification", "Created");

    }

    /**
     * Repeats showNotification every 10 s after a 3 s delay while the timer lives; each call
     * cancels any earlier Timer before creating a new one and replacing the field.
     */
    private void showNotifications() {


        // Checks the trip state and the background flag again itself, so a call while the app is
        // in the foreground starts nothing.
        if (ConfigApp.myHelperInterface.isTripRunning() && !isAppForeground) {
            if (timer != null)
                timer.cancel();
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    showNotification();
                    Log.i("Timer", "Running ");
                }
            };
            timer.schedule(timerTask, 3000, 10000);


        }
    }

    /**
     * The timer is always cancelled; notifications are cleared only when a notification manager
     * exists, which is set on the first showNotification; before that only the flag may be reset.
     */
    private void cancelNotification() {
        if (timer != null)
            timer.cancel();
        if (isNotificationRunning && managerCompat != null) {

            managerCompat.cancelAll();


            Log.i("Notification", "Canceled");
        } else {
            if (managerCompat != null) isNotificationRunning = false;
        }
    }

    /**
     * Public way to stop the loop and clear all of this app's notifications. It works before
     * anything was posted because it creates the manager from the Application context when needed,
     * and errors are printed.
     */
    public void notiCancel() {
        try {

            if (timer != null)
                timer.cancel();
            if (managerCompat == null)
                managerCompat = NotificationManagerCompat.from(this);
            managerCompat.cancelAll();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android 9 (P) and later use the system's main location switch. Older releases require both
     * GPS and network providers to be enabled, unlike isLocationEnabled, which accepts either.
     */
    public boolean isEnableLocation() {
        boolean enabled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            enabled = lm.isLocationEnabled();
        } else {
            boolean gps_enabled = false, network_enabled = false;

            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps_enabled && network_enabled) {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * Either provider being enabled is enough, and a null LocationManager gives false.
     */
    public boolean isLocationEnabled(Context context) {
        boolean grandBoolean;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false, network_enabled = false;
        if (lm != null) {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        grandBoolean = gps_enabled || network_enabled;
        return grandBoolean;
    }


}
