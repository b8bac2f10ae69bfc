// Stand-in for the app server's account endpoints (driverapi, constantapi, commonapi,
// localisationapi, categoryapi, notificationapi, referralapi, userapi, driverassetapi) and its SMS,
// e-mail and rider-push relays. Own code, written from what the app sends and parses.
package stubserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.J.Reply;

final class DriverApi {
    /** Driver fields the app may set; everything else (wallet, rating, verification) is the server's. */
    private static final Set<String> LOCKED = Set.of("d_wallet", "d_rating", "d_rating_count", "d_is_verified", "d_created", "d_password");
    private static final Set<String> OTHER_FIELDS = Set.of("c_code", "iso_code", "fire_id", "city_id", "category_id", "dev_type", "os_ver", "app_ver");

    /** Every field a new driver starts with. */
    static final String[][] DEFAULTS = {{"d_fname", ""}, {"d_lname", ""}, {"d_email", ""}, {"d_phone", ""}, {"c_code", ""}, {"iso_code", ""},
            {"d_gender", ""}, {"d_lang", null}, {"d_profile_image_path", ""}, {"city_id", "1"}, {"category_id", "1"}, {"company_id", "0"},
            {"d_wallet", "0.00"}, {"d_rating", "0"}, {"d_rating_count", "0"}, {"d_is_available", "0"}, {"d_is_verified", "0"},
            {"is_doc_verified", "0"}, {"is_new", "1"}, {"is_reward", "0"}, {"is_subscribed", "0"}, {"tp_trip", "0"}, {"is_test", "0"},
            {"d_lat", "0"}, {"d_lng", "0"}, {"d_degree", "0"}, {"fire_id", ""}, {"d_device_type", ""}, {"d_device_token", ""}};

    private final Store s;

    DriverApi(Store s) {
        this.s = s;
    }

    Reply handle(String ep, Map<String, String> p) {
        switch (ep) {
            case "driverapi/phdrivervalidate": return validate(p);
            case "driverapi/login":
            case "driverapi/phlogin": return login(ep.endsWith("phlogin"), p);
            case "driverapi/registrationv1":
            case "driverapi/registration":
            case "driverapi/phregistration": return register(p);
            case "driverapi/updatedriverprofile": return updateProfile(p);
            case "driverapi/updatedriverpassword": return updatePassword(p);
            case "driverapi/forgetpassword": return forgetPassword(p);
            case "driverapi/getdrivers": return getDrivers(p);
            case "driverapi/updateactivitylog": return activityLog(p);
            case "driverapi/sociallogin": return socialLogin(p);
            case "constantapi/validatereferral": return validateReferral(p);
            case "commonapi/getallinone": return allInOne();
            case "localisationapi/getlocalisations": return localisations();
            case "categoryapi/getcategories": return categories(p);
            case "notificationapi/getnotification": return notifications(p);
            case "referralapi/getreferrals": return referrals(p);
            case "userapi/updateuserprofile": return updateUser(p);
            case "userapi/getusers": return getUsers(p);
            case "driverassetapi/adddriverasset": return addAsset(p);
            case "driverassetapi/getdriverassets": return getAssets(p);
            default: return null;
        }
    }

    /** The logged driver for a call, or null (api_key, and driver_id when sent, must match). */
    Map<String, String> auth(Map<String, String> p) {
        return s.driverByKey(p.get("api_key"), p.get("driver_id"));
    }

    static Reply unauthorized() {
        return J.fail(401, "Your session has expired, please sign in again");
    }

    // ---- sign-in ----
    private Reply validate(Map<String, String> p) {
        Map<String, String> d = s.driverByPhone(p.get("d_phone"), p.get("c_code"));
        boolean byPhone = d != null;
        if (d == null) d = s.driverByEmail(p.get("d_email"));
        if (d == null) {
            if (J.empty(p.get("d_phone")) && J.empty(p.get("d_email"))) return J.fail(400, "Phone number or e-mail is required");
            return J.ok("Driver does not exist", true);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "Error");
        m.put("message", byPhone ? "k_41_s2_phone_no_exist" : "k_r37_s8_email_exist");
        m.put("response", s.driverOut(d));
        m.put("code", 409);
        return J.json(200, m);
    }

