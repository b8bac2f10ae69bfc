package com.driver.tripmastercameroon.modules.referralModule;

import com.driver.tripmastercameroon.model.BaseModel;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.User;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * One referral of referralapi/getreferrals: whom the driver brought in (to_type "driver" or
 * "user"), when, its status and the amount it earned. The referred account comes in the entry's
 * "Driver" or "User" object and is set with setDriver / setUser.
 */
public class Referral extends BaseModel {
    private String to_type;
    private String status;
    private String amount;
    private String created;
    private Driver driver;
    private User user;

    /**
     * Null when the entry cannot be read.
     */
    public static Referral parseReferral(String json) {
        // The keys "Driver" and "User" do not match the fields driver and user, so Gson leaves
        // both null; they are set afterwards from parseDriver / parseUser.
        try {
            return new Gson().fromJson(json, Referral.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Driver parseDriver(JSONObject entry) {
        // Null when the entry has no "Driver" object; optJSONObject does not throw.
        JSONObject driver = entry.optJSONObject("Driver");
        return driver == null ? null : Driver.parseJson(driver.toString());
    }

    public static User parseUser(JSONObject entry) {
        // Null when the entry has no "User" object.
        JSONObject user = entry.optJSONObject("User");
        return user == null ? null : User.parseJson(user.toString());
    }

    public String getTo_type() {
        return to_type;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
