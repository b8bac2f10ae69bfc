// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK, play-services-maps).
// Plain stand-in written from the app's callers: setJointType; the getters let a test read back
// what was drawn.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A line on a map through a list of points. */
public final class Polyline {

    private final Runnable onChange;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final float zIndex;
    private final boolean roundCaps;
    private int jointType;

    /** Made by GoogleMap.addPolyline; onChange asks the map to redraw. */
    public Polyline(PolylineOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.zIndex = options.zIndex;
        this.roundCaps = options.roundCaps;
        this.jointType = options.jointType;
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean hasRoundCaps() {
        return roundCaps;
    }

    public int getJointType() {
        return jointType;
    }

    public void setJointType(int jointType) {
        this.jointType = jointType;
        onChange.run();
    }
}
