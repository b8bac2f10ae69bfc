// Stand-in for the app server's wallet endpoints (tronsactionapi, transdrvapi) and for the CamPay
// payment gateway (www.campay.net / demo.campay.net): balances move on the store; a CamPay payment
// stays unpaid unless a test's own call (/stub/campay/pay) settles it. Own code, written from the app's calls.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.J.Reply;

final class MoneyApi {
    private final Store s;

    MoneyApi(Store s) {
        this.s = s;
    }

    Reply handle(String ep, Map<String, String> p) {
        Map<String, String> d = s.driverByKey(p.get("api_key"), p.get("driver_id"));
        if (d == null) return J.fail("Invalid driver or api key");
        switch (ep) {
            case "tronsactionapi/addtriptrans": return tripPayment(d, p);
            case "tronsactionapi/addchangepaymenttrans": return change(d, p);
            case "tronsactionapi/addtranswithouttrip": return recharge(d, p);
            case "tronsactionapi/transferamount": return transfer(d, p);
            case "tronsactionapi/refundtransferamount": return refund(d, p);
            case "tronsactionapi/gettransactions": return list(d, p);
            case "tronsactionapi/getagencycashtransactions": return agency(d, p);
            case "transdrvapi/getdrvtrans": return oldList(d, p);
            default: return null;
        }
    }

    // ---- bookkeeping ----
    private static void add(Map<String, String> rec, String field, double v) {
        rec.put(field, J.money(J.d(rec.get(field)) + v));
    }

    private Map<String, String> txn(Map<String, String> d, Map<String, String> u, String type, String desc, String tripId,
                                    double dWallet, double dCash, double dCard, double rWallet, double rCash, double rCard) {
        Map<String, String> x = new LinkedHashMap<>();
        x.put("trans_type", type);
        x.put("trans_desc", desc);
        x.put("trans_date", J.now());
        x.put("trip_id", J.or(tripId, "0"));
        x.put("ref_id", "");
        x.put("is_refund", "0");
        x.put("driver_id", d.get("driver_id"));
        x.put("user_id", u == null ? "0" : u.get("user_id"));
        x.put("d_wallet", J.money(dWallet));
        x.put("d_cash", J.money(dCash));
        x.put("d_card", J.money(dCard));
        x.put("r_wallet", J.money(rWallet));
        x.put("r_cash", J.money(rCash));
        x.put("r_card", J.money(rCard));
        Map<String, String> city = s.get("cities", d.get("city_id"));
        x.put("d_curr", city == null ? "" : J.or(city.get("city_cur"), J.or(city.get("currency"), "")));
        x.put("r_curr", x.get("d_curr"));
        add(d, "d_wallet", dWallet);
        if (u != null) add(u, "u_wallet", -(rWallet));
        x.put("d_balance", d.get("d_wallet"));
        x.put("created", J.now());
        return s.insert("transactions", "transaction_id", x);
    }

    Map<String, Object> out(Map<String, String> x) {
        Map<String, Object> m = new LinkedHashMap<>(Store.pub(x));
        Map<String, String> u = s.get("users", x.get("user_id"));
        if (u != null) m.put("User", Store.pub(u));
        return m;
    }

