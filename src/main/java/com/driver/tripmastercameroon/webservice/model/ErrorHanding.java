package com.driver.tripmastercameroon.webservice.model;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ErrorHanding extends BaseResponse {
    /**
     * Returns an empty instance, never null, when the body cannot be read.
     */
    public static ErrorHanding parse(ResponseBody responseBody) {
        try {
            String errorBodyString = responseBody.string();
            // The body can be read only once, so it must not have been consumed before this call.
            return new Gson().fromJson(errorBodyString, ErrorHanding.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ErrorHanding();
    }
}
