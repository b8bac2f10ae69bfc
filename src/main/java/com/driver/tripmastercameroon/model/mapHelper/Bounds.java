/*
 * Reads the northeast and southwest corners of a route's bounding box from a JSON object into two
 * LatLng values.
 */
package com.driver.tripmastercameroon.model.mapHelper;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

class Bounds {
    LatLng northeast;
    LatLng southwest;
    /**
     * Throws JSONException when either corner object, or its lat or lng key, is missing.
     */
    public Bounds(JSONObject jBound) throws JSONException {
        JSONObject jNortheast = jBound.getJSONObject("northeast");
        JSONObject jSouthwest = jBound.getJSONObject("southwest");
        northeast = new LatLng( jNortheast.getDouble("lat") ,jNortheast.getDouble("lng") );
        southwest =  new LatLng( jSouthwest.getDouble("lat") ,jSouthwest.getDouble("lng") );
    }
}
