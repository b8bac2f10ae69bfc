// Stand-in for com.google.android.gms.location.LocationSettingsRequest (play-services-location).
// Plain stand-in written from the app's caller: new Builder().build().
package com.google.android.gms.location;

/** What a settings check asks about; the app's request lists nothing, so it asks if location is on. */
public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
