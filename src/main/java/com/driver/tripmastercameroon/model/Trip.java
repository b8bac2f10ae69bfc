/*
 * Holds one trip record as Gson reads it from JSON: nested trip-master, user, receiver, driver,
 * image-list and extra-charge objects, plus many flat fields kept as the strings the JSON
 * supplied. Getters come in two kinds: pass-through ones that return the stored text unchanged,
 * and normalizing ones that map null, empty or literal "null" text to a fixed default ("0", "0.0",
 * "" or null), so callers can test one value instead of three. A few methods derive answers from
 * the stored strings: cancellation and trip-kind checks on status and type text, odometer
 * comparisons that parse the start reading against a supplied end reading, and a localized payer
 * label. Setters let callers patch any field after parsing.
 */
package com.driver.tripmastercameroon.model;

import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field, the nested objects included, is part of
 * its serialized form.
 */
public class Trip implements Serializable {

    /**
     * Gson fills this from the "MTrip" key; unannotated fields below are matched by their own
     * field names.
     */
    @SerializedName("MTrip")
    private TripMaster tripMaster = null;
    @SerializedName("User")
    private User user = null;
    @Expose
    @SerializedName("Image")
    private List<Image> image = null;
    @SerializedName("Receiver")
    private User receiver = null;

    /**
     * Starts as "0" because Gson uses the implicit no-arg constructor, so the initializer survives
     * when the key is absent; an explicit JSON null still overwrites it.
     */
    private String is_cancelled = "0";


    @SerializedName("Driver")
    private Driver driver = null;

    private String trip_id;
    private String trip_date;
    private String trip_end_date;
    private String driver_id;
    private String user_id;
    private String trip_from_loc;
    private String trip_to_loc;
    private String trip_distance;

    /**
     * Public, so callers can read these directly as well as through their getters and setters.
     */
    public String trip_currency;
    public String trip_base_fare;

    public String category_id;
    private String trip_fare;
    private String trip_status;

    private String trip_scheduled_pick_lat;
    private String trip_scheduled_pick_lng;

    private String trip_actual_pick_lat;
    private String trip_actual_pick_lng;
    private String trip_scheduled_drop_lat;
    private String trip_scheduled_drop_lng;


    private String trip_actual_drop_lat;
    private String trip_actual_drop_lng;



    private String trip_searched_addr;
    private String trip_search_result_addr;

    private String trip_pay_mode;
    private String trip_pay_amount;
    private String trip_pay_date;


    private String trip_pay_status;


    private String trip_driver_commision;
    private String trip_created;
    private String trip_modified;
    private String city_id;

    private String trip_promo_code;
    private String trip_promo_amt;
    private String tax_amt;
    private String promo_id;

    private String otp;
    private String trip_pickup_time;
    private String trip_drop_time;

    private String is_ride_later;

    private String trip_reason;
    private String trip_validity;
    private String trip_feedback;

    private String trip_wait_time;
    private String m_trip_id;
    private String receiver_id;
    private String is_share;
    private String seats;
    private String trip_total_time;
    private String cat_name;
    private String trip_tip;
    private String trip_customer_details;
    private String is_oneway;
    private String trip_type;
    private String pkg_cat_id;
    private String pkg_cat_name;

    private String er_meter;
    private String sr_meter;

    private String toll_charges;
    private String toll_json;
    /**
     * Package-private, unlike its neighbours, so code in the same package can reach it without the
     * accessor.
     */
    String wait_duration;

    private String actual_from_loc;

    private String actual_to_loc;
    /**
     * Parsed as a nested ExtraChargesModel object, not as a string like most fields.
     */
    @Expose
    @SerializedName("extra_charges")
    private ExtraChargesModel extra_charges;
    private String is_prepaid;

    private String recurring_trip_id;
    private String trip_members;
    private String trip_add_details;

    private String no_of_days;

    private String is_delivery;
    private String pickup_notes;
    @Expose
    @SerializedName("delivery_notes")
    private String deliveryNotes;

