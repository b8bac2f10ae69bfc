/*
 * Reads an OkHttp error body into the envelope fields with Gson. It returns an empty instance when
 * reading or parsing fails, or when the body parses to null, so callers never receive null.
 */
package com.driver.tripmastercameroon.webservice.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ErrorHanding extends BaseResponse {
    public static ErrorHanding parse(ResponseBody responseBody) {
        try {
            // string() consumes the body, so it can be read only once.
            String errorBodyString = responseBody.string();
            ErrorHanding result = new Gson().fromJson(errorBodyString, ErrorHanding.class);
            if (result != null) {
                return result;
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return new ErrorHanding();
    }
}
