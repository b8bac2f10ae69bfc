package com.driver.tripmastercameroon.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per interval, so a double tap cannot send a payment
 * or a request twice.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {
    private final long minimumIntervalMillis;
    private long lastClickTime;
    private boolean clicked;

    public DebouncedOnClickListener(long minimumIntervalMillis) {
        this.minimumIntervalMillis = minimumIntervalMillis;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        // uptimeMillis does not jump when the wall clock is changed.
        long now = SystemClock.uptimeMillis();
        // The clicked flag lets the very first click through even while uptime is still below the
        // interval.
        if (clicked && now - lastClickTime < minimumIntervalMillis) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        onDebouncedClick(v);
    }
}
