// Stand-in for the app server's database: an in-memory store seeded from stubs/server/seed.json and
// the app's own assets (allinone.json, localisations.json). Own code, written from the app's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class Store {
    /** table name -> id field. */
    static final String[][] TABLES = {
            {"drivers", "driver_id"}, {"users", "user_id"}, {"categories", "category_id"}, {"cities", "city_id"},
            {"trips", "trip_id"}, {"mtrips", "m_trip_id"}, {"transactions", "transaction_id"}, {"agency", "id"},
            {"referrals", "referral_id"}, {"notifications", "id"}, {"tripdata", "trip_id"}, {"assets", "asset_id"},
            {"payments", "reference"}, {"activity", "id"}};

    final Map<String, Map<String, Map<String, String>>> tables = new LinkedHashMap<>();
    final List<Map<String, Object>> outbox = new ArrayList<>();
    final Set<String> rejected = new HashSet<>();
    final Map<String, String> camPayTokens = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    JsonObject allinone = new JsonObject();
    JsonObject localisations = new JsonObject();

    void reset() {
        tables.clear();
        for (String[] t : TABLES) tables.put(t[0], new LinkedHashMap<>());
        outbox.clear();
        rejected.clear();
        camPayTokens.clear();
        images.clear();
        allinone = readJson(assets().resolve("allinone.json"));
        localisations = readJson(assets().resolve("localisations.json"));
        Path seedFile = Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        if (!Files.exists(seedFile)) System.err.println("stubserver: no seed file at " + seedFile.toAbsolutePath() + ", the store starts empty");
        JsonObject seed = readJson(seedFile);
        // The app's own categories and cities (if its all-in-one data carries them) win over the seed's.
        JsonObject all = allinone.has("response") && allinone.get("response").isJsonObject() ? allinone.getAsJsonObject("response") : new JsonObject();
        // The stand-in's own constants (its CamPay account) join the app's in the served all-in-one data.
        if (seed.has("constants") && all.has("Constant")) all.getAsJsonArray("Constant").addAll(seed.getAsJsonArray("constants"));
        for (String[] t : TABLES) {
            JsonElement rows = t[0].equals("categories") && all.has("Category") ? all.get("Category")
                    : t[0].equals("cities") && all.has("City") ? all.get("City") : seed.get(t[0]);
            if (rows == null || !rows.isJsonArray()) continue;
            for (JsonElement e : rows.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                Map<String, String> rec = J.seed(e.getAsJsonObject());
                if (t[0].equals("drivers") || t[0].equals("users")) {
                    String pw = rec.remove(t[0].equals("drivers") ? "d_password" : "u_password");
                    if (!J.empty(pw)) rec.put("_pw", Crypto.hashPassword(Crypto.randomHex(4), pw));
                }
                if (t[0].equals("trips")) TripApi.defaults().forEach(rec::putIfAbsent);
                if (t[0].equals("drivers")) for (String[] kv : DriverApi.DEFAULTS) rec.putIfAbsent(kv[0], kv[1]);
                if (rec.get(t[1]) == null) rec.put(t[1], nextId(t[0]));
                table(t[0]).put(rec.get(t[1]), rec);
            }
        }
        if (seed.has("rejected")) for (JsonElement e : seed.getAsJsonArray("rejected")) rejected.add(e.getAsString());
        // Seeded image paths get a plain placeholder picture so the image URLs the app builds resolve.
        for (Map<String, String> d : table("drivers").values()) placeholder(d.get("d_profile_image_path"), new Color(0x1565C0));
        for (Map<String, String> u : table("users").values()) placeholder(u.get("u_profile_image_path"), new Color(0x2E7D32));
        for (Map<String, String> t : table("trips").values()) placeholder(t.get("_img_path"), new Color(0xEF6C00));
    }

    static Path assets() {
        return Paths.get(System.getProperty("stubserver.assets", "src/main/assets"));
    }

    private static JsonObject readJson(Path p) {
        try {
            return Files.exists(p) ? J.obj(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)) : new JsonObject();
        } catch (Exception e) {
            System.err.println("stubserver: cannot read " + p + ": " + e);
            return new JsonObject();
        }
    }

    void placeholder(String path, Color c) {
        if (J.empty(path) || images.containsKey(path)) return;
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(path, out.toByteArray());
        } catch (Throwable ignored) {
            // headless image support missing: the path stays unserved (404)
        }
    }

    // ---- tables ----
    Map<String, Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    Map<String, String> get(String table, String id) {
        return id == null ? null : table(table).get(id.trim());
    }

    String nextId(String table) {
        long max = 0;
        for (String k : table(table).keySet()) {
            try {
                max = Math.max(max, Long.parseLong(k));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    Map<String, String> insert(String table, String idField, Map<String, String> rec) {
        if (J.empty(rec.get(idField))) rec.put(idField, nextId(table));
        table(table).put(rec.get(idField), rec);
        return rec;
    }

    // ---- configuration from the app's all-in-one data ----
    /** A constant from allinone.json's Constant list, whatever the key/value field names are. */
    String constant(String key, String def) {
        JsonObject all = allinone.has("response") && allinone.get("response").isJsonObject() ? allinone.getAsJsonObject("response") : null;
        if (all == null || !all.has("Constant") || !all.get("Constant").isJsonArray()) return def;
        for (JsonElement e : all.getAsJsonArray("Constant")) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            String keyField = null;
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                if (key.equals(J.str(f.getValue())) && !f.getKey().toLowerCase().contains("value")) keyField = f.getKey();
            }
            if (keyField == null) continue;
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                if (f.getKey().toLowerCase().contains("value")) return J.str(f.getValue());
            }
        }
        return def;
    }

    String appPrefix() {
        return constant("app_prefix", "DRV").toUpperCase();
    }

    // ---- drivers and users ----
    static String phone(String p) {
        if (p == null) return "";
        String digits = p.replaceAll("[^0-9]", "");
        return digits.replaceFirst("^0+", "");
    }

    Map<String, String> driverByPhone(String phone, String cCode) {
        String ph = phone(phone), cc = phone(cCode);
        if (ph.isEmpty()) return null;
        for (Map<String, String> d : table("drivers").values()) {
            if (ph.equals(phone(d.get("d_phone"))) && (cc.isEmpty() || cc.equals(phone(d.get("c_code"))))) return d;
        }
        return null;
    }

    Map<String, String> driverByEmail(String email) {
        if (J.empty(email)) return null;
        for (Map<String, String> d : table("drivers").values()) {
            if (email.trim().equalsIgnoreCase(d.get("d_email"))) return d;
        }
        return null;
    }

    Map<String, String> driverByKey(String apiKey, String driverId) {
        if (J.empty(apiKey)) return null;
        for (Map<String, String> d : table("drivers").values()) {
            if (apiKey.equals(d.get("api_key")) && (J.empty(driverId) || driverId.equals(d.get("driver_id")))) return d;
        }
        return null;
    }

    /** A referral id: a rider's ref_id, or app_prefix + driver_id (or a driver's own ref_id). */
    Map<String, String> byReferral(String refId) {
        if (J.empty(refId)) return null;
        String r = refId.trim();
        for (Map<String, String> u : table("users").values()) if (r.equalsIgnoreCase(u.get("ref_id"))) return u;
        for (Map<String, String> d : table("drivers").values()) {
            if (r.equalsIgnoreCase(appPrefix() + d.get("driver_id")) || r.equalsIgnoreCase(d.get("ref_id"))) return d;
        }
        return null;
    }

    // ---- output shapes ----
    static Map<String, String> pub(Map<String, String> rec) {
        Map<String, String> m = new LinkedHashMap<>();
        if (rec != null) rec.forEach((k, v) -> {
            if (!k.startsWith("_")) m.put(k, v);
        });
        return m;
    }

    Map<String, String> driverOut(Map<String, String> d) {
        Map<String, String> m = pub(d);
        m.put("d_name", (J.or(d.get("d_fname"), "") + " " + J.or(d.get("d_lname"), "")).trim());
        m.put("ref_id", appPrefix() + d.get("driver_id"));
        return m;
    }

    Map<String, Object> tripOut(Map<String, String> t) {
        Map<String, Object> m = new LinkedHashMap<>(pub(t));
        Map<String, String> u = get("users", t.get("user_id"));
        m.put("User", u == null ? new LinkedHashMap<>() : pub(u));
        Map<String, String> d = J.zero(t.get("driver_id")) ? null : get("drivers", t.get("driver_id"));
        if (d != null) m.put("Driver", driverOut(d));
        Map<String, String> r = J.zero(t.get("receiver_id")) ? null : get("users", t.get("receiver_id"));
        if (r != null) m.put("Receiver", pub(r));
        Map<String, String> mt = J.zero(t.get("m_trip_id")) ? null : get("mtrips", t.get("m_trip_id"));
        if (mt != null) m.put("MTrip", pub(mt));
        List<Map<String, String>> imgs = new ArrayList<>();
        if (!J.empty(t.get("_img_path"))) {
            Map<String, String> img = new LinkedHashMap<>();
            img.put("image_id", t.get("trip_id"));
            img.put("trip_id", t.get("trip_id"));
            img.put("img_path", t.get("_img_path"));
            img.put("img_description", J.or(t.get("_img_description"), ""));
            imgs.add(img);
        }
        m.put("Image", imgs);
        return m;
    }

    Map<String, Object> mtripOut(Map<String, String> mt, String onlyDriver) {
        Map<String, Object> m = new LinkedHashMap<>(pub(mt));
        List<Object> trips = new ArrayList<>();
        for (Map<String, String> t : table("trips").values()) {
            if (mt.get("m_trip_id").equals(t.get("m_trip_id"))
                    && (J.empty(onlyDriver) || onlyDriver.equals(t.get("driver_id")) || J.zero(t.get("driver_id")))) trips.add(tripOut(t));
        }
        m.put("n_trips", String.valueOf(trips.size()));
        m.put("Trip", trips);
        return m;
    }

    // ---- outbox (SMS, e-mail, pushes) ----
    Map<String, Object> send(String kind, String to, String message, Map<String, String> fields) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", outbox.size() + 1);
        e.put("kind", kind);
        e.put("to", to);
        e.put("message", message);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<![0-9])([0-9]{4,6})(?![0-9])").matcher(message == null ? "" : message);
        if (m.find()) e.put("code", m.group(1));
        e.put("fields", fields == null ? new LinkedHashMap<>() : fields);
        e.put("time", J.now());
        outbox.add(e);
        return e;
    }

    JsonObject dump() {
        JsonObject o = new JsonObject();
        tables.forEach((k, v) -> o.add(k, J.GSON.toJsonTree(v.values())));
        o.add("rejected", J.GSON.toJsonTree(rejected));
        o.add("outbox", J.GSON.toJsonTree(outbox));
        JsonArray imgs = new JsonArray();
        images.keySet().forEach(imgs::add);
        o.add("images", imgs);
        return o;
    }
}
