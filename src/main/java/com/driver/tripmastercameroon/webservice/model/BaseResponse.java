/*
 * Common envelope that Gson fills from the server's message, status and code keys.
 */
package com.driver.tripmastercameroon.webservice.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("message")
    private Object message;

    @SerializedName("status")
    private String status;

    @SerializedName("code")
    private int code;
}
