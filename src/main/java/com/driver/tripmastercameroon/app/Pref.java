/*
 * Wraps one private SharedPreferences file named "tripmaster-driver" in typed getters and setters,
 * so callers read and write driver state through methods instead of raw keys. Each setter opens a
 * fresh editor and saves at once. Most save with apply, which returns before the disk write ends;
 * the trip state, first-time, first-launch and voice-navigation setters use commit, which writes
 * synchronously. Getters return a default when a key is absent: "0" for coordinates, a JSON object
 * with an empty response array for cached replies, an empty array for JSON lists, and null for
 * several optional strings. A getter and its setter meet only through the same key string.
 */
package com.driver.tripmastercameroon.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

public class Pref {
    /**
     * Single handle opened once in the constructor and used by every accessor below.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * Key names under which values are stored; previously saved data is found only by these exact
     * strings, so changing a value orphans what earlier runs wrote.
     */
    private final String IS_LOGIN = "is_login";
    private final String PASSWORD = "d_password";
    private final String D_IS_AVAILABLE = "d_is_available";
    private final String BITMAP_STRING = "bitmap_string";
    private final String Driver_Lat = "d_lat";
    private final String Driver_Lng = "d_lng";
    private final String Driver_Bearing = "d_bearing";
    private final String TRIP_DISTANCE = "trip_distance";
    private final String TRIP_PAY_AMOUNT = "trip_pay_amount";
    private final String LICENSE_BITMAP_TO_STRING_ = "license";
    private final String TIME_DISTANCE_VIEW = "time_distance_view";
    private final String TRIP_DURATION_CHANGEABLE = "duration";
    private final String TRIP_ID = "trip_id";
    private final String TRIP_DISTANCE_CHANGEABLE_FLOAT = "distance_float";
    private final String TRIP_DURATION_CHANGEABLE_INT = "duration_int";
    private final String TRIP_DISTANCE_CALCULATED = "distance_calculated";
    private final String TRIP_START_TIME = "trip_start_time";
    private final String LOCAL_TRIP_STATUS = "local_trip_status";
    private final String INSURANCE_BITMAP_TO_STRING_ = "insurance";
    private final String CAR_IMAGE_TO_STRING = "car_image";
    private final String CATEGORY_RESPONSE = "category_response";
    private final String DRIVER_TRIP_START_LATITUDE = "trip_latitude";
    private final String DRIVER_TRIP_START_LONGITUDE = "trip_longitude";
    private final String REJECTED_TRIP = "rejected_trip";
    private final String CONSTANT_RESPONCE = "constant_distance";
    private final String SETTINGS_RESPONCE = "Settings_Reponse";
    private final String CITY_RESPONCE = "city_response";
    private final String AGENCY_RESPONCE = "agency_response";
    private final String IS_SINGLE_MODE = "is_single_mode";
    private final String WAITING_TIME = "waiting_min";
    private final String WAITING_START_TIME = "waiting_start_time";
    private final String WAITING_STOP_TIME = "waiting_stop_time";



