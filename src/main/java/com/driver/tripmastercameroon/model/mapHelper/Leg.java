/*
 * Parses one leg of a Directions route. It reads the distance and duration values, then builds one
 * Step per entry of "steps" in reply order. Route adds these values over its legs for its totals,
 * and a missing key throws JSONException.
 */
package com.driver.tripmastercameroon.model.mapHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One leg of a Directions route: its distance (metres), duration (seconds) and steps.
 */
class Leg {
    final int distance;
    final int duration;
    final ArrayList<Step> steps = new ArrayList<>();

    Leg(JSONObject jLeg) throws JSONException {
        distance = jLeg.getJSONObject("distance").getInt("value");
        duration = jLeg.getJSONObject("duration").getInt("value");
        JSONArray jSteps = jLeg.getJSONArray("steps");
        for (int i = 0; i < jSteps.length(); i++) {
            steps.add(new Step(jSteps.getJSONObject(i)));
        }
    }
}
