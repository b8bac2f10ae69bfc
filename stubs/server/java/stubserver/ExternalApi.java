// Stand-in for Google's Directions and Distance Matrix web APIs (maps.googleapis.com), answered from
// the coordinates given (one straight leg, haversine distance, ~30 km/h), and for the licence server
// (licence.example /api/gl and /api/al), which always refuses. Own code, written from the app's parsers.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.J.Reply;

final class ExternalApi {
    private static final double SPEED = 30000.0 / 3600.0; // metres per second

    private ExternalApi() {
    }

    private static Map<String, Object> latLng(double[] p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", p[0]);
        m.put("lng", p[1]);
        return m;
    }

    private static Map<String, Object> textValue(String text, long value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("text", text);
        m.put("value", value);
        return m;
    }

    static Map<String, Object> distance(double metres, boolean imperial) {
        long m = Math.round(metres);
        String text;
        if (imperial) text = metres < 160.9 ? Math.round(metres * 3.28084) + " ft" : String.format(Locale.US, "%.1f mi", metres / 1609.344);
        else text = metres < 1000 ? m + " m" : String.format(Locale.US, "%.1f km", metres / 1000);
        return textValue(text, m);
    }

    static Map<String, Object> duration(double metres) {
        // Duration assumes a fixed 30 km/h over the straight-line distance, unlike Google, whose
        // durations come from road speeds along the route.
        long sec = Math.round(metres / SPEED);
        long min = Math.max(1, Math.round(sec / 60.0));
        String text = min < 60 ? min + (min == 1 ? " min" : " mins") : (min / 60) + (min / 60 == 1 ? " hour " : " hours ") + (min % 60) + " mins";
        return textValue(text, sec);
    }

    private static String heading(double[] a, double[] b) {
        double y = Math.sin(Math.toRadians(b[1] - a[1])) * Math.cos(Math.toRadians(b[0]));
        double x = Math.cos(Math.toRadians(a[0])) * Math.sin(Math.toRadians(b[0]))
                - Math.sin(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.cos(Math.toRadians(b[1] - a[1]));
        double deg = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        return new String[]{"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"}[(int) Math.round(deg / 45) % 8];
    }

    static Reply directions(Map<String, String> q) {
        // Unlike Google Directions, which geocodes address text and returns a road-following route
        // of many steps, this stub answers only with one straight step between two coordinates and
        // never checks the API key that Google requires.
        double[] a = J.latLng(q.get("origin")), b = J.latLng(q.get("destination"));
        Map<String, Object> r = new LinkedHashMap<>();
        if (a == null || b == null) {
            r.put("geocoded_waypoints", new ArrayList<>());
            r.put("routes", new ArrayList<>());
            r.put("status", a == null && b == null ? "INVALID_REQUEST" : "NOT_FOUND");
            return J.json(200, r);
        }
        double metres = J.metres(a[0], a[1], b[0], b[1]);
        List<double[]> pts = J.line(a, b, 20);
        String poly = J.polyline(pts);
        Map<String, Object> polyline = new LinkedHashMap<>();
        polyline.put("points", poly);
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("distance", distance(metres, false));
        step.put("duration", duration(metres));
        step.put("start_location", latLng(a));
        step.put("end_location", latLng(b));
        step.put("html_instructions", "Head <b>" + heading(a, b) + "</b> toward your destination");
        step.put("maneuver", "straight");
        step.put("polyline", polyline);
        step.put("travel_mode", "DRIVING");
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("distance", distance(metres, false));
        leg.put("duration", duration(metres));
        leg.put("start_address", q.get("origin"));
        leg.put("end_address", q.get("destination"));
        leg.put("start_location", latLng(a));
        leg.put("end_location", latLng(b));
        leg.put("steps", List.of(step));
        leg.put("traffic_speed_entry", new ArrayList<>());
        leg.put("via_waypoint", new ArrayList<>());
        Map<String, Object> bounds = new LinkedHashMap<>();
        bounds.put("northeast", latLng(new double[]{Math.max(a[0], b[0]), Math.max(a[1], b[1])}));
        bounds.put("southwest", latLng(new double[]{Math.min(a[0], b[0]), Math.min(a[1], b[1])}));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("bounds", bounds);
        route.put("copyrights", "Map data: stand-in");
        route.put("legs", List.of(leg));
        route.put("overview_polyline", polyline);
        route.put("summary", "Straight line");
        route.put("warnings", new ArrayList<>());
        route.put("waypoint_order", new ArrayList<>());
        Map<String, Object> wp = new LinkedHashMap<>();
        wp.put("geocoder_status", "OK");
        wp.put("place_id", "stand-in");
        wp.put("types", List.of("street_address"));
        r.put("geocoded_waypoints", List.of(wp, wp));
        r.put("routes", List.of(route));
        r.put("status", "OK");
        return J.json(200, r);
    }

    static Reply distanceMatrix(Map<String, String> q) {
        // Distances here are straight-line haversine values, not road distances as in Google's
        // Distance Matrix, and no key is checked.
        String[] origins = q.getOrDefault("origins", "").split("\\|"), dests = q.getOrDefault("destinations", "").split("\\|");
        boolean imperial = "imperial".equalsIgnoreCase(q.get("units"));
        List<Object> rows = new ArrayList<>();
        for (String o : origins) {
            double[] a = J.latLng(o);
            List<Object> elements = new ArrayList<>();
            for (String ds : dests) {
                double[] b = J.latLng(ds);
                Map<String, Object> e = new LinkedHashMap<>();
                if (a == null || b == null) e.put("status", "NOT_FOUND");
                else {
                    double m = J.metres(a[0], a[1], b[0], b[1]);
                    e.put("distance", distance(m, imperial));
                    e.put("duration", duration(m));
                    e.put("status", "OK");
                }
                elements.add(e);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("elements", elements);
            rows.add(row);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        // Google returns geocoded formatted addresses here; this stub echoes the request strings
        // back unchanged.
        r.put("destination_addresses", List.of(dests));
        r.put("origin_addresses", List.of(origins));
        r.put("rows", rows);
        r.put("status", q.containsKey("origins") && q.containsKey("destinations") ? "OK" : "INVALID_REQUEST");
        return J.json(200, r);
    }

    /** Every licence check and request is refused (status "0"); no key is ever accepted. */
    static Reply licence(Map<String, String> p) {
        String bundle = p.get("b");
        if (bundle == null) for (String v : p.values()) if (v != null && v.startsWith("android.")) bundle = v;
        Map<String, Object> lic = new LinkedHashMap<>();
        lic.put("id", "0");
        lic.put("app_name", "");
        lic.put("app_desc", "");
        lic.put("bundleId", bundle == null ? "" : bundle);
        lic.put("status", "0");
        lic.put("json", "{}");
        lic.put("created", "");
        lic.put("modified", "");
        lic.put("percent", 0);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("response", List.of(lic));
        return J.json(200, r);
    }
}
