// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location).
// Plain stand-in: the result type of a passed SettingsClient.checkLocationSettings; the app reads
// nothing from it.
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
