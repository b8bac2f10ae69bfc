/*
 * Turns JSON text into model objects with Gson, either directly or after unwrapping a top-level
 * "response" member. The list parsers pass each array element to parseModel, and the response
 * variants pass the unwrapped value to the plain parsers. org.json checks the structure and Gson
 * maps the fields. List methods return a list even on bad input, while single-object methods
 * return null.
 */
package com.driver.tripmastercameroon.model;

import android.util.Log;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseModel implements Serializable {

    private static final String TAG = BaseModel.class.getSimpleName();

    /**
     * Each element is turned back into a string and parsed on its own, and null results are
     * skipped. A failure on element k, such as a non-object entry, is caught, and the list keeps
     * elements 0 to k-1.
     */
    public static <T> List<T> parseModelList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();

        if (json != null) {
            try {
                JSONArray jsonArr = new JSONArray(json);
                for (int i = 0; i < jsonArr.length(); i++) {
                    T obj = parseModel(jsonArr.getJSONObject(i).toString(), clazz);
                    if (obj != null) {
                        list.add(obj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "parseModelList: " + e.getLocalizedMessage());
            }
        }

        return list;
    }

    /**
     * Gson errors are not caught here, so a malformed string throws to the caller unless it
     * arrives through one of the wrapping methods.
     */
    public static <T> T parseModel(String json, Class<T> clazz) {
        if (json != null) {
            return new Gson().fromJson(json, clazz);
        } else {
            return null;
        }
    }

    /**
     * Returns an empty list, never null, when the input is null or not an object, or when its
     * "response" is missing or is not an array.
     */
    public static <T> List<T> parseResponseModelList(String json, Class<T> clazz) {

        Log.d(TAG, "parseResponseModelList: " + json);
        if (json != null) {

            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("response") && obj.get("response") instanceof JSONArray) {
                    return parseModelList(obj.getJSONArray("response").toString(), clazz);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "parseResponseModelList: " + e.getLocalizedMessage());
            }
        }

        return new ArrayList<>();
    }

    /**
     * Returns null unless "response" is a JSON object, so an array there gives null as well.
     */
    public static <T> T parseResponseModel(String json, Class<T> clazz) {
        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("response") && obj.get("response") instanceof JSONObject) {
                    return parseModel(obj.getJSONObject("response").toString(), clazz);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "parseResponseModel: " + e.getLocalizedMessage());
            }
        }

        return null;
    }

}
