package com.driver.tripmastercameroon.utils.custom.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The fast scroller of layout_picker_dialog: the country code picker library's own
 * (com.futuremind.recyclerviewfastscroll, shipped in com.hbb20:ccp), so that the library's
 * dialog can use it as well.
 */
public class FastScroller extends com.futuremind.recyclerviewfastscroll.FastScroller {
    /**
     * Only passes on to the library class; all behaviour is the library's.
     */
    public FastScroller(Context context) {
        super(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
