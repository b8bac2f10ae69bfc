/*
 * Holds a trip's extra charge amounts as strings, which Gson fills from the JSON keys named in the
 * annotations. Most getters return the raw value, which may be null. The extra-services and wait
 * getters return "0" for null, for an empty value or for the text "null".
 */
package com.driver.tripmastercameroon.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraChargesModel extends BaseModel {

    @SerializedName("CTP")
    @Expose
    private String cTP;
    @SerializedName("GovtTransportLevy")
    @Expose
    private String govtTransportLevy;
    @SerializedName("BookingFee")
    @Expose
    private String bookingFee;
    @SerializedName("TransFee")
    @Expose
    private String transFee;
    @SerializedName("AirportCharges")
    @Expose
    private String airportCharges;

    @SerializedName("WaitCharges")
    @Expose
    private String waitCharges;

    @SerializedName("ExtraServicesCharges")
    @Expose
    private String extraServiceCharges;

    /**
     * getcTP/setcTP and getCTP/setCTP read and write the same field.
     */
    public String getcTP() {
        return cTP;
    }

    public void setcTP(String cTP) {
        this.cTP = cTP;
    }

    public String getExtraServiceCharges() {
        // Unlike getWaitCharges, this writes "0" back into the field, so the object keeps "0" from
        // then on, including when Gson serialises it later.
        if (extraServiceCharges == null || extraServiceCharges.isEmpty() || extraServiceCharges.equalsIgnoreCase("null")){
            extraServiceCharges = "0";
        }
        return extraServiceCharges;
    }

    public void setExtraServiceCharges(String extraServiceCharges) {
        this.extraServiceCharges = extraServiceCharges;
    }
    public String getCTP() {
        return cTP;
    }

    public void setCTP(String cTP) {
        this.cTP = cTP;
    }

    public String getGovtTransportLevy() {
        return govtTransportLevy;
    }

    public void setGovtTransportLevy(String govtTransportLevy) {
        this.govtTransportLevy = govtTransportLevy;
    }

    public String getBookingFee() {
        return bookingFee;
    }

    public void setBookingFee(String bookingFee) {
        this.bookingFee = bookingFee;
    }

    public String getTransFee() {
        return transFee;
    }

    public void setTransFee(String transFee) {
        this.transFee = transFee;
    }

    public String getAirportCharges() {
        return airportCharges;
    }

    public void setAirportCharges(String airportCharges) {
        this.airportCharges = airportCharges;
    }

    public String getWaitCharges() {
        // The check ignores case, so a stored "NULL" also gives "0". The field itself is left
        // unchanged.
        return (waitCharges != null && !waitCharges.isEmpty() && !waitCharges.equalsIgnoreCase("null")) ? waitCharges : "0";
    }

    public void setWaitCharges(String waitCharges) {
        this.waitCharges = waitCharges;
    }

}
