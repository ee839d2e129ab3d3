// Replacement of the app's backend (a stand-in): customers and their sign-in (web login code,
// access and refresh tokens as JWTs with "exp", expiry -> 401), account details, addresses and
// billing profiles, wishlist, vouchers wallet, phone verification, newsletter flags, trial,
// anonymizing, push tokens, cookie consents, meal-voucher cards and the address lookup.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds customers, sessions and every kind of token in in-memory maps of this one object, filled
 * from the seed JSON in the constructor and never written anywhere else. Sign-in runs through
 * three calls: loginCode maps a one-time code to a customer, exchangeCode consumes that code and
 * calls issueTokens, and refresh consumes a refresh token to issue a new pair. Later calls resolve
 * the customer by looking the bearer token up in sessions. Each token is looked up as a whole
 * string; none is verified cryptographically.
 */
final class Accounts {
    final Catalog catalog;
    final JsonObject seed;
    final Map<Long, Customer> customers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<String, Long> loginCodes = new HashMap<>();
    final Map<String, Long> idTokens = new HashMap<>();
    final Map<String, Long> streamTokens = new HashMap<>();
    /** Address tokens from /addresses/check and saved addresses. */
    final Map<String, Address> addressTokens = new HashMap<>();
    /** Cookie consents of guests, by device id. */
    final Map<String, Map<String, Boolean>> deviceConsents = new HashMap<>();
    /** Codes "sent" by SMS, newest last; GET /dev/sms shows them. */
    final List<JsonObject> smsOutbox = new ArrayList<>();
    /** Tokens in meal-voucher connect links, which the web view opens without the bearer token. */
    final Map<String, Long> connectTokens = new HashMap<>();
    final Map<Long, List<BlockingQueue<String>>> listeners = new HashMap<>();
    long tokenLifetime;
    private long nextCustomerId = 100;
    private long nextAddressId = 100;
    private long nextBillingId = 100;
    private final SecureRandom random = new SecureRandom();

    static final class Session {
        long customerId;
        long expiresAt;
    }

    static final class Address {
        long id;
        String province, city, cityCode, street, contactName, contactPhone, token;
        double lat, lon;
        boolean isDefault;
        Long customerId;
    }

    static final class Customer {
        long id;
        String email, firstName, lastName, phone;
        boolean phoneVerified, genius, trialEligible, newsletter, abandonedCart, loyaltyOptIn, anonymizing;
        LocalDate geniusExpire;
        int basePoints;
        String feedbackReminderClosedAt;
        String cartToken;
        final Map<Long, Address> addresses = new LinkedHashMap<>();
        final Map<Long, JsonObject> billings = new LinkedHashMap<>();
        final LinkedHashMap<String, Long> wishlist = new LinkedHashMap<>();
        final LinkedHashSet<String> coupons = new LinkedHashSet<>();
        final Map<String, Double> mealVouchers = new LinkedHashMap<>();
        final Map<String, Boolean> consents = new LinkedHashMap<>();
        final Set<Integer> dismissedSegments = new LinkedHashSet<>();
        final List<JsonObject> pushTokens = new ArrayList<>();
        final List<JsonObject> loyaltyExtra = new ArrayList<>();
        String pendingPhone;
        String pendingCode;
        boolean fresh;

        String fullName() {
            return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }
    }

