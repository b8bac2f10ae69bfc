/*
 * Offers 111 years, from a hundred before the current year to ten after it, and starts on the
 * current one.
 */
package com.driver.tripmastercameroon.utils.custom.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of the years from a hundred years back to ten years ahead.
 */
public class WheelYearPicker extends WheelPicker {
    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] values() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // For a current year Y, index 0 holds Y - 100 and index 110 holds Y + 10.
        return numbers(year - 100, year + 10, "%d");
    }

    @Override
    protected int initialIndex() {
        // Index 100 holds Y - 100 + 100, the current year.
        return 100;
    }
}
