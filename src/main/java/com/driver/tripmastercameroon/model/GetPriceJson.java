/*
 * Builds a table of price rules per weekday from a JSON object keyed "Sun" to "Sat", then picks
 * the rule that applies at a given moment. parseJsonFile must run before getPrice, otherwise the
 * table is empty and every lookup returns null. Each day's array becomes GetPriceBeanClass items
 * that carry the entry's "time" and "perc" strings and the day name.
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

public class GetPriceJson {

    private final String jsonSpecial;
    private final HashMap<String, List<GetPriceBeanClass>> dayPrices = new HashMap<>();
    private final String[] weeksDays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    String json = null;

    public GetPriceJson(String jsonString) {
        this.jsonSpecial = jsonString;
    }

    public void parseJsonFile() {
        try {

            // The literal "[]" is skipped because an empty array cannot be parsed as a JSONObject.
            // Days missing from the object get no entry, and a JSONException partway through keeps
            // the days already stored.
            if (jsonSpecial != null && !jsonSpecial.equals("[]")) {
                JSONObject jsonObject = new JSONObject(jsonSpecial);

                for (String day : weeksDays) {
                    if (jsonObject.has(day)) {
                        dayPrices.put(day, getJsonArray(jsonObject, day));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<GetPriceBeanClass> getJsonArray(JSONObject jsonObject, String day) throws JSONException {
        List<GetPriceBeanClass> list = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray(day);

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            GetPriceBeanClass bean = new GetPriceBeanClass();

            bean.setTime(object.optString("time"));
            bean.setPrice_per_km(object.optString("perc"));
            bean.setDay(day);

            list.add(bean);
        }

        return list;
    }

    public GetPriceBeanClass getPrice(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
        // indexes weeksDays. A Wednesday gives 4, then index 3, then "Wed".
        String dayName = weeksDays[weekDay - 1];

        return findMatchPrice(dayPrices.get(dayName), calendar);
    }

    /**
     * Returns the first rule, in JSON order, whose isbetween accepts the time, or null when the
     * day has no list or no rule matches.
     */
    private GetPriceBeanClass findMatchPrice(List<GetPriceBeanClass> list, Calendar calendar) {
        if (list != null) {
            for (GetPriceBeanClass bean : list) {
                if (bean.isbetween(calendar.getTime()))
                    return bean;
            }
        }
        return null;
    }

}
