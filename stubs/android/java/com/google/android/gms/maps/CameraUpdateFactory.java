// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK, play-services-maps).
// Plain stand-in written from the app's callers: newCameraPosition, newLatLngBounds(bounds, padding),
// newLatLngBounds(bounds, width, height, padding).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((mapWidth, mapHeight, density) -> cameraPosition);
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit inside the map less the
     * padding on every side. Applying it throws IllegalStateException while the map has no size
     * (before layout) or when the padding leaves no room.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((mapWidth, mapHeight, density) -> {
            if (mapWidth <= 0 || mapHeight <= 0) {
                throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet.");
            }
            return fit(bounds, mapWidth, mapHeight, padding, density);
        });
    }

    /** As newLatLngBounds(bounds, padding), for an area of the given size in pixels. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((mapWidth, mapHeight, density) -> fit(bounds, width, height, padding, density));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        int innerWidth = width - 2 * padding;
        int innerHeight = height - 2 * padding;
        if (innerWidth <= 0 || innerHeight <= 0) {
            throw new IllegalStateException("Map size too small after padding: " + width + "x" + height + ", padding " + padding);
        }
        double west = CameraUpdate.x(bounds.southwest.longitude);
        double east = CameraUpdate.x(bounds.northeast.longitude);
        double north = CameraUpdate.y(bounds.northeast.latitude);
        double south = CameraUpdate.y(bounds.southwest.latitude);
        double zoomAtZero = CameraUpdate.worldSize(0f, density);
        double zoom = CameraUpdate.MAX_ZOOM;
        // Bounds that cross the antimeridian (west past east) are not fitted across their width
        // here, unlike the real factory.
        if (east > west) {
            zoom = Math.min(zoom, Math.log(innerWidth / ((east - west) * zoomAtZero)) / Math.log(2));
        }
        if (south > north) {
            zoom = Math.min(zoom, Math.log(innerHeight / ((south - north) * zoomAtZero)) / Math.log(2));
        }
        zoom = Math.max(CameraUpdate.MIN_ZOOM, zoom);
        LatLng centre = new LatLng(CameraUpdate.latitude((north + south) / 2), CameraUpdate.longitude((west + east) / 2));
        return new CameraPosition.Builder().target(centre).zoom((float) zoom).build();
    }
}
