// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location),
// which needs the Play services app. Plain stand-in written from the app's caller
// (service/LocationService): getLastLocation, requestLocationUpdates, removeLocationUpdates.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands on the fixes of the platform's GPS provider (under Robolectric: the ones its
 * LocationManager is given). Each GPS fix reaches the callback as a LocationResult of one fix.
 * A missing location permission fails the returned Task with the SecurityException.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The GPS provider's last known fix, or null when it has none. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Calls back on the given looper, or on the calling thread's looper when it is null. Asking
     * again with the same callback replaces the earlier request.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            // The request is not read, so fixes come as fast as the GPS provider gives them; the
            // real client keeps to the request's intervals.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener,
                    looper != null ? looper : Looper.myLooper());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
