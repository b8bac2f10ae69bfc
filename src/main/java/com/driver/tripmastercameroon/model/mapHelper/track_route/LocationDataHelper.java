/*
 * Tracks progress along a route by index. addObject stores an index only when it is not below the
 * newest stored one, keeps at most five entries, and counts backward indices in a row.
 * isOnValidRoute reads that counter, and removeOldObjectWhenReRoute clears everything for a new
 * route.
 */
package com.driver.tripmastercameroon.model.mapHelper.track_route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class LocationDataHelper
{
    ArrayList<LocationData> array = new ArrayList<>();
    int inValidLocationCounter;
    int lastInValidIndex;

    public LocationDataHelper()
    {

    }

    public void validIndexs()
    {
        if (array.size() > 5)
        {
            inValidLocationCounter = 0;
        }
    }

    public void addObject(LatLng location, int index)
    {
        if (isValidIndex(index))
        {
            LocationData data = new LocationData();
            data.location = location;
            data.index = index;
            data.isValid = true;
            array.add(data);

            removeOldObject();

            inValidLocationCounter = 0;
        }
        else
        {
            lastInValidIndex = index;
            inValidLocationCounter++;

        }
    }

    public void removeOldObject()
    {
        if (array.size() > 5)
        {
            array.remove(0);
        }
    }

    public void removeOldObjectWhenReRoute()
    {
        resetInValidData();
        array.clear();
    }

    public void resetInValidData()
    {
        inValidLocationCounter = 0;
    }

    public boolean isOnValidRoute()
    {
        // Up to five rejected indices in a row still count as on route; the sixth makes this
        // false.
        if (inValidLocationCounter <= 5)
        {
            return true;
        }
        return false;
    }

    public boolean isValidIndex(int index)
    {

        if (array.size() > 0)
        {
            // An equal index passes, and with an empty list any index passes.
            if (index < array.get(array.size() - 1).index)
            {
                return false;
            }
        }

        return true;

    }


    public int lastValidIndex()
    {
        if (array.size() > 0)
        {
            return array.get(array.size() - 1).index;

        }

        return -1;
    }

}
