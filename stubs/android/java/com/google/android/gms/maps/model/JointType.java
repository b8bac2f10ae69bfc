// Stand-in for com.google.android.gms.maps.model.JointType (Google Maps SDK, play-services-maps).
// Plain stand-in written from the app's callers: JointType.ROUND.
package com.google.android.gms.maps.model;

/** How the segments of a polyline meet. */
public final class JointType {

    public static final int DEFAULT = 0;
    public static final int ROUND = 2;

    private JointType() {
    }
}
