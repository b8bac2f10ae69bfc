/*
 * Offers the 60 minutes of an hour and starts on the current minute.
 */
package com.driver.tripmastercameroon.utils.custom.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Wheel of the minutes of an hour, 00 to 59.
 */
public class WheelMinutePicker extends WheelPicker {
    public WheelMinutePicker(Context context) {
        this(context, null);
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] values() {
        return numbers(0, 59, "%02d");
    }

    @Override
    protected int initialIndex() {
        // MINUTE runs 0 to 59, the same as the index, so at 9:07 index 7 shows 07.
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
