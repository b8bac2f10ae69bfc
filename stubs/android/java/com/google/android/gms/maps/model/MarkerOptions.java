// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK, play-services-maps).
// Plain stand-in written from the app's callers: position, icon, flat, rotation.
package com.google.android.gms.maps.model;

/**
 * What a marker is made from. GoogleMap.addMarker copies the values, so one options object can be
 * changed and added again for a second marker.
 */
public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float rotation;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The stand-in map never turns (bearing 0), so flat and upright markers look alike. */
    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }
}
