/*
 * Location update timings in milliseconds: a regular interval of 5 seconds (5000 ms) and a
 * fastest-interval ceiling of 1 second (1000 ms).
 */
package com.driver.tripmastercameroon.utils;

public class GData {

    private final static int MILLISECONDS_PER_SECOND = 1000;
    private final static int UPDATE_INTERVAL_IN_SECONDS = 5;
    public final static long UPDATE_INTERVAL_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    private final static int FAST_CEILING_IN_SECONDS = 1;
    public final static long FAST_INTERVAL_CEILING_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND * FAST_CEILING_IN_SECONDS;
}
