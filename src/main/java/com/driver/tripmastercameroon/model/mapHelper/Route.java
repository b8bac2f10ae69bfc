package com.driver.tripmastercameroon.model.mapHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a Google Directions reply's "routes": its bounds, the points of its overview
 * polyline and its legs. Throws JSONException when a part the route must have is missing.
 */
class Route {
    final Bounds bounds;
    final ArrayList<LatLng> points;
    final ArrayList<Leg> legs = new ArrayList<>();

    Route(JSONObject jRoute) throws JSONException {
        bounds = new Bounds(jRoute.getJSONObject("bounds"));
        points = new ArrayList<>(PolyUtil.decode(jRoute.getJSONObject("overview_polyline").getString("points")));
        JSONArray jLegs = jRoute.getJSONArray("legs");
        for (int i = 0; i < jLegs.length(); i++) {
            legs.add(new Leg(jLegs.getJSONObject(i)));
        }
    }

    /**
     * Metres over all legs.
     */
    float getTotalDistance() {
        // A float sum of whole metres stays exact up to 16,777,216 m (2^24).
        float distance = 0;
        for (Leg leg : legs) {
            distance += leg.distance;
        }
        return distance;
    }

    /**
     * Seconds over all legs.
     */
    int getTotalDuration() {
        int duration = 0;
        for (Leg leg : legs) {
            duration += leg.duration;
        }
        return duration;
    }

    /**
     * The total distance in kilometres, two decimals, such as "12.35".
     */
    String getTotalDistanceInKm() {
        // Locale.ENGLISH keeps a dot as the separator: 12350 m gives "12.35"; a route with no legs
        // gives "0.00".
        return String.format(Locale.ENGLISH, "%.2f", getTotalDistance() / 1000f);
    }

    /**
     * The total duration in whole minutes, rounded up, such as "17".
     */
    String getTotalDurationInMin() {
        // Adding 59 before dividing rounds up: 961 s gives 17, 960 s gives 16, and 0 s gives 0.
        return String.valueOf((getTotalDuration() + 59) / 60);
    }
}
