// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location). Plain
// stand-in written from the app's callers: create, setInterval, setFastestInterval, setPriority.
package com.google.android.gms.location;

/**
 * How often and how exactly fixes are wanted. The stand-in client hands on every GPS fix it gets,
 * so these values are kept as asked without throttling the fixes.
 */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long intervalMillis;
    private long fastestIntervalMillis;
    private int priority;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * A negative value is kept here; the real setter throws IllegalArgumentException.
     */
    public LocationRequest setInterval(long millis) {
        intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestIntervalMillis = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public String toString() {
        return "LocationRequest{interval=" + intervalMillis + "ms, fastest=" + fastestIntervalMillis + "ms, priority=" + priority + "}";
    }
}
