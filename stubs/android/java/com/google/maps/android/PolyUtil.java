// Stand-in for com.google.maps.android.PolyUtil (android-maps-utils), replacing the Maven
// dependency so nothing of it is compiled against the Maps stand-in. Written from the app's
// caller (PickupDetailsFragment: PolyUtil.decode of the server's req_route_data) and the public
// description of Google's encoded polyline format.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolyUtil {

    private PolyUtil() {
    }

    /**
     * Decodes an encoded polyline: each point is the difference from the previous one, latitude
     * then longitude, in 1e-5 degrees, zig-zag signed, written in 5-bit groups (low group first)
     * offset by 63, with 0x20 set on every group but the last.
     */
    public static List<LatLng> decode(String encodedPath) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        long lat = 0;
        long lng = 0;
        while (index < encodedPath.length()) {
            long[] value = new long[1];
            index = readValue(encodedPath, index, value);
            lat += value[0];
            index = readValue(encodedPath, index, value);
            lng += value[0];
            points.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return points;
    }

    private static int readValue(String encoded, int index, long[] out) {
        long result = 0;
        int shift = 0;
        int group;
        do {
            group = encoded.charAt(index++) - 63;
            result |= (long) (group & 0x1f) << shift;
            shift += 5;
        } while (group >= 0x20);
        out[0] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return index;
    }
}
