// Stand-in for com.google.android.gms.location.LocationServices (play-services-location), whose
// fused provider needs the Play services app. Plain stand-in written from the app's callers
// (service/LocationService): getFusedLocationProviderClient, getSettingsClient.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
