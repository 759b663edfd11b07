/*
 * Stand-in for the app's backend server, which can't be had here: the in-memory records it keeps
 * (drivers, orders, registrations) plus small date, distance, JSON and multipart helpers.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Model {
    private Model() {}

    /** Order status codes as the app reads them (data/OrderStatus.kt, delayed 22..27). */
    static final int CANCELED = 0, FREE = 1, ACCEPTED = 3, ARRIVED = 4, IN_CAR = 5, COMPLETED = 6, OFFER = 14,
            DELAYED_TAKEN = 22, DELAYED_CONFIRMED = 23, DELAYED_ASK_CONFIRM = 24, DELAYED_CHANGED = 25;
    static final Map<Integer, String> CLASSES = new TreeMap<>(Map.of(1, "Econom", 2, "Comfort", 3, "Comfort+"));
    static final double FEE_RATE = 0.10, WAIT_PRICE_PER_MIN = 5.0;
    static final int OFFER_SECONDS = 30, CANCEL_AFTER_WAIT_SECONDS = 300;
    static final ZoneId Z = ZoneId.systemDefault();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Thrown by handlers; becomes an error envelope with this status and message. */
    @SuppressWarnings("serial")
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    /** A raw (non-envelope) reply, e.g. a downloaded photo. */
    record Raw(int code, byte[] bytes, String type) {}

    static final class Point {
        String address; double lat, lon;
        Point(String address, double lat, double lon) { this.address = address; this.lat = lat; this.lon = lon; }
    }

    static final class Ask {
        final int id; final String message, example;
        Ask(int id, String message, String example) { this.id = id; this.message = message; this.example = example; }
    }

    static final class Driver {
        final long id; final String phone;
        String token, firstName = "", lastName = "", middleName = "", email = "", company = "", photoUrl = "";
        double balance, rating = 5.0; boolean online, active = true;
        final Set<Integer> classes = new TreeSet<>();
        int acceptTrips = 1, childSeat, childSeat2, disabledHelp, disabledDog, disabledWheelchair;
        String carName = "", carNumber = "", carColor = "", carCertificate = ""; int carYear, carClass = 1;
        String pushToken, appsflyerUid; final List<String> pushLog = new ArrayList<>();
        double lat, lon; float speed;
        long currentId, secondOfferId, queuedId; boolean needUpdate;
        final List<Long> offers = new ArrayList<>(), skips = new ArrayList<>(); // event times, ms
        final Deque<Ask> asks = new ArrayDeque<>();
        Driver(long id, String phone) { this.id = id; this.phone = phone; }
    }

    static final class Order {
        final long id; boolean delayed; int cls, districtId; long timeWhen, createdAt;
        Point from; List<Point> to = new ArrayList<>(); double price; boolean cash = true;
        String clientName = "Client", clientPhone = "", comment = ""; int passengers = 1;
        int status = FREE; Driver driver; boolean canceled, changed, dispatch;
        long offeredAt, acceptedAt, arrivedAt, inCarAt, doneAt; int arrivalMin, waitSec, cancelCode;
        double toll, waitPaid, total, fee, driverPrice; boolean onTolls;
        final Set<String> seenBy = new HashSet<>();
        final List<double[]> track = new ArrayList<>(); List<double[]> savedTrack;
        final List<JsonObject> chat = new ArrayList<>();
        Order(long id) { this.id = id; }
        double km() {
            double km = 0; Point p = from;
            for (Point q : to) { km += dist(p.lat, p.lon, q.lat, q.lon); p = q; }
            return Math.round(km * 10) / 10.0;
        }
        int runtime() { return (int) Math.ceil(km() * 2); } // 30 km/h
        boolean isFree() { return driver == null && status == FREE && !canceled; }
    }

    static final class Reg {
        final String phone; String token;
        String email = "", firstName = "", lastName = "", middleName = "", birthdate = "", passportNumber = "",
                passportCountry = "", licenseNumber = "", licenseDate = "", autoName = "", autoNumber = "", autoColor = "";
        int autoYear, brandId, modelId, status = 1; String message = "";
        boolean econom, comfort, comfortPlus;
        final Map<String, byte[]> photos = new LinkedHashMap<>();
        Reg(String phone, String token) { this.phone = phone; this.token = token; }
    }

    // ---- helpers ----

    /** Digits of a phone; the app sends the ten digits after "+7" (its field masks "+7 ### ###-##-##"), so ten digits get the 7. */
    static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() == 10 ? "7" + d : d;
    }

    static double dist(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static String fmt(long ms, String pattern) {
        return ms == 0 ? "" : DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(ms).atZone(Z));
    }

    static LocalDate day(long ms) { return Instant.ofEpochMilli(ms).atZone(Z).toLocalDate(); }

    /** "Today 14:30", "Tomorrow 09:00" or "24.12 18:15". */
    static String when(long ms) {
        LocalDate d = day(ms), today = LocalDate.now(Z);
        String t = fmt(ms, "HH:mm");
        return d.equals(today) ? "Today " + t : d.equals(today.plusDays(1)) ? "Tomorrow " + t : fmt(ms, "dd.MM") + " " + t;
    }

    /** Parses a filter date; blank, invalid or 01.01.1970 (the app's "no date") means no bound. */
    static LocalDate parseDay(String s, String pattern) {
        if (s == null || s.isBlank()) return null;
        try {
            LocalDate d = LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(pattern));
            return d.getYear() <= 1970 ? null : d;
        } catch (Exception e) { return null; }
    }

    static boolean inRange(long ms, LocalDate from, LocalDate to) {
        LocalDate d = day(ms);
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** Builds a JSON object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Request body as JSON; the app nests most payloads under "data", so that object is returned when present. */
    static JsonObject data(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e;
        try { e = JsonParser.parseString(s); } catch (Exception ex) { throw new ApiError(400, "Malformed JSON body"); }
        if (!e.isJsonObject()) throw new ApiError(400, "JSON object expected");
        JsonObject o = e.getAsJsonObject();
        return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k, double def) {
        try { String s = str(o, k); return s == null || s.isBlank() ? def : Double.parseDouble(s); }
        catch (NumberFormatException e) { throw new ApiError(400, "Field '" + k + "' must be a number"); }
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1") || s.equals("1.0"));
    }

    static String need(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.isBlank()) throw new ApiError(400, "Field '" + k + "' is required");
        return s.trim();
    }

    /** Extracts the multipart part named {@code name} (or the first part when none has that name). */
    static byte[] part(byte[] body, String contentType, String name) {
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (bi < 0) throw new ApiError(400, "multipart/form-data body expected");
        String b = contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] first = null;
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int hs = pos + delim.length;
            if (hs + 1 >= body.length || (body[hs] == '-' && body[hs + 1] == '-')) break;
            int he = indexOf(body, sep, hs), next = he < 0 ? -1 : indexOf(body, delim, he + 4);
            if (next < 0) break;
            String headers = new String(body, hs, he - hs, StandardCharsets.ISO_8859_1);
            byte[] content = Arrays.copyOfRange(body, he + 4, Math.max(he + 4, next - 2));
            if (headers.contains("name=\"" + name + "\"")) return content;
            if (first == null) first = content;
            pos = next;
        }
        if (first == null) throw new ApiError(400, "Multipart part '" + name + "' is missing");
        return first;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
