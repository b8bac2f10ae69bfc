/*
 * Offers the 24 hours of a day and starts on the current hour.
 */
package com.driver.tripmastercameroon.utils.custom.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of the hours of a day, 00 to 23.
 */
public class WheelHourPicker extends WheelPicker {
    public WheelHourPicker(Context context) {
        this(context, null);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] values() {
        return numbers(0, 23, "%02d");
    }

    @Override
    protected int initialIndex() {
        // HOUR_OF_DAY runs 0 to 23, the same as the index, so at 14:05 index 14 shows 14.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
