// Stand-in for the app server's trip endpoints (tripapi, triprequestapi, deliveryapi, mtripapi,
// tripdataapi, recurringapi) and for the rider app's tripapi/save. Own code, written from what the
// app sends and parses: trips move through their statuses on the store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import stubserver.J.Reply;

final class TripApi {
    static final Set<String> ONGOING = Set.of("accept", "arrive", "begin");
    private static final Map<String, Set<String>> NEXT = Map.of(
            "request", Set.of("accept", "assigned", "cancel", "expired"),
            "assigned", Set.of("accept", "arrive", "cancel", "request"),
            "accept", Set.of("arrive", "begin", "cancel", "p_cancel_pickup"),
            "arrive", Set.of("begin", "cancel", "p_cancel_pickup"),
            "begin", Set.of("completed", "cancel"),
            "completed", Set.of("cancel", "paid_cancel"));
    /** Keys that are requests' flags rather than trip fields. */
    private static final Set<String> NOT_STORED = Set.of("e", "api_key", "driver_id", "trip_id", "trip_ids", "trip_status", "otp",
            "is_u_new", "is_d_new", "is_d_rew", "d_tp_trip", "is_subscribed", "user_id", "category_id", "m_trip_id", "");

    private final Store s;

    TripApi(Store s) {
        this.s = s;
    }

    Reply handle(String ep, Map<String, String> p) {
        if (ep.equals("tripapi/save")) return create(p);
        Map<String, String> d = s.driverByKey(p.get("api_key"), p.get("driver_id"));
        if (d == null) return J.fail("Invalid driver or api key");
        switch (ep) {
            case "tripapi/getrevisedtrips": return revised(d, p);
            case "tripapi/gettrips": return getTrips(d, p);
            case "tripapi/getpendingtrips": return pending(d, p);
            case "tripapi/tripaccept": return accept(d, p);
            case "tripapi/tripassigned": return assigned(d, p);
            case "tripapi/drivercancel": return driverCancel(d, p);
            case "tripapi/updatetrip": return updateOne(d, p);
            case "tripapi/shortstat": return shortStat(d);
            case "triprequestapi/rejecttriprequest": return reject(d, p);
            case "deliveryapi/mtripaccept": return mAccept(d, p);
            case "deliveryapi/updatemultitrip": return updateMany(d, p);
            case "mtripapi/getmtrips": return getMTrips(d, p);
            case "tripdataapi/gettripdata": return tripData(p, null);
            case "tripdataapi/addupdatedata": return tripData(p, p);
            case "recurringapi/acceptrecurringtrip": return acceptRecurring(d, p);
            default: return null;
        }
    }

