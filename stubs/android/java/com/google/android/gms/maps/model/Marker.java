// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK, play-services-maps).
// Plain stand-in written from the app's callers: getPosition / setPosition (also through
// Property.of(Marker.class, LatLng.class, "position")), setRotation, setAnchor, setIcon.
package com.google.android.gms.maps.model;

/**
 * A marker on a map. Changes are drawn on the next frame of the map it belongs to. The getters
 * serve the drawing and let a test read back what the app set.
 */
public final class Marker {

    private final Runnable onChange;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    /** Made by GoogleMap.addMarker; onChange asks the map to redraw. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.position = options.position;
        this.icon = options.icon;
        this.rotation = options.rotation;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        onChange.run();
    }

    /** Fractions of the icon's width and height that sit on the position; (0.5, 1) by default. */
    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        onChange.run();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }
}
