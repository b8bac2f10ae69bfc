/*
 * Gson maps a top-level "response" array onto the driver list, which stays null when the key is
 * absent.
 */
package com.driver.tripmastercameroon.model;

import com.driver.tripmastercameroon.webservice.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DriverResponse extends BaseResponse {

    @SerializedName("response")
    private ArrayList<Driver> drivers;

    public ArrayList<Driver> getDrivers() {
        return drivers;
    }

    /**
     * When the field is null this returns a new empty list that is not stored, so items added to
     * it are lost.
     */
    public ArrayList<Driver> getDriversEmpty() {
        return drivers == null ? new ArrayList<>() : drivers;
    }
}