    private List<Object> out(List<Map<String, String>> trips) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> t : trips) l.add(s.tripOut(t));
        return l;
    }

    private Reply one(Map<String, String> t) {
        return J.ok(out(Collections.singletonList(t)));
    }

    // ---- a rider's request (what the rider app's tripapi/save does) ----
    Reply create(Map<String, String> p) {
        Map<String, String> u = s.get("users", J.or(p.get("user_id"), s.table("users").isEmpty() ? null : s.table("users").keySet().iterator().next()));
        if (u == null) return J.fail("Unknown rider");
        String plat = J.or(p.get("lat"), p.get("trip_scheduled_pick_lat")), plng = J.or(p.get("lng"), p.get("trip_scheduled_pick_lng"));
        if (J.empty(plat) || J.empty(plng)) return J.fail("Pickup lat and lng are required");
        String catId = J.or(p.get("category_id"), s.table("categories").isEmpty() ? "1" : s.table("categories").keySet().iterator().next());
        Map<String, String> cat = s.get("categories", catId);
        if (cat == null) return J.fail("Unknown category");
        JsonArray drops = null;
        if (!J.empty(p.get("drops"))) {
            JsonElement e = JsonParser.parseString(p.get("drops"));
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0) drops = e.getAsJsonArray();
        }
        List<Map<String, String>> made = new ArrayList<>();
        String mTripId = "0";
        if (drops != null) {
            Map<String, String> mt = new LinkedHashMap<>();
            mt.put("driver_id", "0");
            mt.put("act_id", "0");
            mt.put("max_seat", J.or(cat.get("cat_max_size"), "4"));
            mt.put("n_seat", "0");
            mt.put("n_trips", String.valueOf(drops.size()));
            mt.put("is_share", "0");
            mt.put("is_delete", "0");
            mt.put("created", J.now());
            mt.put("modified", J.now());
            mTripId = s.insert("mtrips", "m_trip_id", mt).get("m_trip_id");
        }
        int days = Math.max(1, J.i(p.get("recurring_days"), 1));
        String recurringId = days > 1 ? String.valueOf(s.table("trips").size() + 1000) : "0";
        int count = drops != null ? drops.size() : days;
        for (int k = 0; k < count; k++) {
            Map<String, String> q = new LinkedHashMap<>(p);
            if (drops != null) {
                JsonObject dr = drops.get(k).getAsJsonObject();
                q.putAll(J.flat(dr));
                q.put("drop_lat", J.str(dr.get("lat")));
                q.put("drop_lng", J.str(dr.get("lng")));
                q.put("trip_to_loc", J.or(J.str(dr.get("loc")), ""));
            }
            Map<String, String> t = newTrip(u, cat, plat, plng, q);
            t.put("m_trip_id", mTripId);
            t.put("recurring_trip_id", recurringId);
            if (days > 1) {
                Date base = J.parse(t.get("trip_date"));
                t.put("trip_date", J.fmt(new Date(base.getTime() + k * 86_400_000L)));
                t.put("is_ride_later", "1");
            }
            if (drops != null) {
                t.put("is_delivery", "1");
                t.put("trip_type", "delivery");
                String rn = q.get("receiver_name");
                if (!J.empty(rn) || !J.empty(q.get("receiver_phone"))) {
                    Map<String, String> r = new LinkedHashMap<>();
                    r.put("u_name", J.or(rn, ""));
                    r.put("u_fname", J.or(rn, ""));
                    r.put("u_lname", "");
                    r.put("u_phone", J.or(q.get("receiver_phone"), ""));
                    r.put("c_code", u.get("c_code"));
                    r.put("city_id", u.get("city_id"));
                    r.put("u_device_type", "");
                    r.put("u_device_token", "");
                    t.put("receiver_id", s.insert("users", "user_id", r).get("user_id"));
                }
                t.put("_img_path", "delivery_" + t.get("trip_id") + ".png");
                s.placeholder(t.get("_img_path"), new java.awt.Color(0xEF6C00));
                t.put("_img_description", J.or(q.get("notes"), "parcel"));
                t.put("delivery_notes", J.or(q.get("notes"), ""));
            }
            made.add(t);
        }
        for (Map<String, String> t : made) notifyDrivers(t);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "OK");
        m.put("message", "Trip saved");
        m.put("response", made.size() == 1 ? s.tripOut(made.get(0)) : out(made));
        m.put("push", push(made.get(0)));
        m.put("code", 200);
        return J.json(200, m);
    }

    private Map<String, String> newTrip(Map<String, String> u, Map<String, String> cat, String plat, String plng, Map<String, String> p) {
        Map<String, String> t = defaults();
        t.put("trip_id", s.nextId("trips"));
        t.put("user_id", u.get("user_id"));
        t.put("category_id", cat.get("category_id"));
        t.put("cat_name", J.or(cat.get("cat_name"), ""));
        t.put("city_id", J.or(p.get("city_id"), J.or(u.get("city_id"), J.or(cat.get("city_id"), "1"))));
        Map<String, String> city = s.get("cities", t.get("city_id"));
        t.put("trip_currency", city == null ? "" : J.or(city.get("city_cur"), J.or(city.get("currency"), J.or(city.get("city_currency"), ""))));
        t.put("trip_base_fare", J.or(cat.get("cat_base_price"), "0"));
        t.put("trip_scheduled_pick_lat", plat);
        t.put("trip_scheduled_pick_lng", plng);
        String dlat = J.or(p.get("drop_lat"), J.or(p.get("trip_scheduled_drop_lat"), "")), dlng = J.or(p.get("drop_lng"), J.or(p.get("trip_scheduled_drop_lng"), ""));
        t.put("trip_scheduled_drop_lat", dlat);
        t.put("trip_scheduled_drop_lng", dlng);
        t.put("trip_from_loc", J.or(p.get("trip_from_loc"), plat + "," + plng));
        t.put("trip_to_loc", J.or(p.get("trip_to_loc"), J.empty(dlat) ? "" : dlat + "," + dlng));
        double km = J.empty(dlat) ? 0 : J.metres(J.d(plat), J.d(plng), J.d(dlat), J.d(dlng)) / 1000.0;
        t.put("dunit", unit());
        double dist = unit().equalsIgnoreCase("mi") || unit().equalsIgnoreCase("miles") ? km / 1.609344 : km;
        t.put("trip_distance", J.money(dist));
        t.put("trip_total_time", String.valueOf((int) Math.ceil(km / 30.0 * 60)));
        double[] fare = fare(t, dist, Math.ceil(km / 30.0 * 60), 0);
        t.put("trip_fare", J.money(fare[0]));
        t.put("trip_pay_amount", J.money(fare[0] + fare[1]));
        t.put("tax_amt", J.money(fare[1]));
        t.put("otp", Crypto.randomDigits(4));
        String date = J.or(p.get("trip_date"), J.now());
        t.put("trip_date", J.relative(date));
        Date when = J.parse(t.get("trip_date"));
        t.put("is_ride_later", J.or(p.get("is_ride_later"), when != null && when.getTime() > new Date().getTime() + 15 * 60_000L ? "1" : "0"));
        for (String k : new String[]{"is_share", "seats", "trip_pay_mode", "pickup_notes", "trip_type", "is_prepaid", "trip_customer_details", "trip_members", "is_use_wallet"})
            if (!J.empty(p.get(k))) t.put(k, p.get(k));
        boolean preAssigned = !J.zero(p.get("driver_id")) && s.get("drivers", p.get("driver_id")) != null;
        t.put("driver_id", preAssigned ? p.get("driver_id") : "0");
        t.put("trip_status", preAssigned ? "assigned" : "request");
        t.put("trip_created", J.now());
        t.put("trip_modified", J.now());
        return s.insert("trips", "trip_id", t);
    }

    /** Every field the app's Trip model reads, so its getters never meet a missing value. */
    static Map<String, String> defaults() {
        Map<String, String> t = new LinkedHashMap<>();
        String[] blank = {"trip_end_date", "trip_actual_pick_lat", "trip_actual_pick_lng", "trip_actual_drop_lat", "trip_actual_drop_lng",
                "trip_searched_addr", "trip_search_result_addr", "trip_pay_date", "trip_pay_status", "trip_pickup_time", "trip_drop_time",
                "trip_reason", "trip_validity", "trip_feedback", "trip_customer_details", "pkg_cat_id", "pkg_cat_name", "er_meter", "sr_meter",
                "toll_json", "actual_from_loc", "actual_to_loc", "trip_members", "trip_add_details", "no_of_days", "pickup_notes",
                "delivery_notes", "trip_rating", "user_rating", "tm_arr", "tm_acc", "trip_cancel", "trip_promo_code", "trip_total_time",
                "trip_from_loc", "trip_to_loc", "trip_currency", "cat_name", "otp", "trip_scheduled_drop_lat", "trip_scheduled_drop_lng"};
        for (String k : blank) t.put(k, "");
        String[][] zero = {{"driver_id", "0"}, {"m_trip_id", "0"}, {"receiver_id", "0"}, {"recurring_trip_id", "0"}, {"is_share", "0"},
                {"seats", "1"}, {"is_delivery", "0"}, {"is_prepaid", "0"}, {"is_oneway", "1"}, {"is_cancelled", "0"}, {"is_use_wallet", "0"},
                {"change_amt", "0"}, {"trip_tip", "0"}, {"toll_charges", "0"}, {"trip_promo_amt", "0"}, {"promo_id", "0"}, {"tax_amt", "0"},
                {"trip_wait_time", "0"}, {"wait_duration", "0"}, {"trip_driver_commision", "0"}, {"trip_type", "normal"}, {"trip_pay_mode", "Cash"},
                {"trip_distance", "0"}, {"trip_pay_amount", "0"}, {"trip_fare", "0"}, {"trip_base_fare", "0"}, {"is_ride_later", "0"}, {"dunit", "km"}};
        for (String[] kv : zero) t.put(kv[0], kv[1]);
        return t;
    }

    private String unit() {
        return s.constant("distance_unit", s.constant("dunit", "km"));
    }

    /** {fare before tax, tax}: the category's base, distance, time and waiting prices, day/time surcharge, prime time and city tax. */
    double[] fare(Map<String, String> t, double distance, double minutes, double waitMinutes) {
        Map<String, String> cat = s.get("categories", t.get("category_id"));
        if (cat == null) return new double[]{0, 0};
        double amount = J.d(cat.get("cat_base_price"));
        double over = distance - J.d(cat.get("cat_base_includes"));
        if (over > 0) amount += over * J.d(cat.get("cat_fare_per_km"));
        amount += J.d(cat.get("cat_fare_per_min")) * (int) Math.max(0, minutes - waitMinutes);
        if (waitMinutes > 0) amount += waitMinutes * J.d(cat.get("wait_per_min"));
        amount += amount * special(J.or(cat.get("cat_special_fare"), cat.get("special_fare"))) / 100;
        if ("0".equals(cat.get("cat_is_fixed_price"))) amount += J.d(cat.get("cat_prime_time_percentage")) * amount / 100;
        Map<String, String> city = s.get("cities", t.get("city_id"));
        double taxPct = city == null ? 0 : J.d(J.or(city.get("city_tax"), J.or(city.get("tax"), city.get("tax_percentage"))));
        return new double[]{amount, taxPct * amount / 100};
    }

    /** The percentage of a day/time surcharge table {"Mon":[{"time":"hh:mma-hh:mma","perc":"10"}]} for now. */
    private static double special(String json) {
        if (J.empty(json)) return 0;
        try {
            JsonObject o = J.obj(json);
            Calendar c = Calendar.getInstance();
            String day = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}[c.get(Calendar.DAY_OF_WEEK) - 1];
            if (!o.has(day)) return 0;
            int nowMin = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
            for (JsonElement e : o.getAsJsonArray(day)) {
                String[] span = J.str(e.getAsJsonObject().get("time")).split("-");
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("hh:mma", Locale.ENGLISH);
                Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
                a.setTime(f.parse(span[0].trim().toUpperCase()));
                b.setTime(f.parse(span[1].trim().toUpperCase()));
                int from = a.get(Calendar.HOUR_OF_DAY) * 60 + a.get(Calendar.MINUTE), to = b.get(Calendar.HOUR_OF_DAY) * 60 + b.get(Calendar.MINUTE);
                if (nowMin >= from && nowMin <= to) return J.d(J.str(e.getAsJsonObject().get("perc")));
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /** The request push the server sends through FCM, in the data keys MyFirebaseMessagingService reads. */
    Map<String, String> push(Map<String, String> t) {
        Map<String, String> u = s.get("users", t.get("user_id"));
        JsonObject user = new JsonObject();
        String[][] uk = {{"user_id", "user_id"}, {"city_id", "city_id"}, {"fire_id", "fire_id"}, {"un", "u_name"}, {"ufn", "u_fname"},
                {"uln", "u_lname"}, {"c_code", "c_code"}, {"iso_code", "iso_code"}, {"u_phone", "u_phone"}, {"u_email", "u_email"},
                {"upim", "u_profile_image_path"}, {"dt", "u_device_type"}, {"dto", "u_device_token"}};
        for (String[] k : uk) user.addProperty(k[0], u == null ? "" : J.or(u.get(k[1]), ""));
        JsonObject trip = new JsonObject();
        String[][] tk = {{"trip_id", "trip_id"}, {"recurring_trip_id", "recurring_trip_id"}, {"m_trip_id", "m_trip_id"}, {"receiver_id", "receiver_id"},
                {"user_id", "user_id"}, {"cid", "category_id"}, {"ctid", "city_id"}, {"tt", "trip_type"}, {"pcn", "pkg_cat_name"}, {"cn", "cat_name"},
                {"da", "trip_date"}, {"cd", "trip_customer_details"}, {"tms", "trip_members"}, {"ploc", "trip_from_loc"}, {"dloc", "trip_to_loc"},
                {"dunit", "dunit"}, {"d", "trip_distance"}, {"trip_status", "trip_status"}, {"pn", "pickup_notes"}, {"plat", "trip_scheduled_pick_lat"},
                {"plng", "trip_scheduled_pick_lng"}, {"dlat", "trip_scheduled_drop_lat"}, {"dlng", "trip_scheduled_drop_lng"}, {"amt", "trip_pay_amount"},
                {"trip_total_time", "trip_total_time"}, {"is_delivery", "is_delivery"}, {"st", "seats"}, {"irl", "is_ride_later"},
                {"is_share", "is_share"}, {"is_oneway", "is_oneway"}};
        for (String[] k : tk) trip.addProperty(k[0], J.or(t.get(k[1]), ""));
        trip.add("User", user);
        JsonObject data = new JsonObject();
        data.add("trip", trip);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("trip_status", t.get("trip_status"));
        m.put("trip_id", t.get("trip_id"));
        m.put("is_share", t.get("is_share"));
        m.put("price", "New ride request: " + t.get("trip_from_loc") + " (" + t.get("trip_pay_amount") + ")");
        m.put("data", data.toString());
        return m;
    }

    /** Online, verified drivers of the category near the pickup get the request push (kept in the outbox). */
    private void notifyDrivers(Map<String, String> t) {
        double radiusKm = J.d(s.constant("driver_radius", "5"));
        if (radiusKm <= 0) radiusKm = 5;
        for (Map<String, String> d : s.table("drivers").values()) {
            boolean target = t.get("driver_id").equals(d.get("driver_id"))
                    || (J.zero(t.get("driver_id")) && Set.of("1", "2").contains(d.get("d_is_available")) && "1".equals(d.get("d_is_verified"))
                    && t.get("category_id").equals(d.get("category_id")) && !J.zero(d.get("d_lat"))
                    && J.metres(J.d(d.get("d_lat")), J.d(d.get("d_lng")), J.d(t.get("trip_scheduled_pick_lat")), J.d(t.get("trip_scheduled_pick_lng"))) <= radiusKm * 1000);
            if (target) {
                Map<String, String> f = push(t);
                s.send("driver_push", d.get("driver_id"), f.get("price"), f);
            }
        }
    }

    void notifyRider(Map<String, String> t, String status, String message) {
        Map<String, String> u = s.get("users", t.get("user_id"));
        if (u == null) return;
        Map<String, String> f = new LinkedHashMap<>();
        f.put("trip_id", t.get("trip_id"));
        f.put("trip_status", status);
        f.put("by", "server");
        s.send("rider_push", J.or(u.get("u_device_token"), ""), message, f);
    }

    // ---- lists ----
    private Reply revised(Map<String, String> d, Map<String, String> p) {
        double lat = J.d(p.get("lat")), lng = J.d(p.get("lng"));
        if (lat == 0 && lng == 0) return J.ok(new ArrayList<>());
        double miles = J.d(p.get("miles"));
        double radius = (miles > 0 ? miles : J.d(s.constant("driver_radius", "5"))) * 1609.344;
        String cat = J.or(p.get("category_id"), d.get("category_id")), status = J.or(p.get("trip_status"), "request");
        double hours = J.d(p.get("hours"));
        List<Map<String, String>> hits = new ArrayList<>();
        Map<Map<String, String>, Double> dist = new java.util.IdentityHashMap<>();
        for (Map<String, String> t : s.table("trips").values()) {
            if (!status.equalsIgnoreCase(t.get("trip_status")) || !J.zero(t.get("driver_id"))) continue;
            if (!J.empty(cat) && !cat.equals(t.get("category_id"))) continue;
            if (s.rejected.contains(d.get("driver_id") + ":" + t.get("trip_id"))) continue;
            if (!J.empty(p.get("is_share")) && !p.get("is_share").equals(t.get("is_share"))) continue;
            Date when = J.parse(t.get("trip_date"));
            if (hours > 0 && when != null && Math.abs(when.getTime() - new Date().getTime()) > hours * 3_600_000L) continue;
            double m = J.metres(lat, lng, J.d(t.get("trip_scheduled_pick_lat")), J.d(t.get("trip_scheduled_pick_lng")));
            if (m > radius) continue;
            dist.put(t, m);
            hits.add(t);
        }
        hits.sort(Comparator.comparingDouble(dist::get));
        return J.ok(out(DriverApi.page(hits, p.get("next_offset"), p.get("limit"))));
    }

    private Reply getTrips(Map<String, String> d, Map<String, String> p) {
        List<Map<String, String>> hits = new ArrayList<>();
        if (!J.empty(p.get("trip_id"))) {
            for (String id : p.get("trip_id").split(",")) {
                Map<String, String> t = s.get("trips", id);
                if (t != null) hits.add(t);
            }
            return J.ok(out(hits));
        }
        String who = J.or(p.get("driver_id"), d.get("driver_id"));
        String st = p.get("trip_status");
        List<String> statuses = J.empty(st) || st.equalsIgnoreCase("all") ? null : List.of(st.toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
        for (Map<String, String> t : s.table("trips").values()) {
            if (!who.equals(t.get("driver_id"))) continue;
            if (statuses != null && !statuses.contains(t.get("trip_status").toLowerCase(Locale.ROOT))) continue;
            if (!J.empty(p.get("is_delivery")) && !p.get("is_delivery").equals(t.get("is_delivery"))) continue;
            hits.add(t);
        }
        hits.sort(Comparator.comparing(t -> J.or(t.get("trip_date"), "")));
        if (!"ASC".equalsIgnoreCase(p.get("sort_type"))) Collections.reverse(hits);
        return J.ok(out(DriverApi.page(hits, p.get("offset"), J.or(p.get("limit"), "10"))));
    }

    private List<Map<String, String>> ongoing(String driverId) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> t : s.table("trips").values())
            if (driverId.equals(t.get("driver_id")) && ONGOING.contains(t.get("trip_status"))) l.add(t);
        return l;
    }

    private Reply pending(Map<String, String> d, Map<String, String> p) {
        List<Map<String, String>> l = ongoing(d.get("driver_id"));
        l.sort(Comparator.comparing(t -> J.or(t.get("tm_acc"), "")));
        return J.ok(out(DriverApi.page(l, "0", J.or(p.get("limit"), "10"))));
    }

    private Reply shortStat(Map<String, String> d) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (c.getTimeInMillis() > today) c.add(Calendar.DAY_OF_MONTH, -7);
        long week = c.getTimeInMillis();
        c.setTimeInMillis(today);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis();
        long now = new Date().getTime();
        Map<String, Object> r = new LinkedHashMap<>();
        String[] names = {"Today", "Week", "Month"};
        long[] from = {today, week, month};
        for (int k = 0; k < 3; k++) {
            Map<String, double[]> byStatus = new LinkedHashMap<>();
            for (Map<String, String> t : s.table("trips").values()) {
                if (!d.get("driver_id").equals(t.get("driver_id"))) continue;
                Date when = J.parse(J.or(t.get("trip_drop_time"), t.get("trip_date")));
                if (when == null || when.getTime() < from[k] || when.getTime() > now) continue;
                double[] a = byStatus.computeIfAbsent(t.get("trip_status"), x -> new double[2]);
                a[0]++;
                a[1] += J.d(t.get("trip_pay_amount"));
            }
            List<Map<String, String>> rows = new ArrayList<>();
            byStatus.forEach((st, a) -> {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("trip_status", st);
                row.put("total_trips", String.valueOf((int) a[0]));
                row.put("total_pay_amt", J.money(a[1]));
                rows.add(row);
            });
            r.put(names[k], rows);
        }
        return J.ok(r);
    }

    // ---- taking requests ----
    private Reply accept(Map<String, String> d, Map<String, String> p) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null) return J.fail("Trip not found");
        boolean mine = d.get("driver_id").equals(t.get("driver_id"));
        if (!(("request".equals(t.get("trip_status")) && J.zero(t.get("driver_id"))) || ("assigned".equals(t.get("trip_status")) && mine)))
            return J.fail("This request is no longer available");
        List<Map<String, String>> running = ongoing(d.get("driver_id"));
        if (!running.isEmpty()) {
            if (!"1".equals(t.get("is_share")) || !"1".equals(running.get(0).get("is_share"))) return J.fail("You already have a trip in progress");
            String err = share(d, t, running);
            if (err != null) return J.fail(err);
        }
        t.put("driver_id", d.get("driver_id"));
        t.put("trip_status", "accept");
        t.put("tm_acc", J.or(p.get("tm_acc"), J.now()));
        t.put("trip_modified", J.now());
        notifyRider(t, "accept", "Your driver " + J.or(d.get("d_fname"), "") + " accepted your request");
        return one(t);
    }

    /** A shared request joins the driver's running shared trip group (seats permitting). */
    private String share(Map<String, String> d, Map<String, String> t, List<Map<String, String>> running) {
        Map<String, String> mt = null;
        for (Map<String, String> r : running) if (!J.zero(r.get("m_trip_id"))) mt = s.get("mtrips", r.get("m_trip_id"));
        Map<String, String> cat = s.get("categories", t.get("category_id"));
        int max = J.i(cat == null ? null : cat.get("cat_max_size"), 4), used = J.i(t.get("seats"), 1);
        for (Map<String, String> r : running) used += J.i(r.get("seats"), 1);
        if (used > max) return "Not enough free seats for this request";
        if (mt == null) {
            mt = new LinkedHashMap<>();
            mt.put("driver_id", d.get("driver_id"));
            mt.put("act_id", "0");
            mt.put("max_seat", String.valueOf(max));
            mt.put("is_share", "1");
            mt.put("is_delete", "0");
            mt.put("created", J.now());
            s.insert("mtrips", "m_trip_id", mt);
            for (Map<String, String> r : running) r.put("m_trip_id", mt.get("m_trip_id"));
        }
        mt.put("n_seat", String.valueOf(used));
        mt.put("modified", J.now());
        t.put("m_trip_id", mt.get("m_trip_id"));
        return null;
    }

    private Reply assigned(Map<String, String> d, Map<String, String> p) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null) return J.fail("Trip not found");
        String to = J.or(p.get("trip_status"), "assigned");
        if (!Set.of("assigned", "accept", "arrive").contains(to)) return J.fail("Invalid status " + to);
        boolean free = "request".equals(t.get("trip_status")) && J.zero(t.get("driver_id"));
        boolean mine = "assigned".equals(t.get("trip_status")) && d.get("driver_id").equals(t.get("driver_id"));
        if (!free && !mine) return J.fail("This request is no longer available");
        if (!to.equals("assigned") && !ongoing(d.get("driver_id")).isEmpty()) return J.fail("You already have a trip in progress");
        t.put("driver_id", d.get("driver_id"));
        t.put("trip_status", to);
        if (!to.equals("assigned")) t.put("tm_acc", J.or(t.get("tm_acc"), J.now()));
        if (to.equals("arrive")) t.put("tm_arr", J.or(p.get("tm_arr"), J.now()));
        t.put("trip_modified", J.now());
        notifyRider(t, to, "Your ride has been " + (to.equals("assigned") ? "scheduled with a driver" : "taken by your driver"));
        return one(t);
    }

    private Reply driverCancel(Map<String, String> d, Map<String, String> p) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null || !d.get("driver_id").equals(t.get("driver_id")) || !Set.of("assigned", "accept").contains(t.get("trip_status")))
            return J.fail("This trip cannot be cancelled");
        t.put("trip_status", "request");
        t.put("driver_id", "0");
        t.put("tm_acc", "");
        t.put("trip_reason", J.or(p.get("trip_reason"), ""));
        t.put("trip_modified", J.now());
        s.rejected.add(d.get("driver_id") + ":" + t.get("trip_id"));
        notifyRider(t, "request", "Your driver cancelled; we are looking for another driver");
        return one(t);
    }

    private Reply reject(Map<String, String> d, Map<String, String> p) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null) return J.fail("Trip not found");
        s.rejected.add(d.get("driver_id") + ":" + t.get("trip_id"));
        return J.ok("Request rejected", out(Collections.singletonList(t)));
    }

    private Reply acceptRecurring(Map<String, String> d, Map<String, String> p) {
        String rid = p.get("recurring_trip_id");
        List<Map<String, String>> got = new ArrayList<>();
        if (!J.zero(rid)) for (Map<String, String> t : s.table("trips").values()) {
            if (rid.equals(t.get("recurring_trip_id")) && "request".equals(t.get("trip_status")) && J.zero(t.get("driver_id"))) {
                t.put("driver_id", d.get("driver_id"));
                t.put("trip_status", "assigned");
                t.put("trip_modified", J.now());
                got.add(t);
            }
        }
        return got.isEmpty() ? J.fail("This request is no longer available") : J.ok(out(got));
    }

    // ---- deliveries and shared trips ----
    private Map<String, String> mtripOf(Map<String, String> p) {
        Map<String, String> mt = s.get("mtrips", p.get("m_trip_id"));
        if (mt == null && !J.empty(p.get("trip_id"))) {
            Map<String, String> t = s.get("trips", p.get("trip_id"));
            if (t != null) mt = s.get("mtrips", t.get("m_trip_id"));
        }
        return mt;
    }

    private Reply mAccept(Map<String, String> d, Map<String, String> p) {
        Map<String, String> mt = mtripOf(p);
        if (mt == null) return J.fail("Delivery not found");
        if (!ongoing(d.get("driver_id")).isEmpty()) return J.fail("You already have a trip in progress");
        List<Map<String, String>> got = new ArrayList<>();
        for (Map<String, String> t : s.table("trips").values()) {
            if (mt.get("m_trip_id").equals(t.get("m_trip_id")) && "request".equals(t.get("trip_status")) && J.zero(t.get("driver_id"))) {
                t.put("driver_id", d.get("driver_id"));
                t.put("trip_status", "accept");
                t.put("tm_acc", J.now());
                t.put("trip_modified", J.now());
                got.add(t);
            }
        }
        if (got.isEmpty()) return J.fail("This request is no longer available");
        mt.put("driver_id", d.get("driver_id"));
        mt.put("modified", J.now());
        got.sort(Comparator.comparing(t -> t.get("trip_id").equals(p.get("trip_id")) ? 0 : 1));
        notifyRider(got.get(0), "accept", "Your delivery was accepted");
        return J.ok(out(got));
    }

    private Reply getMTrips(Map<String, String> d, Map<String, String> p) {
        Map<String, String> mt = mtripOf(p);
        if (mt != null) return J.ok(s.mtripOut(mt, p.get("driver_id")));
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null) return J.fail("Trip not found");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("m_trip_id", "0");
        m.put("driver_id", t.get("driver_id"));
        m.put("act_id", "0");
        m.put("max_seat", t.get("seats"));
        m.put("n_seat", t.get("seats"));
        m.put("n_trips", "1");
        m.put("is_share", t.get("is_share"));
        m.put("is_delete", "0");
        m.put("created", t.get("trip_created"));
        m.put("modified", t.get("trip_modified"));
        m.put("Trip", out(Collections.singletonList(t)));
        return J.ok(m);
    }

    // ---- status changes ----
    private Reply updateOne(Map<String, String> d, Map<String, String> p) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null) return J.fail("Trip not found");
        if ("paid_cancel".equals(t.get("trip_status")) && "completed".equals(p.get("trip_status"))) {
            // The payment of a trip the rider did not pay (recorded after paid_cancel) leaves it paid_cancel.
            p = new java.util.HashMap<>(p);
            p.remove("trip_status");
        }
        String err = check(d, t, p);
        if (err != null) return J.fail(err);
        update(d, t, p);
        return one(t);
    }

    private Reply updateMany(Map<String, String> d, Map<String, String> p) {
        List<Map<String, String>> ts = new ArrayList<>();
        for (String id : J.or(p.get("trip_ids"), J.or(p.get("trip_id"), "")).split(",")) {
            Map<String, String> t = s.get("trips", id.trim());
            if (t == null) return J.fail("Trip not found: " + id);
            String err = check(d, t, p);
            if (err != null) return J.fail(err);
            ts.add(t);
        }
        if (ts.isEmpty()) return J.fail("trip_ids is required");
        for (Map<String, String> t : ts) update(d, t, p);
        return J.ok(out(ts));
    }

    private String check(Map<String, String> d, Map<String, String> t, Map<String, String> p) {
        if (!J.zero(t.get("driver_id")) && !d.get("driver_id").equals(t.get("driver_id"))) return "This trip belongs to another driver";
        String to = p.get("trip_status"), cur = t.get("trip_status");
        if (!J.empty(to) && !to.equals(cur) && !NEXT.getOrDefault(cur, Set.of()).contains(to))
            return "The trip cannot go from " + cur + " to " + to;
        if ("begin".equals(to) && !J.empty(p.get("otp")) && !p.get("otp").equals(t.get("otp"))) return "k_r12_s6_invalid_otp";
        return null;
    }

    private void update(Map<String, String> d, Map<String, String> t, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (NOT_STORED.contains(k)) continue;
            if (k.endsWith("_image") && !J.empty(e.getValue())) {
                String path = "trip_" + t.get("trip_id") + "_" + k + ".jpg";
                try {
                    s.images.put(path, java.util.Base64.getMimeDecoder().decode(e.getValue().replace(' ', '+')));
                    t.put(k, path);
                } catch (IllegalArgumentException ignored) {
                }
                continue;
            }
            t.put(k, e.getValue());
        }
        if (p.containsKey("user_feedback")) t.put("trip_feedback", p.get("user_feedback"));
        if ("Paid".equalsIgnoreCase(p.get("trip_pay_status")) && J.empty(p.get("trip_pay_date"))) t.put("trip_pay_date", J.now());
        String to = p.get("trip_status");
        if (!J.empty(to) && !to.equals(t.get("trip_status"))) {
            if (J.zero(t.get("driver_id"))) t.put("driver_id", d.get("driver_id"));
            t.put("trip_status", to);
            switch (to) {
                case "accept" -> t.put("tm_acc", J.or(t.get("tm_acc"), J.now()));
                case "arrive" -> t.put("tm_arr", J.or(p.get("tm_arr"), J.now()));
                case "begin" -> t.put("trip_pickup_time", J.or(p.get("trip_pickup_time"), J.now()));
                case "completed" -> complete(t, p);
                case "p_cancel_pickup" -> {
                    t.put("is_cancelled", "1");
                    t.put("trip_cancel", "Pick");
                    chargeCancelFee(t);
                }
                case "cancel" -> t.put("is_cancelled", "1");
                default -> {
                }
            }
            if (!to.equals("completed")) notifyRider(t, to, "Your trip is now: " + to);
        }
        t.put("trip_modified", J.now());
    }

    /** The category's cancellation fee as the trip's fare, and the driver's share of it. */
    private void chargeCancelFee(Map<String, String> t) {
        Map<String, String> cat = s.get("categories", t.get("category_id"));
        double fee = cat == null ? 0 : J.d(J.or(cat.get("cat_cancel_fee"), cat.get("cancel_fee")));
        t.put("trip_fare", J.money(fee));
        t.put("trip_pay_amount", J.money(fee));
        t.put("tax_amt", "0");
        t.put("trip_driver_commision", J.money(fee * (100 - commission(t)) / 100));
    }

    private double commission(Map<String, String> t) {
        Map<String, String> cat = s.get("categories", t.get("category_id"));
        String c = cat == null ? null : J.or(cat.get("cat_commission"), cat.get("commission"));
        return J.d(J.or(c, s.constant("commission", "20")));
    }

    /** The end of a trip: the fare from what was driven (unless the app sent one) and the driver's share. */
    private void complete(Map<String, String> t, Map<String, String> p) {
        t.put("trip_drop_time", J.or(p.get("trip_drop_time"), J.now()));
        if ("Drop".equalsIgnoreCase(p.get("trip_cancel"))) t.put("is_cancelled", "1");
        double minutes = J.d(p.get("trip_total_time"));
        if (minutes <= 0) {
            Date a = J.parse(t.get("trip_pickup_time")), b = J.parse(t.get("trip_drop_time"));
            minutes = a != null && b != null ? Math.ceil((b.getTime() - a.getTime()) / 60000.0) : 1;
        }
        t.put("trip_total_time", String.valueOf((long) Math.ceil(minutes)));
        double toll = J.d(t.get("toll_charges"));
        double fare, tax;
        if (!J.empty(p.get("trip_pay_amount"))) {
            tax = J.d(J.or(p.get("tax_amt"), "0"));
            fare = J.d(p.get("trip_pay_amount")) - tax - toll;
        } else {
            double[] f = fare(t, J.d(t.get("trip_distance")), minutes, J.d(J.or(p.get("wait_duration"), "0")));
            fare = f[0];
            tax = f[1];
        }
        t.put("trip_fare", J.money(fare));
        t.put("tax_amt", J.money(tax));
        t.put("trip_pay_amount", J.money(fare + tax + toll));
        t.put("trip_driver_commision", J.money(fare * (100 - commission(t)) / 100));
        notifyRider(t, "completed", "Your trip has ended; amount to pay " + t.get("trip_pay_amount"));
    }

    // ---- route data ----
    private Reply tripData(Map<String, String> p, Map<String, String> add) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null) return J.fail("Trip not found");
        Map<String, String> rec = s.get("tripdata", t.get("trip_id"));
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("trip_id", t.get("trip_id"));
            rec.put("created", J.now());
            s.insert("tripdata", "trip_id", rec);
        }
        if (add != null) {
            JsonArray route = J.empty(rec.get("route_data")) ? new JsonArray() : JsonParser.parseString(rec.get("route_data")).getAsJsonArray();
            if (!J.empty(add.get("route_data"))) {
                JsonElement e = JsonParser.parseString(add.get("route_data"));
                if (e.isJsonArray()) route = e.getAsJsonArray();
            }
            if (!J.empty(add.get("lat")) && !J.empty(add.get("lng"))) {
                JsonObject pt = new JsonObject();
                pt.addProperty("lat", add.get("lat"));
                pt.addProperty("lng", add.get("lng"));
                route.add(pt);
            }
            rec.put("route_data", route.toString());
            rec.put("modified", J.now());
        }
        Map<String, String> outRec = new LinkedHashMap<>(rec);
        double[] a = {J.d(t.get("trip_scheduled_pick_lat")), J.d(t.get("trip_scheduled_pick_lng"))};
        double[] b = {J.d(t.get("trip_scheduled_drop_lat")), J.d(t.get("trip_scheduled_drop_lng"))};
        if (J.empty(t.get("trip_scheduled_drop_lat"))) b = a;
        outRec.put("req_route_data", J.polyline(J.line(a, b, 50)));
        if (J.empty(outRec.get("route_data"))) {
            // Nothing recorded: the straight line between the actual (else scheduled) pickup and drop.
            double[] ap = J.empty(t.get("trip_actual_pick_lat")) ? a : new double[]{J.d(t.get("trip_actual_pick_lat")), J.d(t.get("trip_actual_pick_lng"))};
            double[] bp = J.empty(t.get("trip_actual_drop_lat")) ? b : new double[]{J.d(t.get("trip_actual_drop_lat")), J.d(t.get("trip_actual_drop_lng"))};
            JsonArray route = new JsonArray();
            for (double[] pt : new double[][]{ap, bp}) {
                JsonObject o = new JsonObject();
                o.addProperty("lat", String.valueOf(pt[0]));
                o.addProperty("lng", String.valueOf(pt[1]));
                route.add(o);
            }
            outRec.put("route_data", route.toString());
        }
        return J.ok(Collections.singletonList(outRec));
    }

    // ---- the rider's side, for tries and tests (/stub/trip/rider) ----
    Reply rider(Map<String, String> p) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null) return J.fail("Trip not found");
        String action = J.or(p.get("action"), "");
        Map<String, String> push = new LinkedHashMap<>();
        push.put("trip_id", t.get("trip_id"));
        push.put("is_share", t.get("is_share"));
        switch (action) {
            case "cancel" -> {
                if (!Set.of("request", "assigned", "accept", "arrive").contains(t.get("trip_status"))) return J.fail("The trip cannot be cancelled now");
                // After the driver has arrived the rider is charged the category's cancellation fee.
                boolean arrived = "arrive".equals(t.get("trip_status"));
                if (arrived) chargeCancelFee(t);
                t.put("trip_status", arrived ? "paid_cancel" : "cancel");
                t.put("is_cancelled", "1");
                t.put("trip_reason", J.or(p.get("trip_reason"), "Cancelled by rider"));
                push.put("trip_status", t.get("trip_status"));
                push.put("price", arrived ? "The rider cancelled the trip; cancellation fee " + t.get("trip_pay_amount") : "The rider cancelled the trip");
            }
            case "initiate" -> {
                if (!Set.of("completed", "cancel").contains(t.get("trip_status"))) return J.fail("The trip has not ended");
                t.put("trip_pay_mode", J.or(p.get("pay_mode"), "Cash"));
                t.put("trip_pay_status", "Initiated");
                push.put("trip_status", "Initiated");
                push.put("price", "The rider will pay by " + t.get("trip_pay_mode"));
            }
            case "rate" -> {
                t.put("trip_rating", J.or(p.get("rating"), "5"));
                Map<String, String> d = s.get("drivers", t.get("driver_id"));
                if (d != null) {
                    double n = J.d(d.get("d_rating_count")), avg = J.d(d.get("d_rating"));
                    d.put("d_rating", String.format(Locale.US, "%.1f", (avg * n + J.d(t.get("trip_rating"))) / (n + 1)));
                    d.put("d_rating_count", String.valueOf((int) n + 1));
                }
                push.put("trip_status", "rated");
                push.put("price", "The rider rated the trip " + t.get("trip_rating"));
            }
            default -> {
                return J.fail("action must be cancel, initiate or rate");
            }
        }
        t.put("trip_modified", J.now());
        if (!J.zero(t.get("driver_id"))) s.send("driver_push", t.get("driver_id"), push.get("price"), push);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "OK");
        m.put("message", action);
        m.put("response", s.tripOut(t));
        m.put("push", push);
        m.put("code", 200);
        return J.json(200, m);
    }
}
