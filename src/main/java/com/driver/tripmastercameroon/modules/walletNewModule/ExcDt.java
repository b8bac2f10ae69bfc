/*
 * Gson-mapped record holding two sets of currency and city fields, one with a u prefix and one
 * without, plus an exchange rate and a rider amount. Each JSON key maps to one field through
 * getters and setters, and toString prints every field for logging.
 */
package com.driver.tripmastercameroon.modules.walletNewModule;

import com.driver.tripmastercameroon.model.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Inherits from BaseModel, so whatever that base class provides comes with every instance.
 */
public class ExcDt extends BaseModel {

    /**
     * Each SerializedName gives the JSON key. Expose marks the field for Gson instances configured
     * to honour that annotation.
     */
    @SerializedName("u_pg_currency")
    @Expose
    private String uPgCurrency;
    @SerializedName("u_currency")
    @Expose
    private String uCurrency;
    @SerializedName("u_city_id")
    @Expose
    private String uCityId;
    @SerializedName("pg_currency")
    @Expose
    private String pgCurrency;
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Primitive doubles, so a key absent from the JSON leaves 0.0 rather than null; callers cannot
     * tell a missing rate from a zero one.
     */
    @SerializedName("exchange_rate")
    @Expose
    private double exchangeRate;
    @SerializedName("rider_amt")
    @Expose
    private double riderAmt;

    public String getuPgCurrency() {
        return uPgCurrency;
    }

    public void setuPgCurrency(String uPgCurrency) {
        this.uPgCurrency = uPgCurrency;
    }

    public String getuCurrency() {
        return uCurrency;
    }

    public void setuCurrency(String uCurrency) {
        this.uCurrency = uCurrency;
    }

    public String getuCityId() {
        return uCityId;
    }

    public void setuCityId(String uCityId) {
        this.uCityId = uCityId;
    }

    public String getPgCurrency() {
        return pgCurrency;
    }

    public void setPgCurrency(String pgCurrency) {
        this.pgCurrency = pgCurrency;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getRiderAmt() {
        return riderAmt;
    }

    public void setRiderAmt(double riderAmt) {
        this.riderAmt = riderAmt;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Starts with the class name, '@', the identity hash in hex and '[', independent of any
        // equals or hashCode override.
        sb.append(ExcDt.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        // Null string fields print as "<null>" so they are distinguishable from empty strings.
        sb.append("uPgCurrency").append('=').append(((uPgCurrency == null) ? "<null>" : uPgCurrency)).append(',');
        sb.append("uCurrency").append('=').append(((uCurrency == null) ? "<null>" : uCurrency)).append(',');
        sb.append("uCityId").append('=').append(((uCityId == null) ? "<null>" : uCityId)).append(',');
        sb.append("pgCurrency").append('=').append(((pgCurrency == null) ? "<null>" : pgCurrency)).append(',');
        sb.append("cityId").append('=').append(((cityId == null) ? "<null>" : cityId)).append(',');
        sb.append("currency").append('=').append(((currency == null) ? "<null>" : currency)).append(',');
        sb.append("exchangeRate").append('=').append(exchangeRate).append(',');
        sb.append("riderAmt").append('=').append(riderAmt).append(',');
        // Every field append ends with a comma, so this swaps the last one for the closing
        // bracket, e.g. "...exchangeRate=1.5,riderAmt=2.0," becomes
        // "...exchangeRate=1.5,riderAmt=2.0]".
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }
}
