/*
 * Nearby-user reply: the envelope fields plus the "response" array mapped to a list of User. The
 * getter returns null when that key is absent.
 */
package com.driver.tripmastercameroon.webservice.model;

import com.driver.tripmastercameroon.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NearUserResponse extends BaseResponse {

    @SerializedName("response")
    private ArrayList<User> nearUsers;

    public ArrayList<User> getNearUsers() {
        return nearUsers;
    }
}
