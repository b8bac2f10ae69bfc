/*
 * Plain holder pairing a map position with its index and validity flag.
 */
package com.driver.tripmastercameroon.model.mapHelper.track_route;

import com.google.android.gms.maps.model.LatLng;

public class LocationData
{
    public LatLng location;
    public int index;
    public boolean isValid;

}
