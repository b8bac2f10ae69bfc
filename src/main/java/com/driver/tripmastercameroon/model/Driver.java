package com.driver.tripmastercameroon.model;

import com.driver.tripmastercameroon.utils.Utils;
import com.google.gson.Gson;

import java.util.List;

/**
 * The driver's profile as the server sends it (driverapi login, phlogin, getdrivers,
 * updatedriverprofile and the "Driver" object of a trip). Fields are filled by Gson by name, so
 * they carry the server's keys; every value is kept as the server's string. Serializable through
 * BaseModel: it travels in Safe-Args bundles and in AppData.
 */
public class Driver extends BaseModel {
    /**
     * Gson matches these field names to the reply's keys, so a renamed field is left null.
     */
    private String driver_id;
    private String api_key;
    private String d_fname;
    private String d_lname;
    private String d_email;
    private String d_phone;
    private String c_code;
    private String iso_code;
    private String d_lang;
    private String d_profile_image_path;
    private String d_wallet;
    private String d_rating;
    private String d_rating_count;
    private String d_is_available;
    private String d_is_verified;
    private String d_lat;
    private String d_lng;
    private String d_degree;
    private String d_device_token;
    private String d_created;
    private String city_id;
    private String category_id;
    private String company_id;
    private String fire_id;
    /**
     * The default holds only when the reply has no is_test: the OTP screens take it as a non-null
     * argument.
     */
    private String is_test = "0";
    private String is_new;
    private String is_reward;
    private String is_subscribed;
    private String tp_trip;
    private String d_gender;

    /**
     * Reads a bare driver object, not a reply with "response"; Gson throws JsonSyntaxException on
     * malformed text.
     */
    public static Driver parseJson(String jsonStr) {
        return new Gson().fromJson(jsonStr, Driver.class);
    }

    /**
     * Reads the driver from a reply's "response": an object (login, profile update) or an array
     * whose first entry is the driver (getdrivers). Null when there is none, for example when
     * "response" is a boolean or the reply is not JSON.
     */
    public static Driver parseJsonAfterLogin(String jsonStr) {
        // The object form is tried first; a null here is the cue to try the array form.
        Driver driver = parseResponseModel(jsonStr, Driver.class);
        if (driver == null) {
            // This must give an empty list, not null, when nothing parses, since isEmpty is called
            // on it unchecked.
            List<Driver> drivers = parseResponseModelList(jsonStr, Driver.class);
            // Only the first entry counts; any further drivers in the array are dropped.
            driver = drivers.isEmpty() ? null : drivers.get(0);
        }
        return driver;
    }

    public String getDriver_id() {
        return driver_id;
    }

    /**
     * Same field as getDriver_id.
     */
    public String getDriverId() {
        return driver_id;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getApiKey() {
        return api_key;
    }

    public String getD_fname() {
        return d_fname;
    }

    public String getD_lname() {
        return d_lname;
    }

    /**
     * First and last name. With isFull false the first name shrinks to its initial when it is over
     * 22 characters or the whole name over 25, so the name fits a chat header or a card.
     */
    public String getD_name(boolean isFull) {
        // Missing names become empty, so the join below never shows "null".
        String firstName = Utils.isNullOrEmpty(d_fname) ? "" : d_fname.trim();
        String lastName = Utils.isNullOrEmpty(d_lname) ? "" : d_lname.trim();
        // Example: a 10-letter first name and a 15-letter last name join to 26 characters, so the
        // result is the initial, a dot and the last name.
        if (!isFull && !firstName.isEmpty() && (firstName.length() > 22 || (firstName + " " + lastName).length() > 25)) {
            // The isEmpty check above keeps substring(0, 1) from throwing on an empty first name.
            firstName = firstName.substring(0, 1).toUpperCase() + ".";
        }
        // trim drops the joining space when either name is empty, so a lone last name has no
        // leading blank.
        return (firstName + " " + lastName).trim();
    }

    public String getD_email() {
        return d_email;
    }

    public void setD_email(String d_email) {
        this.d_email = d_email;
    }

    public String getD_phone() {
        return d_phone;
    }

    public void setD_phone(String d_phone) {
        this.d_phone = d_phone;
    }

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public String getIso_code() {
        return iso_code;
    }

    public void setIso_code(String iso_code) {
        this.iso_code = iso_code;
    }

    public String getD_lang() {
        return d_lang;
    }

    public String getD_profile_image_path() {
        return d_profile_image_path;
    }

    /**
     * Null, empty and the literal text "null" all mean no photo.
     */
    public boolean isProfileImagePathEmpty() {
        return Utils.isNullOrEmpty(d_profile_image_path);
    }

    public String getD_wallet() {
        return d_wallet;
    }

    public String getD_rating() {
        return d_rating;
    }

    public String getD_rating_count() {
        return d_rating_count;
    }

    /**
     * "0" offline, "1" available, "2" available while on a shared trip.
     */
    public String getD_is_available() {
        return d_is_available;
    }

    public void setD_is_available(String d_is_available) {
        this.d_is_available = d_is_available;
    }

    public String getD_is_verified() {
        return d_is_verified;
    }

    /**
     * The account is verified ("1") once its documents are approved; only then may the driver
     * take requests.
     */
    public boolean isDocVerified() {
        // Any value but exactly "1", null included, counts as not verified.
        return "1".equals(d_is_verified);
    }

    /**
     * The last position sent to the server, "0" when there is none, so it always parses.
     */
    public String getD_latZero() {
        return Utils.isNullOrEmpty(d_lat) ? "0" : d_lat;
    }

    public void setD_lat(String d_lat) {
        this.d_lat = d_lat;
    }

    /**
     * Same rule as getD_latZero, for the longitude.
     */
    public String getD_lngZero() {
        return Utils.isNullOrEmpty(d_lng) ? "0" : d_lng;
    }

    public void setD_lng(String d_lng) {
        this.d_lng = d_lng;
    }

    public String getD_degree() {
        return d_degree;
    }

    public void setD_degree(String d_degree) {
        this.d_degree = d_degree;
    }

    public String getD_device_token() {
        return d_device_token;
    }

    public void setD_device_token(String d_device_token) {
        this.d_device_token = d_device_token;
    }

    public String getD_created() {
        return d_created;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    /**
     * Non-zero for a driver who belongs to an agency.
     */
    public String getCompany_id() {
        return company_id;
    }

    public String getFire_id() {
        return fire_id;
    }

    public void setFire_id(String fire_id) {
        this.fire_id = fire_id;
    }

    /**
     * "1" for a test account, which skips sending the OTP.
     */
    public String getIs_test() {
        return is_test;
    }

    public String getIsNew() {
        return is_new;
    }

    public String getIsReward() {
        return is_reward;
    }

    public String getIs_reward() {
        return is_reward;
    }

    public String getIsSubscribed() {
        return is_subscribed;
    }

    public String getTpTrip() {
        return tp_trip;
    }

    public String getD_gender() {
        return d_gender;
    }
}
