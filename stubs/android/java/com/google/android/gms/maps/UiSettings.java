// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK, play-services-maps).
// Plain stand-in written from the app's callers: setScrollGesturesEnabled, setZoomGesturesEnabled;
// the getters let a test read the settings back.
package com.google.android.gms.maps;

/** Which touch gestures the map accepts. The stand-in map takes no gestures; it keeps the settings. */
public final class UiSettings {

    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
