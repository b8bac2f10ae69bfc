/*
 * A span that draws its text in a fixed colour with an optional underline. onClick is empty; the
 * clickable flag is only reported through isClickable.
 */
package com.driver.tripmastercameroon.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class MyClickableSpan extends ClickableSpan {

    private final int color;
    private final boolean underlined;
    private final boolean clickable;

    public MyClickableSpan(boolean clickable, boolean underlined, int color) {
        this.clickable = clickable;
        this.underlined = underlined;
        this.color = color;
    }

    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void onClick(@NonNull View widget) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass is not called, so the colour and the underline flag given here decide the
        // look entirely.
        ds.setColor(color);
        ds.setUnderlineText(underlined);
    }
}
