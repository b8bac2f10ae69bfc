// Stands in for the app's server (every URL under webservices/ on the *.example hosts the app names),
// the licence server, Google's Directions/Distance Matrix APIs and CamPay: one small HTTPS server on
// 127.0.0.1:443 that routes by path, whatever the host. Own code, written from the app's calls.
//
// Start: stubserver.StubServer.startOnce() (in-process, idempotent across class loaders) or main().
// System properties: stubserver.keystore (PKCS12 file, required), stubserver.storepass (default
// "changeit"), stubserver.port (443), stubserver.host (127.0.0.1), stubserver.seed
// (stubs/server/seed.json), stubserver.assets (src/main/assets), stubserver.log (true: one line per call).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stubserver.J.Reply;

public final class StubServer {
    private static final String STARTED = "stubserver.started";

    private final Store store = new Store();
    private final DriverApi drivers = new DriverApi(store);
    private final TripApi trips = new TripApi(store);
    private final MoneyApi money = new MoneyApi(store);
    private final boolean log = Boolean.getBoolean("stubserver.log");

    private StubServer() {
        store.reset();
    }

    /** Starts the server once per JVM; a later call, from any class loader, does nothing. */
    public static synchronized void startOnce() {
        if (System.getProperty(STARTED) != null) return;
        try {
            start();
        } catch (BindException e) {
            // An earlier copy (another class loader or a standalone run) already serves the port.
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
        System.setProperty(STARTED, "true");
    }

    public static void main(String[] args) throws Exception {
        HttpsServer server = start();
        System.setProperty(STARTED, "true");
        System.out.println("stub server listening on https://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        Thread.currentThread().join();
    }

    static HttpsServer start() throws Exception {
        String ks = System.getProperty("stubserver.keystore");
        if (ks == null || ks.isBlank()) throw new IllegalStateException("system property stubserver.keystore (PKCS12 file) is not set");
        char[] pass = System.getProperty("stubserver.storepass", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keyStore.load(in, pass);
        }
        // The JDK's own TLS provider, whatever provider a test host put first.
        KeyManagerFactory kmf;
        SSLContext ssl;
        try {
            kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            ssl = SSLContext.getInstance("TLS", "SunJSSE");
        } catch (Exception e) {
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            ssl = SSLContext.getInstance("TLS");
        }
        kmf.init(keyStore, pass);
        ssl.init(kmf.getKeyManagers(), null, null);
        InetSocketAddress addr = new InetSocketAddress(InetAddress.getByName(System.getProperty("stubserver.host", "127.0.0.1")),
                Integer.getInteger("stubserver.port", 443));
        HttpsServer server = HttpsServer.create(addr, 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        StubServer stub = new StubServer();
        server.createContext("/", stub::exchange);
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, the server's dispatcher thread is a daemon too: it never keeps a test JVM alive.
        Thread starter = new Thread(server::start, "stubserver-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
        return server;
    }

    // ---- HTTP ----
    private void exchange(HttpExchange ex) {
        Reply r;
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = params(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            synchronized (store) {
                r = route(ex.getRequestMethod(), path, p, ex);
            }
            if (r == null) r = J.fail(404, "No such endpoint: " + path);
        } catch (BadRequest e) {
            r = J.fail(400, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            r = J.fail(500, "Server error: " + e);
        }
        if (log) System.err.println("stubserver " + ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + r.status);
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", r.type);
            r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            out.write(r.body);
        } catch (Exception e) {
            // the client went away
        }
    }

    private static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String m) {
            super(m);
        }
    }

    /** Query, then body: a JSON body, or form fields where the one field req holds the encrypted JSON of all params. */
    private static Map<String, String> params(String rawQuery, String contentType, byte[] body) throws BadRequest {
        Map<String, String> p = form(rawQuery);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return p;
        if ((contentType != null && contentType.toLowerCase(Locale.ROOT).contains("json")) || text.startsWith("{")) {
            try {
                p.putAll(J.flat(J.obj(text)));
            } catch (Exception e) {
                throw new BadRequest("Malformed JSON body");
            }
            return p;
        }
        Map<String, String> f = form(text);
        String req = f.remove("req");
        p.putAll(f);
        if (req != null) {
            try {
                p.putAll(J.flat(J.obj(Crypto.decrypt(req))));
            } catch (Exception e) {
                throw new BadRequest("Cannot read the req field");
            }
        }
        return p;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- routing by path, whatever the host ----
    private Reply route(String method, String path, Map<String, String> p, HttpExchange ex) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("/stub/")) return control(method, lower.substring(6).replaceAll("/+$", ""), p);
        int i = lower.indexOf("index.php/");
        if (i >= 0) {
            String ep = lower.substring(i + 10).replaceAll("[/?]+$", "");
            return ep.startsWith("tripapi/") || ep.startsWith("triprequestapi/") || ep.startsWith("deliveryapi/") || ep.startsWith("mtripapi/")
                    || ep.startsWith("tripdataapi/") || ep.startsWith("recurringapi/") ? trips.handle(ep, p)
                    : ep.startsWith("tronsactionapi/") || ep.startsWith("transdrvapi/") ? money.handle(ep, p) : drivers.handle(ep, p);
        }
        if (lower.endsWith("/tw_sms/index2.php")) return drivers.relay("sms", p);
        if (lower.endsWith("/tw_email/index.php")) return drivers.relay("email", p);
        if (lower.endsWith("/push2/riderandroidiospushnotification.php")) return drivers.relay("push", p);
        if (lower.matches(".*/api/[ga]l/?")) return ExternalApi.licence(p);
        if (lower.contains("/maps/api/directions/json")) return ExternalApi.directions(p);
        if (lower.contains("/maps/api/distancematrix/json")) return ExternalApi.distanceMatrix(p);
        if (lower.contains("/pay/") && !lower.contains("/api/")) return money.camPayPage(path);
        if (lower.contains("/api/")) return money.camPay(method, lower, ex.getRequestHeaders().getFirst("Host"), p, ex.getRequestHeaders().getFirst("Authorization"));
        if (lower.contains("/webservices/images/")) {
            byte[] img = store.images.get(path.substring(path.lastIndexOf('/') + 1));
            if (img == null) return J.fail(404, "No such image");
            return new Reply(200, img.length > 3 && img[1] == 'P' ? "image/png" : "image/jpeg", img);
        }
        if (lower.contains("/utrust/success.php") || lower.contains("/utrust/cancel.php"))
            return J.html(200, "<html><body><h1>" + (lower.contains("success") ? "Payment complete" : "Payment cancelled") + "</h1></body></html>");
        return null;
    }

    // ---- test and try controls (plain JSON, no encryption) ----
    private Reply control(String method, String what, Map<String, String> p) {
        switch (what) {
            case "reset":
                store.reset();
                return J.ok("Store reseeded", true);
            case "store":
                return J.json(200, store.dump());
            case "outbox": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> e : store.outbox) {
                    if (p.containsKey("kind") && !p.get("kind").equals(e.get("kind"))) continue;
                    if (p.containsKey("to") && !String.valueOf(e.get("to")).contains(p.get("to"))) continue;
                    l.add(e);
                }
                return J.ok(l);
            }
            case "driver": {
                Map<String, String> d = store.get("drivers", p.get("driver_id"));
                if (d == null) d = store.driverByPhone(p.get("d_phone"), p.get("c_code"));
                if (d == null) d = store.driverByEmail(p.get("d_email"));
                if (d == null) return J.fail(404, "Driver not found");
                if (method.equals("POST")) {
                    // What the admin panel does: set any field, e.g. d_is_verified or d_wallet.
                    for (Map.Entry<String, String> e : p.entrySet())
                        if (!e.getKey().startsWith("_") && !e.getKey().equals("driver_id") && !e.getKey().equals("d_password")) d.put(e.getKey(), e.getValue());
                }
                Map<String, Object> m = new LinkedHashMap<>(store.driverOut(d));
                m.put("has_password", d.get("_pw") != null);
                return J.ok(m);
            }
            case "trip":
                if (method.equals("POST")) return trips.create(p);
                Map<String, String> t = store.get("trips", p.get("trip_id"));
                return t == null ? J.fail(404, "Trip not found") : J.ok(store.tripOut(t));
            case "trip/rider":
                return trips.rider(p);
            case "transfer":
                return money.receive(p);
            case "notification": {
                Map<String, String> n = new LinkedHashMap<>();
                n.put("from_type", "admin");
                n.put("from_id", "0");
                n.put("to_type", J.or(p.get("to_type"), "driver"));
                n.put("to_id", J.or(p.get("to_id"), "0"));
                n.put("ref_type", J.or(p.get("ref_type"), "general"));
                n.put("ref_id", J.or(p.get("ref_id"), "0"));
                n.put("ref_status", "");
                n.put("title", J.or(p.get("title"), "Notice"));
                n.put("url", J.or(p.get("url"), ""));
                n.put("message", J.or(p.get("message"), ""));
                n.put("status", "unread");
                n.put("created", J.now());
                store.insert("notifications", "id", n);
                Map<String, String> push = new LinkedHashMap<>();
                push.put("type", "notif");
                push.put("price", n.get("title") + ": " + n.get("message"));
                store.send("driver_push", n.get("to_id"), push.get("price"), push);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("status", "OK");
                m.put("response", n);
                m.put("push", push);
                return J.json(200, m);
            }
            case "campay/pay":
                return money.settle(p);
            default:
                return null;
        }
    }
}
