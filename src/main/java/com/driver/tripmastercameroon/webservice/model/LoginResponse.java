/*
 * Login reply: the envelope fields plus the driver record that Gson reads from the "response" key.
 */
package com.driver.tripmastercameroon.webservice.model;

import com.driver.tripmastercameroon.model.Driver;
import com.google.gson.annotations.SerializedName;

public class LoginResponse  extends BaseResponse{

    @SerializedName("response")
    private Driver driver;

    public Driver getDriver() {
        return driver;
    }
}
