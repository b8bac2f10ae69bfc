/*
 * Always offers 31 days, whatever the month, and starts on today's day.
 */
package com.driver.tripmastercameroon.utils.custom.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of the days of a month, 1 to 31.
 */
public class WheelDayOfMonthPicker extends WheelPicker {
    public WheelDayOfMonthPicker(Context context) {
        this(context, null);
    }

    public WheelDayOfMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] values() {
        return numbers(1, 31, "%d");
    }

    @Override
    protected int initialIndex() {
        // Subtracting one turns the 1-based day into the wheel's 0-based index: the 15th selects
        // index 14.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
    }
}
