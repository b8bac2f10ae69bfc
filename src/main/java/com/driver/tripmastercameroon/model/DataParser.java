/*
 * Pulls the top-level "response" member out of a JSON string as raw org.json values, without
 * mapping it to models. Each method catches parse errors and reports absence with an empty map or
 * null.
 */
package com.driver.tripmastercameroon.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataParser {

    private static final String TAG = DataParser.class.getSimpleName();

    /**
     * The map holds at most one entry, keyed "response", whose value may be a JSONObject, a
     * JSONArray, a primitive or JSONObject.NULL. It is empty for null or unparsable input, or when
     * the key is absent.
     */
    public static Map<String, Object> parseResponseObject(String json) {
        Map<String, Object> map = new HashMap<>();

        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("response")) {
                    map.put("response", obj.get("response"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return map;

    }

    public static JSONObject parseResponseJSONObject(String json) {

        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("response") && obj.get("response") instanceof JSONObject) {
                    return obj.getJSONObject("response");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Works like parseResponseJSONObject but returns a value only when "response" is an array, and
     * null in every other case.
     */
    public static JSONArray parseResponseJSONArray(String json) {

        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("response") && obj.get("response") instanceof JSONArray) {
                    return obj.getJSONArray("response");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


}
