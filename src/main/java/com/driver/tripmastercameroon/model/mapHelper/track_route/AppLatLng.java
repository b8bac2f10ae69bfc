/*
 * Holds a latitude and longitude as two final doubles, copied from a Maps LatLng, in Serializable
 * form.
 */
package com.driver.tripmastercameroon.model.mapHelper.track_route;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

class AppLatLng implements Serializable {
    public AppLatLng(LatLng latLng) {
        lat = latLng.latitude;
        lng = latLng.longitude;
    }

    final double lat;
    final double lng;
}