    private Reply login(boolean byPhone, Map<String, String> p) {
        Map<String, String> d = byPhone || J.empty(p.get("d_email")) ? s.driverByPhone(p.get("d_phone"), p.get("c_code")) : s.driverByEmail(p.get("d_email"));
        if (d == null) return J.fail(400, byPhone ? "k_17_s3_phone_number_does_not_exists" : "k_r7_s4_check_ur_emailid");
        if ("1".equals(p.get("is_password_required")) || !J.empty(p.get("d_password"))) {
            if (J.empty(d.get("_pw")) && J.empty(d.get("_pw_tmp"))) return J.fail(400, "No password is set for this account, continue with OTP");
            if (Crypto.checkPassword(d.get("_pw_tmp"), p.get("d_password"))) {
                d.put("_pw", d.remove("_pw_tmp"));
            } else if (!Crypto.checkPassword(d.get("_pw"), p.get("d_password"))) {
                return J.fail(400, "Incorrect password");
            }
        }
        for (String k : new String[]{"d_device_token", "d_device_type"}) if (!J.empty(p.get(k))) d.put(k, p.get(k));
        logActivity(d, "Login");
        return J.ok("Login successful", s.driverOut(d));
    }

    private Reply register(Map<String, String> p) {
        if (J.empty(p.get("d_phone")) && J.empty(p.get("d_email"))) return J.fail(400, "Phone number or e-mail is required");
        if (!J.empty(p.get("d_phone")) && s.driverByPhone(p.get("d_phone"), p.get("c_code")) != null) return J.fail(400, "k_41_s2_phone_no_exist");
        if (!J.empty(p.get("d_email")) && s.driverByEmail(p.get("d_email")) != null) return J.fail(400, "k_r37_s8_email_exist");
        if (!J.empty(p.get("ref_id")) && s.byReferral(p.get("ref_id")) == null) return J.fail(400, "k_30_s2_invalid_refrel");
        Map<String, String> d = new LinkedHashMap<>();
        d.put("driver_id", s.nextId("drivers"));
        d.put("api_key", Crypto.randomHex(16));
        for (String[] kv : DEFAULTS) d.put(kv[0], kv[1]);
        d.put("city_id", firstId("cities"));
        d.put("category_id", firstId("categories"));
        d.put("d_created", J.now());
        s.insert("drivers", "driver_id", d);
        apply(d, p);
        return J.ok("Registration successful", s.driverOut(d));
    }

    private String firstId(String table) {
        return s.table(table).isEmpty() ? "1" : s.table(table).keySet().iterator().next();
    }

    private Reply updateProfile(Map<String, String> p) {
        Map<String, String> d = auth(p);
        if (d == null) return unauthorized();
        String id = d.get("driver_id");
        if (!J.empty(p.get("d_phone"))) {
            Map<String, String> o = s.driverByPhone(p.get("d_phone"), J.or(p.get("c_code"), d.get("c_code")));
            if (o != null && !o.get("driver_id").equals(id)) return J.fail(400, "k_41_s2_phone_no_exist");
        }
        if (!J.empty(p.get("d_email"))) {
            Map<String, String> o = s.driverByEmail(p.get("d_email"));
            if (o != null && !o.get("driver_id").equals(id)) return J.fail(400, "k_r37_s8_email_exist");
        }
        if (!J.empty(p.get("ref_id")) && s.byReferral(p.get("ref_id")) == null) return J.fail(400, "k_30_s2_invalid_refrel");
        if (p.containsKey("d_is_available") && !Set.of("0", "1", "2").contains(p.get("d_is_available"))) return J.fail(400, "Invalid availability");
        apply(d, p);
        if ("1".equals(p.get("is_delete")) || "1".equals(p.get("is_deleted")) || "1".equals(d.get("d_is_deleted"))) {
            s.table("drivers").remove(id);
            return J.ok("Account deleted", s.driverOut(d));
        }
        return J.ok("k_r35_s1_updated_success", s.driverOut(d));
    }