    Accounts(Catalog catalog, JsonObject seed) {
        this.catalog = catalog;
        this.seed = seed;
        this.tokenLifetime = Long.getLong("backend.tokenLifetimeSeconds", (long) J.integer(catalog.settings, "tokenLifetimeSeconds", 3600));
        for (JsonElement ce : J.a(seed, "customers")) {
            JsonObject o = ce.getAsJsonObject();
            Customer c = new Customer();
            c.id = J.integer(o, "id", 0);
            c.email = J.str(o, "email", "");
            c.firstName = J.str(o, "firstName", null);
            c.lastName = J.str(o, "lastName", null);
            c.phone = J.str(o, "phoneNumber", null);
            c.phoneVerified = J.bool(o, "phoneVerified", false);
            c.genius = J.bool(o, "genius", false);
            if (c.genius) c.geniusExpire = LocalDate.now(Catalog.ZONE).plusDays(J.integer(o, "geniusExpireInDays", 365));
            c.trialEligible = J.bool(o, "trialEligible", false);
            c.newsletter = J.bool(o, "newsletter", false);
            c.abandonedCart = J.bool(o, "abandonedCart", false);
            c.basePoints = J.integer(o, "points", 0);
            c.loyaltyOptIn = J.bool(o, "loyaltyOptIn", false);
            for (JsonElement se : J.a(o, "dismissedSegments")) c.dismissedSegments.add(se.getAsInt());
            for (JsonElement ae : J.a(o, "addresses")) {
                JsonObject a = ae.getAsJsonObject();
                Address ad = new Address();
                ad.id = J.integer(a, "id", 0);
                ad.province = J.str(a, "province", "");
                ad.city = J.str(a, "city", "");
                ad.street = J.str(a, "streetAddress", "");
                ad.contactName = J.str(a, "contactName", null);
                ad.contactPhone = J.str(a, "contactPhoneNumber", null);
                ad.lat = J.num(a, "lat", 44.4268);
                ad.lon = J.num(a, "lon", 26.1025);
                ad.isDefault = J.bool(a, "isDefault", false);
                ad.cityCode = cityCode(ad.province, ad.city);
                ad.customerId = c.id;
                ad.token = newToken("addr");
                addressTokens.put(ad.token, ad);
                c.addresses.put(ad.id, ad);
            }
            for (JsonElement be : J.a(o, "billings")) c.billings.put(be.getAsJsonObject().get("id").getAsLong(), be.getAsJsonObject().deepCopy());
            long t = System.currentTimeMillis();
            for (JsonElement w : J.a(o, "wishlist")) c.wishlist.put(w.getAsString(), t--);
            J.a(o, "coupons").forEach(x -> c.coupons.add(x.getAsString()));
            JsonObject mv = J.o(o, "mealVouchers");
            if (mv != null) mv.entrySet().forEach(e -> c.mealVouchers.put(e.getKey(), J.num(e.getValue().getAsJsonObject(), "balance", 0)));
            J.a(o, "loyaltyExtra").forEach(x -> c.loyaltyExtra.add(x.getAsJsonObject()));
            customers.put(c.id, c);
        }
    }

    // ---------------------------------------------------------------- tokens

    String newToken(String prefix) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /**
     * A JWT with the given claims. The payload is padded with spaces until its Base64 has no
     * characters that differ between the URL-safe and the basic alphabets, so both decoders that
     * the app uses read it.
     */
    static String jwt(JsonObject claims) {
        // Under the JWT standard, alg "none" marks an unsigned token. The text after the last dot
        // is a constant, and fromAuthorization never checks it: it only looks the whole token up
        // in sessions and compares the stored expiry, in seconds, with the clock.
        String header = Base64.getEncoder().encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String json = claims.toString();
        String body;
        int pad = 0;
        while (true) {
            String j = json.substring(0, json.length() - 1) + " ".repeat(pad) + "}";
            body = Base64.getEncoder().encodeToString(j.getBytes(StandardCharsets.UTF_8));
            if (body.indexOf('+') < 0 && body.indexOf('/') < 0) break;
            pad++;
        }
        return header.replace("=", "") + "." + body.replace("=", "") + ".c2ln";
    }

    /** POST /authentication-token?code= and GET /refresh?refresh_token= answer with this. */
    JsonObject issueTokens(Customer c, boolean isSignup) {
        long exp = System.currentTimeMillis() / 1000 + tokenLifetime;
        String token = jwt(J.obj("exp", exp, "customer_id", String.valueOf(c.id), "jti", newToken("")));
        Session s = new Session();
        s.customerId = c.id;
        s.expiresAt = exp;
        sessions.put(token, s);
        String refresh = newToken("rt");
        refreshTokens.put(refresh, c.id);
        return J.obj("token", token, "refresh_token", refresh, "isSignup", isSignup, "customerId", c.id);
    }

    JsonObject exchangeCode(String code) {
        Long id = code == null ? null : loginCodes.remove(code);
        if (id == null) throw J.unauthorized();
        Customer c = customers.get(id);
        boolean signup = c.fresh;
        c.fresh = false;
        return issueTokens(c, signup);
    }

