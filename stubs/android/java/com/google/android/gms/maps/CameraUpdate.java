// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK, play-services-maps).
// Plain stand-in: a camera move made by CameraUpdateFactory and applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move. Some moves depend on the size of the map they are applied to, so the new
 * position is worked out when GoogleMap applies it. Also holds the Web Mercator arithmetic the
 * stand-in map uses: x and y run from 0 to 1 over the whole world, y growing southwards.
 */
public final class CameraUpdate {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LATITUDE = 85.05112878;

    interface Move {
        CameraPosition apply(int mapWidthPx, int mapHeightPx, float density);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(int mapWidthPx, int mapHeightPx, float density) {
        return move.apply(mapWidthPx, mapHeightPx, density);
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    /** Pixels across the whole world at this zoom: 256 dp at zoom 0, doubling with each level. */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }
}
