package com.driver.tripmastercameroon.model.mapHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One step of a Directions leg; its points come from the step's encoded polyline and are what the
 * off-route checks compare the driver's position with.
 */
public class Step {
    public final List<LatLng> points;

    Step(JSONObject jStep) throws JSONException {
        // Points keep polyline order; an empty encoded string gives an empty list.
        points = PolyUtil.decode(jStep.getJSONObject("polyline").getString("points"));
    }
}