    JsonObject refresh(String refreshToken) {
        Long id = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (id == null || !customers.containsKey(id)) throw J.unauthorized();
        return issueTokens(customers.get(id), false);
    }

    /** The customer of a bearer token; null without one; 401 when unknown or expired. */
    Customer fromAuthorization(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        Session s = sessions.get(header.substring(7).trim());
        if (s == null || s.expiresAt < System.currentTimeMillis() / 1000) throw J.unauthorized();
        return customers.get(s.customerId);
    }

    /** The web login form posts here: a known e-mail signs in, a new one signs up. */
    String loginCode(String email, String name) {
        String e = email == null ? "" : email.trim().toLowerCase();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return null;
        Customer c = null;
        for (Customer x : customers.values()) if (x.email.equalsIgnoreCase(e)) c = x;
        if (c == null) {
            c = new Customer();
            c.id = nextCustomerId++;
            c.email = e;
            String n = name == null || name.isBlank() ? e.substring(0, e.indexOf('@')) : name.trim();
            int sp = n.indexOf(' ');
            c.firstName = sp > 0 ? n.substring(0, sp) : n;
            c.lastName = sp > 0 ? n.substring(sp + 1) : "";
            c.trialEligible = true;
            c.fresh = true;
            customers.put(c.id, c);
        }
        String code = newToken("code");
        loginCodes.put(code, c.id);
        return code;
    }

    // ---------------------------------------------------------------- account details

    JsonObject customerJson(Customer c, int balance) {
        String idToken = jwt(J.obj("customer_id", String.valueOf(c.id), "email", c.email));
        idTokens.put(idToken, c.id);
        double pointValue = J.num(catalog.settings, "pointValue", 0.05);
        JsonArray breakdown = J.arr(J.obj("text", "Puncte disponibile", "value", String.valueOf(balance)),
            J.obj("text", "Valoare", "value", J.lei(balance * pointValue)));
        boolean geniusActive = c.genius && (c.geniusExpire == null || !c.geniusExpire.isBefore(LocalDate.now(Catalog.ZONE)));
        return J.obj("id", c.id, "fullName", c.fullName(), "firstName", c.firstName, "lastName", c.lastName,
            "phoneNumber", c.phone, "isGeniusUser", geniusActive, "email", c.email,
            "geniusDetails", geniusActive ? J.obj("expireDate", c.geniusExpire == null ? "" : c.geniusExpire.toString(), "billingName", c.fullName()) : null,
            "subscribedToNewsletter", c.newsletter, "salesforceContactKey", "contact-" + c.id,
            "geniusTrialEligible", c.trialEligible && !geniusActive, "shouldShowGeniusPrice", true, "idToken", idToken,
            "shouldVerifyPhoneNumber", !c.phoneVerified, "isGeniusEligible3M10", c.trialEligible && !geniusActive,
            "anonymizationProcessStarted", c.anonymizing,
            "loyalty", J.obj("balance", balance, "multiplier", (int) J.num(catalog.settings, "pointsPerLei", 1),
                "amount", J.lei(balance * pointValue), "optIn", c.loyaltyOptIn, "breakdown", breakdown),
            "hasLoyaltyUserConditions", true, "shouldShowBenefitsModal", shouldShowBenefitsModal(c), "subscribedToAbandonedCart", c.abandonedCart,
            "shouldShowIntroNotifications", intros(c).size() > 0);
    }

