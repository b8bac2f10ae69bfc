/*
 * Builds parameter maps for the driver web service and passes them to WebService.executeRequest.
 * Each method starts from a map that AppData.Bulder fills with the stored driver's api key, and in
 * the DriverId variants also the driver id. It then merges the caller's entries on top, so a
 * caller key with the same name replaces the stored value. The NoAlert variants pass false to
 * executeRequest, and handleError turns a Volley failure into a toast.
 */
package com.driver.tripmastercameroon.webservice;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.webservice.model.AppData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApiCall {

    /**
     * A null mapData sends only the stored key. If no driver is stored, addApiKey adds nothing, so
     * the map sent can be empty.
     */
    public static void callWithApiKey(Context context, Map<String, String> mapData, String url, WebService.WebRequestResponseListener response) {
        HashMap<String, String> hashMap = new AppData.Bulder(context).addApiKey().build();
        if (mapData != null) {
            hashMap.putAll(mapData);
        }
        WebService.executeRequest(context, hashMap, url, response);
    }

    /**
     * Passes false to executeRequest, which selects the no-alert path, and returns its RequestQueue
     * so the caller can keep hold of the request.
     */
    public static RequestQueue callWithApiKeyWithNoAlert(Context context, Map<String, String> mapData, String url, WebService.WebRequestResponseListener response) {
        HashMap<String, String> hashMap = new AppData.Bulder(context).addApiKey().build();
        if (mapData != null) {
            hashMap.putAll(mapData);
        }
        return WebService.executeRequest(context, hashMap, url, false, response);
    }


    public static void callWithApiKeyAndDriverId(Context context, Map<String, String> mapData, String url, WebService.WebRequestResponseListener response) {
        // Delegates with the fixed tag "tag" and discards the RequestQueue that the tagged
        // overload returns.
        callWithApiKeyAndDriverId(context, mapData, url, "tag", response);
    }

    /**
     * The tag is passed through to executeRequest, and the returned queue lets the caller keep
     * hold of the request it started.
     */
    public static RequestQueue callWithApiKeyAndDriverId(Context context, Map<String, String> mapData, String url, String tag, WebService.WebRequestResponseListener response) {
        HashMap<String, String> hashMap = new AppData.Bulder(context).addApiKey().addDriverId().build();
        if (mapData != null) {
            hashMap.putAll(mapData);
        }
        return WebService.executeRequest(context, hashMap, url, tag, response);
    }

    /**
     * Same parameters as the tagged no-alert overload, but it uses the untagged executeRequest and
     * discards its result.
     */
    public static void callWithApiKeyAndDriverIdWithNoAlert(Context context, Map<String, String> mapData, String url, WebService.WebRequestResponseListener response) {
        HashMap<String, String> hashMap = new AppData.Bulder(context).addApiKey().addDriverId().build();
        if (mapData != null) {
            hashMap.putAll(mapData);
        }
        WebService.executeRequest(context, hashMap, url, false, response);
    }

    public static RequestQueue callWithApiKeyAndDriverIdWithNoAlert(Context context, Map<String, String> mapData, String url, String tag, WebService.WebRequestResponseListener response) {
        HashMap<String, String> hashMap = new AppData.Bulder(context).addApiKey().addDriverId().build();
        if (mapData != null) {
            hashMap.putAll(mapData);
        }
        return WebService.executeRequest(context, hashMap, url, false, tag, response);
    }

    /**
     * Only a no-connection error or a server error produces a toast; any other VolleyError subtype
     * shows nothing.
     */
    public static void handleError(Context context, VolleyError volleyError) {
        if (volleyError instanceof NoConnectionError) {
            Toast.makeText(context, Localizer.getLocalizerString("k_38_s4_internet_connection_failed"), Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ServerError) {

            // Decodes the raw response bytes with the platform default charset.
            String jsonString = new String(volleyError.networkResponse.data);

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // The server's "message" text is used as the localizer key, so a body of
                // {"message":"k_x"} looks up "k_x".
                Toast.makeText(context, Localizer.getLocalizerString("" + jsonObject.getString("message")), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached when the body is not JSON or has no "message" key, because getString
                // throws in that case too.
                Toast.makeText(context, "No internet available", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
