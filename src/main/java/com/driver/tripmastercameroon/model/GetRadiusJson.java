/*
 * Builds a table of radius rules per weekday from a JSON object keyed "Sun" to "Sat", then returns
 * the rule for a given moment. parseJsonFile must run before getRadiusCurrentTime, otherwise every
 * lookup returns null. Each day's array becomes GetRadius items built from the entry's "time" and
 * "radius" strings, and GetRadius parses the time range as it is set.
 */
package com.driver.tripmastercameroon.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRadiusJson {

    private final String jsonRadius;
    private final HashMap<String, List<GetRadius>> dayRadii = new HashMap<>();
    private final String[] weeksDays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    public GetRadiusJson(String jsonString) {
        this.jsonRadius = jsonString;
    }

    public void parseJsonFile() {
        try {

            // The literal "[]" is skipped because it is an empty array, not an object. A
            // JSONException partway through, such as a day whose value is not an array, keeps only
            // the days stored before it.
            if (jsonRadius != null && !jsonRadius.equals("[]")) {
                JSONObject jsonObject = new JSONObject(jsonRadius);

                for (String day : weeksDays) {
                    if (jsonObject.has(day)) {
                        dayRadii.put(day, getJsonArray(jsonObject, day));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<GetRadius> getJsonArray(JSONObject jsonObject, String day) throws JSONException {
        List<GetRadius> list = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray(day);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            GetRadius bean = new GetRadius();

            // optString gives an empty string for a missing "time", which leaves the rule without
            // bounds, so it never matches.
            bean.setTime(object.optString("time"));
            bean.setRadius(object.optString("radius"));
            bean.setDay(day);

            list.add(bean);
        }
        return list;
    }

    public GetRadius getRadiusCurrentTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 for Sunday, so a Saturday gives 7, then index 6, then "Sat".
        String dayName = weeksDays[weekDay - 1];
        return findMatchRadius(dayRadii.get(dayName), calendar);
    }

    /**
     * The first matching rule in JSON order wins when ranges overlap. The result is null when the
     * day has no list or no range contains the time.
     */
    private GetRadius findMatchRadius(List<GetRadius> list, Calendar calendar) {
        if (list != null) {
            for (GetRadius bean : list) {
                if (bean.isbetween(calendar.getTime()))
                    return bean;
            }
        }
        return null;
    }
}