    /** The feature intros whose segment the customer hasn't dismissed. */
    JsonArray intros(Customer c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : J.a(seed, "intros")) {
            if (!c.dismissedSegments.contains(J.integer(e.getAsJsonObject(), "segmentId", 0))) out.add(e);
        }
        return out;
    }

    /** The monthly benefits modal is for Genius members, until they dismiss its segment. */
    boolean shouldShowBenefitsModal(Customer c) {
        return isGenius(c) && !c.dismissedSegments.contains(J.integer(J.o(seed, "benefits"), "segmentId", 0));
    }

    boolean isGenius(Customer c) {
        return c != null && c.genius && (c.geniusExpire == null || !c.geniusExpire.isBefore(LocalDate.now(Catalog.ZONE)));
    }

    /** PUT /customers/me: newsletter, abandoned-cart and feedback-reminder fields, whichever are sent. */
    void update(Customer c, JsonObject body) {
        if (body.has("subscribedToNewsletter")) c.newsletter = J.bool(body, "subscribedToNewsletter", c.newsletter);
        if (body.has("subscribedToAbandonedCart")) c.abandonedCart = J.bool(body, "subscribedToAbandonedCart", c.abandonedCart);
        if (body.has("feedbackReminderClosedAt")) c.feedbackReminderClosedAt = J.str(body, "feedbackReminderClosedAt", null);
        if (body.has("firstName")) c.firstName = J.str(body, "firstName", c.firstName);
        if (body.has("lastName")) c.lastName = J.str(body, "lastName", c.lastName);
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.replaceAll("[\\s.-]", "").matches("(\\+40|0)7[0-9]{8}");
    }

    static String cleanPhone(String phone) {
        String p = phone.replaceAll("[\\s.-]", "");
        return p.startsWith("+40") ? "0" + p.substring(3) : p;
    }

    /** PATCH /customers/me/verify-phone-number/send */
    void sendPhoneCode(Customer c, JsonObject body) {
        String phone = J.str(body, "phoneNumber", null);
        if (!validPhone(phone)) throw J.violation("phoneNumber", "Numărul de telefon nu este valid");
        String p = cleanPhone(phone);
        for (Customer x : customers.values()) {
            if (x != c && x.phoneVerified && p.equals(x.phone)) throw J.violation("phoneNumber", "Numărul de telefon este deja folosit");
        }
        c.pendingPhone = p;
        c.pendingCode = String.format("%04d", random.nextInt(10000));
        smsOutbox.add(J.obj("phoneNumber", p, "code", c.pendingCode, "customerId", c.id));
        // The code is only kept in smsOutbox and printed to standard output; no message leaves the
        // process.
        System.out.println("[backend] SMS to " + p + ": code " + c.pendingCode);
    }

    /** POST /customers/me/verify-phone-number/validate */
    void validatePhoneCode(Customer c, JsonObject body) {
        String phone = J.str(body, "phoneNumber", null);
        String code = body.has("code") && !body.get("code").isJsonNull() ? String.format("%04d", body.get("code").getAsInt()) : null;
        if (c.pendingCode == null || phone == null || !cleanPhone(phone).equals(c.pendingPhone)) {
            throw J.violation("phoneNumber", "Cere mai întâi un cod pentru acest număr");
        }
        if (!c.pendingCode.equals(code)) throw J.violation("code", "Codul introdus nu este corect");
        c.phone = c.pendingPhone;
        c.phoneVerified = true;
        c.pendingCode = null;
        c.pendingPhone = null;
    }

    void startTrial(Customer c) {
        if (isGenius(c)) throw J.violation("genius", "Ai deja Genius activ");
        if (!c.trialEligible) throw J.violation("genius", "Perioada de încercare a fost deja folosită");
        c.genius = true;
        c.trialEligible = false;
        c.geniusExpire = LocalDate.now(Catalog.ZONE).plusDays(90);
        publish(c.id, "subscription.activated", J.obj("customerId", c.id, "expireDate", c.geniusExpire.toString()).toString());
    }

    // ---------------------------------------------------------------- live events

    synchronized void publish(long customerId, String event, String data) {
        for (BlockingQueue<String> q : listeners.getOrDefault(customerId, List.of())) {
            q.offer("event: " + event + "\ndata: " + data + "\n\n");
        }
    }

    synchronized void listen(long customerId, BlockingQueue<String> q) {
        listeners.computeIfAbsent(customerId, k -> new CopyOnWriteArrayList<>()).add(q);
    }

    synchronized void unlisten(long customerId, BlockingQueue<String> q) {
        listeners.getOrDefault(customerId, new ArrayList<>()).remove(q);
    }

    // ---------------------------------------------------------------- addresses

    String cityCode(String province, String city) {
        for (JsonElement pe : J.a(seed, "provinces")) {
            JsonObject p = pe.getAsJsonObject();
            if (!Catalog.norm(J.str(p, "name", "")).equals(Catalog.norm(province))) continue;
            for (JsonElement ce : J.a(p, "cities")) {
                if (Catalog.norm(J.str(ce.getAsJsonObject(), "name", "")).equals(Catalog.norm(city))) {
                    return String.valueOf(J.integer(ce.getAsJsonObject(), "code", 0));
                }
            }
        }
        return null;
    }

    boolean delivers(String province) {
        for (JsonElement e : J.a(J.o(seed, "deliveryArea"), "provinces")) {
            if (Catalog.norm(e.getAsString()).equals(Catalog.norm(province))) return true;
        }
        return false;
    }

    JsonObject addressJson(Address a) {
        return J.obj("id", a.id, "province", a.province, "city", a.city, "cityCode", a.cityCode, "streetAddress", a.street,
            "contactName", a.contactName, "contactPhoneNumber", a.contactPhone, "contactPhonenumber", a.contactPhone,
            "token", a.token, "isDefault", a.isDefault, "available", delivers(a.province),
            "geoLocation", J.obj("long", String.valueOf(a.lon), "lat", String.valueOf(a.lat)));
    }

    JsonArray addresses(Customer c) {
        JsonArray a = new JsonArray();
        for (Address x : c.addresses.values()) a.add(addressJson(x));
        return a;
    }

    /** POST /account/addresses and PUT /account/addresses/{id} */
    JsonObject saveAddress(Customer c, Long id, JsonObject body) {
        String province = J.str(body, "province", "");
        String city = J.str(body, "city", "");
        String street = J.str(body, "streetAddress", "");
        List<String[]> errors = new ArrayList<>();
        if (province.isBlank()) errors.add(new String[]{"province", "Alege județul"});
        if (city.isBlank()) errors.add(new String[]{"city", "Alege localitatea"});
        if (street == null || street.isBlank()) errors.add(new String[]{"streetAddress", "Completează strada și numărul"});
        String phone = body.has("contactPhonenumber") ? J.str(body, "contactPhonenumber", null) : J.str(body, "contactPhoneNumber", null);
        if (!validPhone(phone)) errors.add(new String[]{"contactPhonenumber", "Numărul de telefon nu este valid"});
        if (!errors.isEmpty()) {
            JsonArray v = new JsonArray();
            for (String[] e : errors) v.add(J.obj("propertyPath", e[0], "message", e[1]));
            throw new J.ApiError(422, J.obj("violations", v));
        }
        Address a;
        if (id != null) {
            a = c.addresses.get(id);
            if (a == null) throw J.notFound("Adresa nu a fost găsită");
        } else {
            a = new Address();
            a.id = nextAddressId++;
            a.customerId = c.id;
            a.token = newToken("addr");
            a.isDefault = c.addresses.isEmpty();
            c.addresses.put(a.id, a);
            addressTokens.put(a.token, a);
        }
        a.province = province;
        a.city = city;
        a.cityCode = cityCode(province, city);
        a.street = street;
        a.contactName = J.str(body, "contactName", a.contactName == null ? c.fullName() : a.contactName);
        a.contactPhone = cleanPhone(phone);
        JsonObject geo = J.o(body, "geoLocation");
        if (geo != null) {
            a.lat = parse(J.str(geo, "lat", null), a.lat);
            a.lon = parse(J.str(geo, "long", null), a.lon);
        } else if (id == null) {
            double[] ll = guessLocation(province, city);
            a.lat = ll[0];
            a.lon = ll[1];
        }
        return addressJson(a);
    }

    static double parse(String s, double def) {
        try {
            return s == null ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double[] guessLocation(String province, String city) {
        for (JsonElement se : J.a(seed, "streets")) {
            JsonObject s = se.getAsJsonObject();
            if (Catalog.norm(J.str(s, "province", "")).equals(Catalog.norm(province))) return new double[]{J.num(s, "lat", 0), J.num(s, "lon", 0)};
        }
        return new double[]{44.4268, 26.1025};
    }

    void deleteAddress(Customer c, long id) {
        Address a = c.addresses.remove(id);
        if (a == null) throw J.notFound("Adresa nu a fost găsită");
        addressTokens.remove(a.token);
        if (a.isDefault && !c.addresses.isEmpty()) c.addresses.values().iterator().next().isDefault = true;
    }

    /** POST /addresses/check: whether the address is in the delivery area, and a token for it. */
    JsonObject checkArea(JsonObject body) {
        Address a = new Address();
        a.id = 0;
        a.province = J.str(body, "province", "");
        a.city = J.str(body, "city", "");
        a.street = J.str(body, "streetAddress", "");
        JsonObject geo = J.o(body, "geolocation");
        a.lat = parse(J.str(geo, "latitude", null), 44.4268);
        a.lon = parse(J.str(geo, "longitude", null), 26.1025);
        a.token = newToken("addr");
        addressTokens.put(a.token, a);
        return J.obj("available", delivers(a.province), "token", a.token);
    }

    // ---------------------------------------------------------------- address lookup

    JsonArray predictions(String street) {
        JsonArray out = new JsonArray();
        String q = Catalog.norm(street);
        for (JsonElement se : J.a(seed, "streets")) {
            JsonObject s = se.getAsJsonObject();
            if (q.isEmpty() || Catalog.norm(J.str(s, "street", "")).contains(q)) {
                out.add(J.obj("placeId", J.str(s, "placeId", ""), "label", J.str(s, "street", ""),
                    "subLabel", J.str(s, "city", "") + ", " + J.str(s, "province", "")));
            }
        }
        return out;
    }

    JsonObject partial(JsonObject s, String number, double lat, double lon) {
        String label = J.str(s, "street", "") + (number == null || number.isEmpty() ? "" : " " + number);
        return J.obj("placeId", J.str(s, "placeId", ""), "geo", J.obj("long", String.valueOf(lon), "lat", String.valueOf(lat)),
            "province", J.str(s, "province", ""), "city", J.str(s, "city", ""), "streetName", J.str(s, "street", ""),
            "streetNumber", number, "label", label, "subLabel", J.str(s, "city", "") + ", " + J.str(s, "province", ""));
    }

    JsonObject place(String placeId) {
        for (JsonElement se : J.a(seed, "streets")) {
            JsonObject s = se.getAsJsonObject();
            if (placeId.equals(J.str(s, "placeId", ""))) return partial(s, null, J.num(s, "lat", 0), J.num(s, "lon", 0));
        }
        throw J.notFound("Adresa nu a fost găsită");
    }

    /** The nearest known street to a point. */
    JsonObject geo(double lat, double lon) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement se : J.a(seed, "streets")) {
            JsonObject s = se.getAsJsonObject();
            double d = Math.pow(J.num(s, "lat", 0) - lat, 2) + Math.pow(J.num(s, "lon", 0) - lon, 2);
            if (d < bestD) {
                bestD = d;
                best = s;
            }
        }
        if (best == null || bestD > 0.25) return null;
        return partial(best, null, lat, lon);
    }

    /** GET /address-auto-complete/find/{streetAndNumber}?city=&province= */
    JsonObject find(String streetAndNumber, Map<String, List<String>> qs) {
        String text = Catalog.norm(streetAndNumber);
        String number = null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+[a-z]?(/\\w+)?)\\s*$").matcher(streetAndNumber.trim());
        if (m.find()) {
            number = m.group(1);
            text = Catalog.norm(streetAndNumber.substring(0, m.start()));
        }
        String city = qs.containsKey("city") ? Catalog.norm(qs.get("city").get(0)) : null;
        for (JsonElement se : J.a(seed, "streets")) {
            JsonObject s = se.getAsJsonObject();
            String name = Catalog.norm(J.str(s, "street", ""));
            if ((name.contains(text) || text.contains(name)) && (city == null || Catalog.norm(J.str(s, "city", "")).equals(city))) {
                return partial(s, number, J.num(s, "lat", 0), J.num(s, "lon", 0));
            }
        }
        throw J.notFound("Adresa nu a fost găsită");
    }

    JsonArray provinces() {
        JsonArray out = new JsonArray();
        for (JsonElement pe : J.a(seed, "provinces")) {
            JsonObject p = pe.getAsJsonObject();
            out.add(J.obj("id", J.integer(p, "id", 0), "name", J.str(p, "name", "")));
        }
        return out;
    }

    JsonObject cities(long provinceId) {
        for (JsonElement pe : J.a(seed, "provinces")) {
            JsonObject p = pe.getAsJsonObject();
            if (J.integer(p, "id", 0) == provinceId) return J.obj("cities", J.a(p, "cities"));
        }
        throw J.notFound("Județul nu a fost găsit");
    }

    // ---------------------------------------------------------------- billing profiles

    JsonArray billings(Customer c) {
        JsonArray a = new JsonArray();
        c.billings.values().forEach(a::add);
        return a;
    }

    JsonObject addBilling(Customer c, JsonObject body) {
        JsonArray v = new JsonArray();
        String company = J.str(body, "companyName", "");
        String vat = J.str(body, "vatNumber", "");
        String iban = J.str(body, "bankIban", "");
        if (company.isBlank()) v.add(J.obj("propertyPath", "companyName", "message", "Completează numele firmei"));
        if (!vat.replaceAll("\\s", "").matches("[0-9]{2,10}")) v.add(J.obj("propertyPath", "vatNumber", "message", "CUI-ul nu este valid"));
        if (!iban.isBlank() && !iban.replaceAll("\\s", "").toUpperCase().matches("RO[0-9]{2}[A-Z]{4}[A-Z0-9]{16}")) {
            v.add(J.obj("propertyPath", "bankIban", "message", "IBAN-ul nu este valid"));
        }
        if (J.str(body, "province", "").isBlank() || J.str(body, "city", "").isBlank() || J.str(body, "streetAddress", "").isBlank()) {
            v.add(J.obj("propertyPath", "streetAddress", "message", "Completează adresa firmei"));
        }
        if (v.size() > 0) throw new J.ApiError(422, J.obj("violations", v));
        JsonObject b = body.deepCopy();
        long id = nextBillingId++;
        b.addProperty("id", id);
        b.addProperty("isDefault", c.billings.isEmpty());
        if (!b.has("vatCountryCode") || b.get("vatCountryCode").isJsonNull()) b.addProperty("vatCountryCode", "RO");
        c.billings.put(id, b);
        return b;
    }

    void deleteBilling(Customer c, long id) {
        if (c.billings.remove(id) == null) throw J.notFound("Datele de facturare nu au fost găsite");
    }

    // ---------------------------------------------------------------- wishlist

    JsonArray favoriteCodes(Customer c) {
        JsonArray a = new JsonArray();
        c.wishlist.forEach((code, at) -> a.add(J.obj("code", code, "createdAt", at)));
        return a;
    }

    JsonArray addFavorite(Customer c, String variantCode) {
        if (catalog.variant(variantCode) == null) throw J.notFound("Produsul nu a fost găsit");
        c.wishlist.putIfAbsent(variantCode, System.currentTimeMillis());
        return favoriteCodes(c);
    }

    JsonArray removeFavorite(Customer c, String variantCode) {
        c.wishlist.remove(variantCode);
        return favoriteCodes(c);
    }

    // ---------------------------------------------------------------- cookie consents

    Map<String, Boolean> consents(Customer c, String deviceId) {
        return c != null ? c.consents : deviceConsents.computeIfAbsent(deviceId == null ? "" : deviceId, k -> new LinkedHashMap<>());
    }

    JsonObject consentsJson(Map<String, Boolean> m) {
        JsonArray cookies = new JsonArray();
        JsonArray fresh = new JsonArray();
        for (JsonElement de : J.a(seed, "cookieDefinitions")) {
            String slug = J.str(de.getAsJsonObject(), "slug", "");
            if (m.containsKey(slug)) cookies.add(J.obj("slug", slug, "isAccepted", m.get(slug)));
            else fresh.add(slug);
        }
        return J.obj("cookies", cookies, "newCookies", fresh);
    }

    void setConsents(Map<String, Boolean> m, JsonObject body) {
        Set<String> known = new LinkedHashSet<>();
        for (JsonElement de : J.a(seed, "cookieDefinitions")) known.add(J.str(de.getAsJsonObject(), "slug", ""));
        for (JsonElement ce : J.a(body, "cookies")) {
            JsonObject c = ce.getAsJsonObject();
            String slug = J.str(c, "slug", "").toLowerCase();
            if (!known.contains(slug)) throw J.violation("cookies", "Cookie necunoscut: " + slug);
            m.put(slug, J.bool(c, "isAccepted", false));
        }
    }

    // ---------------------------------------------------------------- meal vouchers

    JsonObject mealVoucherJson(Customer c, JsonObject provider) {
        String code = J.str(provider, "code", "");
        Double balance = c == null ? null : c.mealVouchers.get(code);
        boolean configured = balance != null;
        return J.obj("code", code, "enabled", configured, "label", J.str(provider, "label", code), "icon", J.str(provider, "icon", ""),
            "logo", J.str(provider, "logo", ""), "userOAuthId", configured ? (int) (c.id * 10 + code.length()) : null,
            "balance", configured ? J.obj("id", c.id, "amount", balance, "currency", catalog.currencyCode) : null,
            "connectUrl", c == null ? "@/meal-vouchers/connect/" + code : "@/meal-vouchers/connect/" + code + "?customer=" + connectToken(c),
            "configured", configured);
    }

    String connectToken(Customer c) {
        for (Map.Entry<String, Long> e : connectTokens.entrySet()) if (e.getValue() == c.id) return e.getKey();
        String t = newToken("mv");
        connectTokens.put(t, c.id);
        return t;
    }

    JsonArray mealVouchers(Customer c) {
        JsonArray a = new JsonArray();
        for (JsonElement pe : J.a(seed, "mealVoucherProviders")) a.add(mealVoucherJson(c, pe.getAsJsonObject()));
        return a;
    }

    JsonObject provider(String code) {
        for (JsonElement pe : J.a(seed, "mealVoucherProviders")) if (code.equals(J.str(pe.getAsJsonObject(), "code", ""))) return pe.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- vouchers

    JsonObject voucher(String code) {
        if (code == null) return null;
        for (JsonElement ve : J.a(seed, "vouchers")) {
            JsonObject v = ve.getAsJsonObject();
            if (J.str(v, "code", "").equalsIgnoreCase(code.trim())) return v;
        }
        return null;
    }

    LocalDate voucherEnd(JsonObject v) {
        return LocalDate.now(Catalog.ZONE).plusDays(J.integer(v, "validDays", 30));
    }

    boolean expired(JsonObject v) {
        return J.integer(v, "validDays", 30) < 0;
    }

    String dateLabel(JsonObject v) {
        LocalDate end = voucherEnd(v);
        return (expired(v) ? "Expirat pe " : "Valabil până pe ") + end.getDayOfMonth() + " " + Catalog.MONTHS[end.getMonthValue() - 1];
    }

    JsonArray couponList(Customer c) {
        JsonArray a = new JsonArray();
        if (c == null) return a;
        for (String code : c.coupons) {
            JsonObject v = voucher(code);
            if (v != null && !expired(v)) a.add(J.obj("title", J.str(v, "title", code), "dateLabel", dateLabel(v), "code", J.str(v, "code", code)));
        }
        return a;
    }

    JsonObject voucherDetails(Customer c, String code) {
        JsonObject v = voucher(code);
        if (v == null || !c.coupons.contains(J.str(v, "code", ""))) throw J.notFound("Voucherul nu a fost găsit");
        JsonArray details = J.arr(J.obj("key", "Valoare", "value", "percent".equals(J.str(v, "type", "")) ? (int) J.num(v, "value", 0) + "%" : J.lei(J.num(v, "value", 0))),
            J.obj("key", "Comandă minimă", "value", J.lei(J.num(v, "minOrder", 0))), J.obj("key", "Valabilitate", "value", dateLabel(v)));
        return J.obj("title", J.str(v, "title", ""), "instructionsHtml", J.str(v, "instructionsHtml", null), "couponCode", J.str(v, "code", ""),
            "details", details);
    }

    /** POST /customers/me/coupons: adds a known voucher to the wallet. */
    JsonObject addCoupon(Customer c, String code) {
        JsonObject v = voucher(code);
        if (v == null) throw J.violation("couponCode", "Voucherul nu există");
        if (expired(v)) throw J.violation("couponCode", "Voucherul a expirat");
        if (!c.coupons.add(J.str(v, "code", ""))) throw J.violation("couponCode", "Voucherul este deja adăugat");
        return J.obj("items", couponList(c));
    }
}
