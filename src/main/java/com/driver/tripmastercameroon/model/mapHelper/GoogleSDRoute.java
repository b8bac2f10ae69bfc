/*
 * Requests driving directions between two coordinates from the Google Directions web service,
 * parses the JSON into a RouteResponse and hands it to a callback. getRoute builds the request URL
 * from the stored source and destination, an API key read from Controller and the selected
 * language, then sends it through WebService and passes null to onCompleteSDRoute on each failure
 * path. RouteResponse then draws the routes as polylines and markers on a GoogleMap and tests a
 * position against the route points: nearest point, remaining points, matching step, and whether
 * it lies off the route. makePloylineOnMap fills srcLoc and destLoc, so the destination marker
 * depends on it having run first.
 */
package com.driver.tripmastercameroon.model.mapHelper;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.android.volley.Request;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.mapHelper.track_route.LocationDataHelper;
import com.driver.tripmastercameroon.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSDRoute {

    private final LatLng destinationLoc;
    private final LatLng srourceLoc;
    private final Context context;


    public GoogleSDRoute(Context context, LatLng sourceLoc, LatLng destinationLoc) {
        this.context = context;
        this.srourceLoc = sourceLoc;
        this.destinationLoc = destinationLoc;

    }

    public GoogleSDRoute(Context context, LatLng sourceLoc, LatLng destinationLoc, String s) {
        this.context = context;
        this.srourceLoc = sourceLoc;
        this.destinationLoc = destinationLoc;
    }


    /**
     * A failed request or a thrown exception is reported to the callback as a null response.
     */
    private void getRoute(GoogleSDRouteCallBack callBack, String url) {
        // Failures reported by WebService arrive through isSuccess being false, while exceptions
        // thrown by the call itself land in the catch below.
        try {
            WebService.executeRequestThirdParty(context, Request.Method.GET, null, url, 60000, "tag", true, false, null,
                    (obj, isSuccess, error) -> {
                        if (isSuccess) {
                            // The response object is turned back into text so
                            // handleDirectionResponse can parse it as a fresh JSONObject.
                            String data = obj.toString();
                            handleDirectionResponse(data, callBack);
                        } else {
                            callBack.onCompleteSDRoute(null);
                        }
                    });
        } catch (final Exception e) {
            Log.e("GoogleSDRoute", "getRoute: " + e.getMessage(), e);
            callBack.onCompleteSDRoute(null);
        }
    }

    /**
     * Builds the URL from the stored source and destination and starts the request; the callback
     * fires from the response lambda or from the catch when the call throws.
     */
    public void getRoute(GoogleSDRouteCallBack callBack) {
        getRoute(callBack, getDirectionsUrl(srourceLoc, destinationLoc, callBack));
    }

    /**
     * Any parse error, including malformed JSON or a missing "routes" array, becomes a null
     * callback, so the caller gets exactly one outcome for each response handled here.
     */
    private void handleDirectionResponse(String data, GoogleSDRouteCallBack callBack) {
        try {
            RouteResponse response = new GoogleSDRoute.ParseRoute(new JSONObject(data)).parse();
            callBack.onCompleteSDRoute(response);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onCompleteSDRoute(null);
        }
    }

    /**
     * Produces origin=lat,lng&destination=lat,lng&key=...&sensor=true&&language=xx, with the
     * language taken from preferences and defaulting to "en"; a source of (4.05, 9.7) gives
     * origin=4.05,9.7. If building throws, for example on a null src or dest, the callback
     * receives null and the bare endpoint URL is returned, which getRoute still sends.
     */
    private String getDirectionsUrl(LatLng src, LatLng dest, final GoogleSDRouteCallBack callBack) {
        String url = "";
        String key = Controller.getInstance().getConstantsValueForKey("gkey");
        try {
            String str_origin = "origin=" + src.latitude + "," + src.longitude;
            String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
            String str_key = "key=" + key;
            String parameters = str_origin + "&" + str_dest + "&" + str_key + "&sensor=true&" +
                    "&language=" + Controller.getInstance().pref.getSelectedLanguage("en");
            String output = "json";
            url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        } catch (Exception e) {
            callBack.onCompleteSDRoute(null);
            url = "https://maps.googleapis.com/maps/api/directions/json?";
        }

        return url;
    }

    /**
     * Returns the route point closest to locationParam together with the points from the end of
     * the list back to it and up to two points before it, in reverse order. Because the comparison
     * is strict, a distance tie keeps the earlier point. An empty list throws at points.get(0).
     */
    private DataTest nearestLatLngTest(List<LatLng> points, Location locationParam) {
        int pos = 0;
        LatLng latLng = points.get(pos);
        DataTest test = new DataTest();
        ArrayList<LatLng> remaning = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (convertLatLngToLocation(points.get(i)).distanceTo(locationParam) < convertLatLngToLocation(latLng).distanceTo(locationParam))
                latLng = points.get(i);
        }
        // Walk back from the end, collecting points up to the nearest one plus up to two before it
        for (int i = points.size() - 1; i >= 0; i--) {
            LatLng point = points.get(i);
            // This is an identity comparison, so the walk stops at the exact LatLng object chosen
            // above. With p0..p5 and nearest p3 the result is [p5, p4, p3, p2, p1]; with nearest
            // p1 it is [p5, p4, p3, p2, p1, p0].
            if (point != latLng) {
                remaning.add(point);
            } else {
                remaning.add(latLng);
                if (i >= 2) {
                    remaning.add(points.get(i - 1));
                    remaning.add(points.get(i - 2));
                } else if (i >= 1) {
                    remaning.add(points.get(i - 1));
                }
                break;
            }
        }
        test.latLng = latLng;
        test.latLngsRouteData = remaning;

        return test;
    }

    /**
     * Only latitude and longitude are set, which is all Location.distanceTo needs.
     */
    private Location convertLatLngToLocation(LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    /**
     * Holds the parsed routes plus summary values for the request. srcLoc and destLoc stay null
     * until makePloylineOnMap runs.
     */
    public class RouteResponse {
        public final ArrayList<String> maneuver = new ArrayList<>();
        public final ArrayList<String> dis = new ArrayList<>();
        public final ArrayList<Double> ending_lat = new ArrayList<>();
        public final ArrayList<Double> ending_long = new ArrayList<>();
        String distance;
        String duration;
        public LatLng srcLoc;
        LatLng destLoc;
        float distanceFloat;
        int durationInt;
        public ArrayList<Route> routesObject;

        /**
         * The line width is derived from the current camera zoom, and the camera is always
         * animated to the first route's bounds.
         */
        public ArrayList<Polyline> addRouteOnMap(GoogleMap mMap, boolean isAlternateMarker) {

            int width = Utils.getPolylineWidth(mMap.getCameraPosition().zoom);
            return addRouteOnMap(mMap, true, width, isAlternateMarker);
        }


        /**
         * Returns null and adds nothing when latLng is null.
         */
        public Marker addStartLocation(GoogleMap map, LatLng latLng) {
            Marker marker = null;
            if (latLng != null)
                marker = map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.car_icon)));
            return marker;
        }

        /**
         * Draws one polyline per route, all in the same color on zIndex 4, then places the
         * destination marker. makePloylineOnMap runs first, so when the marker is placed destLoc
         * is the last point of the last route.
         */
        public ArrayList<Polyline> addRouteOnMap(GoogleMap map, boolean shouldAnimate, int width, boolean isAlternateMarker) {
            ArrayList<PolylineOptions> polylineOptions = makePloylineOnMap();
            ArrayList<Polyline> polylines = new ArrayList<>();
            for (PolylineOptions lineOptions : polylineOptions) {

                lineOptions.width(width);
                lineOptions.color(Controller.getInstance().getResources().getColor(R.color.black_dark));
                lineOptions.geodesic(true);
                lineOptions.zIndex(4);
                polylines.add(map.addPolyline(lineOptions));
            }
            addDestinationMarker(map, shouldAnimate, isAlternateMarker);
            return polylines;
        }

        /**
         * The camera fits the first route's northeast and southwest corners with 100 px padding;
         * with no routes the camera is left as it is. If this runs before makePloylineOnMap,
         * destLoc is null and no marker is drawn.
         */
        public void addDestinationMarker(GoogleMap map, boolean shouldAnimate, boolean isAlternateMarker) {
            if (destLoc != null)
                map.addMarker(new MarkerOptions().position(destLoc).icon(BitmapDescriptorFactory.fromResource(isAlternateMarker ? R.drawable.destination11 : R.drawable.icon_marker_25)));
            if (shouldAnimate) {
                if (null != routesObject && routesObject.size() > 0) {
                    Route data = routesObject.get(0);
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(data.bounds.northeast);
                    builder.include(data.bounds.southwest);
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                }
            }
        }

        /**
         * Places one default marker at each point of the first route and returns the markers; the
         * list is empty when there are no routes.
         */
        public ArrayList<Marker> addRouteMarkerOnMap(GoogleMap map, boolean shouldAnimate, int width, boolean isAlternateMarker) {
            ArrayList<Marker> markers = new ArrayList<>();
            if (null != routesObject && routesObject.size() > 0) {
                Route data = routesObject.get(0);
                for (LatLng latLng : data.points) {
                    markers.add(map.addMarker(new MarkerOptions().position(latLng)));
                }
            }
            return markers;
        }

        /**
         * Each route becomes one PolylineOptions over its points, and srcLoc and destLoc are set
         * to that route's first and last points, so after the loop they describe the last route. A
         * route with no points throws on get(0) after its empty options were added; the catch
         * returns what was built so far and skips later routes.
         */
        ArrayList<PolylineOptions> makePloylineOnMap() {
            ArrayList<PolylineOptions> polylinesList = new ArrayList<>();
            PolylineOptions lineOptions;
            if (routesObject != null) {
                try {
                    for (int i = 0; i < routesObject.size(); i++) {
                        lineOptions = new PolylineOptions();
                        Route data = routesObject.get(i);
                        lineOptions.addAll(data.points);
                        polylinesList.add(lineOptions);
                        srcLoc = data.points.get(0);
                        destLoc = data.points.get(data.points.size() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return polylinesList;
        }

        /**
         * Flattens the step points of every leg of the first route, in order, and searches that
         * list; returns null when there are no routes.
         */
        public DataTest findNearestLocationTest(Location location) {
            if (null != routesObject && routesObject.size() > 0) {
                Route data = routesObject.get(0);
                ArrayList<Leg> legs = data.legs;
                List<LatLng> latLngList = new ArrayList<>();
                for (int j = 0; j < legs.size(); j++) {
                    Leg leg = legs.get(j);
                    for (int i = 0; i < leg.steps.size(); i++) {
                        Step step = leg.steps.get(i);
                        latLngList.addAll(step.points);
                    }
                }
                return nearestLatLngTest(latLngList, location);
            }
            return null;
        }

        /**
         * Runs the same search over the first route's own points list instead of its step points.
         */
        public DataTest findNearestLocationPointsTest(Location location) {
            if (null != routesObject && routesObject.size() > 0) {
                Route data = routesObject.get(0);
                return nearestLatLngTest(data.points, location);
            }
            return null;
        }

        private Location convertLatLngToLocation(LatLng latLng) {
            Location location = new Location("");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            return location;
        }

        /**
         * Returns false as soon as any step point of any route lies within 40 m of myLoc. It
         * returns true when no point is that close, and also when routesObject is null or empty.
         */
        public boolean isOnOffRoute(Location myLoc) {
            if (routesObject != null) {
                for (int i = 0; i < routesObject.size(); i++) {
                    ArrayList<Leg> legs = routesObject.get(i).legs;
                    for (int j = 0; j < legs.size(); j++) {
                        Leg leg = legs.get(j);

                        for (int n = 0; n < leg.steps.size(); n++) {
                            List<LatLng> latLngs = leg.steps.get(n).points;
                            for (int k = 0; k < latLngs.size(); k++) {
                                Location location = convertLatLngToLocation(latLngs.get(k));
                                if (location.distanceTo(myLoc) < 40)
                                    return false;
                            }
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Routes and legs are scanned forward, but steps within a leg from last to first. If steps
         * 2 and 3 of a leg both have a point within 40 m, step 3 is returned. Returns null when no
         * step point is that close.
         */
        public Step getStepForLocation(Location myLoc) {
            if (routesObject != null) {
                for (int i = 0; i < routesObject.size(); i++) {
                    ArrayList<Leg> legs = routesObject.get(i).legs;
                    for (int j = 0; j < legs.size(); j++) {
                        Leg leg = legs.get(j);
                        for (int n = leg.steps.size() - 1; n >= 0; n--) {
                            Step step = leg.steps.get(n);
                            List<LatLng> latLngs = step.points;
                            for (int k = 0; k < latLngs.size(); k++) {
                                Location location = convertLatLngToLocation(latLngs.get(k));
                                if (location.distanceTo(myLoc) < 40)
                                    return step;
                            }
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Checks the first route's points against an 80 m radius and returns true, meaning off
         * route, when there are no routes.
         */
        public boolean isOnOffRoutePoints(Location myLoc) {
            if (null != routesObject && routesObject.size() > 0) {
                Route data = routesObject.get(0);
                List<LatLng> points = data.points;
                for (int i = 0; i < points.size(); i++) {
                    if (convertLatLngToLocation(points.get(i)).distanceTo(myLoc) < 80)
                        return false;
                }
            }
            return true;
        }

        /**
         * Uses the same check and the same 80 m radius as isOnOffRoutePoints.
         */
        public boolean checkCurrentLocationOutSideRoute(Location myLoc) {
            if (null != routesObject && routesObject.size() > 0) {
                Route data = routesObject.get(0);
                List<LatLng> points = data.points;
                for (int i = 0; i < points.size(); i++) {
                    if (convertLatLngToLocation(points.get(i)).distanceTo(myLoc) < 80)
                        return false;
                }
            }
            return true;
        }

        /**
         * Works like the check above but measures with Utils.distanceBetweenLocation. At the first
         * point under 80 it passes that point and its index to dataHelper, then returns false.
         */
        public boolean checkCurrentLocationOutSideRouteOnValidate(Location myLoc, LocationDataHelper dataHelper) {
            if (null != routesObject && routesObject.size() > 0) {
                Route data = routesObject.get(0);
                for (int i = 0; i < data.points.size(); i++) {
                    LatLng point = data.points.get(i);
                    if (Utils.distanceBetweenLocation(myLoc, point) < 80) {
                        dataHelper.addObject(point, i);
                        return false;
                    }
                }
            }
            return true;
        }
    }


    /**
     * Receives the parsed RouteResponse, or null when building the URL, the request or parsing
     * failed.
     */
    public interface GoogleSDRouteCallBack {
        void onCompleteSDRoute(RouteResponse response);
    }

    class ParseRoute {
        private final JSONObject jObject;

        ParseRoute(JSONObject jObject) {
            this.jObject = jObject;
        }

        /**
         * A missing "routes" key throws JSONException to the caller. An empty array yields a
         * response with an empty routesObject and unset distance and duration fields.
         */
        RouteResponse parse() throws JSONException {
            RouteResponse response = new RouteResponse();
            ArrayList<Route> routes = new ArrayList<>();
            JSONArray jRoutes;
            jRoutes = jObject.getJSONArray("routes");

            for (int i = 0; i < jRoutes.length(); i++) {
                Route route = new Route(jRoutes.getJSONObject(i));
                // Each iteration overwrites the summary fields, so with several routes they end up
                // holding the last route's totals.
                response.distanceFloat = route.getTotalDistance();
                response.durationInt = route.getTotalDuration();
                response.distance = route.getTotalDistanceInKm();
                response.duration = route.getTotalDurationInMin();
                routes.add(route);
            }
            response.routesObject = routes;

            return response;
        }
    }

    /**
     * Result of nearestLatLngTest: the closest point and the reversed list of points that runs
     * from the end of the route to up to two points before it.
     */
    public class DataTest {
        public LatLng latLng;
        public ArrayList<LatLng> latLngsRouteData;
    }
}