    /** Sets the fields a driver may set, the password, the photo and the referral. */
    private void apply(Map<String, String> d, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if ((k.startsWith("d_") && !LOCKED.contains(k)) || OTHER_FIELDS.contains(k)) d.put(k, e.getValue());
        }
        if (!J.empty(p.get("d_password"))) {
            d.put("_pw", Crypto.hashPassword(Crypto.randomHex(4), p.get("d_password")));
            d.remove("_pw_tmp");
            if (!"0".equals(p.get("is_send_email")) && !J.empty(d.get("d_email")) && p.containsKey("is_send_email"))
                s.send("email", d.get("d_email"), "Your password has been changed.", null);
        }
        if (!J.empty(p.get("driver_image"))) {
            String path = "driver_" + d.get("driver_id") + "_" + new java.util.Date().getTime() + "." + J.or(p.get("image_type"), "jpg");
            try {
                s.images.put(path, Base64.getMimeDecoder().decode(p.get("driver_image").replace(' ', '+')));
                d.put("d_profile_image_path", path);
            } catch (IllegalArgumentException ignored) {
                // not base64: the photo is left as it was
            }
        }
        if (p.containsKey("d_lat") || p.containsKey("d_lng")) d.put("_position_time", J.now());
        if (!J.empty(p.get("ref_id")) && J.empty(d.get("_referred_by"))) {
            Map<String, String> from = s.byReferral(p.get("ref_id"));
            if (from != null && !from.equals(d)) {
                d.put("_referred_by", p.get("ref_id"));
                Map<String, String> r = new LinkedHashMap<>();
                r.put("from_type", from.containsKey("driver_id") ? "driver" : "user");
                r.put("from_id", from.containsKey("driver_id") ? from.get("driver_id") : from.get("user_id"));
                r.put("to_type", "driver");
                r.put("to_id", d.get("driver_id"));
                r.put("status", "pending");
                r.put("amount", "0");
                r.put("created", J.now());
                s.insert("referrals", "referral_id", r);
            }
        }
        d.put("d_modified", J.now());
    }

    private Reply updatePassword(Map<String, String> p) {
        Map<String, String> d = auth(p);
        if (d == null) return unauthorized();
        String old = J.or(p.get("old_password"), p.get("d_old_password"));
        if (!J.empty(old) && !Crypto.checkPassword(d.get("_pw"), old)) return J.fail(400, "Incorrect password");
        String pw = J.or(p.get("d_password"), p.get("new_password"));
        if (J.empty(pw)) return J.fail(400, "k_22_s2_plz_enter_valid_password");
        d.put("_pw", Crypto.hashPassword(Crypto.randomHex(4), pw));
        return J.ok("k_r35_s1_updated_success", s.driverOut(d));
    }

    private Reply forgetPassword(Map<String, String> p) {
        Map<String, String> d = s.driverByEmail(p.get("d_email"));
        if (d == null) return J.fail(400, "k_r7_s4_check_ur_emailid");
        // A temporary password goes out by e-mail; the old one keeps working until the new one is used.
        String tmp = Crypto.randomHex(4);
        d.put("_pw_tmp", Crypto.hashPassword(Crypto.randomHex(4), tmp));
        s.send("email", d.get("d_email"), "A temporary password was requested for your driver account: " + tmp
                + " . Sign in with it and choose a new password.", null);
        return J.ok("k_24_s3_forgot_password_link", "A temporary password was sent to " + d.get("d_email"));
    }

    private Reply getDrivers(Map<String, String> p) {
        Map<String, String> d = auth(p);
        if (d == null) return unauthorized();
        return J.ok(Collections.singletonList(s.driverOut(d)));
    }

    private Reply activityLog(Map<String, String> p) {
        Map<String, String> d = auth(p);
        if (d == null) return unauthorized();
        if (Set.of("0", "1", "2").contains(p.get("d_is_available"))) d.put("d_is_available", p.get("d_is_available"));
        logActivity(d, J.or(p.get("type"), "Update"));
        return J.ok(s.driverOut(d));
    }

    private void logActivity(Map<String, String> d, String type) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("driver_id", d.get("driver_id"));
        a.put("type", type);
        a.put("d_is_available", d.get("d_is_available"));
        a.put("created", J.now());
        s.insert("activity", "id", a);
    }

    private Reply socialLogin(Map<String, String> p) {
        String id = p.get("social_id");
        if (!J.empty(id)) for (Map<String, String> d : s.table("drivers").values()) {
            for (String k : new String[]{"fire_id", "d_fbid", "d_google_id", "d_linkedin_id"})
                if (id.equals(d.get(k))) return J.ok(s.driverOut(d));
        }
        return J.fail(400, "k_17_s3_phone_number_does_not_exists");
    }

    private Reply validateReferral(Map<String, String> p) {
        Map<String, String> r = s.byReferral(p.get("ref_id"));
        if (r == null) return J.fail("k_30_s2_invalid_refrel");
        return J.ok(r.containsKey("driver_id") ? s.driverOut(r) : Store.pub(r));
    }

    // ---- configuration ----
    private Reply allInOne() {
        if (s.allinone.has("response")) return J.json(200, s.allinone);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Constant", new ArrayList<>());
        r.put("Setting", new ArrayList<>());
        r.put("City", new ArrayList<>(s.table("cities").values()));
        r.put("Language", new ArrayList<>());
        return J.ok(r);
    }

    private Reply localisations() {
        if (s.localisations.has("response")) return J.json(200, s.localisations);
        return J.ok(new LinkedHashMap<>());
    }

    private Reply categories(Map<String, String> p) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : s.table("categories").values())
            if (J.empty(p.get("city_id")) || J.empty(c.get("city_id")) || p.get("city_id").equals(c.get("city_id"))) out.add(c);
        return J.ok(out);
    }

    // ---- notifications, referrals, riders ----
    private Reply notifications(Map<String, String> p) {
        String type = J.or(p.get("to_type"), "driver"), to = J.or(p.get("to_id"), "");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> n : s.table("notifications").values()) {
            if (!type.equalsIgnoreCase(n.get("to_type")) || !(to.equals(n.get("to_id")) || J.zero(n.get("to_id")))) continue;
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "from_type", "to_type", "from_id", "to_id", "ref_type", "ref_id", "ref_status", "title", "url", "message", "status", "created"})
                m.put(k, J.or(n.get(k), ""));
            out.add(m);
        }
        Collections.reverse(out);
        return J.ok(out);
    }

    private Reply referrals(Map<String, String> p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, String> r : s.table("referrals").values()) {
            if (!J.or(p.get("from_type"), "driver").equalsIgnoreCase(r.get("from_type")) || !J.or(p.get("from_id"), "").equals(r.get("from_id"))) continue;
            Map<String, Object> m = new LinkedHashMap<>(Store.pub(r));
            Map<String, String> to = "driver".equalsIgnoreCase(r.get("to_type")) ? s.get("drivers", r.get("to_id")) : s.get("users", r.get("to_id"));
            if (to != null) m.put("driver".equalsIgnoreCase(r.get("to_type")) ? "Driver" : "User",
                    "driver".equalsIgnoreCase(r.get("to_type")) ? s.driverOut(to) : Store.pub(to));
            all.add(m);
        }
        Collections.reverse(all);
        return J.ok(page(all, p.get("offset"), p.get("limit")));
    }

    static <T> List<T> page(List<T> all, String offset, String limit) {
        int from = Math.max(0, J.i(offset, 0)), n = Math.max(1, J.i(limit, 10));
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private Reply updateUser(Map<String, String> p) {
        Map<String, String> u = s.get("users", p.get("user_id"));
        if (u == null || J.empty(p.get("api_key")) || !p.get("api_key").equals(u.get("api_key"))) return J.fail("Invalid user");
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if ((k.startsWith("u_") && !k.equals("u_wallet") && !k.equals("u_password")) || k.equals("rating") || k.equals("rating_count")) u.put(k, e.getValue());
        }
        return J.ok(Store.pub(u));
    }

    private Reply getUsers(Map<String, String> p) {
        Map<String, String> u = s.get("users", p.get("user_id"));
        return u == null ? J.fail("Invalid user") : J.ok(Collections.singletonList(Store.pub(u)));
    }

    // ---- documents ----
    private Reply addAsset(Map<String, String> p) {
        Map<String, String> d = auth(p);
        if (d == null) return J.fail("Invalid driver");
        Map<String, String> a = new LinkedHashMap<>();
        a.put("driver_id", d.get("driver_id"));
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (k.equals("e") || k.equals("api_key") || k.equals("driver_id") || k.isEmpty()) continue;
            if (k.endsWith("_image") || k.equals("upload_image") || k.equals("car_image_back")) {
                String path = "asset_" + d.get("driver_id") + "_" + k + "_" + new java.util.Date().getTime() + ".jpg";
                try {
                    s.images.put(path, Base64.getMimeDecoder().decode(e.getValue().replace(' ', '+')));
                    a.put(k, path);
                } catch (IllegalArgumentException ex) {
                    return J.fail("Invalid image");
                }
            } else a.put(k, e.getValue());
        }
        a.put("status", "pending");
        a.put("created", J.now());
        s.insert("assets", "asset_id", a);
        return J.ok(a);
    }

    private Reply getAssets(Map<String, String> p) {
        Map<String, String> d = auth(p);
        if (d == null) return J.fail("Invalid driver");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> a : s.table("assets").values()) if (d.get("driver_id").equals(a.get("driver_id"))) out.add(a);
        return J.ok(out);
    }

    // ---- relays ----
    Reply relay(String kind, Map<String, String> p) {
        switch (kind) {
            case "sms":
                if (J.empty(p.get("ph")) || J.empty(p.get("msg"))) return J.fail(400, "ph and msg are required");
                s.send("sms", p.get("ph"), p.get("msg"), null);
                return J.ok("Message sent", true);
            case "email":
                if (J.empty(p.get("email")) || J.empty(p.get("msg"))) return J.fail(400, "email and msg are required");
                s.send("email", p.get("email"), p.get("msg"), null);
                return J.ok("Mail sent", true);
            default:
                String to = J.or(p.get("android"), J.or(p.get("ios"), ""));
                Map<String, String> f = new LinkedHashMap<>(p);
                f.remove("e");
                s.send("rider_push", to, J.or(p.get("message"), ""), f);
                return J.ok("Notification sent", true);
        }
    }
}
