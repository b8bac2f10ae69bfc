// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps SDK,
// play-services-maps). Plain stand-in written from the app's callers: addAll, width, color,
// geodesic, zIndex, jointType, startCap, endCap.
package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** What a polyline is made from; GoogleMap.addPolyline copies the values. */
public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color = Color.BLACK;
    float zIndex;
    int jointType = JointType.DEFAULT;
    boolean roundCaps;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    /** Line width in screen pixels. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** The stand-in draws straight segments either way, which is close enough at city scale. */
    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    public PolylineOptions startCap(RoundCap cap) {
        // Either cap marks both ends round here; the SDK keeps the start and end caps apart.
        roundCaps = true;
        return this;
    }

    public PolylineOptions endCap(RoundCap cap) {
        roundCaps = true;
        return this;
    }
}
