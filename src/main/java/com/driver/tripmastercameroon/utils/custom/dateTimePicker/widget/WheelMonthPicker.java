/*
 * Offers the default locale's month names and starts on the current month.
 */
package com.driver.tripmastercameroon.utils.custom.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Wheel of the months of a year.
 */
public class WheelMonthPicker extends WheelPicker {
    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] values() {
        // getMonths returns thirteen slots, the last for calendars with a thirteenth month;
        // keeping the first twelve drops it.
        return Arrays.copyOf(DateFormatSymbols.getInstance().getMonths(), 12);
    }

    @Override
    protected int initialIndex() {
        // MONTH is 0-based (JANUARY is 0), so it serves as the index directly.
        return Calendar.getInstance().get(Calendar.MONTH);
    }
}
