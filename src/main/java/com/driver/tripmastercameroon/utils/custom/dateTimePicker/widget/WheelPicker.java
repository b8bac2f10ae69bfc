/*
 * Builds each wheel in its constructor: values() supplies the texts shown for indexes 0 to length
 * - 1, and initialIndex() picks the first selection.
 */
package com.driver.tripmastercameroon.utils.custom.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel of the date and time picker: a NumberPicker over the texts of values(), starting at
 * initialIndex().
 */
public abstract class WheelPicker extends NumberPicker {
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both hooks run inside this constructor, before any subclass field is set, so overrides
        // must not rely on such fields.
        String[] values = values();
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(initialIndex());
    }

    protected abstract String[] values();

    protected int initialIndex() {
        return 0;
    }

    /**
     * Formats each number from from to to in the default locale: 0, 23 and "%02d" give 24 texts,
     * 00 to 23.
     */
    static String[] numbers(int from, int to, String format) {
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(java.util.Locale.getDefault(), format, from + i);
        }
        return values;
    }
}
