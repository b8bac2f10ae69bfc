package com.driver.tripmastercameroon.utils.custom.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Row container of payment_methods_list_item: its first child (back_layout) lies under the last
 * one (front_layout), which is what shows.
 */
public class SwipeRevealLayout extends FrameLayout {
    /**
     * Adds nothing to FrameLayout. Children stack in order, the later drawn on top, and no swipe
     * is handled here.
     */
    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
