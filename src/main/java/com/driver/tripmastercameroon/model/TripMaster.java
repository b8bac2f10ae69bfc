/*
 * Models a master trip record that Gson maps from the JSON keys in the annotations, including a
 * nested "Trip" list of Trip objects. parseTripMaster builds one from a server reply, and setTrips
 * replaces the nested list. Every scalar value is kept as a string and is null when its key is
 * absent.
 */
package com.driver.tripmastercameroon.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TripMaster extends BaseModel {

    @SerializedName("m_trip_id")
    @Expose
    private String mTripId;
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("act_id")
    @Expose
    private String actId;
    @SerializedName("max_seat")
    @Expose
    private String maxSeat;
    @SerializedName("n_seat")
    @Expose
    private String nSeat;
    @SerializedName("n_trips")
    @Expose
    private String nTrips;
    @SerializedName("is_share")
    @Expose
    private String isShare;
    @SerializedName("is_delete")
    @Expose
    private String isDelete;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("Trip")
    @Expose
    private List<Trip> trips = null;

    /**
     * Accepts three shapes. {"response":{...}} uses the inner object, {"response":[{...},...]}
     * uses only the first element, and a body without "response" is read as the record itself. An
     * empty response array gives null, and malformed JSON or a Gson mapping error is logged and
     * also gives null.
     */
    public static TripMaster parseTripMaster(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONObject obj = null;
            // A present but null "response" matches neither branch below, so obj stays null and
            // null is returned.
            if (object.has("response")) {
                if (object.get("response") instanceof JSONObject) {
                    obj = object.getJSONObject("response");
                } else if (object.get("response") instanceof JSONArray && object.getJSONArray("response").length() > 0) {
                    obj = object.getJSONArray("response").getJSONObject(0);
                }
            } else {
                // With no wrapper, the whole body is taken as the record's own fields.
                obj = new JSONObject(json);
            }
            if (obj == null)
                return null;
            // Gson reads the selected object as text, fills the fields named in @SerializedName
            // and ignores any other keys.
            return new Gson().fromJson(obj.toString(), TripMaster.class);
        } catch (Exception e) {
            Log.e("TripMaster", "parseTripMaster: "+e.getMessage(), e);
        }
        return null;
    }

    public String getmTripId() {
        return mTripId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getActId() {
        return actId;
    }

    public String getMaxSeat() {
        return maxSeat;
    }

    public String getnSeat() {
        return nSeat;
    }

    public String getnTrips() {
        return nTrips;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }

    /**
     * Returns the stored list directly, so callers share it with this object. It is null when the
     * JSON had no "Trip" key.
     */
    public List<Trip> getTrips() {
        return trips;
    }

    public void setTrips(List<Trip> trips) {
        // Clears the old list before replacing it, unless the same list is passed again, so any
        // caller still holding the previous list sees it emptied.
        if (this.trips != null && this.trips != trips) {
            this.trips.clear();
        }
        this.trips = trips;
    }
}
