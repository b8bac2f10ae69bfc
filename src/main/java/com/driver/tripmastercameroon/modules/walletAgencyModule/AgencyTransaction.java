/*
 * Holds one agency cash transaction read from server JSON through Gson. @SerializedName maps each
 * field to its snake_case key, and @Expose includes the field when Gson filters by exposure.
 * parseResponseModel hands this class to the generic BaseModel parser, while the wallet screen
 * uses the list form, parseResponseModelList. Every value, including amount and the timestamps, is
 * kept as the string that was received.
 */
package com.driver.tripmastercameroon.modules.walletAgencyModule;

import com.driver.tripmastercameroon.model.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Use to make POJO class for parse json data If want to key other key name then @SerializedName("key name")
 */

public class AgencyTransaction extends BaseModel {

    /**
     * The class literal tells the generic BaseModel parser which type to build from the JSON text.
     */
    public static AgencyTransaction parseResponseModel(String response) {
        return parseResponseModel(response, AgencyTransaction.class);
    }

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Expose
    @SerializedName("parent_id")
    private String parentId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Expose
    @SerializedName("comp_id")
    private String compId;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    @Expose
    @SerializedName("trip_id")
    private String tripId;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    @Expose
    @SerializedName("city_id")
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Expose
    @SerializedName("driver_id")
    private String driverId;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    @Expose
    @SerializedName("created")
    private String created;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    @Expose
    @SerializedName("modified")
    private String modified;

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    /**
     * Amount is a string as received; callers must parse it before any arithmetic or sign check.
     */
    @Expose

    @SerializedName("amount")
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds "fully.qualified.Name@hexIdentity[id=...,...]" with null fields shown as <null>. The
     * order differs from the declaration order: amount and status come before created and
     * modified.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AgencyTransaction.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("id");
        sb.append('=');
        sb.append(((this.id == null) ? "<null>" : this.id));
        sb.append(',');
        sb.append("parentId");
        sb.append('=');
        sb.append(((this.parentId == null) ? "<null>" : this.parentId));
        sb.append(',');
        sb.append("compId");
        sb.append('=');
        sb.append(((this.compId == null) ? "<null>" : this.compId));
        sb.append(',');
        sb.append("tripId");
        sb.append('=');
        sb.append(((this.tripId == null) ? "<null>" : this.tripId));
        sb.append(',');
        sb.append("cityId");
        sb.append('=');
        sb.append(((this.cityId == null) ? "<null>" : this.cityId));
        sb.append(',');
        sb.append("driverId");
        sb.append('=');
        sb.append(((this.driverId == null) ? "<null>" : this.driverId));
        sb.append(',');
        sb.append("amount");
        sb.append('=');
        sb.append(((this.amount == null) ? "<null>" : this.amount));
        sb.append(',');
        sb.append("status");
        sb.append('=');
        sb.append(((this.status == null) ? "<null>" : this.status));
        sb.append(',');
        sb.append("created");
        sb.append('=');
        sb.append(((this.created == null) ? "<null>" : this.created));
        sb.append(',');
        sb.append("modified");
        sb.append('=');
        sb.append(((this.modified == null) ? "<null>" : this.modified));
        sb.append(',');
        // Every field appends a trailing comma, so the last character is ',' and is replaced by
        // ']'. Example: "...modified=<null>," becomes "...modified=<null>]". The else branch is
        // reached only when no field was appended.
        if (sb.charAt((sb.length() - 1)) == ',') {
            sb.setCharAt((sb.length() - 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }
}
