/*
 * Maps a fraction and two positions to an in-between position, using one of three strategies:
 * straight-line degrees, straight-line degrees that cross the 180th meridian the short way, and
 * great-circle interpolation. MarkerAnimation calls interpolate on every animation frame, passing
 * an eased fraction between the marker's start and target positions.
 */
package com.driver.tripmastercameroon.model.mapHelper.track_route;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class LinearFixed implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180) {
                // Example: from 170 to -170 the delta is -340, which becomes 20, so fraction 0.5
                // gives longitude 180 rather than 0.
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    // LatLng interpolator that interpolates along the arc of a great circle.
    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double fromLat = Math.toRadians(a.latitude);
            double fromLng = Math.toRadians(a.longitude);
            double toLat = Math.toRadians(b.latitude);
            double toLng = Math.toRadians(b.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            // Computes Spherical interpolation coefficients.
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);
            // A near-zero sine means the points coincide or are antipodal, and the weights below
            // would divide by about zero, so the start point is returned instead.
            if (sinAngle < 1E-6) {
                return a;
            }
            // Slerp weights: fraction 0 gives a1 = 1 and a2 = 0, returning a; fraction 1 gives a1
            // = 0 and a2 = 1, returning b.
            double a1 = Math.sin((1 - fraction) * angle) / sinAngle;
            double a2 = Math.sin(fraction * angle) / sinAngle;

            // Converts from polar to vector and interpolate.
            double x = a1 * cosFromLat * Math.cos(fromLng) + a2 * cosToLat * Math.cos(toLng);
            double y = a1 * cosFromLat * Math.sin(fromLng) + a2 * cosToLat * Math.sin(toLng);
            double z = a1 * Math.sin(fromLat) + a2 * Math.sin(toLat);

            // Converts interpolated vector back to polar.
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }

        /**
         * Returns the central angle in radians between the two points on a unit sphere, which
         * interpolate uses as the slerp angle.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Haversine's formula
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }

    /**
     * Plain degree interpolation with no meridian handling: from 170 to -170 the path runs through
     * longitude 0.
     */
    class Linear implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}