    // ---- trip payments ----
    private Reply tripPayment(Map<String, String> d, Map<String, String> p) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null || !d.get("driver_id").equals(t.get("driver_id"))) return J.fail("Trip not found");
        if (!List.of("completed", "cancel", "paid_cancel", "p_cancel_pickup").contains(t.get("trip_status"))) return J.fail("The trip has not ended");
        for (Map<String, String> x : s.table("transactions").values())
            if (t.get("trip_id").equals(x.get("trip_id")) && "Trip".equals(x.get("trans_type"))) return J.fail("This trip is already paid");
        Map<String, String> u = s.get("users", t.get("user_id"));
        double total = J.d(t.get("trip_pay_amount")), share = J.d(t.get("trip_driver_commision")), company = total - share;
        String mode = J.or(p.get("pay_mode"), "Cash");
        Map<String, String> x;
        if (mode.equalsIgnoreCase("Cash")) {
            double fromWallet = "1".equals(p.get("is_hybrid")) ? Math.min(total, J.d(p.get("user_wallet_amt"))) : 0, cash = total - fromWallet;
            // The driver keeps the cash; the company's part is taken from the driver's wallet.
            x = txn(d, u, "Trip", J.or(p.get("trans_desc"), "Trip Payment"), t.get("trip_id"), fromWallet - company, cash, 0, fromWallet, cash, 0);
            if (!J.zero(d.get("company_id")) && cash > 0) {
                Map<String, String> a = new LinkedHashMap<>();
                a.put("parent_id", d.get("company_id"));
                a.put("comp_id", d.get("company_id"));
                a.put("trip_id", t.get("trip_id"));
                a.put("city_id", t.get("city_id"));
                a.put("driver_id", d.get("driver_id"));
                a.put("created", J.now());
                a.put("modified", J.now());
                a.put("amount", J.money(cash));
                a.put("status", "unpaid");
                s.insert("agency", "id", a);
            }
        } else if (mode.equalsIgnoreCase("Wallet")) {
            x = txn(d, u, "Trip", J.or(p.get("trans_desc"), "Trip Payment"), t.get("trip_id"), share, 0, 0, total, 0, 0);
        } else {
            // Paid by card to the company: the driver's share is credited to the wallet.
            x = txn(d, u, "Trip", J.or(p.get("trans_desc"), "Trip Payment"), t.get("trip_id"), share, 0, 0, 0, 0, total);
        }
        x.put("pay_mode", mode);
        x.put("commission_amt", J.money(company));
        t.put("trip_pay_mode", mode);
        if (!J.empty(p.get("d_received"))) t.put("d_received", p.get("d_received"));
        if (!J.empty(p.get("is_change_paid"))) t.put("is_change_paid", p.get("is_change_paid"));
        return J.ok(out(x));
    }

    private Reply change(Map<String, String> d, Map<String, String> p) {
        Map<String, String> t = s.get("trips", p.get("trip_id"));
        if (t == null || !d.get("driver_id").equals(t.get("driver_id"))) return J.fail("Trip not found");
        double c = J.d(p.get("change_amt"));
        if (c <= 0) return J.fail("Invalid amount");
        if (!J.zero(t.get("change_amt"))) return J.fail("The change was already given for this trip");
        if (c > J.d(d.get("d_wallet"))) return J.fail("k_r16_s7_nt_engh_wallet");
        Map<String, String> x = txn(d, s.get("users", t.get("user_id")), "Change Payment", "Change for trip " + t.get("trip_id"), t.get("trip_id"), -c, 0, 0, -c, 0, 0);
        t.put("change_amt", J.money(c));
        return J.ok(out(x));
    }

    // ---- wallet ----
    private Reply recharge(Map<String, String> d, Map<String, String> p) {
        double amt = J.d(p.get("total_amt"));
        if (amt <= 0) return J.fail(400, "Invalid amount");
        String resp = J.or(p.get("pay_response"), "");
        Map<String, String> pay = null;
        for (Map<String, String> c : s.table("payments").values()) if (resp.contains(c.get("reference"))) pay = c;
        if (pay == null || !"SUCCESSFUL".equals(pay.get("status"))) return J.fail(400, "k_r35_s1_payment_failed");
        if (!J.empty(pay.get("_used"))) return J.fail(400, "This payment was already credited");
        if (Math.abs(J.d(pay.get("amount")) - amt) > 0.5) return J.fail(400, "The amount does not match the payment");
        Map<String, String> x = txn(d, null, "Recharge", J.or(p.get("trans_desc"), "Recharge"), "0", amt, 0, 0, 0, 0, 0);
        x.put("ref_id", pay.get("reference"));
        pay.put("_used", x.get("transaction_id"));
        return J.ok(out(x));
    }

    private Reply transfer(Map<String, String> d, Map<String, String> p) {
        double amt = J.d(p.get("amount"));
        if (amt <= 0) return J.fail("Invalid amount");
        if (amt > J.d(d.get("d_wallet"))) return J.fail("k_r16_s7_nt_engh_wallet");
        Map<String, String> to = s.byReferral(p.get("ref_id"));
        if (to == null || to.containsKey("driver_id")) return J.fail("k_s2_invalid_tr_driver");
        double riderAmt = J.empty(p.get("rider_amt")) ? amt : J.d(p.get("rider_amt"));
        Map<String, String> x = txn(d, to, "Transfer", "Transfer to " + p.get("ref_id"), "0", -amt, 0, 0, -riderAmt, 0, 0);
        x.put("ref_id", p.get("ref_id"));
        s.send("rider_push", J.or(to.get("u_device_token"), ""), "You received " + J.money(riderAmt) + " from a driver", Map.of("type", "wallet_notif"));
        return J.ok(out(x));
    }

    /** A rider's transfer to a driver (what the rider app's transfer does); the driver may refund it within 24 h. */
    Reply receive(Map<String, String> p) {
        Map<String, String> d = s.get("drivers", p.get("driver_id"));
        Map<String, String> u = J.empty(p.get("user_id")) ? s.byReferral(p.get("ref_id")) : s.get("users", p.get("user_id"));
        double amt = J.d(p.get("amount"));
        if (d == null || u == null || u.containsKey("driver_id") || amt <= 0) return J.fail("driver_id, user_id (or ref_id) and amount are required");
        if (amt > J.d(u.get("u_wallet"))) return J.fail("The rider's wallet is too low");
        Map<String, String> x = txn(d, u, "Transfer", "Transfer from " + J.or(u.get("u_name"), u.get("user_id")), "0", amt, 0, 0, amt, 0, 0);
        x.put("is_refund", "1");
        x.put("ref_id", J.or(u.get("ref_id"), ""));
        Map<String, String> f = new LinkedHashMap<>();
        f.put("type", "wallet_notif");
        f.put("price", "You received " + J.money(amt));
        s.send("driver_push", d.get("driver_id"), f.get("price"), f);
        return J.ok(out(x));
    }

    private Reply refund(Map<String, String> d, Map<String, String> p) {
        Map<String, String> x = s.get("transactions", p.get("transaction_id"));
        if (x == null || !d.get("driver_id").equals(x.get("driver_id")) || !"Transfer".equals(x.get("trans_type")) || J.d(x.get("d_wallet")) <= 0)
            return J.fail("This transaction cannot be refunded");
        if (!"1".equals(x.get("is_refund"))) return J.fail("This transfer was already refunded");
        Date when = J.parse(x.get("trans_date"));
        if (when == null || new Date().getTime() - when.getTime() > 86_400_000L) return J.fail("A transfer can only be refunded within 24 hours");
        double amt = J.d(x.get("d_wallet"));
        if (amt > J.d(d.get("d_wallet"))) return J.fail("k_r16_s7_nt_engh_wallet");
        Map<String, String> r = txn(d, s.get("users", x.get("user_id")), "Refund Transfer", "Refund of transfer " + x.get("transaction_id"), "0", -amt, 0, 0, -amt, 0, 0);
        r.put("ref_id", x.get("transaction_id"));
        x.put("is_refund", "0");
        x.put("_refunded_by", r.get("transaction_id"));
        return J.ok(out(r));
    }

    private List<Map<String, String>> mine(Map<String, String> d, String tripId) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> x : s.table("transactions").values())
            if (d.get("driver_id").equals(x.get("driver_id")) && (J.empty(tripId) || tripId.equals(x.get("trip_id")))) l.add(x);
        Collections.reverse(l);
        return l;
    }

    private Reply list(Map<String, String> d, Map<String, String> p) {
        List<Map<String, String>> l = mine(d, p.get("trip_id"));
        // For one trip, its payment comes before a later change payment.
        if (!J.empty(p.get("trip_id"))) l.sort(java.util.Comparator.comparing(x -> "Trip".equals(x.get("trans_type")) ? 0 : 1));
        List<Object> o = new ArrayList<>();
        for (Map<String, String> x : DriverApi.page(l, p.get("offset"), p.get("limit"))) o.add(out(x));
        return J.ok(o);
    }

    /** The old wallet's shape: one row per transaction with its details under "Transaction". */
    private Reply oldList(Map<String, String> d, Map<String, String> p) {
        List<Object> o = new ArrayList<>();
        for (Map<String, String> x : DriverApi.page(mine(d, null), p.get("offset"), p.get("limit"))) {
            double w = J.d(x.get("d_wallet")), c = J.d(x.get("d_cash")), k = J.d(x.get("d_card"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("trans_drv_id", x.get("transaction_id"));
            row.put("transaction_id", x.get("transaction_id"));
            // The wallet's movement: CR in, DR out, the amount as a magnitude.
            row.put("trans_type", w < 0 ? "DR" : "CR");
            row.put("amount", J.money(Math.abs(w)));
            row.put("card_amt", J.money(k));
            row.put("wallet_amt", J.money(w));
            row.put("current_bal", x.get("d_balance"));
            row.put("created", x.get("created"));
            Map<String, String> det = new LinkedHashMap<>();
            det.put("trans_type", x.get("trans_type"));
            det.put("trans_description", x.get("trans_desc"));
            det.put("trans_pay_mode", J.or(x.get("pay_mode"), k != 0 ? "Card" : c != 0 ? "Cash" : "Wallet"));
            det.put("commission_amt", J.or(x.get("commission_amt"), "0.00"));
            det.put("trip_id", x.get("trip_id"));
            row.put("Transaction", det);
            o.add(row);
        }
        return J.ok(o);
    }

    private Reply agency(Map<String, String> d, Map<String, String> p) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> a : s.table("agency").values()) if (d.get("driver_id").equals(a.get("driver_id"))) l.add(a);
        Collections.reverse(l);
        return J.ok(DriverApi.page(l, p.get("offset"), p.get("limit")));
    }

    // ---- CamPay ----
    Reply camPay(String method, String path, String host, Map<String, String> p, String auth) {
        String base = "https://" + (host != null && host.toLowerCase().contains("campay") ? host.replaceAll(":\\d+$", "") : "demo.campay.net") + "/";
        if (path.endsWith("/api/token/") || path.endsWith("/api/token")) {
            if (J.empty(p.get("username")) || J.empty(p.get("password"))) return J.fail(400, "Invalid username or password");
            String token = Crypto.randomHex(20);
            s.camPayTokens.put(token, p.get("username"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", token);
            m.put("expires_in", 3600);
            return J.json(200, m);
        }
        String token = auth == null ? null : auth.replaceFirst("(?i)^\\s*Token\\s+", "").trim();
        if (token == null || !s.camPayTokens.containsKey(token)) return J.fail(401, "Invalid token");
        if (path.contains("/api/transaction/")) {
            String ref = path.replaceAll(".*/api/transaction/([^/]+)/?$", "$1");
            Map<String, String> pay = s.get("payments", ref);
            if (pay == null) return J.fail(404, "Transaction not found");
            return J.json(200, Store.pub(pay));
        }
        boolean link = path.contains("/api/get_payment_link");
        if (!link && !path.contains("/api/collect")) return null;
        double amt = J.d(p.get("amount"));
        if (amt <= 0) return J.fail(400, "Invalid amount");
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("reference", java.util.UUID.randomUUID().toString());
        pay.put("external_reference", J.or(p.get("external_reference"), J.or(p.get("externalReference"), "")));
        pay.put("amount", p.get("amount"));
        pay.put("currency", J.or(p.get("currency"), "XAF"));
        pay.put("description", J.or(p.get("description"), ""));
        pay.put("status", "PENDING");
        pay.put("operator", link ? "" : "MTN");
        pay.put("from", J.or(p.get("from"), ""));
        pay.put("first_name", J.or(p.get("first_name"), ""));
        pay.put("last_name", J.or(p.get("last_name"), ""));
        pay.put("email", J.or(p.get("email"), ""));
        pay.put("redirect_url", J.or(p.get("redirect_url"), J.or(p.get("redirectUrl"), "")));
        pay.put("failure_redirect_url", J.or(p.get("failure_redirect_url"), J.or(p.get("failureRedirectUrl"), "")));
        pay.put("created", J.now());
        pay.put("link", base + "pay/" + pay.get("reference"));
        s.insert("payments", "reference", pay);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reference", pay.get("reference"));
        if (link) m.put("link", pay.get("link"));
        else {
            m.put("ussd_code", "*126#");
            m.put("operator", "MTN");
        }
        return J.json(200, m);
    }

    /** The hosted payment page: pending shows a page; settled payments redirect to the caller's URL. */
    Reply camPayPage(String path) {
        Map<String, String> pay = s.get("payments", path.replaceAll(".*/pay/([^/?]+).*", "$1"));
        if (pay == null) return J.html(404, "<html><body><h1>Unknown payment</h1></body></html>");
        String status = pay.get("status");
        String url = "SUCCESSFUL".equals(status) ? pay.get("redirect_url") : "FAILED".equals(status) ? pay.get("failure_redirect_url") : null;
        if (!J.empty(url)) {
            J.Reply r = J.html(302, "<html><body>Redirecting</body></html>");
            r.headers.put("Location", url + (url.contains("?") ? "&" : "?") + "reference=" + pay.get("reference")
                    + "&external_reference=" + pay.get("external_reference") + "&status=" + status + "&amount=" + pay.get("amount"));
            return r;
        }
        return J.html(200, "<html><head><title>CamPay</title></head><body><h1>Payment of " + pay.get("amount") + " " + pay.get("currency")
                + "</h1><p>" + pay.get("description") + "</p><p id=\"status\">Waiting for the payment to be confirmed (" + status + ").</p></body></html>");
    }

    /** A test's own call: settle a pending payment (SUCCESSFUL by default, or FAILED). */
    Reply settle(Map<String, String> p) {
        Map<String, String> pay = null;
        String key = J.or(p.get("reference"), J.or(p.get("external_reference"), J.or(p.get("link"), "")));
        for (Map<String, String> c : s.table("payments").values())
            if (!key.isEmpty() && (key.equals(c.get("reference")) || key.equals(c.get("external_reference")) || key.equals(c.get("link")))) pay = c;
        if (pay == null && key.isEmpty()) {
            for (Map<String, String> c : s.table("payments").values()) if ("PENDING".equals(c.get("status"))) pay = c;
        }
        if (pay == null) return J.fail(404, "Payment not found");
        String st = J.or(p.get("status"), "SUCCESSFUL").toUpperCase();
        if (!st.equals("SUCCESSFUL") && !st.equals("FAILED")) return J.fail(400, "status must be SUCCESSFUL or FAILED");
        pay.put("status", st);
        pay.put("operator_reference", Crypto.randomDigits(10));
        return J.ok(Store.pub(pay));
    }
}
