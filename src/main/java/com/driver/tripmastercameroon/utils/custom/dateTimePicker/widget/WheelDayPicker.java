/*
 * Offers the default locale's weekday names, Sunday first, and starts on today's weekday.
 */
package com.driver.tripmastercameroon.utils.custom.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Wheel of the days of the week.
 */
public class WheelDayPicker extends WheelPicker {
    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] values() {
        // getWeekdays has slot 0 unused and Sunday at Calendar.SUNDAY (1); copying slots 1 to 7
        // gives seven names.
        return Arrays.copyOfRange(DateFormatSymbols.getInstance().getWeekdays(), Calendar.SUNDAY, Calendar.SATURDAY + 1);
    }

    @Override
    protected int initialIndex() {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so a Wednesday (4) gives index 3.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}
