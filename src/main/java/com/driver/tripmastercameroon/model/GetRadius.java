/*
 * Holds one radius rule for a weekday and a time range, and tests whether a moment falls inside
 * that range by comparing clock times only.
 */
package com.driver.tripmastercameroon.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetRadius {
    private String time;
    private String day;
    private String radius;

    private Date startDate;
    private Date endDate;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    /**
     * Expects "start-end" with each side in hh:mma form, for example "09:00AM - 05:00PM", so the
     * value must contain a dash. An empty or null value leaves the earlier dates in place.
     */
    public void setTime(String time) {
        this.time = time;

        if (time != null && time.length() > 0) {
            String[] splitTime = time.split("-");

            this.startDate = parseTime(splitTime[0]);
            this.endDate = parseTime(splitTime[1]);

        }

    }

    private Date parseTime(String time) {
        if (time != null && time.length() > 0) {
            String refinedTime = time.trim();

            // Parsing only the hour, minute and AM/PM gives a Date on the formatter's default day,
            // so both bounds and the reference fall on one common date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mma", Locale.ENGLISH);
            try {
                return dateFormat.parse(refinedTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    /**
     * The date is cut down to its clock time by formatting and parsing it again, so 14:30 on any
     * day becomes "02:30PM" on the common date. Both bounds count as inside: with
     * "09:00AM-05:00PM", 05:00PM gives true through the equality check and 05:01PM gives false. If
     * either bound is missing, the result is false.
     */
    public boolean isbetween(Date date) {
        String timeStr = formatTime(date);
        Date refDate = parseTime(timeStr);
        if (startDate != null && endDate != null) {
            if (startDate.getTime() == refDate.getTime() || endDate.getTime() == refDate.getTime()) {
                return true;
            }

            return startDate.before(refDate) && endDate.after(refDate);
        }
        return false;
    }

    private String formatTime(Date time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mma", Locale.ENGLISH);
        return dateFormat.format(time);
    }
}
