// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK, play-services-maps).
// Plain stand-in written from the app's callers.
package com.google.android.gms.maps;

/** Called on the main thread once a map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
