/*
 * Turns a server reply string into a CloudResponse. Its status is true only when a status field
 * equals OK after trimming and ignoring case, as with " ok ", and the parsed JSON is kept in that
 * case. Any other reply fails, and it carries a message when one is found.
 */
package com.driver.tripmastercameroon.grepixutils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorJsonParsing {
    private static final boolean SUCCESS = true;

    public CloudResponse getCloudResponse(String response) {
        CloudResponse cloudResponse = new CloudResponse();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("status")) {
                String status = jsonObject.getString("status");
                if (status != null && status.trim().equalsIgnoreCase("OK")) {
                    cloudResponse.setStatus(SUCCESS);
                    cloudResponse.setJsonObject(jsonObject);
                } else {
                    cloudResponse.setStatus(!SUCCESS);
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        cloudResponse.setError(message);
                    }
                }
            } else {
                // Without a status field, the text comes from error.message; if that is missing,
                // the JSONException below leaves the error unset.
                cloudResponse.setStatus(!SUCCESS);
                if (jsonObject.has("error")) {
                    JSONObject error = jsonObject.getJSONObject("error");
                    String message = error.getString("message");
                    cloudResponse.setError(message);
                }
            }
        } catch (JSONException e) {
            cloudResponse.setStatus(!SUCCESS);
        }
        return cloudResponse;
    }
}
