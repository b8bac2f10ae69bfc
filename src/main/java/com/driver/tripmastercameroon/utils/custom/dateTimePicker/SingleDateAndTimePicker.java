package com.driver.tripmastercameroon.utils.custom.dateTimePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.driver.tripmastercameroon.R;

/**
 * Date and time picker of the bottom_sheet_picker layouts: the wheels of layout
 * single_day_picker side by side.
 */
public class SingleDateAndTimePicker extends LinearLayout {
    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.single_day_picker, this);
    }
}
