/*
 * Gson-mapped holder for an application balance reply. SerializedName maps the snake_case JSON
 * keys total_balance, mtn_balance and orange_balance onto the camel-case fields. currency has no
 * annotation, so it binds to a JSON key of the same name. Gson fills the fields directly, and the
 * setters are for manual use.
 */
package com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models;

import com.google.gson.annotations.SerializedName;

public class ApplicationBalanceResponse {

    @SerializedName("total_balance")
    private double totalBalance;
    @SerializedName("mtn_balance")
    private double mtnBalance;
    @SerializedName("orange_balance")
    private double orangeBalance;
    private String currency;

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getMtnBalance() {
        return mtnBalance;
    }

    public void setMtnBalance(double mtnBalance) {
        this.mtnBalance = mtnBalance;
    }

    public double getOrangeBalance() {
        return orangeBalance;
    }

    /**
     * The int argument is widened into the double field, so a fractional balance cannot be passed
     * here.
     */
    public void setOrangeBalance(int orangeBalance) {
        this.orangeBalance = orangeBalance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
