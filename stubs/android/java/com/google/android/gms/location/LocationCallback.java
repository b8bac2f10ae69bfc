// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location). Plain
// stand-in written from the app's caller, which overrides onLocationResult.
package com.google.android.gms.location;

/** Receives the fixes a FusedLocationProviderClient was asked for. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
