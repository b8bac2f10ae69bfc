package com.driver.tripmastercameroon.service;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values kept in the app's default preferences under the text of a string resource, so the trip
 * meter (recorded_distance, is_recording_start) outlives the location service.
 */
public class PreferencesUtils {

    public static void setBoolean(Context context, int keyResId, boolean value) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value in memory.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(keyResId), value).apply();
    }

    public static boolean getBoolean(Context context, int keyResId, boolean defaultValue) {
        // The key is the resource's text in the current locale, so a translated or edited string
        // reads a different entry.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(keyResId), defaultValue);
    }

    public static void setFloat(Context context, int keyResId, float value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(context.getString(keyResId), value).apply();
    }

    /**
     * 0 when nothing has been stored.
     */
    public static float getFloat(Context context, int keyResId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(context.getString(keyResId), 0f);
    }
}
