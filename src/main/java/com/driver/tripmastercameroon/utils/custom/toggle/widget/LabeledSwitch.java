/*
 * Platform Switch configured from the Toggle XML attributes: the initial state, the two labels
 * (default ON and OFF, always drawn) and an optional track tint. performClick reports user taps to
 * a single OnToggledListener with the state after the toggle. setOn() goes through setChecked
 * only, so it reports nothing.
 */
package com.driver.tripmastercameroon.utils.custom.toggle.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.custom.toggle.interfaces.OnToggledListener;

/**
 * On/off switch showing its textOn / textOff label. A tap toggles it and tells the
 * OnToggledListener; setOn() changes the state without telling it.
 */
public class LabeledSwitch extends Switch {
    private OnToggledListener onToggledListener;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchStyle);
    }

    public LabeledSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Toggle, defStyleAttr, 0);
        try {
            // Without Toggle_on, the checked state the super constructor already set is kept.
            setChecked(a.getBoolean(R.styleable.Toggle_on, isChecked()));
            CharSequence textOn = a.getText(R.styleable.Toggle_textOn);
            CharSequence textOff = a.getText(R.styleable.Toggle_textOff);
            setTextOn(textOn != null ? textOn : "ON");
            setTextOff(textOff != null ? textOff : "OFF");
            // Without this, the Switch would not draw textOn and textOff.
            setShowText(true);
            if (a.hasValue(R.styleable.Toggle_colorOn) || a.hasValue(R.styleable.Toggle_colorOff)) {
                // The first matching state wins, so checked takes colorOn and the empty set
                // catches every other state. If only one of the two colours is given, the other
                // takes the fixed default beside it.
                setTrackTintList(new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                        new int[]{a.getColor(R.styleable.Toggle_colorOn, 0xFF4CAF50),
                                a.getColor(R.styleable.Toggle_colorOff, 0xFF9E9E9E)}));
            }
        } finally {
            a.recycle();
        }
    }

    public void setOnToggledListener(OnToggledListener onToggledListener) {
        this.onToggledListener = onToggledListener;
    }

    public boolean isOn() {
        return isChecked();
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    @Override
    public boolean performClick() {
        // super toggles the state first.
        boolean handled = super.performClick();
        if (onToggledListener != null) {
            // isChecked() is already the new state here, so the listener gets what the user now
            // sees.
            onToggledListener.onSwitched(this, isChecked());
        }
        return handled;
    }
}
