/*
 * Holds process-wide static settings that MyHelper reads: the notification's message, title and
 * icons, the activities it launches, and the callback that reports whether a trip is running.
 * Callers pick an overload of usedNotificationService. Each overload ends in the five-argument
 * version, which stores these values.
 */
package com.zalnero;

public class ConfigApp {
    /**
     * Activity opened when the user taps the posted notification.
     */
    public static Class mainAcivity;
    /**
     * Activity that MyHelper starts when it restarts from the launcher MainActivity after
     * connectivity returns.
     */
    public static Class activitySplash;
    protected static String massage = "";
    protected static String titles = "";
    protected static int smallIcon;
    protected static int appIcon;
    protected static boolean isNoti = false;
    public static MyHelperInterface myHelperInterface;

    private ConfigApp() {
    }

    public static void usedNotificationService(String massageParam, String title, int smallIconParam, int appIconParam) {
        usedNotificationService(massageParam, title, smallIconParam, appIconParam, null);
    }

    /**
     * The callback is stored even when message or title is null. The text, icons and isNoti change
     * only when both are non-null, and nothing here sets isNoti back to false.
     */
    public static void usedNotificationService(String massageParam, String title, int smallIconParam, int appIconParam, MyHelperInterface myHelperInterface) {
        ConfigApp.myHelperInterface = myHelperInterface;
        if (massageParam != null && title != null) {
            massage = massageParam;
            titles = title;
            smallIcon = smallIconParam;
            appIcon = appIconParam;
            isNoti = true;
        }

    }

    public static void usedNotificationService(String massageParam, String title, int icon) {
        usedNotificationService(massageParam, title, icon, (MyHelperInterface) null);
    }

    public static void usedNotificationService(String massageParam, String title, int icon, MyHelperInterface myHelperInterface) {
        // An app icon of 0 makes showNotification skip decoding a large icon.
        usedNotificationService(massageParam, title, icon, 0, myHelperInterface);
    }
}