    /**
     * Every Pref built with the same app context opens the same named file, so separate instances
     * read and write the same values.
     */
    public Pref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("tripmaster-driver", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor on each call; its changes are stored only when apply or commit runs,
     * which every setter here does in the same statement.
     */
    public SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    /**
     * Uses a literal key shared with geTripIds; it is separate from TRIP_ID, which setTripId and
     * geTripId use.
     */
    public void setTripIds(String value) {
        edit().putString("t_ids", value).apply();
    }

    /**
     * Returns an empty string, not null, when nothing was stored.
     */
    public String getRejectedTrip() {
        return sharedPreferences.getString(REJECTED_TRIP, "");
    }

    public void setRejectedTrip(String value) {
        edit().putString(REJECTED_TRIP, value).apply();
    }

    public String geTripIds() {
        return sharedPreferences.getString("t_ids", "");
    }

    public void setTripId(String value) {
        edit().putString(TRIP_ID, value).apply();
    }

    public String geTripId() {
        return sharedPreferences.getString(TRIP_ID, "");
    }

    public String getCategoryResponse() {
        return sharedPreferences.getString(CATEGORY_RESPONSE, "");
    }

    public void setCategoryResponse(String value) {
        edit().putString(CATEGORY_RESPONSE, value).apply();
    }

    /**
     * Coordinates are kept as strings; "0" comes back when no start point was stored, so parsing
     * it gives 0.0 instead of an error.
     */
    public String getDriverStartLatitude() {
        return sharedPreferences.getString(DRIVER_TRIP_START_LATITUDE, "0");
    }

    public void setDriverStartLatitude(String value) {
        edit().putString(DRIVER_TRIP_START_LATITUDE, value).apply();
    }

    /**
     * Reads with a null default so the caller's fallback applies only when the key is absent; a
     * stored empty string is returned unchanged.
     */
    public String getSelectedLanguage(String defaultLanguage) {
        String data = sharedPreferences.getString("localeString", null);
        if (data == null) {
            data = defaultLanguage;
        }
        return data;
    }

    public void setSelectedLanguage(String value) {
        edit().putString("localeString", value).apply();
    }

    public String getDriverStartLongitude() {
        return sharedPreferences.getString(DRIVER_TRIP_START_LONGITUDE, "0");
    }

    public void setDriverStartLongitude(String value) {
        edit().putString(DRIVER_TRIP_START_LONGITUDE, value).apply();
    }

    public String getLocalTripState() {
        return sharedPreferences.getString(LOCAL_TRIP_STATUS, "");
    }

    /**
     * Uses commit, so the new state is on disk before this returns; the boolean success result is
     * discarded.
     */
    public void setLocalTripState(String value) {
        edit().putString(LOCAL_TRIP_STATUS, value).commit();
    }

    public String getTripStartTime() {
        return sharedPreferences.getString(TRIP_START_TIME, "");
    }

    public void setTripStartTime(String value) {
        edit().putString(TRIP_START_TIME, value).apply();
    }

    public void setString(String key, String value) {
        edit().putString(key, value).apply();
    }

    /**
     * Generic access by any key; returns null when the key is absent, unlike most typed getters
     * here.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * The three driver position getters default to "0" and are written together by setlocation.
     */
    public String getDriver_Lat() {
        return sharedPreferences.getString(Driver_Lat, "0");
    }

    public String getDriver_Lng() {
        return sharedPreferences.getString(Driver_Lng, "0");
    }

    public String getDriver_Bearing() {
        return sharedPreferences.getString(Driver_Bearing, "0");
    }

    /**
     * Cached replies default to a JSON object with an empty response array, so code reading it
     * before any setter runs sees no entries instead of a parse failure; the settings, cities and
     * agencies getters below use the same default.
     */
    public String getConstantResponse() {
        return sharedPreferences.getString(CONSTANT_RESPONCE,"{\"response\": []}");
    }
    public void setConstantResponse(String response) {
         edit().putString(CONSTANT_RESPONCE,response).apply();
    }

    public String getSettingsResponse() {
        return sharedPreferences.getString(SETTINGS_RESPONCE,"{\"response\": []}");
    }
    public void setSettingsResponse(String response) {
         edit().putString(SETTINGS_RESPONCE,response).apply();
    }



    public String getCitiesResponse() {
        return sharedPreferences.getString(CITY_RESPONCE,"{\"response\": []}");
    }
    public void setCitiesResponse(String response) {
        edit().putString(CITY_RESPONCE,response).apply();
    }

    public String getAgenciesResponse() {
        return sharedPreferences.getString(AGENCY_RESPONCE,"{\"response\": []}");
    }

    public void setAgenciesResponse(String response) {
        edit().putString(AGENCY_RESPONCE,response).apply();
    }
    public void setSingleMode(boolean isSingle) {
        edit().putBoolean(IS_SINGLE_MODE,isSingle).apply();
    }
    /**
     * False until setSingleMode stores true.
     */
    public boolean getIsSingleMode() {
           return sharedPreferences.getBoolean(IS_SINGLE_MODE, false);
    }

    /**
     * The value is held as a float: setWaitingTime narrows its double, so 2.3 is stored and
     * returned as 2.29999995... and precision beyond about seven digits is lost.
     */
    public float getWaitingTime() {
        return sharedPreferences.getFloat(WAITING_TIME,0);
    }

    public void setWaitingTime(double time) {
        edit().putFloat(WAITING_TIME, (float) time).apply();
    }
    public JSONArray getWaitingJSON() {
        // Parses the stored text on every call; a missing key yields "[]", and text that is not a
        // JSON array falls back to a new empty array instead of throwing.
        try {
            return  new JSONArray(sharedPreferences.getString("waiting_json","[]"));
        } catch (Exception e) {
            return  new JSONArray();
        }
    }

    /**
     * Takes the array already serialised and does not check it, so invalid text only shows up as
     * an empty array on the next getWaitingJSON.
     */
    public void setWaitingJSON(String value) {
        edit().putString("waiting_json", value).apply();
    }


    /**
     * Returns 0 when no start was stored; the stop time getter below does the same.
     */
    public long getWaitingStartTime() {
        return sharedPreferences.getLong(WAITING_START_TIME,0l);
    }

    public void setWaitingStartTime(long time) {
        edit().putLong(WAITING_START_TIME, time).apply();
    }
    public long getWaitingStopTime() {
        return sharedPreferences.getLong(WAITING_STOP_TIME,0);
    }

    public void setWaitingStopTime(long time) {
        edit().putLong(WAITING_STOP_TIME, time).apply();
    }

    /**
     * False when no waiting flag has been stored.
     */
    public boolean getIsWaiting() {
        return sharedPreferences.getBoolean("is_waiting", false);
    }

    public void setIsWaiting(boolean value) {
        edit().putBoolean("is_waiting", value).apply();
    }

    /**
     * Returns null, not an empty string, when nothing was stored, so callers must check for null
     * before use.
     */
    public String getLocalizeData() {
        return sharedPreferences.getString("LocalizeKey", null);
    }

    public void setLocalizeData(String value) {
        edit().putString("LocalizeKey", value).apply();
    }

    public String getLocalizeLang() {
        return sharedPreferences.getString("LocalizeLang", null);
    }

    public void setLocalizeLang(String value) {
        edit().putString("LocalizeLang", value).apply();
    }

    /**
     * Returns 0 when no OTP start time was stored.
     */
    public long getOtpStartTime() {
        return sharedPreferences.getLong("OtpStartTime", 0);
    }

    public void setOtpStartTime(long value) {
        edit().putLong("OtpStartTime", value).apply();
    }

    /**
     * Same fallback as getWaitingJSON: a missing key or text that is not an array yields an empty
     * JSONArray.
     */
    public JSONArray getTollJson() {
        try {
            return  new JSONArray(sharedPreferences.getString("toll_json","[]"));
        } catch (Exception e) {
            return  new JSONArray();
        }
    }

    public void setTollJson(String value) {
        edit().putString("toll_json", value).apply();
    }


    public String getLatestVersionLD() {
        return sharedPreferences.getString("latest_version", null);
    }

    public void setLatestVersionLD(String value) {
        edit().putString("latest_version", value).apply();
    }

    public long getOtpPageStartTime() {
        return sharedPreferences.getLong("OtpPageStartTime", 0);
    }

    public void setOtpPageStartTime(long value) {
        edit().putLong("OtpPageStartTime", value).apply();
    }

    /**
     * Each value is saved with its own editor and apply, so the three are three separate edits
     * instead of one.
     */
    public void setlocation(String lat, String lng, String bearing) {
        edit().putString(Driver_Lat, lat).apply();
        edit().putString(Driver_Lng, lng).apply();
        edit().putString(Driver_Bearing, bearing).apply();
    }

    public String getTmArriveTime() {
        return sharedPreferences.getString("TM_ARRIVE", null);
    }

    public void setTM_ArriveTime(String arrive) {
        edit().putString("TM_ARRIVE", arrive).apply();
    }

    /**
     * Missing or unparseable log text yields an empty JSONArray, so callers can always append to
     * the result.
     */
    public JSONArray getLogData() {
        try {
            return  new JSONArray(sharedPreferences.getString("log_data","[]"));
        } catch (Exception e) {
            return  new JSONArray();
        }
    }

    public void setLogData(String data) {
        edit().putString("log_data", data).apply();
    }

    /**
     * Uses commit, so the flag is on disk before this returns.
     */
    public void setIsFirstTime(boolean value) {
        edit().putBoolean("isFirstTime", value).commit();
    }

    /**
     * Defaults to true, so a fresh install reads as first time until setIsFirstTime(false) is
     * stored; isFirstLaunch below follows the same rule.
     */
    public boolean isFirstTime() {
        return sharedPreferences.getBoolean("isFirstTime", true);
    }

    public void setIsFirstLaunch(boolean value) {
        edit().putBoolean("isFirstLaunch", value).commit();
    }

    public boolean isFirstLaunch() {
        return sharedPreferences.getBoolean("isFirstLaunch", true);
    }

    /**
     * Defaults to -1, so a value that was never stored can be told apart from a stored 0.
     */
    public long getLastAddTripReRouteTryTime() {
        return sharedPreferences.getLong("LastAddTripReRouteTryTime", -1);
    }

    public void setLastAddTripReRouteTryTime(long value) {
        edit().putLong("LastAddTripReRouteTryTime", value).apply();
    }

    public void setIsVoiceNavEnabled(boolean value) {
        edit().putBoolean("is_voice_nav_enabled", value).commit();
    }

    /**
     * Defaults to true, so voice navigation counts as on until it is turned off and saved.
     */
    public boolean isVoiceNavEnabled() {
        return sharedPreferences.getBoolean("is_voice_nav_enabled", true);
    }

}
