/*
 * Reads a device position once from Android's LocationManager when the object is built, and caches
 * it for the getters. The constructor calls requestLocation, which tries the network provider
 * first and the GPS provider only when no location was found. Each branch registers this object
 * for updates, reads that provider's last known location and then removes the updates again
 * through stopUsingGPS. The listener callbacks are empty, so location, latitude and longitude come
 * only from that last-known lookup. Callers check canGetLocation or getLocation before trusting
 * the coordinates.
 */
package com.driver.tripmastercameroon.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class GPSTracker extends Service implements LocationListener {


    /**
     * Context used to look up the location system service; it must be usable when the constructor
     * runs, since requestLocation is called from there.
     */
    private final Context mContext;
    private static final String TAG = GPSTracker.class.getSimpleName();

    // flag for GPS status
    private boolean canGetLocation = false;

    private Location location; // location
    private double latitude; // latitude
    private double longitude; // longitude

    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute

    // Declaring a Location Manager
    private LocationManager locationManager;

    public GPSTracker(Context context) {
        this.mContext = context;
        requestLocation();
    }

    /**
     * Refreshes latitude from the cached location when there is one; otherwise it returns the
     * stored value, which is 0.0 if no fix was ever read.
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }

    /**
     * Same fallback as getLatitude: 0.0 when no fix was ever read.
     */
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }

    /**
     * Any exception from the provider calls, such as a refused permission, is caught and logged,
     * and the fields keep whatever was set before it.
     */
    private void requestLocation() {
        try {
            locationManager = (LocationManager) mContext
                    .getSystemService(LOCATION_SERVICE);

            // getting GPS status
            boolean isGPSEnabled = false;
            if (locationManager != null) {
                isGPSEnabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
            // getting network status
            boolean isNetworkEnabled = false;
            if (locationManager != null) {

                isNetworkEnabled = locationManager
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            // With neither provider enabled nothing is requested, and canGetLocation stays false.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled
            } else {
                // The flag is set before the permission check and the lookups, so it can be true
                // while location is still null.
                this.canGetLocation = true;
                if (isNetworkEnabled) {

                    // Without location permission the method returns here, which also skips the
                    // GPS branch below.
                    if (!Utils.hasLocationPermission(mContext)) {
                        return;
                    }
                    if (locationManager != null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        Log.d("Network", "Network");
                        // The last known fix can be null when the provider has nothing cached, in
                        // which case the coordinates stay unchanged.
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }


                        // Updates are removed right after the lookup, so only the cached
                        // last-known fix is used.
                        stopUsingGPS();
                    }
                }
                // If GPS enabled, get latitude/longitude using GPS Services
                if (isGPSEnabled) {
                    // GPS is consulted only when the network lookup produced no location, or when
                    // the network provider is disabled.
                    if (location == null) {
                        if (locationManager != null) {
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    MIN_TIME_BW_UPDATES,
                                    MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                            Log.d("GPS Enabled", "GPS Enabled");
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }

                            stopUsingGPS();
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "requestLocation: " + e.getMessage(), e);
        }
    }

    /**
     * Returns the cached fix, which is null when neither provider supplied one.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return true if the GPS or network provider was enabled
     */
    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * Detaches this object from the location manager; errors are logged rather than thrown.
     */
    public void stopUsingGPS() {
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(GPSTracker.this);
            }
        } catch (Exception e) {
            Log.e(TAG, "stopUsingGPS: " + e.getMessage(), e);
        }
    }

    /**
     * Empty, so fixes delivered later never change the cached location or coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}