    /**
     * Both default to "0" for a missing key, but their getters apply different fallbacks when the
     * stored value is null or empty.
     */
    private String is_use_wallet = "0";
    private String change_amt = "0";

    private String dunit;

    @Expose
    @SerializedName("trip_rating")
    private String tripRating;
    @Expose
    @SerializedName("user_rating")
    private String userRating;

    @Expose
    @SerializedName("tm_arr")
    private String tmArr;
    @Expose
    @SerializedName("tm_acc")
    private String tmAcc;

    /**
     * Builds a new default Gson on each call; per Gson's contract, null or empty input yields null
     * and malformed JSON throws JsonSyntaxException, so callers must handle both.
     */
    public static Trip parseJson(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, Trip.class);
    }

    /**
     * The "null" check ignores case, so "NULL" also becomes "0"; compare getTripTotalTime, which
     * matches case-sensitively.
     */
    public String getTrip_total_time() {
        if (trip_total_time == null || trip_total_time.equalsIgnoreCase("") || trip_total_time.equalsIgnoreCase("null"))
            return "0";
        return trip_total_time;
    }

    public String getTrip_tip() {
        if (trip_tip == null || trip_tip.equalsIgnoreCase("") || trip_tip.equalsIgnoreCase("null"))
            return "0";
        return trip_tip;
    }

    public String getToll_charges() {
        if (toll_charges == null || toll_charges.equalsIgnoreCase("") || toll_charges.equalsIgnoreCase("null"))
            return "0";
        return toll_charges;
    }

    /**
     * Returns null rather than an empty string, so callers can test one case before parsing the
     * toll text themselves.
     */
    public String getToll_json() {
        if (toll_json == null || toll_json.equalsIgnoreCase("") || toll_json.equalsIgnoreCase("nul"))
            return null;
        return toll_json;
    }

    public TripMaster getTripMaster() {
        return tripMaster;
    }

    public User getUser() {
        return user;
    }

    public Driver getDriver() {
        return driver;
    }

    public String getM_trip_id() {
        return m_trip_id;
    }

    /**
     * Unlike getM_trip_id, this also treats "0" as absent, so callers get either null or a
     * non-zero id.
     */
    public String getM_trip_idNull() {
        if (m_trip_id == null || m_trip_id.isEmpty() || m_trip_id.equalsIgnoreCase("null") || m_trip_id.equalsIgnoreCase("0"))
            return null;
        return m_trip_id;
    }

    /**
     * A missing share flag reads as "0", so callers can compare against "1" without a null check.
     */
    public String getIs_share() {
        if (is_share == null || is_share.isEmpty() || is_share.equalsIgnoreCase("null"))
            return "0";
        return is_share;
    }

    public String getSeats() {
        return seats;
    }

    public String getWait_duration() {
        return wait_duration;
    }

    public void setWait_duration(String wait_duration) {
        this.wait_duration = wait_duration;
    }

    public String getActual_to_loc() {

        return actual_to_loc;
    }

    public void setActual_to_loc(String actual_to_loc) {
        this.actual_to_loc = actual_to_loc;
    }

    /**
     * Null-normalizing twin of getActual_to_loc, which returns the stored text as is.
     */
    public String getActual_to_locNull() {

        if (actual_to_loc == null || actual_to_loc.isEmpty() || actual_to_loc.equalsIgnoreCase("null"))
            return null;

        return actual_to_loc;
    }

    public String getActual_from_loc() {
        return actual_from_loc;
    }

    public void setActual_from_loc(String actual_from_loc) {
        this.actual_from_loc = actual_from_loc;
    }

    /**
     * Tests the trimmed text but returns the untrimmed original; the "null" match is
     * case-sensitive here, e.g. "  " gives null and " hi " gives " hi ".
     */
    public String getPickup_notes() {
        if (pickup_notes == null || pickup_notes.trim().isEmpty() || pickup_notes.trim().equals("null"))
            return null;
        return pickup_notes;
    }

    public void setPickup_notes(String pickup_notes) {
        this.pickup_notes = pickup_notes;
    }

    /**
     * Same trim-based test as pickup notes, but falls back to "0" instead of null.
     */
    public String getIs_delivery() {
        if (is_delivery == null || is_delivery.trim().isEmpty() || is_delivery.trim().equals("null"))
            return "0";
        return is_delivery;
    }

    public void setIs_delivery(String is_delivery) {
        this.is_delivery = is_delivery;
    }

    /**
     * A missing promo amount reads as "0" so it can be parsed as a number.
     */
    public String getTrip_promo_amt() {
        if (trip_promo_amt == null || trip_promo_amt.isEmpty() || trip_promo_amt.equalsIgnoreCase("null"))
            return "0";
        return trip_promo_amt;
    }

    /**
     * Returns the same field as getPromo_id; getTrip_tax_amt likewise mirrors getTax_amt.
     */
    public String getTrip_promo_id() {
        return promo_id;
    }

    public String getTrip_promo_code() {
        return trip_promo_code;
    }

    public String getTrip_tax_amt() {
        return tax_amt;
    }

    public String getTrip_id() {
        return trip_id;
    }

    public String getTrip_date() {
        return trip_date;
    }

    /**
     * A missing end date comes back as null, not as the text "null".
     */
    public String getTrip_end_date() {
        if (trip_end_date == null || trip_end_date.isEmpty() || trip_end_date.equalsIgnoreCase("null"))
            return null;
        return trip_end_date;
    }

    /**
     * Null, empty or "null" driver ids all come back as null, so one null check covers them.
     */
    public String getDriver_id() {
        if (driver_id == null || driver_id.isEmpty() || driver_id.equalsIgnoreCase("null"))
            return null;
        return driver_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTrip_from_loc() {
        return trip_from_loc;
    }

    public String getTrip_to_loc() {
        return trip_to_loc;
    }

    public void setTrip_to_loc(String trip_to_loc) {
        this.trip_to_loc = trip_to_loc;
    }

    public String getTrip_to_locNull() {
        if (trip_to_loc == null || trip_to_loc.isEmpty() || trip_to_loc.equalsIgnoreCase("null"))
            return null;
        return trip_to_loc;
    }

    public String getTrip_distance() {
        return trip_distance;
    }

    public void setTrip_distance(String trip_distance) {
        this.trip_distance = trip_distance;
    }

    public String getTrip_fare() {
        return trip_fare;
    }

    public String getTrip_wait_time() {
        return trip_wait_time;
    }

    public String getTrip_pickup_time() {
        return trip_pickup_time;
    }

    public String getTrip_drop_time() {
        return trip_drop_time;
    }

    public String getTrip_reason() {
        return trip_reason;
    }

    public String getTrip_validity() {
        return trip_validity;
    }

    public String getTrip_feedback() {
        return trip_feedback;
    }

    public String getTrip_status() {
        return trip_status;
    }

    public void setTrip_status(String trip_status) {
        this.trip_status = trip_status;
    }

    public String getTrip_scheduled_pick_lat() {
        return trip_scheduled_pick_lat;
    }

    public String getTrip_scheduled_pick_lng() {
        return trip_scheduled_pick_lng;
    }

    /**
     * Only the actual pickup coordinates are normalized; the scheduled pair and the actual drop
     * pair are returned raw.
     */
    public String getTrip_actual_pick_lat() {
        if (trip_actual_pick_lat == null || trip_actual_pick_lat.isEmpty() || trip_actual_pick_lat.equalsIgnoreCase("null"))
            return null;

        return trip_actual_pick_lat;

    }

    public String getTrip_actual_pick_lng() {
        if (trip_actual_pick_lng == null || trip_actual_pick_lng.isEmpty() || trip_actual_pick_lng.equalsIgnoreCase("null"))
            return null;
        return trip_actual_pick_lng;
    }

    public String getTrip_scheduled_drop_lat() {
        return trip_scheduled_drop_lat;
    }

    public String getTrip_scheduled_drop_lng() {
        return trip_scheduled_drop_lng;
    }

    public String getTrip_actual_drop_lat() {
        return trip_actual_drop_lat;
    }

    public String getTrip_actual_drop_lng() {
        return trip_actual_drop_lng;
    }

    public String getTrip_searched_addr() {
        return trip_searched_addr;
    }

    public String getTrip_search_result_addr() {
        return trip_search_result_addr;
    }

    public String getTrip_pay_mode() {
        return trip_pay_mode;
    }

    public String getTrip_pay_amount() {
        return trip_pay_amount;
    }

    public void setTrip_pay_amount(String trip_pay_amount) {
        this.trip_pay_amount = trip_pay_amount;
    }

    /**
     * Falls back to "0.0", unlike getTrip_pay_amount, which returns the stored value unchanged.
     */
    public String getTrip_pay_amountZero() {
        if (trip_pay_amount == null || trip_pay_amount.isEmpty() || trip_pay_amount.equalsIgnoreCase("null"))
            return "0.0";
        return trip_pay_amount;
    }

    public String getTrip_pay_date() {
        return trip_pay_date;
    }

    public String getTrip_pay_status() {
        return trip_pay_status;
    }

    /**
     * A missing commission reads as "0".
     */
    public String getTrip_driver_commision() {
        if (trip_driver_commision == null || trip_driver_commision.isEmpty() || trip_driver_commision.equalsIgnoreCase("null"))
            return "0";
        return trip_driver_commision;
    }

    public String getTrip_created() {
        return trip_created;
    }

    public String getTrip_modified() {
        return trip_modified;
    }

    /**
     * Requires trip_status to be set, since a null status makes the first equals call throw
     * NullPointerException. Matching is exact and case-sensitive on three values, so "completed"
     * or "Cancel" give false; the is_cancelled flag is not consulted.
     */
    public boolean isTripCancel() {
        return this.getTrip_status().equals("p_cancel_pickup") || this.getTrip_status().equals("p_cancel_drop") || this.getTrip_status().equals("cancel");

    }

    public String getIs_ride_later() {
        return is_ride_later;
    }

    public void setIs_ride_later(String is_ride_later) {
        this.is_ride_later = is_ride_later;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getTrip_base_fare() {
        return trip_base_fare;
    }

    public String getTrip_currency() {
        return trip_currency;
    }

    public String getTax_amt() {
        return tax_amt;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getTrip_customer_details() {
        return trip_customer_details;
    }

    public void setTrip_customer_details(String trip_customer_details) {
        this.trip_customer_details = trip_customer_details;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    /**
     * Null and "null" map to ""; an already empty value passes through as "".
     */
    public String getIs_oneway() {
        return is_oneway != null && !is_oneway.equalsIgnoreCase("null") ? is_oneway : "";
    }

    public String getTrip_type() {
        return trip_type != null && !trip_type.equalsIgnoreCase("null") ? trip_type : "";
    }

    /**
     * True for any type except rental, outstation or delivery, compared without case; a missing
     * type becomes "" through getTrip_type and so counts as normal.
     */
    public boolean isNormalTrip(){
        return !getTrip_type().equalsIgnoreCase("rental") && !getTrip_type().equalsIgnoreCase("outstation") && !getTrip_type().equalsIgnoreCase("delivery");
    }

    public String getPkg_cat_id() {
        return pkg_cat_id;
    }

    /**
     * Null and "null" map to "", so the result can be shown directly.
     */
    public String getPkg_cat_name() {
        return pkg_cat_name != null && !pkg_cat_name.equalsIgnoreCase("null") ? pkg_cat_name : "";
    }

    /**
     * Both meter getters map null, empty or "null" to null; the comparison methods below read the
     * raw sr_meter field instead.
     */
    public String getEr_meter() {
        return er_meter == null || er_meter.isEmpty() || er_meter.equalsIgnoreCase("null") ? null : er_meter;
    }

    public String getSr_meter() {
        return sr_meter == null || sr_meter.isEmpty() || sr_meter.equalsIgnoreCase("null") ? null : sr_meter;
    }

    /**
     * Parses the raw start reading and the given end reading; the end must be strictly greater,
     * e.g. 1200 and 1350 give true, 1200 and 1200 give false. Any parse failure, including a null
     * value, is caught and yields false.
     */
    public boolean isMeterReadingCorrect(String erMeter){
        try {
            double srDouble = Double.parseDouble(sr_meter);
            double erDouble = Double.parseDouble(erMeter);
            return srDouble < erDouble;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * True when the end reading exceeds the start by 500 or more, e.g. 1200 to 1700 is true and
     * 1200 to 1699.9 is false; a lower end reading or a parse failure gives false.
     */
    public boolean isMeterReadingGreaterThan500(String erMeter){
        try {
            double srDouble = Double.parseDouble(sr_meter);
            double erDouble = Double.parseDouble(erMeter);
            return (erDouble - srDouble) >= 500.0;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Returns end minus start, which can be negative, e.g. 1200 and 1150 give -50.0; a parse
     * failure returns 0.0, the same as equal readings.
     */
    public double getSr_meter_difference(String erMeter){
        double srDouble = 0.0, erDouble = 0.0;
        try {
            srDouble = Double.parseDouble(sr_meter);
            erDouble = Double.parseDouble(erMeter);
            return erDouble - srDouble;
        } catch (Exception ignored) {}
        return 0.0;
    }

    /**
     * Matches "null" case-sensitively, so "NULL" passes through here while getTrip_total_time
     * turns it into "0".
     */
    public String getTripTotalTime() {
        return trip_total_time == null || trip_total_time.equals("") || trip_total_time.equals("null") ? "0" : trip_total_time;
    }

    /**
     * Same test as getTripTotalTime but falls back to null instead of "0".
     */
    public String getTripTotalTimeNull() {
        return trip_total_time == null || trip_total_time.equals("") || trip_total_time.equals("null") ? null : trip_total_time;
    }

    public String getTmAcc() {
        return tmAcc;
    }

    public void setTmAcc(String tmAcc) {
        this.tmAcc = tmAcc;
    }

    public String getTmArr() {
        return tmArr;
    }

    public void setTmArr(String tmArr) {
        this.tmArr = tmArr;
    }

    public ExtraChargesModel getExtraCharges() {
        return extra_charges;
    }

    /**
     * A missing day count comes back as null.
     */
    public String getNo_of_days() {
        return no_of_days == null || no_of_days.isEmpty() || no_of_days.equalsIgnoreCase("null") ? null : no_of_days;
    }

    public String getRecurring_trip_id() {
        return recurring_trip_id;
    }

    /**
     * Matches "" and "null" exactly, so "NULL" is returned as is.
     */
    public String getTrip_members() {
        return trip_members == null || trip_members.equals("") || trip_members.equals("null") ? null : trip_members;
    }

    public String getTrip_add_details() {
        return trip_add_details;
    }

    /**
     * A missing prepaid flag reads as "0", which getPaidBy treats as not prepaid.
     */
    public String getIsPrepaid() {
        return is_prepaid == null || is_prepaid.equals("") || is_prepaid.equals("null") ? "0" : is_prepaid;
    }

    public List<Image> getImage() {
        return image;
    }

    /**
     * Only the exact text "1" selects the sender label; any other value, the "0" default included,
     * selects the receiver label, each looked up through Localizer by key.
     */
    public String getPaidBy(){
        if (getIsPrepaid().equals("1"))
            return Localizer.getLocalizerString("k_r11_s9_sender");
        else
            return Localizer.getLocalizerString("k_r12_s9_receiver");
    }

    public User getReceiver() {
        return receiver;
    }

    /**
     * Only null maps to "0"; an empty string is returned unchanged.
     */
    public String getIsCancelled() {
        return is_cancelled == null?"0":is_cancelled;
    }

    /**
     * Falls back to "" so the notes can be shown without a null check.
     */
    public String getDeliveryNotes() {
        return deliveryNotes == null || deliveryNotes.isEmpty() || deliveryNotes.equalsIgnoreCase("null") ? "" : deliveryNotes;
    }

    /**
     * A null or empty flag reads as "0"; other values, including the "0" default, pass through.
     */
    public String getIsUseWallet() {
        return is_use_wallet == null || is_use_wallet.equalsIgnoreCase("") || is_use_wallet.equalsIgnoreCase("nul") ? "0" : is_use_wallet ;
    }

    public void setIsUseWallet(String isUseWallet) {
        this.is_use_wallet = isUseWallet;
    }

    /**
     * Falls back to null, not "0", for null or empty text; the initial "0" is returned as "0".
     */
    public String getChange_amt() {
        return change_amt == null || change_amt.equalsIgnoreCase("") || change_amt.equalsIgnoreCase("nul") ? null : change_amt ;
    }

    public String getTrip_rating() {
        return tripRating;
    }

    /**
     * Writes its result back to the field, so null, empty or "0" is stored as null and stays null
     * on later calls; a zero rating is treated as no rating.
     */
    public String getUserRating() {
        if (userRating==null || userRating.isEmpty() || userRating.equalsIgnoreCase("0"))
            userRating = null;
        return userRating;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setTripMaster(TripMaster tripMaster) {
        this.tripMaster = tripMaster;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }

    public void setIs_cancelled(String is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public void setTrip_base_fare(String trip_base_fare) {
        this.trip_base_fare = trip_base_fare;
    }

    public void setTrip_currency(String trip_currency) {
        this.trip_currency = trip_currency;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setTrip_date(String trip_date) {
        this.trip_date = trip_date;
    }

    public void setTrip_end_date(String trip_end_date) {
        this.trip_end_date = trip_end_date;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTrip_from_loc(String trip_from_loc) {
        this.trip_from_loc = trip_from_loc;
    }

    public void setTrip_fare(String trip_fare) {
        this.trip_fare = trip_fare;
    }

    public void setTrip_wait_time(String trip_wait_time) {
        this.trip_wait_time = trip_wait_time;
    }

    public void setIs_prepaid(String is_prepaid) {
        this.is_prepaid = is_prepaid;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setTrip_pickup_time(String trip_pickup_time) {
        this.trip_pickup_time = trip_pickup_time;
    }

    public void setTrip_drop_time(String trip_drop_time) {
        this.trip_drop_time = trip_drop_time;
    }

    public void setTrip_reason(String trip_reason) {
        this.trip_reason = trip_reason;
    }

    public void setTrip_validity(String trip_validity) {
        this.trip_validity = trip_validity;
    }

    public void setTrip_feedback(String trip_feedback) {
        this.trip_feedback = trip_feedback;
    }

    public void setTrip_scheduled_pick_lat(String trip_scheduled_pick_lat) {
        this.trip_scheduled_pick_lat = trip_scheduled_pick_lat;
    }

    public void setTrip_scheduled_pick_lng(String trip_scheduled_pick_lng) {
        this.trip_scheduled_pick_lng = trip_scheduled_pick_lng;
    }

    public void setTrip_actual_pick_lat(String trip_actual_pick_lat) {
        this.trip_actual_pick_lat = trip_actual_pick_lat;
    }

    public void setTrip_actual_pick_lng(String trip_actual_pick_lng) {
        this.trip_actual_pick_lng = trip_actual_pick_lng;
    }

    public void setTrip_scheduled_drop_lat(String trip_scheduled_drop_lat) {
        this.trip_scheduled_drop_lat = trip_scheduled_drop_lat;
    }

    public void setTrip_scheduled_drop_lng(String trip_scheduled_drop_lng) {
        this.trip_scheduled_drop_lng = trip_scheduled_drop_lng;
    }

    public void setTrip_actual_drop_lat(String trip_actual_drop_lat) {
        this.trip_actual_drop_lat = trip_actual_drop_lat;
    }

    public void setTrip_actual_drop_lng(String trip_actual_drop_lng) {
        this.trip_actual_drop_lng = trip_actual_drop_lng;
    }

    public void setTrip_searched_addr(String trip_searched_addr) {
        this.trip_searched_addr = trip_searched_addr;
    }

    public void setTrip_search_result_addr(String trip_search_result_addr) {
        this.trip_search_result_addr = trip_search_result_addr;
    }

    public void setTrip_pay_mode(String trip_pay_mode) {
        this.trip_pay_mode = trip_pay_mode;
    }

    public void setTrip_pay_date(String trip_pay_date) {
        this.trip_pay_date = trip_pay_date;
    }

    public void setTrip_pay_status(String trip_pay_status) {
        this.trip_pay_status = trip_pay_status;
    }

    public void setTrip_driver_commision(String trip_driver_commision) {
        this.trip_driver_commision = trip_driver_commision;
    }

    public void setTrip_created(String trip_created) {
        this.trip_created = trip_created;
    }

    public void setTrip_modified(String trip_modified) {
        this.trip_modified = trip_modified;
    }

    public void setTrip_promo_amt(String trip_promo_amt) {
        this.trip_promo_amt = trip_promo_amt;
    }

    public void setTax_amt(String tax_amt) {
        this.tax_amt = tax_amt;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public void setTrip_promo_code(String trip_promo_code) {
        this.trip_promo_code = trip_promo_code;
    }

    public void setM_trip_id(String m_trip_id) {
        this.m_trip_id = m_trip_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public void setTrip_total_time(String trip_total_time) {
        this.trip_total_time = trip_total_time;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setTrip_tip(String trip_tip) {
        this.trip_tip = trip_tip;
    }

    public void setIs_oneway(String is_oneway) {
        this.is_oneway = is_oneway;
    }

    public void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }

    public void setPkg_cat_id(String pkg_cat_id) {
        this.pkg_cat_id = pkg_cat_id;
    }

    public void setPkg_cat_name(String pkg_cat_name) {
        this.pkg_cat_name = pkg_cat_name;
    }

    public void setEr_meter(String er_meter) {
        this.er_meter = er_meter;
    }

    public void setSr_meter(String sr_meter) {
        this.sr_meter = sr_meter;
    }

    public void setToll_charges(String toll_charges) {
        this.toll_charges = toll_charges;
    }

    public void setToll_json(String toll_json) {
        this.toll_json = toll_json;
    }

    public void setExtra_charges(ExtraChargesModel extra_charges) {
        this.extra_charges = extra_charges;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public void setTripRating(String tripRating) {
        this.tripRating = tripRating;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    public void setRecurring_trip_id(String recurring_trip_id) {
        this.recurring_trip_id = recurring_trip_id;
    }

    public void setTrip_members(String trip_members) {
        this.trip_members = trip_members;
    }

    public void setTrip_add_details(String trip_add_details) {
        this.trip_add_details = trip_add_details;
    }

    public void setNo_of_days(String no_of_days) {
        this.no_of_days = no_of_days;
    }

    public void setIs_use_wallet(String is_use_wallet) {
        this.is_use_wallet = is_use_wallet;
    }

    public void setChange_amt(String change_amt) {
        this.change_amt = change_amt;
    }

    public void setDunit(String dunit) {
        this.dunit = dunit;
    }

    /**
     * True only when Utils.isNullOrEmptyOrZero rejects neither scheduled drop coordinate; the
     * actual drop coordinates are not checked.
     */
    public boolean hasDropLocation() {
        return !Utils.isNullOrEmptyOrZero(trip_scheduled_drop_lat)
                && !Utils.isNullOrEmptyOrZero(trip_scheduled_drop_lng);
    }
}
