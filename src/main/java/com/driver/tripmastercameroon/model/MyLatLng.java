package com.driver.tripmastercameroon.model;

import java.io.Serializable;

/**
 * A route point that can be kept with a serialised trip, which LatLng cannot.
 */
public class MyLatLng implements Serializable {
    /**
     * Degrees as given; nothing checks the range, so any double is taken.
     */
    public double lat;
    public double lng;
}
