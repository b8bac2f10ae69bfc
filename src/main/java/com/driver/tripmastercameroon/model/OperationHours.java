/*
 * Loads weekly opening hours from the bundled asset "category_id1" and keeps each day's list of
 * start and end strings. The Activity constructor reads and parses the asset at once. The
 * no-argument constructor leaves the table empty, so getTimes returns null for every day.
 */
package com.driver.tripmastercameroon.model;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperationHours {
    private Activity activity;
    private final HashMap<String, ArrayList<OperationHoursTime>> dayTimes = new HashMap<>();

    public OperationHours() {
    }

    public OperationHours(Activity activity, String jName) {
        this.activity = activity;
        try {
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());
            String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
            // Each of the seven keys must hold an array. A missing day makes getJSONArray throw,
            // the catch ends the loop, and only the days before it, in Mon-to-Sun order, are
            // stored.
            for (String day : days) {
                ArrayList<OperationHoursTime> times = new ArrayList<>();

                JSONArray jsonArray = jsonObject.getJSONArray(day);

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry is taken as text and handed to OperationHoursTime, which splits
                    // it into start and end.
                    String time = jsonArray.get(i).toString();
                    times.add(new OperationHoursTime(time));
                }

                dayTimes.put(day, times);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<OperationHoursTime> getTimes(String day) {
        return dayTimes.get(day);
    }

    /**
     * Reads the asset into a buffer sized by available(), decodes it as UTF-8 and returns null on
     * IOException.
     */
    private String loadJSONFromAsset() {
        String json;
        try {

            InputStream is = activity.getAssets().open("category_id1");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {

            ex.printStackTrace();

            return null;
        }

        return json;
    }

    /**
     * Splits the text on "-" and trims each side, so " 08:00AM - 06:00PM " gives start "08:00AM"
     * and end "06:00PM". The value must contain a dash.
     */
    class OperationHoursTime {
        private final String start;
        private final String end;

        OperationHoursTime(String time) {
            String[] ss = time.split("-");
            this.start = ss[0].trim();
            this.end = ss[1].trim();
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }
    }
}
