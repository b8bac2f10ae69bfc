/*
 * Offers the AM and PM texts of the default locale and starts on the half of the day now current.
 */
package com.driver.tripmastercameroon.utils.custom.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Wheel of AM / PM.
 */
public class WheelAmPmPicker extends WheelPicker {
    public WheelAmPmPicker(Context context) {
        this(context, null);
    }

    public WheelAmPmPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] values() {
        return DateFormatSymbols.getInstance().getAmPmStrings();
    }

    @Override
    protected int initialIndex() {
        // Calendar.AM_PM is 0 for AM and 1 for PM, the same order as getAmPmStrings.
        return Calendar.getInstance().get(Calendar.AM_PM);
    }
}
