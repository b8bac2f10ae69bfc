/*
 * Holds one trip as the driver app sees it: the server Trip record, its User and Driver, and
 * driver-side progress values such as distance, wait times, actual coordinates, meter readings and
 * status. A model is built in one of two ways: from JSON (a full trip body, a "response" array, or
 * a compact request payload with short keys), or by copying fields out of a parsed Trip. As the
 * trip advances, callers set tripStatus and the related fields. getParams then turns them into
 * form fields for a status update, reading the logged-in driver, saved toll entries and the
 * addresses stored on SlideMainActivity. The static comparator orders models by trip date.
 */
package com.driver.tripmastercameroon.model;

import android.location.Location;
import android.util.Log;

import com.driver.tripmastercameroon.activities.SlideMainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.utils.AppUtil;
import com.driver.tripmastercameroon.utils.Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripModel implements Serializable {
    private final String TAG = "TripModel";
    public Driver driver;
    public User user;
    public Trip trip;
    public ArrayList<MyLatLng> route;
    public String wait_duration;
    public double minutes;
    /**
     * Kept as text and parsed with Double.parseDouble in getParams. The value "0.0" is what makes
     * getParams fall back to the server distance, so it must always hold a number.
     */
    public String tripDistance = "0.0";
    public String tripDistanceUnit;
    public String drop_time;
    public String actual_drop_lat;
    public String actual_drop_lng;
    public String actual_pickup_lat;
    public String actual_pickup_lng;
    public String pickup_notes;
    public String otp;
    public String tripId;
    public String tripStatus;
    public String city_id;
    public String tripAmount;
    public String taxAmount;
    public String tripCurrency;
    public String tripBaseFare;
    /**
     * Sent as trip_reason only when non-empty, so the empty default adds no field.
     */
    public String trip_reason = "";
    /**
     * meterNumber and meterImage are sent only as a pair. getParams sends the same pair as start
     * readings on begin and as end readings on completion, so whatever is set at the time of the
     * call is what goes out.
     */
    public String meterNumber = null;
    public String meterImage = null;
    public String pick_time;
    /**
     * Arrival time. getParams overwrites it with the current GMT time whenever the status is
     * arrive.
     */
    public String tm_arr;
    public String tm_acc;
    public String total_wait_duration;

    /**
     * Reads the Trip from the whole string and the User from the required "User" object; if that
     * object is absent, a JSONException is thrown. Driver is filled only when it is present as a
     * non-null object, otherwise it stays null. Status, id and the other scalar fields keep their
     * defaults.
     */
    public static TripModel parseJson(String jsonStr) throws JSONException {
        TripModel tripData = new TripModel();
        tripData.trip = Trip.parseJson(jsonStr);
        JSONObject jsonObject = new JSONObject(jsonStr);
        tripData.user = User.parseJson(jsonObject.getJSONObject("User").toString());
        if (jsonObject.has("Driver") && !jsonObject.isNull("Driver") && jsonObject.get("Driver") instanceof JSONObject) {
            tripData.driver = Driver.parseJson(jsonObject.getJSONObject("Driver").toString());
        }
        return tripData;
    }

    /**
     * Copies the id, status, otp, city, actual coordinates, timing and fare fields out of an
     * already parsed Trip, and takes its User and Driver from that Trip's getters.
     */
    public static TripModel parseJson(Trip tripData) {
        TripModel trip = new TripModel();
        trip.trip = tripData;
        trip.tripId = tripData.getTrip_id();
        trip.tripStatus = tripData.getTrip_status();
        trip.otp = tripData.getOtp();
        trip.city_id = tripData.getCity_id();
        trip.actual_drop_lat = tripData.getTrip_actual_drop_lat();
        trip.actual_drop_lng = tripData.getTrip_actual_drop_lng();
        trip.actual_pickup_lat = tripData.getTrip_actual_pick_lat();
        trip.actual_pickup_lng = tripData.getTrip_actual_pick_lng();
        trip.pick_time = tripData.getTrip_pickup_time();
        trip.tm_arr = tripData.getTmArr();
        trip.tm_acc = tripData.getTmAcc();
        trip.tripCurrency = tripData.getTrip_currency();
        trip.tripBaseFare = tripData.getTrip_base_fare();
        trip.tripAmount = tripData.getTrip_pay_amount();
        trip.taxAmount = tripData.getTax_amt();
        trip.user = tripData.getUser();
        trip.driver = tripData.getDriver();
        return trip;
    }

    /**
     * Refreshes an existing model from the first element of a "response" array and reports whether
     * it did. Returns false when "response" is missing, is not an array, or is empty, or when a
     * JSON read fails. A missing "User" fails only after trip, status, id, times and otp have been
     * replaced, so the model can be left partly updated.
     */
    public static boolean parseJsonWithTripModel(String jsonStr, TripModel trip) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("response") && jsonObject.get("response") instanceof JSONArray && jsonObject.getJSONArray("response").length() != 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("response");
                JSONObject object = jsonArray.getJSONObject(0);
                trip.trip = Trip.parseJson(object.toString());
                trip.tripStatus = trip.trip.getTrip_status();
                trip.tripId = trip.trip.getTrip_id();
                trip.tm_arr = trip.trip.getTmArr();
                trip.tm_acc = trip.trip.getTmAcc();
                trip.otp = trip.trip.getOtp();
                trip.user = User.parseJson(object.getJSONObject("User").toString());
                // Driver is optional here. Any failure is printed and leaves the previous driver
                // value in place.
                try {
                    trip.driver = Driver.parseJson(object.getJSONObject("Driver").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a model from a request payload whose trip object uses short keys, for instance "ctid"
     * for city, "ploc"/"dloc" for the two locations and "amt" for the fare. optString gives "" for
     * absent keys, so missing fields become empty strings, not null. Returns null for null or
     * empty input, a missing or non-object "trip", a missing "User" object, or any exception. Only
     * trip and user are set on the result.
     */
    public static TripModel parseRequestData(String jsonData) {
        try {
            if (!Utils.isNullOrEmpty(jsonData)) {
                JSONObject root = new JSONObject(jsonData);
                Trip trip = new Trip();
                if (root.has("trip") && root.get("trip") instanceof JSONObject) {
                    JSONObject object = root.getJSONObject("trip");
                    trip.setTrip_id(object.optString("trip_id"));
                    trip.setRecurring_trip_id(object.optString("recurring_trip_id"));
                    trip.setM_trip_id(object.optString("m_trip_id"));
                    trip.setReceiver_id(object.optString("receiver_id"));
                    trip.setUser_id(object.optString("user_id"));
                    trip.setCategory_id(object.optString("cid"));
                    trip.setCity_id(object.optString("ctid"));
                    trip.setTrip_type(object.optString("tt"));
                    trip.setPkg_cat_name(object.optString("pcn"));
                    trip.setCat_name(object.optString("cn"));
                    trip.setTrip_date(object.optString("da"));
                    trip.setTrip_customer_details(object.optString("cd"));
                    trip.setTrip_members(object.optString("tms"));
                    trip.setTrip_from_loc(object.optString("ploc"));
                    trip.setTrip_to_loc(object.optString("dloc"));
                    trip.setDunit(object.optString("dunit"));
                    trip.setTrip_distance(object.optString("d"));
                    trip.setTrip_status(object.optString("trip_status"));
                    trip.setPickup_notes(object.optString("pn"));
                    trip.setTrip_scheduled_pick_lat(object.optString("plat"));
                    trip.setTrip_scheduled_pick_lng(object.optString("plng"));
                    trip.setTrip_scheduled_drop_lat(object.optString("dlat"));
                    trip.setTrip_scheduled_drop_lng(object.optString("dlng"));
                    trip.setTrip_pay_amount(object.optString("amt"));
                    trip.setTrip_total_time(object.optString("trip_total_time"));
                    trip.setIs_delivery(object.optString("is_delivery"));
                    trip.setSeats(object.optString("st"));
                    trip.setIs_ride_later(object.optString("irl"));
                    trip.setIs_share(object.optString("is_share"));
                    trip.setIs_oneway(object.optString("is_oneway"));
                    if (object.has("User") && object.get("User") instanceof JSONObject) {
                        JSONObject user = object.getJSONObject("User");
                        User tripUser = new User();
                        tripUser.setUser_id(user.optString("user_id"));
                        tripUser.setCity_id(user.optString("city_id"));
                        tripUser.setFire_id(user.optString("fire_id"));
                        tripUser.setU_name(user.optString("un"));
                        tripUser.setU_fname(user.optString("ufn"));
                        tripUser.setU_lname(user.optString("uln"));
                        tripUser.setC_code(user.optString("c_code"));
                        tripUser.setIso_code(user.optString("iso_code"));
                        tripUser.setU_phone(user.optString("u_phone"));
                        tripUser.setU_email(user.optString("u_email"));
                        tripUser.setU_profile_image_path(user.optString("upim"));
                        tripUser.setU_device_type(user.optString("dt"));
                        tripUser.setU_device_token(user.optString("dto"));
                        trip.setUser(tripUser);
                    }
                    // Without a User object the request is dropped and null is returned.
                    if (trip.getUser() != null) {
                        TripModel tripModel = new TripModel();
                        tripModel.trip = trip;
                        tripModel.user = trip.getUser();
                        return tripModel;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TripMode", "parseRequestData: " + e.getMessage(), e);
        }
        return null;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getWait_duration() {
        return wait_duration;
    }

    public void setWait_duration(String wait_duration) {
        this.wait_duration = wait_duration;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getActual_pickup_lat() {
        return actual_pickup_lat;
    }

    public void setActual_pickup_lat(String actual_pickup_lat) {
        this.actual_pickup_lat = actual_pickup_lat;
    }

    public String getPickup_notes() {
        return pickup_notes;
    }

    public void setPickup_notes(String pickup_notes) {
        this.pickup_notes = pickup_notes;
    }

    public String getActual_pickup_lng() {
        return actual_pickup_lng;
    }

    public void setActual_pickup_lng(String actual_pickup_lng) {
        this.actual_pickup_lng = actual_pickup_lng;
    }

    /**
     * Builds the form fields for a status change from the current tripStatus, which must be
     * non-null. When trip_ids is given, it replaces trip_id. The other fields depend on status:
     * arrive stamps a new arrival time, and the two cancel statuses add cancel markers with
     * canFeeBy. Completed and p_cancel_drop add distance, waits, tolls, drop data and driver
     * flags, and begin adds pickup data. The type argument is not read.
     */
    public Map<String, String> getParams(int type, String canFeeBy, String trip_ids) {
        Map<String, String> params = new HashMap<>();
        params.put("trip_status", tripStatus);
        if (trip_ids != null) {
            params.put("trip_ids", trip_ids);
        } else {
            params.put("trip_id", tripId);
        }
        if (trip_reason != null && trip_reason.length() > 0) {
            params.put("trip_reason", trip_reason);
        }

        // The arrival time is stored both on this model and in preferences before it is sent.
        if (tripStatus.equalsIgnoreCase("arrive")) {
            tm_arr = AppUtil.getCurrentDateInGMTZeroInServerFormat();
            Controller.getInstance().pref.setTM_ArriveTime(tm_arr);
            params.put("tm_arr", tm_arr);
        }

        if (tripStatus.equalsIgnoreCase("p_cancel_pickup")) {
            params.put("is_cancelled", "1");
            params.put("trip_cancel", "Pick");
            params.put("can_fee_by", canFeeBy);
        }
        // A drop-side cancel is reported as a completed trip with trip_cancel Drop. Only the
        // outgoing field changes; tripStatus stays p_cancel_drop, so the block below still runs.
        if (tripStatus.equalsIgnoreCase("p_cancel_drop")) {
            params.put("trip_status", "completed");
            params.put("trip_cancel", "Drop");
            params.put("can_fee_by", canFeeBy);
        }
        // Unlike the equalsIgnoreCase checks above, this comparison is case-sensitive, so only
        // exact lowercase statuses reach the completion fields.
        if (tripStatus.equals("completed") || tripStatus.equals("p_cancel_drop")) {
            // Shared and delivery trips skip the distance, wait and toll fields but still send the
            // drop and driver fields below.
            if (!(trip.getIs_share().equalsIgnoreCase("1") || trip.getIs_delivery().equalsIgnoreCase("1"))) {
                try {
                    // When no distance was measured, the server's trip distance is used instead,
                    // but only if both actual pickup and drop coordinates exist and are not the
                    // same point. For example, tripDistance "0.0" with two distinct points and a
                    // server value of "null" ends as "0.0". The result is written back into
                    // tripDistance.
                    if (Double.parseDouble(tripDistance) == 0.0) {
                        Location pickupLocation = null, actualDropLocation = null;
                        if (!Utils.isNullOrEmpty(trip.getTrip_actual_pick_lat()) && !Utils.isNullOrEmpty(trip.getTrip_actual_pick_lng())) {
                            pickupLocation = Utils.setLocationData(trip.getTrip_actual_pick_lat(), trip.getTrip_actual_pick_lng(), 0.0f);
                        }
                        if (!Utils.isNullOrEmpty(actual_drop_lat) && !Utils.isNullOrEmpty(actual_drop_lng)) {
                            actualDropLocation = Utils.setLocationData(actual_drop_lat, actual_drop_lng, 0.0f);
                        }
                        if (pickupLocation != null && actualDropLocation != null && (pickupLocation.distanceTo(actualDropLocation) != 0.0f)) {
                            tripDistance = trip.getTrip_distance();
                            if (tripDistance == null || tripDistance.isEmpty() || tripDistance.equalsIgnoreCase("null")) {
                                tripDistance = "0.0";
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getParams: " + e.getMessage(), e);
                }
                // This parse sits outside the try, so tripDistance must hold a number by this
                // point.
                params.put("trip_distance", Controller.getInstance().formatDistanceValueForServer(Double.parseDouble(tripDistance)));
                params.put("trip_dunit", tripDistanceUnit);
                // String concatenation turns a null wait value into the text "null".
                params.put("wait_duration", "" + wait_duration);
                params.put("trip_wait_time", "" + total_wait_duration);
                params.put("trip_total_time", "" + minutes);
                // Toll charges are the sum of toll_amount over the saved toll entries, skipping
                // entries that lack one. For amounts 2.5 and 1.5 this sends 4.0 formatted for the
                // server, plus the raw array as toll_json. A JSON error stops the sum at whatever
                // was added before it.
                JSONArray tollDetailsArr = Controller.getInstance().pref.getTollJson();
                if (tollDetailsArr.length() > 0) {
                    double toll_amount = 0;
                    try {
                        for (int i = 0; i < tollDetailsArr.length(); i++) {
                            JSONObject jsonObject1 = tollDetailsArr.getJSONObject(i);
                            if (jsonObject1.has("toll_amount") && !jsonObject1.isNull("toll_amount")) {
                                toll_amount += jsonObject1.getDouble("toll_amount");
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "getParams: " + e.getMessage(), e);
                    }
                    params.put("toll_charges", Controller.getInstance().formatAmountValueForServer(toll_amount));
                    params.put("toll_json", "" + tollDetailsArr);
                }
            }
            params.put("trip_drop_time", "" + drop_time);
            params.put("trip_actual_drop_lat", "" + actual_drop_lat);
            params.put("trip_actual_drop_lng", "" + actual_drop_lng);
            params.put("is_u_new", user.getIsNew());
            // Driver flags come from the logged-in driver held by Controller, not from this
            // model's driver field.
            Driver driver = Controller.getInstance().getLoggedDriver();
            params.put("is_d_new", driver.getIsNew());
            params.put("is_d_rew", driver.getIsReward());
            params.put("d_tp_trip", driver.getTpTrip());
            params.put("is_subscribed", driver.getIsSubscribed());
            if (this.meterNumber != null && this.meterImage != null) {
                params.put("er_meter", this.meterNumber);
                params.put("er_meter_image", this.meterImage);
            }
            // Drop and pickup addresses are read from static fields of SlideMainActivity, so they
            // hold whatever that screen last stored.
            params.put("actual_to_loc", SlideMainActivity.dropAddress);
        }
        // Only a completion whose Trip has a destination overwrites trip_to_loc with the actual
        // drop address.
        if (tripStatus.equals("completed") && trip.getTrip_to_locNull() != null) {
            params.put("trip_to_loc", SlideMainActivity.dropAddress);
        }
        if (tripStatus.equals("begin")) {
            params.put("trip_pickup_time", this.pick_time);
            params.put("trip_actual_pick_lat", actual_pickup_lat);
            params.put("trip_actual_pick_lng", actual_pickup_lng);
            if (otp != null) {
                params.put("otp", otp);
            }
            params.put("actual_from_loc", SlideMainActivity.pickupAddress);
            if (this.meterNumber != null && this.meterImage != null) {
                params.put("sr_meter", this.meterNumber);
                params.put("sr_meter_image", this.meterImage);
            }
        }
        // Copies only the entries whose value Utils.isNull does not flag, so unset fields are left
        // out of the request.
        Map<String, String> nonNullParams = new HashMap<>();
        for (String name : params.keySet()) {
            if (!Utils.isNull(params.get(name))) {
                nonNullParams.put(name, params.get(name));
            }
        }
        return nonNullParams;
    }

    /**
     * Minimal status update: only status and id, without the per-status extras that getParams
     * adds.
     */
    public Map<String, String> getUpdateParams() {
        Map<String, String> map = new HashMap<>();
        map.put("trip_status", tripStatus);
        map.put("trip_id", tripId);
        return map;
    }

    public Map<String, String> getParamsforGetTrip() {
        Map<String, String> map = new HashMap<>();
        map.put("trip_id", tripId);
        return map;
    }

    @Override
    public String toString() {
        // Also writes the text to the debug log on every call.
        String s = "  " + tripStatus + " " + tripId;
        Log.d(TAG, s);
        return s;
    }

    /**
     * Orders models by their Trip date in day-month-year form, earliest first. A date that fails
     * to parse makes that pair compare as equal.
     */
    public static Comparator<TripModel> comparator = new Comparator<TripModel>() {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        @Override
        public int compare(TripModel trip, TripModel inTrip) {
            return compare(trip.trip.getTrip_date(), inTrip.trip.getTrip_date());
        }


        public int compare(String obj1, String obj2) {
            try {
                return dateFormat.parse(obj1).compareTo(dateFormat.parse(obj2));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }
    };
}
