/*
 * Stand-in for the app's backend server, which can't be had here. Serves exactly the endpoints the
 * app's Retrofit interfaces (acar.app.network.interfaces) call, on 127.0.0.1, computing every reply
 * from the request and the in-memory state (drivers, SMS codes, tokens, orders, registrations).
 *
 * Replies: always HTTP 200 with the app's envelope {"status","version","result","error","messages"}:
 * success is status 200 with "result"; failure is status 400/401/403/404/409 with "error" and
 * "messages" (the app's repositories treat any status other than 200 as an error). Exceptions:
 * an unknown endpoint answers HTTP 404 (with the same envelope), and downloadPhoto answers the raw
 * image bytes (HTTP 200) or HTTP 404/401 with the envelope.
 */
package stubs.backend;

import static stubs.backend.Model.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendServer {
    /** Phone (digits only) of the driver that {@link #seedDemo()} creates. */
    public static final String DEMO_PHONE = "79990000001";
    static final String SUPPORT_PHONE = "+78000000000", CITY_NAME = "Moscow";
    static final Map<Integer, String> DISTRICTS = new TreeMap<>(Map.of(1, "Center", 2, "North", 3, "Airport"));
    static final Set<String> PHOTO_IDS = Set.of("driver_license1", "driver_license2", "spts1", "spts2", "passport1", "passport2", "selfy", "avatar");
    /** Car catalogue: brand id, name, popular flag, models (model id = brand id * 100 + position). */
    static final String[][] BRANDS = {{"1", "Hyundai", "1", "Solaris,Elantra,Sonata"}, {"2", "Kia", "1", "Rio,Ceed,K5"},
            {"3", "Toyota", "1", "Camry,Corolla,RAV4"}, {"4", "Skoda", "0", "Octavia,Rapid"}, {"5", "Volkswagen", "0", "Polo,Passat"}};
    static final String[][] COLORS = {{"White", "0xFFFFFFFF"}, {"Black", "0xFF000000"}, {"Silver", "0xFFC0C0C0"},
            {"Grey", "0xFF808080"}, {"Blue", "0xFF1E3A8A"}, {"Red", "0xFFB91C1C"}, {"Yellow", "0xFFFACC15"}};

    private final int port;
    private HttpServer server;
    private ExecutorService pool;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Driver> drivers = new LinkedHashMap<>(); // by phone digits
    private final Map<String, Driver> tokens = new HashMap<>();
    private final Map<String, Reg> regs = new HashMap<>(), regTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // phone -> pending SMS code
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, byte[]> carPhotos = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private long nextOrderId = 1001, nextDriverId = 1, lastMillis;
    private int nextAskId = 1, nextChatId = 1;
    private String actualVersion = "1.0.0";
    private boolean printSms; // main() prints the "SMS" it would send
    private int offerSeconds = OFFER_SECONDS, cancelAfterWaitSeconds = CANCEL_AFTER_WAIT_SECONDS;

    /** Creates the server; port 0 picks any free port on 127.0.0.1. */
    public BackendServer(int port) { this.port = port; }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
    }

    /** Base URL for the app's Retrofit, e.g. "http://127.0.0.1:8080/". */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    /** Starts on port args[0] (default 8080), seeds demo data and prints the URL. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.printSms = true;
        s.start();
        s.seedDemo();
        System.out.println("Backend stand-in at " + s.url() + " (demo driver phone " + DEMO_PHONE + ")");
        Thread.currentThread().join();
    }

    // ================= HTTP plumbing =================

    private void handle(HttpExchange ex) throws IOException {
        String acc = ex.getRequestHeaders().getFirst("Accept");
        String version = acc != null && acc.startsWith("version ") ? acc.substring(8).trim() : "2.0";
        int http = 200; String type = "application/json; charset=utf-8"; byte[] out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Object res;
            synchronized (this) { res = route(ex, body, version); }
            if (res instanceof Raw r) { http = r.code(); out = r.bytes(); type = r.type(); }
            else out = envelope(200, version, res, null);
        } catch (ApiError e) {
            out = envelope(e.status, version, null, e.getMessage());
        } catch (Exception e) {
            out = envelope(500, version, null, "Internal error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private static byte[] envelope(int status, String version, Object result, String error) {
        JsonObject o = obj("status", status, "version", version);
        if (result != null) o.add("result", GSON.toJsonTree(result));
        if (error != null) { o.addProperty("error", error); o.add("messages", GSON.toJsonTree(List.of(error))); }
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static long ql(Map<String, String> q, String k, long def) {
        String v = q.get(k);
        if (v == null || v.isBlank()) return def;
        try { return (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw new ApiError(400, "Query '" + k + "' must be a number"); }
    }

    private static double qd(Map<String, String> q, String k) {
        try { return Double.parseDouble(q.getOrDefault(k, "0")); } catch (NumberFormatException e) { return 0; }
    }

    private Object route(HttpExchange ex, byte[] body, String version) {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String action = q.getOrDefault("action", ""), auth = ex.getRequestHeaders().getFirst("Authorization");
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        requests.add(method + " " + path + (action.isEmpty() ? "" : "?action=" + action));
        String phone = "";
        if (path.startsWith("api/user/")) { phone = digits(path.substring(9)); path = "api/user/{phone}"; }
        switch (method + " " + path + "?" + action) {
            // ---- no token ----
            case "GET api/user?getServerTime": return obj("server_time", System.currentTimeMillis() / 1000);
            case "POST api/user/{phone}?preregister": return preregister(phone);
            case "POST api/user/{phone}?register": return register(phone, data(body));
            case "GET api/driver?getActualVersion": return List.of(
                    obj("id", 1, "os", "android", "version", actualVersion, "status", "actual", "created_at", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
            case "POST api/driver/registration?savePhone": return savePhone(data(body));
            case "POST api/driver/registration?confirmPhone": return confirmPhone(data(body));
            // ---- registration token ----
            case "GET api/driver/registration?getData": return regData(reg(auth));
            case "POST api/driver/registration?completeRegistration": return completeRegistration(reg(auth));
            case "POST api/driver/registration?saveDriver": return saveDriver(reg(auth), data(body));
            case "POST api/driver/registration?saveDriverLicense": return saveLicense(reg(auth), data(body));
            case "POST api/driver/registration?savePassport": return savePassport(reg(auth), data(body));
            case "GET api/driver/registration?getAutoBrands": reg(auth); return Arrays.stream(BRANDS).map(b -> brandJson(b)).toList();
            case "GET api/driver/registration?getAutoModels": reg(auth); return models((int) ql(q, "brand_id", 0));
            case "GET api/driver/registration?getAutoColors": reg(auth); return Arrays.stream(COLORS).map(c -> obj("name", c[0], "code", c[1])).toList();
            case "GET api/driver/registration?getAutoYears": reg(auth); return years();
            case "POST api/driver/registration?saveAuto": return saveAuto(reg(auth), data(body));
            case "POST api/driver/registration?uploadPhoto": return uploadPhoto(reg(auth), q.get("photo_id"), part(body, ctype, "photo"));
            case "GET api/driver/registration?downloadPhoto": return downloadPhoto(auth, q.get("photo_id"), version);
            // ---- driver token: profile, push, work ----
            case "GET api/driver?getBalance": return obj("balance", money(me(auth).balance));
            case "GET api/driver?getProfileInfo": return profileInfo(me(auth));
            case "GET api/driver?getProfit": return profit(me(auth), q);
            case "GET api/driver?getStat": return report(me(auth), q);
            case "GET api/driver?getTransactions": return transactions(me(auth), q);
            case "GET api/driver?saveRegistrationId": return saveRegistrationId(me(auth), q);
            case "POST api/driver?pushReceived": return pushReceived(me(auth), data(body));
            case "PUT api/driver?stopWork": return stopWork(me(auth));
            case "POST api/driver?savePhoto": return savePhoto(me(auth), (int) ql(q, "ask_id", 0), part(body, ctype, "photo"));
            case "GET api/driver/auto?getCurrentAuto": return currentAuto(me(auth));
            case "GET api/driver/options?": return options(me(auth));
            case "POST api/driver/options?": return saveOptions(me(auth), data(body));
            case "GET api/driver/profitstats?": return profitStats(me(auth), q.getOrDefault("period", "week"), (int) ql(q, "page", 0));
            case "GET api/driver/sync?": return sync(me(auth), q);
            case "POST api/driver/gps?": return gps(me(auth), data(body));
            case "GET api/driver/chat?getMessages": return chat(me(auth), ql(q, "order_id", 0));
            case "POST api/driver/chat?addMessage": return addMessage(me(auth), data(body));
            // ---- driver token: order reads ----
            case "GET api/driver/order?getFreeOrders": { Driver d = me(auth); return shortList(d, q, o -> o.isFree() && !o.delayed); }
            case "GET api/driver/order?getFreeDelayedOrders": {
                Driver d = me(auth); long district = ql(q, "district_id", 0);
                return shortList(d, q, o -> o.isFree() && o.delayed && (district == 0 || o.districtId == district));
            }
            case "GET api/driver/order?getMyDelayedOrders": { Driver d = me(auth); return shortList(d, q, o -> o.driver == d && isMyDelayed(o)); }
            case "GET api/driver/order?getDelayedOrdersDistricts": return districts(me(auth), q);
            case "GET api/driver/order?getHistoryOrders": return history(me(auth), q);
            case "GET api/driver/order?getHistoryOrderDetail": return historyDetail(me(auth), ql(q, "order_id", 0));
            case "GET api/driver/order?getOrderInfo": return orderInfo(me(auth), ql(q, "order_id", 0), qd(q, "latitude"), qd(q, "longitude"));
            case "GET api/driver/order?getOrderTrack": return track(me(auth), ql(q, "order_id", 0));
            case "POST api/driver/order?updateStatus": return updateStatus(me(auth), data(body));
            // ---- driver token: order actions ----
            case "POST api/order/driver?acceptOrder": return acceptOrder(me(auth), oid(data(body)));
            case "POST api/order/driver?cancelAcceptOrder": return cancelAcceptOrder(me(auth), oid(data(body)));
            case "POST api/order/driver?cancelAcceptSecondOrder": return cancelAcceptSecondOrder(me(auth), oid(data(body)));
            case "POST api/order/driver?cancelOrder": { JsonObject b = data(body); return cancelOrder(me(auth), oid(b), (int) num(b, "cancel_code", 0)); }
            case "POST api/order/driver?acceptFreeOrder": { JsonObject b = data(body); return acceptFreeOrder(me(auth), oid(b), (int) num(b, "arrival_time_min", 0)); }
            case "POST api/order/driver?acceptDelayedOrder": return acceptDelayedOrder(me(auth), oid(data(body)));
            case "POST api/order/driver?cancelDelayedOrder": return cancelDelayedOrder(me(auth), oid(data(body)));
            case "POST api/order/driver?confirmDelayedOrder": return confirmDelayedOrder(me(auth), oid(data(body)));
            case "POST api/order/driver?confirmChangedOrder": return confirmChangedOrder(me(auth), oid(data(body)));
            case "POST api/order/driver?cancelChangedOrder": return cancelChangedOrder(me(auth), oid(data(body)));
            case "POST api/order/driver?saveTrack": return saveTrack(me(auth), ql(q, "order_id", 0), part(body, ctype, "track"));
            default:
                return new Raw(404, envelope(404, version, null, "Unknown endpoint: " + method + " /" + path
                        + (action.isEmpty() ? "" : "?action=" + action)), "application/json; charset=utf-8");
        }
    }

    // ================= auth, ids, time =================

    private Driver me(String token) {
        Driver d = token == null ? null : tokens.get(token.trim());
        if (d == null) throw new ApiError(401, token == null || token.isBlank() ? "Authorization token is missing" : "Unknown or expired token");
        expireOffers(d);
        return d;
    }

    private Reg reg(String token) {
        Reg g = token == null ? null : regTokens.get(token.trim());
        if (g == null) throw new ApiError(401, token == null || token.isBlank() ? "Registration token is missing" : "Unknown registration token");
        return g;
    }

    private String newToken() {
        byte[] b = new byte[16]; rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String issueCode(String phone) {
        String code = String.valueOf(1000 + rnd.nextInt(9000));
        codes.put(phone, code);
        if (printSms) System.out.println("SMS to +" + phone + ": code " + code);
        return code;
    }

    private void checkCode(String phone, String code) {
        String want = codes.get(phone);
        if (want == null) throw new ApiError(400, "No SMS code was requested for +" + phone);
        if (!want.equals(code.replaceAll("\\.0+$", "").trim())) throw new ApiError(400, "Wrong SMS code");
        codes.remove(phone);
    }

    private String issueToken(Driver d) {
        if (d.token != null) tokens.remove(d.token);
        d.token = newToken();
        tokens.put(d.token, d);
        return d.token;
    }

    private long now() { return System.currentTimeMillis(); }

    private long millis() { lastMillis = Math.max(lastMillis + 1, now()); return lastMillis; }

    private static long oid(JsonObject b) {
        long id = (long) num(b, "order_id", 0);
        if (id <= 0) throw new ApiError(400, "Field 'order_id' is required");
        return id;
    }

    private Order order(long id) {
        Order o = orders.get(id);
        if (o == null) throw new ApiError(404, "Order " + id + " not found");
        return o;
    }

    private Order mine(Driver d, long id) {
        Order o = order(id);
        if (o.driver != d) throw new ApiError(403, "Order " + id + " is not assigned to you");
        return o;
    }

    private Order current(Driver d) { return d.currentId == 0 ? null : orders.get(d.currentId); }

    private static boolean isMyDelayed(Order o) { return o.delayed && o.status >= DELAYED_TAKEN && o.status <= 27; }

    private List<Order> where(Predicate<Order> p) { return orders.values().stream().filter(p).collect(Collectors.toList()); }

    /** Minutes to drive to the pickup at 30 km/h from (lat, lon), else from the driver's last GPS point; 5 when unknown. */
    private int eta(Driver d, Order o, double lat, double lon) {
        if (lat == 0 && lon == 0) { lat = d.lat; lon = d.lon; }
        if (lat == 0 && lon == 0) return 5;
        return (int) Math.max(1, Math.ceil(dist(lat, lon, o.from.lat, o.from.lon) * 2));
    }

    // ================= login (api/user) =================

    private Object preregister(String phone) {
        if (phone.isEmpty()) throw new ApiError(400, "Phone number is required");
        if (!drivers.containsKey(phone)) throw new ApiError(404, "No driver account for +" + phone + "; please register first");
        issueCode(phone);
        return obj("phone_confirmation_text", "A 4-digit code was sent by SMS to +" + phone);
    }

    private Object register(String phone, JsonObject b) {
        Driver d = drivers.get(phone);
        if (d == null) throw new ApiError(404, "No driver account for +" + phone);
        checkCode(phone, need(b, "code"));
        double lat = num(b, "latitude", 0), lon = num(b, "longitude", 0);
        if (lat != 0 || lon != 0) { d.lat = lat; d.lon = lon; }
        issueToken(d);
        return userJson(d);
    }

    private JsonObject userJson(Driver d) {
        long done = where(o -> o.driver == d && o.status == COMPLETED).size();
        return obj("id", d.id, "login", d.phone, "email", d.email, "name", d.firstName, "last_name", d.lastName,
                "personal_photo", d.photoUrl, "funds", money(d.balance), "rating", d.rating, "company_name", d.company,
                "company_inn", "", "company_certificate", d.carCertificate,
                "city", obj("id", 1, "name", CITY_NAME, "active", true, "latitude", 55.7558, "longitude", 37.6173,
                        "time_zone", "Europe/Moscow", "country_id", 1, "has_drivers", true),
                "feedback_count", (double) done, "dr_percent", String.valueOf((int) (FEE_RATE * 100)),
                "auto", List.of(autoJson(d)), "taximeter", List.of(), "last_auto", d.id, "last_taximeter", 0,
                "token", d.token, "country_id", 1, "dr_active", d.active, "promo_code", "", "active_email", "0",
                "has_license", "1", "has_balance", true);
    }

    private JsonObject autoJson(Driver d) {
        return obj("id", d.id, "driver_id", d.id, "name", d.carName, "number", d.carNumber, "year", d.carYear,
                "body_type_id", 1, "color", d.carColor, "class_auto", d.carClass, "seats", 4, "smoke", false,
                "condition", true, "pets_allowed", false, "child_seat", d.childSeat > 0, "child_seat_2", d.childSeat2 > 0,
                "baggage", true, "certificate", d.carCertificate, "active", true);
    }

    // ================= registration wizard =================

    private Object savePhone(JsonObject b) {
        String phone = digits(need(b, "phone"));
        if (phone.length() < 10) throw new ApiError(400, "Invalid phone number");
        issueCode(phone);
        return 1;
    }

    private Object confirmPhone(JsonObject b) {
        String phone = digits(need(b, "phone"));
        checkCode(phone, need(b, "code"));
        Reg g = regs.computeIfAbsent(phone, p -> new Reg(p, null));
        if (g.token != null) regTokens.remove(g.token);
        g.token = newToken();
        regTokens.put(g.token, g);
        return obj("token", g.token);
    }

    private static JsonObject brandJson(String[] b) {
        return obj("id", Integer.parseInt(b[0]), "name", b[1], "popular", b[2].equals("1"));
    }

    private static String[] brand(int id) {
        for (String[] b : BRANDS) if (Integer.parseInt(b[0]) == id) return b;
        return null;
    }

    private static List<JsonObject> models(int brandId) {
        String[] b = brand(brandId);
        if (b == null) throw new ApiError(404, "Unknown brand " + brandId);
        String[] names = b[3].split(",");
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) out.add(obj("id", brandId * 100 + i + 1, "name", names[i], "popular", i == 0));
        return out;
    }

    private static List<Integer> years() {
        int y = LocalDate.now(Z).getYear();
        List<Integer> out = new ArrayList<>();
        for (int i = y; i >= y - 20; i--) out.add(i);
        return out;
    }

    private JsonObject regData(Reg g) {
        String[] b = brand(g.brandId);
        JsonObject model = b == null ? null : models(g.brandId).stream().filter(m -> m.get("id").getAsInt() == g.modelId).findFirst().orElse(null);
        return obj("phone", g.phone, "email", g.email,
                "city", obj("id", 1, "name", CITY_NAME, "minimal_auto_year", LocalDate.now(Z).getYear() - 20,
                        "agreement_link", "", "terms_link", "", "bold", false),
                "first_name", g.firstName, "last_name", g.lastName, "middle_name", g.middleName, "birthdate", g.birthdate,
                "passport_number", g.passportNumber, "passport_country", g.passportCountry,
                "driver_license_number", g.licenseNumber, "driver_license_issued_at", g.licenseDate,
                "auto_name", g.autoName, "auto_number", g.autoNumber, "auto_color", g.autoColor, "auto_year", g.autoYear,
                "auto_brand", b == null ? null : brandJson(b), "auto_model", model,
                "photos_loaded", new ArrayList<>(g.photos.keySet()), "status", g.status, "message", g.message);
    }

    private Object saveDriver(Reg g, JsonObject b) {
        g.firstName = need(b, "name"); g.lastName = need(b, "last_name"); g.birthdate = need(b, "birthdate");
        g.middleName = Objects.requireNonNullElse(str(b, "middle_name"), "");
        if (str(b, "email") != null) g.email = str(b, "email");
        return 1;
    }

    private Object saveLicense(Reg g, JsonObject b) {
        g.licenseNumber = need(b, "driver_license_number"); g.licenseDate = need(b, "driver_license_issued_at");
        return obj("driver_license_number", g.licenseNumber, "driver_license_issued_at", g.licenseDate);
    }

    private Object savePassport(Reg g, JsonObject b) {
        g.passportNumber = need(b, "passport_number"); g.passportCountry = need(b, "passport_country");
        return obj("passport_number", g.passportNumber, "passport_country", g.passportCountry);
    }

    private Object saveAuto(Reg g, JsonObject b) {
        int brandId = (int) num(b, "auto_brand_id", 0), modelId = (int) num(b, "auto_model_id", 0), year = (int) num(b, "auto_year", 0);
        if (models(brandId).stream().noneMatch(m -> m.get("id").getAsInt() == modelId))
            throw new ApiError(400, "Model " + modelId + " does not belong to brand " + brandId);
        if (!years().contains(year)) throw new ApiError(400, "Car year " + year + " is not accepted");
        g.autoNumber = need(b, "auto_number"); g.autoColor = need(b, "auto_color");
        g.autoName = Objects.requireNonNullElse(str(b, "auto_name"), "");
        g.brandId = brandId; g.modelId = modelId; g.autoYear = year;
        g.econom = bool(b, "is_econom"); g.comfort = bool(b, "is_comfort"); g.comfortPlus = bool(b, "is_comfort_plus");
        return 1;
    }

    private Object uploadPhoto(Reg g, String photoId, byte[] bytes) {
        if (photoId == null || !PHOTO_IDS.contains(photoId)) throw new ApiError(400, "Unknown photo_id '" + photoId + "'");
        if (bytes.length == 0) throw new ApiError(400, "Photo file is empty");
        g.photos.put(photoId, bytes);
        return g.photos.size();
    }

    private Object downloadPhoto(String auth, String photoId, String version) {
        Reg g;
        try { g = reg(auth); } catch (ApiError e) { return new Raw(401, envelope(401, version, null, e.getMessage()), "application/json"); }
        byte[] p = photoId == null ? null : g.photos.get(photoId);
        if (p == null) return new Raw(404, envelope(404, version, null, "No photo '" + photoId + "' uploaded"), "application/json");
        return new Raw(200, p, "image/jpeg");
    }

    private Object completeRegistration(Reg g) {
        List<String> missing = new ArrayList<>();
        if (g.firstName.isEmpty()) missing.add("driver data");
        if (g.autoNumber.isEmpty()) missing.add("car");
        if (g.licenseNumber.isEmpty()) missing.add("driver license");
        if (g.passportNumber.isEmpty()) missing.add("passport");
        if (!missing.isEmpty()) throw new ApiError(400, "Registration is incomplete, missing: " + String.join(", ", missing));
        g.status = 2;
        g.message = "Your application is under review";
        Driver d = drivers.get(g.phone);
        if (d == null) {
            d = newDriver(g.phone, g.firstName, g.lastName);
            d.active = false;
        }
        d.middleName = g.middleName; d.email = g.email;
        d.carName = g.autoName.isEmpty() ? brand(g.brandId)[1] : g.autoName;
        d.carNumber = g.autoNumber; d.carColor = g.autoColor; d.carYear = g.autoYear;
        d.carClass = g.comfortPlus ? 3 : g.comfort ? 2 : 1;
        d.classes.clear();
        for (int c = 1; c <= d.carClass; c++) d.classes.add(c);
        return obj("text", "Thank you, " + g.firstName + "! Your application has been sent for review. We will contact you at +" + g.phone + ".");
    }

    // ================= profile, money, push, work =================

    private Object profileInfo(Driver d) {
        return obj("photo_url", d.photoUrl, "first_name", d.firstName, "last_name", d.lastName, "company_name", d.company,
                "rating", (int) Math.round(d.rating), "show_my_tax", false);
    }

    private List<Order> done(Driver d, long fromMs, long toMs) {
        return where(o -> o.driver == d && o.status == COMPLETED && (fromMs <= 0 || o.doneAt >= fromMs) && (toMs <= 0 || o.doneAt <= toMs));
    }

    private Object profit(Driver d, Map<String, String> q) {
        LocalDate from = parseDay(q.get("date_start"), "yyyy-MM-dd"), to = parseDay(q.get("date_end"), "yyyy-MM-dd");
        double sum = where(o -> o.driver == d && o.status == COMPLETED && inRange(o.doneAt, from, to)).stream().mapToDouble(o -> o.driverPrice).sum();
        return obj("profit", Math.round(sum * 100) / 100.0);
    }

    private Object report(Driver d, Map<String, String> q) {
        long from = ql(q, "date_start", 0) * 1000, to = ql(q, "date_end", 0) * 1000;
        List<Order> done = done(d, from, to);
        Predicate<Long> in = t -> (from <= 0 || t >= from) && (to <= 0 || t <= to);
        long offered = d.offers.stream().filter(in).count(), skipped = d.skips.stream().filter(in).count();
        long canceled = where(o -> o.driver == d && o.canceled && in.test(o.doneAt)).size();
        long all = done.size() + skipped + canceled;
        return obj("offered", offered, "count", done.size(), "km", done.stream().mapToDouble(Order::km).sum(),
                "runtime", done.stream().mapToDouble(Order::runtime).sum(), "price", done.stream().mapToDouble(o -> o.total).sum(),
                "cash_amount", done.stream().filter(o -> o.cash).mapToDouble(o -> o.total).sum(),
                "account_amount", done.stream().filter(o -> !o.cash).mapToDouble(o -> o.total).sum(),
                "private_amount", 0, "friends_amount", 0, "total_amount", done.stream().mapToDouble(o -> o.driverPrice).sum(),
                "rush", 0, "simple", done.size(), "skipped", skipped, "complete_percent", all == 0 ? 0 : Math.round(done.size() * 100.0 / all));
    }

    private Object transactions(Driver d, Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : done(d, ql(q, "date_start", 0) * 1000, ql(q, "date_end", 0) * 1000))
            out.add(obj("order_id", o.id, "date_created", o.doneAt / 1000, "amount", o.cash ? -o.fee : o.driverPrice,
                    "type", o.cash ? 1 : 2, "cash", o.cash, "calculation_id", o.cash ? 1 : 2,
                    "type_string", o.cash ? "Service fee (cash order)" : "Card order payout"));
        out.sort(Comparator.comparingLong(o -> o.get("date_created").getAsLong()));
        if (!"asc".equalsIgnoreCase(q.get("order"))) Collections.reverse(out);
        return out;
    }

    private Object saveRegistrationId(Driver d, Map<String, String> q) {
        String t = q.get("registration_id");
        if (t == null || t.isBlank()) throw new ApiError(400, "Query 'registration_id' is required");
        d.pushToken = t; d.appsflyerUid = q.get("appsflyer_device_uid");
        return 1;
    }

    private Object pushReceived(Driver d, JsonObject b) {
        d.pushLog.add(need(b, "data"));
        return d.pushLog.size();
    }

    private Object stopWork(Driver d) {
        Order cur = current(d);
        if (cur != null && cur.status != OFFER) throw new ApiError(409, "Finish order " + cur.id + " before stopping work");
        if (cur != null) { release(cur); d.currentId = 0; d.skips.add(now()); }
        d.online = false;
        return 1;
    }

    private JsonObject askJson(Ask a) {
        return obj("ask_id", a.id, "dialog_id", a.id, "message", a.message, "example", a.example, "photo_thumb", 0);
    }

    private Object savePhoto(Driver d, int askId, byte[] bytes) {
        Ask a = d.asks.stream().filter(x -> x.id == askId).findFirst().orElseThrow(() -> new ApiError(404, "No open photo request " + askId));
        if (bytes.length == 0) throw new ApiError(400, "Photo file is empty");
        d.asks.remove(a);
        carPhotos.put(askId, bytes);
        return obj("ask_photo", d.asks.isEmpty() ? null : askJson(d.asks.peek()));
    }

    private Object currentAuto(Driver d) {
        return obj("id", d.id, "name", d.carName, "number", d.carNumber, "body_type_id", 1, "color", d.carColor,
                "class_auto", d.carClass, "seats", 4, "smoke", false, "condition", true, "pets_allowed", false,
                "child_seat", d.childSeat > 0, "year", d.carYear, "baggage", true, "certificate", d.carCertificate);
    }

    // ================= options and statistics =================

    private Object options(Driver d) {
        List<JsonObject> avail = new ArrayList<>();
        CLASSES.forEach((id, name) -> { if (id <= d.carClass) avail.add(obj("id", id, "name", name)); });
        return obj("available_class_auto", avail, "class_auto", new ArrayList<>(d.classes), "accept_trips", d.acceptTrips,
                "child_seat", d.childSeat, "child_seat_2", d.childSeat2, "disabled_help", d.disabledHelp,
                "disabled_dog", d.disabledDog, "disabled_wheelchair", d.disabledWheelchair, "show_special_options", 0);
    }

    private Object saveOptions(Driver d, JsonObject b) {
        if (b.has("class_auto") && b.get("class_auto").isJsonArray()) {
            Set<Integer> ids = new TreeSet<>();
            for (JsonElement e : b.getAsJsonArray("class_auto")) {
                int id = e.getAsInt();
                if (!CLASSES.containsKey(id) || id > d.carClass) throw new ApiError(400, "Class " + id + " is not available for your car");
                ids.add(id);
            }
            d.classes.clear(); d.classes.addAll(ids);
        }
        d.acceptTrips = (int) num(b, "accept_trips", d.acceptTrips);
        d.childSeat = (int) num(b, "child_seat", d.childSeat);
        d.childSeat2 = (int) num(b, "child_seat_2", d.childSeat2);
        d.disabledHelp = (int) num(b, "disabled_help", d.disabledHelp);
        d.disabledDog = (int) num(b, "disabled_dog", d.disabledDog);
        d.disabledWheelchair = (int) num(b, "disabled_wheelchair", d.disabledWheelchair);
        return d.classes.size();
    }

    /** Profit by week/month/year; page 0 is the current period, page n is n periods back. */
    private Object profitStats(Driver d, String period, int page) {
        LocalDate today = LocalDate.now(Z), start, end;
        switch (period) {
            case "month" -> { start = today.withDayOfMonth(1).minusMonths(page); end = start.plusMonths(1).minusDays(1); }
            case "year" -> { start = today.withDayOfYear(1).minusYears(page); end = start.plusYears(1).minusDays(1); }
            default -> { start = today.with(DayOfWeek.MONDAY).minusWeeks(page); end = start.plusDays(6); }
        }
        List<Order> done = where(o -> o.driver == d && o.status == COMPLETED && inRange(o.doneAt, start, end));
        Map<String, Double> chart = new LinkedHashMap<>();
        boolean year = period.equals("year");
        for (LocalDate x = start; !x.isAfter(end); x = year ? x.plusMonths(1) : x.plusDays(1))
            chart.put(label(x, period), 0.0);
        for (Order o : done) chart.merge(label(day(o.doneAt), period), o.driverPrice, Double::sum);
        double gross = done.stream().mapToDouble(o -> o.total).sum(), net = done.stream().mapToDouble(o -> o.driverPrice).sum();
        List<JsonObject> points = new ArrayList<>();
        chart.forEach((k, v) -> points.add(obj("text", k, "value", Math.round(v * 100) / 100.0)));
        return obj("title", dmy(start) + " - " + dmy(end), "total", money(net), "chart", points,
                "gross", obj("title", "Gross income", "value", money(gross)),
                "details", List.of(obj("title", "Orders", "subtitle", "completed", "value", String.valueOf(done.size())),
                        obj("title", "Distance", "subtitle", "km", "value", String.format(Locale.US, "%.1f", done.stream().mapToDouble(Order::km).sum())),
                        obj("title", "Service fee", "subtitle", (int) (FEE_RATE * 100) + "%", "value", money(gross - net))),
                "net", obj("title", "Net income", "value", money(net)));
    }

    private static String dmy(LocalDate x) { return String.format("%02d.%02d.%d", x.getDayOfMonth(), x.getMonthValue(), x.getYear()); }

    private static String label(LocalDate x, String period) {
        return switch (period) {
            case "month" -> String.valueOf(x.getDayOfMonth());
            case "year" -> x.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
            default -> x.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
        };
    }

    // ================= sync, gps, dispatch =================

    private void offer(Order o, Driver d) { o.driver = d; o.status = OFFER; o.offeredAt = now(); d.offers.add(o.offeredAt); }

    /** Puts an order back into the free pool (no longer queued for dispatch). */
    private void release(Order o) {
        o.driver = null; o.status = FREE; o.dispatch = false; o.changed = false;
        o.offeredAt = o.acceptedAt = o.arrivedAt = o.inCarAt = 0; o.arrivalMin = 0; o.track.clear();
    }

    /** Offers that were not answered within offerSeconds (+5 s grace) go back to the free pool and count as skipped. */
    private void expireOffers(Driver d) {
        long limit = now() - (offerSeconds + 5) * 1000L;
        Order cur = current(d);
        if (cur != null && cur.status == OFFER && cur.offeredAt < limit) { release(cur); d.currentId = 0; d.skips.add(now()); }
        Order sec = d.secondOfferId == 0 ? null : orders.get(d.secondOfferId);
        if (sec != null && sec.offeredAt < limit) { release(sec); d.secondOfferId = 0; d.skips.add(now()); }
    }

    /** An online driver gets the first queued order of an enabled class: as the offer when idle, as a second-order offer while the client is in the car. */
    private void dispatch(Driver d) {
        if (!d.online) return;
        Order cur = current(d);
        boolean idle = cur == null, second = cur != null && cur.status == IN_CAR && d.secondOfferId == 0 && d.queuedId == 0;
        if (!idle && !second) return;
        Order next = orders.values().stream().filter(o -> o.dispatch && o.isFree() && d.classes.contains(o.cls)).findFirst().orElse(null);
        if (next == null) return;
        offer(next, d);
        if (idle) d.currentId = next.id; else d.secondOfferId = next.id;
    }

    private Object sync(Driver d, Map<String, String> q) {
        if (q.containsKey("work")) d.online = Boolean.parseBoolean(q.get("work"));
        dispatch(d);
        Order cur = current(d);
        List<Long> free = where(o -> o.isFree() && !o.delayed).stream().map(o -> o.id).toList();
        List<Long> delayed = where(o -> o.isFree() && o.delayed).stream().map(o -> o.id).toList();
        Order ask = orders.values().stream().filter(o -> o.driver == d && (o.status == DELAYED_ASK_CONFIRM || o.status == DELAYED_CHANGED)).findFirst().orElse(null);
        long left = cur == null || cur.status != ARRIVED ? 0 : Math.max(0, cancelAfterWaitSeconds - (now() - cur.arrivedAt) / 1000);
        JsonObject r = obj("order_status", cur == null ? 0 : cur.status, "order_id", cur == null ? 0 : cur.id,
                "free_orders_count", free.size(), "free_orders_ids", free, "delayed_orders_ids", delayed,
                "delayed_orders_count", delayed.size(), "my_delayed_orders_count", where(o -> o.driver == d && isMyDelayed(o)).size(),
                "can_finish_order", cur != null && cur.status == IN_CAR ? 1 : 0, "second_order_id", d.secondOfferId,
                "delayed_order_id", ask == null ? 0 : ask.id, "delayed_order_status", ask == null ? 0 : ask.status,
                "need_update_order", d.needUpdate, "support_phone", SUPPORT_PHONE,
                "cancel_order_available", cur != null && cur.status == ARRIVED && left == 0, "cancel_order_available_time_left", left,
                "ask_photo", d.asks.isEmpty() ? null : askJson(d.asks.peek()), "milliseconds", millis());
        d.needUpdate = false;
        return r;
    }

    private Object gps(Driver d, JsonObject b) {
        if (!b.has("latitude") || !b.has("longitude")) throw new ApiError(400, "Fields 'latitude' and 'longitude' are required");
        d.lat = num(b, "latitude", 0); d.lon = num(b, "longitude", 0); d.speed = (float) num(b, "speed", 0);
        Order cur = current(d);
        if (cur != null && cur.status >= ACCEPTED && cur.status <= IN_CAR) cur.track.add(new double[]{d.lat, d.lon});
        return 1;
    }

    // ================= order reads =================

    private List<JsonObject> shortList(Driver d, Map<String, String> q, Predicate<Order> p) {
        int cls = (int) ql(q, "class_auto", 0);
        LocalDate from = parseDay(q.get("start_date"), "dd.MM.yyyy"), to = parseDay(q.get("end_date"), "dd.MM.yyyy");
        return where(p.and(o -> (cls == 0 || o.cls == cls) && inRange(o.timeWhen, from, to))).stream()
                .sorted(Comparator.comparingLong(o -> o.timeWhen)).map(o -> shortJson(d, o)).toList();
    }

    private JsonObject shortJson(Driver d, Order o) {
        return obj("id", o.id, "time_when", fmt(o.timeWhen, "dd.MM.yyyy HH:mm"), "time_when_string", when(o.timeWhen),
                "price", money(o.status == COMPLETED ? o.total : o.price), "address", o.from.address,
                "address_to", o.to.stream().map(p -> p.address).toList(), "class_auto", o.cls,
                "class_auto_name", CLASSES.get(o.cls), "km", o.km(), "runtime", o.runtime(),
                "seen", o.seenBy.contains(d.phone), "is_canceled", o.canceled);
    }

    private Object districts(Driver d, Map<String, String> q) {
        List<JsonObject> all = shortList(d, q, o -> o.isFree() && o.delayed);
        Set<Long> ids = all.stream().map(j -> j.get("id").getAsLong()).collect(Collectors.toSet());
        List<JsonObject> out = new ArrayList<>();
        DISTRICTS.forEach((id, name) -> {
            List<Order> in = where(o -> ids.contains(o.id) && o.districtId == id);
            long seen = in.stream().filter(o -> o.seenBy.contains(d.phone)).count();
            out.add(obj("id", id, "name", name, "total_orders", in.size(), "viewed_orders", seen, "not_viewed_orders", in.size() - seen));
        });
        return out;
    }

    private Object history(Driver d, Map<String, String> q) {
        int cls = (int) ql(q, "class_auto", 0), page = (int) ql(q, "page", 0), size = 20;
        LocalDate from = parseDay(q.get("start_date"), "dd.MM.yyyy"), to = parseDay(q.get("end_date"), "dd.MM.yyyy");
        List<Order> all = where(o -> o.driver == d && (o.status == COMPLETED || o.canceled) && (cls == 0 || o.cls == cls) && inRange(o.doneAt, from, to));
        all.sort(Comparator.comparingLong((Order o) -> o.doneAt).reversed());
        List<JsonObject> items = all.stream().skip((long) page * size).limit(size).map(o -> shortJson(d, o)).toList();
        return obj("orders", items, "has_next_page", (long) (page + 1) * size < all.size());
    }

    private JsonObject fromJson(Order o) {
        return obj("latitude", o.from.lat, "longitude", o.from.lon, "city_id", 1, "city_name", CITY_NAME, "address", o.from.address,
                "body", "", "building", "", "entrance", "", "comment", o.comment,
                "arrived_in", o.arrivalMin > 0 ? o.arrivalMin + " min" : "", "arrived_at", fmt(o.arrivedAt, "HH:mm"),
                "placard_text", "", "additional_phone", "");
    }

    private List<JsonObject> toJson(Order o) {
        List<JsonObject> out = new ArrayList<>();
        for (Point p : o.to)
            out.add(obj("address", p.address, "delivery_comment", "", "latitude", p.lat, "longitude", p.lon, "arrived_in", "",
                    "arrived_at", p == o.to.get(o.to.size() - 1) ? fmt(o.doneAt, "HH:mm") : "", "recipient_name", "", "recipient_phone", ""));
        return out;
    }

    private Object orderInfo(Driver d, long id, double lat, double lon) {
        Order o = order(id);
        if (!o.isFree() && o.driver != d) throw new ApiError(404, "Order " + id + " not found");
        o.seenBy.add(d.phone);
        int eta = o.arrivalMin > 0 ? o.arrivalMin : eta(d, o, lat, lon);
        return obj("id", o.id, "status_id", o.status, "km", o.km(), "runtime", o.runtime(), "passengers_count", o.passengers,
                "class_auto", o.cls, "class_auto_name", CLASSES.get(o.cls), "delayed", o.delayed,
                "calculation_id", o.cash ? 1 : 2, "calculation", o.cash ? "Cash" : "Card", "mask_client_phone", false,
                "distance_seconds", eta * 60, "address_from", fromJson(o), "time_when_string", when(o.timeWhen),
                "time_when_string_alt", fmt(o.timeWhen, "dd.MM.yyyy HH:mm"), "address_to", toJson(o), "options_comment", o.comment,
                "add_info_price", (int) Math.round(o.status == COMPLETED ? o.total : o.price), "recommended_arrival_time", eta,
                "client", obj("id", (int) o.id, "name", o.clientName, "add_number", String.valueOf(o.id % 10000), "phone", o.clientPhone),
                "accept_time_seconds", offerSeconds, "trip_on_tolls", o.onTolls || o.toll > 0, "date_when_str", fmt(o.timeWhen, "dd.MM.yyyy"),
                "time_when_str", fmt(o.timeWhen, "HH:mm"), "show_complete_page", o.status == COMPLETED);
    }

    private Object historyDetail(Driver d, long id) {
        Order o = mine(d, id);
        if (o.status != COMPLETED && !o.canceled) throw new ApiError(409, "Order " + id + " is not finished yet");
        long toAddr = o.arrivedAt > 0 && o.acceptedAt > 0 ? (o.arrivedAt - o.acceptedAt) / 60000 : 0;
        long ride = o.inCarAt > 0 && o.doneAt > o.inCarAt ? (o.doneAt - o.inCarAt) / 60000 : 0;
        return obj("id", (int) o.id, "date", fmt(o.doneAt, "dd.MM.yyyy"), "class_auto", o.cls, "address_from", fromJson(o),
                "time_to_start", fmt(o.acceptedAt, "HH:mm"), "time_start", fmt(o.inCarAt, "HH:mm"), "address_to", toJson(o),
                "address_end", o.to.isEmpty() ? "" : o.to.get(o.to.size() - 1).address, "actual_time_to_end", fmt(o.doneAt, "HH:mm"),
                "status", o.canceled ? "Canceled" : "Completed", "time_total", ride + " min", "time_to_address", toAddr + " min",
                "multiplier", 1.0, "price", money(o.total), "paid_waiting", money(o.waitPaid),
                "fee_rate", (int) (FEE_RATE * 100) + "%", "fee", money(o.fee), "price_driver", money(o.driverPrice),
                "km_in", String.valueOf(o.km()), "km_out", "0", "km_total", o.km(),
                "calculation_id", o.cash ? 1 : 2, "calculation", o.cash ? "Cash" : "Card");
    }

    private Object track(Driver d, long id) {
        Order o = mine(d, id);
        JsonArray out = new JsonArray();
        for (double[] p : o.savedTrack != null ? o.savedTrack : o.track) { JsonArray a = new JsonArray(); a.add(p[0]); a.add(p[1]); out.add(a); }
        return out;
    }

    private Object chat(Driver d, long id) {
        return mine(d, id).chat;
    }

    private Object addMessage(Driver d, JsonObject b) {
        Order o = mine(d, oid(b));
        addChat(o, 2, need(b, "message"));
        return null;
    }

    private void addChat(Order o, int type, String text) {
        long t = now();
        o.chat.add(obj("id", nextChatId++, "order_id", o.id, "type", type, "date_created", fmt(t, "yyyy-MM-dd HH:mm:ss"), "date", fmt(t, "HH:mm"), "message", text));
    }

    // ================= order actions =================

    private Object updateStatus(Driver d, JsonObject b) {
        long id = oid(b);
        Order o = mine(d, id);
        if (d.currentId != id) throw new ApiError(409, "Order " + id + " is not your current order");
        int target = num(b, "complete", 0) > 0 ? COMPLETED : num(b, "client_in_car", 0) > 0 ? IN_CAR : num(b, "wait_client", 0) > 0 ? ARRIVED : 0;
        if (target == 0) throw new ApiError(400, "One of 'wait_client', 'client_in_car', 'complete' must be set");
        if (o.status == OFFER) throw new ApiError(409, "Accept order " + id + " first");
        if (target < o.status) throw new ApiError(409, "Order " + id + " is already in status " + o.status);
        if (target == o.status) return o.status;
        if (target == COMPLETED && o.status != IN_CAR) throw new ApiError(409, "The client is not in the car yet");
        long t = now();
        if (o.arrivedAt == 0) o.arrivedAt = t;
        if (target >= IN_CAR && o.inCarAt == 0) o.inCarAt = t;
        o.status = target;
        if (target == COMPLETED) {
            o.waitSec = (int) num(b, "time_wait_runtime", 0);
            o.toll = num(b, "toll_price", 0);
            o.waitPaid = Math.round(o.waitSec / 60.0 * WAIT_PRICE_PER_MIN * 100) / 100.0;
            o.total = o.price + o.waitPaid + o.toll;
            o.fee = Math.round(o.total * FEE_RATE * 100) / 100.0;
            o.driverPrice = o.total - o.fee;
            d.balance += o.cash ? -o.fee : o.driverPrice;
            o.doneAt = t;
            d.currentId = d.queuedId; d.queuedId = 0;
        }
        return o.status;
    }

    private Object acceptOrder(Driver d, long id) {
        Order o = order(id);
        if (d.secondOfferId == id) return takeSecond(d, o, 0);
        if (d.currentId != id || o.status != OFFER) throw new ApiError(409, "Order " + id + " is not offered to you");
        o.status = ACCEPTED; o.acceptedAt = now(); o.arrivalMin = eta(d, o, 0, 0);
        return o.status;
    }

    private Object takeSecond(Driver d, Order o, int min) {
        d.secondOfferId = 0; d.queuedId = o.id;
        o.status = ACCEPTED; o.acceptedAt = now(); o.arrivalMin = min > 0 ? min : eta(d, o, 0, 0);
        return o.status;
    }

    private Object cancelAcceptOrder(Driver d, long id) {
        Order o = order(id);
        if (d.currentId != id || o.status != OFFER) throw new ApiError(409, "Order " + id + " is not offered to you");
        release(o); d.currentId = 0; d.skips.add(now());
        return FREE;
    }

    private Object cancelAcceptSecondOrder(Driver d, long id) {
        Order o = order(id);
        if (d.secondOfferId == id) { d.secondOfferId = 0; d.skips.add(now()); }
        else if (d.queuedId == id) d.queuedId = 0;
        else throw new ApiError(409, "Order " + id + " is not your second order");
        release(o);
        return FREE;
    }

    private Object cancelOrder(Driver d, long id, int code) {
        Order o = mine(d, id);
        if (d.currentId != id && d.queuedId != id) throw new ApiError(409, "Order " + id + " is not active");
        if (o.status == OFFER) throw new ApiError(409, "Order " + id + " is only offered; refuse it with cancelAcceptOrder");
        if (o.status == IN_CAR) throw new ApiError(409, "Cannot cancel order " + id + ": the client is in the car");
        o.canceled = true; o.status = CANCELED; o.cancelCode = code; o.doneAt = now();
        if (d.currentId == id) { d.currentId = d.queuedId; d.queuedId = 0; } else d.queuedId = 0;
        return o.status;
    }

    private Object acceptFreeOrder(Driver d, long id, int min) {
        Order o = order(id);
        if (d.secondOfferId == id) return takeSecond(d, o, min);
        if (!o.isFree()) throw new ApiError(409, "Order " + id + " is already taken");
        if (o.delayed) throw new ApiError(400, "Order " + id + " is a pre-order; use acceptDelayedOrder");
        Order cur = current(d);
        if (cur == null) d.currentId = id;
        else if (cur.status == IN_CAR && d.queuedId == 0) d.queuedId = id;
        else throw new ApiError(409, "You already have an active order");
        o.driver = d; o.status = ACCEPTED; o.acceptedAt = now(); o.arrivalMin = min > 0 ? min : eta(d, o, 0, 0);
        return o.status;
    }

    private Object acceptDelayedOrder(Driver d, long id) {
        Order o = order(id);
        if (!o.delayed) throw new ApiError(400, "Order " + id + " is not a pre-order; use acceptFreeOrder");
        if (!o.isFree()) throw new ApiError(409, "Order " + id + " is already taken");
        o.driver = d; o.status = DELAYED_TAKEN; o.acceptedAt = now();
        return o.status;
    }

    private Object cancelDelayedOrder(Driver d, long id) {
        Order o = mine(d, id);
        if (!isMyDelayed(o)) throw new ApiError(409, "Order " + id + " is not one of your pre-orders");
        release(o);
        return FREE;
    }

    private Object confirmDelayedOrder(Driver d, long id) {
        Order o = mine(d, id);
        if (o.status != DELAYED_ASK_CONFIRM && o.status != DELAYED_CHANGED) throw new ApiError(409, "Order " + id + " does not wait for confirmation");
        int untilStart = (int) Math.max(0, (o.timeWhen - now()) / 60000);
        if (o.status == DELAYED_CHANGED) { o.status = DELAYED_TAKEN; o.changed = false; return obj("arrival_time_min", untilStart); }
        if (current(d) == null) {
            d.currentId = id; o.status = ACCEPTED; o.acceptedAt = now(); o.arrivalMin = eta(d, o, 0, 0);
            return obj("arrival_time_min", o.arrivalMin);
        }
        o.status = DELAYED_CONFIRMED;
        return obj("arrival_time_min", untilStart);
    }

    private Object confirmChangedOrder(Driver d, long id) {
        Order o = mine(d, id);
        if (!o.changed) throw new ApiError(409, "Order " + id + " has no pending changes");
        o.changed = false;
        if (o.status == DELAYED_CHANGED) o.status = DELAYED_TAKEN;
        return o.status;
    }

    private Object cancelChangedOrder(Driver d, long id) {
        Order o = mine(d, id);
        if (!o.changed) throw new ApiError(409, "Order " + id + " has no pending changes");
        if (o.status == IN_CAR) throw new ApiError(409, "Cannot drop order " + id + ": the client is in the car");
        if (d.currentId == id) { d.currentId = d.queuedId; d.queuedId = 0; }
        if (d.queuedId == id) d.queuedId = 0;
        release(o);
        return FREE;
    }

    /** Stores an uploaded CSV track; rows are (seconds, lat, lon) as the app writes them, or (lat, lon). */
    private Object saveTrack(Driver d, long id, byte[] csv) {
        Order o = mine(d, id);
        List<double[]> pts = new ArrayList<>();
        for (String line : new String(csv, StandardCharsets.UTF_8).split("\\R")) {
            String[] c = line.replace("\"", "").split("[,;]");
            try {
                if (c.length >= 3) pts.add(new double[]{Double.parseDouble(c[1].trim()), Double.parseDouble(c[2].trim())});
                else if (c.length == 2) pts.add(new double[]{Double.parseDouble(c[0].trim()), Double.parseDouble(c[1].trim())});
            } catch (NumberFormatException ignored) { /* header or junk row */ }
        }
        o.savedTrack = pts;
        return pts.size();
    }

    // ================= seeding and inspection (for tests and the start runner) =================

    private Driver newDriver(String phone, String firstName, String lastName) {
        Driver d = new Driver(nextDriverId++, phone);
        d.firstName = firstName; d.lastName = lastName;
        d.carName = "Kia Rio"; d.carNumber = "X000XX77"; d.carColor = "White"; d.carYear = 2019; d.carClass = 1;
        d.classes.add(1);
        drivers.put(phone, d);
        return d;
    }

    /** Creates the demo driver (DEMO_PHONE; Comfort car, classes Econom+Comfort, balance 1500), two free orders, three pre-orders (one per district, tomorrow) and one order queued for dispatch; returns the demo phone. Calling it again does nothing. */
    public synchronized String seedDemo() {
        if (drivers.containsKey(DEMO_PHONE)) return DEMO_PHONE;
        Driver d = newDriver(DEMO_PHONE, "Ivan", "Petrov");
        d.company = "Demo Taxi Park"; d.balance = 1500; d.rating = 4.8; d.lat = 55.7558; d.lon = 37.6173;
        d.carName = "Hyundai Solaris"; d.carNumber = "A123BC77"; d.carYear = 2020; d.carClass = 2; d.classes.add(2);
        addFreeOrder("Tverskaya st, 1", 55.7575, 37.6130, "Arbat st, 10", 55.7520, 37.5930, 450, 1);
        addFreeOrder("Leninsky pr, 30", 55.7080, 37.5850, "Vnukovo airport", 55.6010, 37.2670, 1800, 2);
        long t = LocalDate.now(Z).plusDays(1).atTime(LocalTime.of(9, 0)).atZone(Z).toInstant().toEpochMilli();
        addDistrictOrder(1, t, "Nikolskaya st, 4", 55.7580, 37.6230, "Kursky station", 55.7580, 37.6610, 500, 1);
        addDistrictOrder(2, t + 2 * 3600_000L, "Dmitrovskoe sh, 100", 55.8790, 37.5450, "Sheremetyevo airport", 55.9730, 37.4140, 1500, 1);
        addDistrictOrder(3, t + 4 * 3600_000L, "Domodedovo airport", 55.4140, 37.8990, "Tverskaya st, 7", 55.7570, 37.6120, 2200, 2);
        offerOrder("Kievsky station", 55.7430, 37.5660, "Red Square", 55.7539, 37.6208, 600, 1);
        return DEMO_PHONE;
    }

    /** Creates a driver account (Econom car "Kia Rio", class 1 enabled) for the phone (digits are kept); returns its id. */
    public synchronized long addDriver(String phone, String firstName, String lastName) {
        String p = digits(phone);
        if (drivers.containsKey(p)) throw new IllegalArgumentException("Driver +" + p + " exists");
        return newDriver(p, firstName, lastName).id;
    }

    private Order newOrder(boolean delayed, int cls, long when, String from, double fLat, double fLon, String to, double tLat, double tLon, double price) {
        if (!CLASSES.containsKey(cls)) throw new IllegalArgumentException("Unknown class " + cls);
        Order o = new Order(nextOrderId++);
        o.delayed = delayed; o.cls = cls; o.createdAt = now(); o.timeWhen = when; o.price = price;
        o.from = new Point(from, fLat, fLon); if (to != null) o.to.add(new Point(to, tLat, tLon));
        o.clientName = "Client " + o.id; o.clientPhone = "+7900" + String.format("%07d", o.id);
        o.cash = o.id % 2 == 1;
        orders.put(o.id, o);
        return o;
    }

    /** Adds a free current order (listed by getFreeOrders, counted in sync); car class 1..3; a null destination is an order by taximeter; returns its id. Odd ids are cash, even ids card. */
    public synchronized long addFreeOrder(String from, double fromLat, double fromLon, String to, double toLat, double toLon, double price, int classAuto) {
        return newOrder(false, classAuto, now(), from, fromLat, fromLon, to, toLat, toLon, price).id;
    }

    /** Adds a free pre-order (delayed order) in district 1..3 for the given pickup time; returns its id. */
    public synchronized long addDistrictOrder(int districtId, long timeWhenMillis, String from, double fromLat, double fromLon,
                                              String to, double toLat, double toLon, double price, int classAuto) {
        if (!DISTRICTS.containsKey(districtId)) throw new IllegalArgumentException("Unknown district " + districtId);
        Order o = newOrder(true, classAuto, timeWhenMillis, from, fromLat, fromLon, to, toLat, toLon, price);
        o.districtId = districtId;
        return o.id;
    }

    /** Adds an order the driver completed at doneAtMillis (fare = price, paid in cash for odd ids) along the track points {lat, lon}; returns its id. */
    public synchronized long addCompletedOrder(String phone, long doneAtMillis, String from, double fromLat, double fromLon,
                                               String to, double toLat, double toLon, double price, int classAuto, double[]... track) {
        Driver d = driver(phone);
        Order o = newOrder(false, classAuto, doneAtMillis - 1_800_000L, from, fromLat, fromLon, to, toLat, toLon, price);
        o.driver = d; o.status = COMPLETED; o.doneAt = doneAtMillis;
        o.acceptedAt = doneAtMillis - 1_800_000L; o.arrivedAt = doneAtMillis - 1_200_000L; o.inCarAt = doneAtMillis - 900_000L;
        o.total = price; o.fee = Math.round(o.total * FEE_RATE * 100) / 100.0; o.driverPrice = o.total - o.fee;
        d.balance += o.cash ? -o.fee : o.driverPrice;
        o.savedTrack = new ArrayList<>(List.of(track));
        return o.id;
    }

    /** Adds a free order queued for dispatch: the next sync of an online driver with that class enabled gets it as an offer (status 14), or as second_order_id while carrying a client. Returns its id. */
    public synchronized long offerOrder(String from, double fromLat, double fromLon, String to, double toLat, double toLon, double price, int classAuto) {
        Order o = newOrder(false, classAuto, now(), from, fromLat, fromLon, to, toLat, toLon, price);
        o.dispatch = true;
        return o.id;
    }

    /** Sets how long an offer may stay unanswered (default OFFER_SECONDS) and how long after arriving the driver may cancel (default CANCEL_AFTER_WAIT_SECONDS). */
    public synchronized void setTimes(int offerSeconds, int cancelAfterWaitSeconds) {
        this.offerSeconds = offerSeconds;
        this.cancelAfterWaitSeconds = cancelAfterWaitSeconds;
    }

    /** Marks the order's route as running over toll roads (trip_on_tolls), so the driver enters the toll sum on completing it. */
    public synchronized void routeOverTollRoads(long orderId) { order(orderId).onTolls = true; }

    /** Asks the driver for a car photo (shown as ask_photo in sync until savePhoto answers it); returns the ask_id. */
    public synchronized int requestCarPhoto(String phone, String message) {
        Driver d = driver(phone);
        Ask a = new Ask(nextAskId++, message, "");
        d.asks.add(a);
        return a.id;
    }

    /** Gives a free pre-order to the driver as if the driver had taken it (status 22). */
    public synchronized void takePreOrder(String phone, long orderId) { acceptDelayedOrder(driver(phone), orderId); }

    /** Marks a driver's taken pre-order as waiting for confirmation (status 24; sync reports it as delayed_order_id). */
    public synchronized void requestDelayedConfirmation(long orderId) {
        Order o = order(orderId);
        if (o.driver == null || !isMyDelayed(o)) throw new IllegalStateException("Order " + orderId + " is not a taken pre-order");
        o.status = DELAYED_ASK_CONFIRM;
    }

    /** The client changes an order (new price and destination): a taken pre-order goes to status 25, the current order raises need_update_order; both wait for confirm/cancelChangedOrder. */
    public synchronized void changeOrder(long orderId, double newPrice, String newAddressTo) {
        Order o = order(orderId);
        o.price = newPrice;
        o.to.get(o.to.size() - 1).address = newAddressTo;
        if (o.driver == null) return;
        o.changed = true;
        if (isMyDelayed(o)) o.status = DELAYED_CHANGED;
        else if (o.driver.currentId == o.id) o.driver.needUpdate = true;
    }

    /** Adds a chat message from the client to an order. */
    public synchronized void addClientChatMessage(long orderId, String text) { addChat(order(orderId), 1, text); }

    /** Sets the version that getActualVersion reports for android. */
    public synchronized void setActualVersion(String version) { actualVersion = version; }

    /** The SMS code last issued for the phone by preregister or savePhone and not yet used, or null. */
    public synchronized String smsCodeFor(String phone) { return codes.get(digits(phone)); }

    /** The driver's current token, issuing one when none exists (a login without SMS). */
    public synchronized String tokenFor(String phone) {
        Driver d = driver(phone);
        return d.token != null ? d.token : issueToken(d);
    }

    /** Status code of an order (1 free, 14 offered, 3 accepted, 4 arrived, 5 client in car, 6 completed, 0 canceled, 22..25 pre-order states). */
    public synchronized int orderStatus(long orderId) { return order(orderId).status; }

    /** The toll sum and the paid waiting seconds the driver sent on completing the order. */
    public synchronized double tollOf(long orderId) { return order(orderId).toll; }
    public synchronized int waitSecondsOf(long orderId) { return order(orderId).waitSec; }
    /** What the completed order came to: fare, paid waiting and tolls. */
    public synchronized double totalOf(long orderId) { return order(orderId).total; }

    /** Whether the driver is online (last sync sent work=true and no stopWork since). */
    public synchronized boolean isOnline(String phone) { return driver(phone).online; }

    /** The driver's balance. */
    public synchronized double balanceOf(String phone) { return driver(phone).balance; }

    /** Enabled car classes (tariffs) of the driver. */
    public synchronized Set<Integer> classesOf(String phone) { return new TreeSet<>(driver(phone).classes); }

    /** The driver's last GPS point {lat, lon, speed}. */
    public synchronized double[] lastPosition(String phone) { Driver d = driver(phone); return new double[]{d.lat, d.lon, d.speed}; }

    /** Push token saved by saveRegistrationId, or null. */
    public synchronized String pushTokenOf(String phone) { return driver(phone).pushToken; }

    /** Texts reported by pushReceived, oldest first. */
    public synchronized List<String> pushLogOf(String phone) { return new ArrayList<>(driver(phone).pushLog); }

    /** Bytes uploaded by savePhoto for an ask_id, or null. */
    public synchronized byte[] carPhoto(int askId) { return carPhotos.get(askId); }

    /** Bytes uploaded by the registration wizard for a phone and photo_id, or null. */
    public synchronized byte[] registrationPhoto(String phone, String photoId) {
        Reg g = regs.get(digits(phone));
        return g == null ? null : g.photos.get(photoId);
    }

    /** Registration status for the phone (1 pending, 2 moderation, 3 declined, 4 registered), 0 when none. */
    public synchronized int registrationStatus(String phone) { Reg g = regs.get(digits(phone)); return g == null ? 0 : g.status; }

    /** Every request seen so far as "METHOD path?action=x", oldest first. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    private Driver driver(String phone) {
        Driver d = drivers.get(digits(phone));
        if (d == null) throw new IllegalArgumentException("No driver +" + digits(phone));
        return d;
    }
}
