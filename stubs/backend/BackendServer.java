// Replacement of the app's backend (a stand-in): a small HTTP server on this machine that answers
// the app's ApiService, CMSApiService and TextMappingApi calls (and the live-event stream that
// tools/sse reads) from the data in seed.json and the state it keeps while it runs. It also serves
// the web login page, the card-payment and meal-voucher pages, the plain PNG images and the Remote
// Config template that the Remote Config stand-in fetches.
// Start: BackendServer.start(port) in-process, or `java backend.BackendServer [port]`.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.Accounts.Customer;
import backend.Shop.Order;

public final class BackendServer {
    private static final String S = "/api/v2/shop";
    private static final String CALLBACK = "https://auth.example/android-sdk/callback";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Object lock = new Object();
    private final Catalog catalog;
    private final Accounts accounts;
    private final Shop shop;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private volatile boolean running = true;
    /** While on, every call is answered 503, as the real server does during maintenance. */
    public volatile boolean maintenance;

    /** A request as the handlers see it. */
    static final class Req {
        String method;
        String[] p;
        Map<String, List<String>> q = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        String raw = "";
        Customer customer;
        String deviceId;
        String base;
        HttpExchange ex;

        Customer me() {
            if (customer == null) throw J.unauthorized();
            return customer;
        }

        String query(String key) {
            List<String> v = q.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    /** A non-JSON or non-200 answer. */
    static final class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes = new byte[0];
        String location;

        static Resp html(String title, String body) {
            Resp r = new Resp();
            r.type = "text/html; charset=utf-8";
            r.bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:24px}input,button{font-size:18px;"
                + "padding:8px;margin:6px 0;width:100%;box-sizing:border-box}</style></head><body><h1>" + esc(title) + "</h1>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp redirect(String location) {
            Resp r = html("Redirecționare", "<p><a href=\"" + esc(location) + "\">Continuă</a></p>");
            r.status = 302;
            r.location = location;
            return r;
        }

        static Resp status(int status) {
            Resp r = new Resp();
            r.status = status;
            return r;
        }
    }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final boolean stream;

        Route(String method, String pattern, Handler handler, boolean stream) {
            this.method = method;
            this.parts = pattern.substring(1).split("/", -1);
            this.handler = handler;
            this.stream = stream;
        }

        /** Path parameters, or null when the path does not match. "{*x}" takes the rest. */
        String[] match(String[] segs) {
            List<String> params = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{*")) {
                    if (i >= segs.length) return null;
                    params.add(String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length)));
                    return params.toArray(new String[0]);
                }
                if (i >= segs.length) return null;
                if (parts[i].startsWith("{")) params.add(segs[i]);
                else if (!parts[i].equalsIgnoreCase(segs[i])) return null;
            }
            return segs.length == parts.length ? params.toArray(new String[0]) : null;
        }
    }

    private BackendServer(int port, JsonObject seed) throws IOException {
        this.catalog = new Catalog(seed);
        this.accounts = new Accounts(catalog, seed);
        this.shop = new Shop(catalog, accounts, seed);
        this.http = HttpServer.create(new InetSocketAddress(port), 64);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        routes();
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, loadSeed());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend on port " + port, e);
        }
    }

    /** http://localhost:PORT/ */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        running = false;
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The shop's settings (the app versions, fees, ...), as the server answers from them: a test may change them. */
    public JsonObject settings() {
        return catalog.settings;
    }

    /** The problems reported on the placed order [number], for tests to read back. */
    public JsonArray orderProblems(String number) {
        synchronized (lock) {
            for (Order o : shop.orders.values()) if (number.equals(o.number)) return J.list(o.problems);
        }
        return null;
    }

    /** Ends every session of the customer [email], as a sign-out elsewhere does: its tokens and refresh tokens are refused. */
    public void endSessions(String email) {
        synchronized (lock) {
            for (Customer c : accounts.customers.values()) {
                if (!c.email.equalsIgnoreCase(email)) continue;
                accounts.sessions.values().removeIf(s -> s.customerId == c.id);
                accounts.refreshTokens.values().removeIf(id -> id == c.id);
            }
        }
    }

    /** What the server keeps of the customer [email] (addresses, wishlist, push tokens, ...), for tests to read back. */
    public JsonObject customerState(String email) {
        Gson gson = new GsonBuilder().registerTypeAdapter(java.time.LocalDate.class,
            (com.google.gson.JsonSerializer<java.time.LocalDate>) (d, t, c) -> new JsonPrimitive(d.toString())).create();
        synchronized (lock) {
            for (Customer c : accounts.customers.values()) if (c.email.equalsIgnoreCase(email)) return gson.toJsonTree(c).getAsJsonObject();
        }
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            Path file = Path.of("stubs", "backend", "seed.json");
            if (!Files.exists(file)) throw new IOException("seed.json is neither on the class path nor at " + file.toAbsolutePath());
            in = Files.newInputStream(file);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ================================================================ routes

    private void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h, false));
    }

    private void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h, false));
    }

    private void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern, h, false));
    }

    private void patch(String pattern, Handler h) {
        routes.add(new Route("PATCH", pattern, h, false));
    }

    private void delete(String pattern, Handler h) {
        routes.add(new Route("DELETE", pattern, h, false));
    }

    private JsonObject me(Req r) {
        Customer c = r.me();
        return accounts.customerJson(c, shop.balance(c));
    }

    /** The customer's vouchers, each marked isAdded when their open cart uses it. */
    private JsonArray coupons(Customer c) {
        JsonArray a = accounts.couponList(c);
        Order cart = c == null || c.cartToken == null ? null : shop.orders.get(c.cartToken);
        for (JsonElement e : a) {
            e.getAsJsonObject().addProperty("isAdded", cart != null && !cart.completed && J.str(e.getAsJsonObject(), "code", "").equals(cart.couponCode));
        }
        return a;
    }

    private JsonObject order(Order o) {
        return shop.orderJson(o);
    }

    private Order cart(Req r) {
        return shop.cart(r.p[0], r.customer);
    }

    private static Integer intOrNull(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private static Long longOrNull(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    private void routes() {
        JsonObject seed = catalog.seed;

        // ---- sign-in
        post(S + "/authentication-token", r -> accounts.exchangeCode(r.query("code")));
        get(S + "/refresh", r -> accounts.refresh(r.query("refresh_token")));
        post(S + "/refresh", r -> accounts.refresh(r.query("refresh_token")));
        get(S + "/login/info", r -> {
            JsonObject li = J.o(catalog.settings, "loginInfo");
            String scope = J.str(li, "scope", "openid");
            return J.obj("server", "@/", "client_id", J.str(li, "client_id", "app"), "scope", scope,
                "scopes", J.list(List.of(scope.split("\\s+"))));
        });

        // ---- account
        get(S + "/customers/me", this::me);
        put(S + "/customers/me", r -> {
            accounts.update(r.me(), r.body);
            return me(r);
        });
        patch(S + "/customers/me/verify-phone-number/send", r -> {
            accounts.sendPhoneCode(r.me(), r.body);
            return me(r);
        });
        post(S + "/customers/me/verify-phone-number/validate", r -> {
            accounts.validatePhoneCode(r.me(), r.body);
            return me(r);
        });
        patch(S + "/customers/me/anonymize", r -> {
            r.me().anonymizing = true;
            return null;
        });
        patch(S + "/customers/me/trial-genius", r -> {
            accounts.startTrial(r.me());
            return me(r);
        });
        patch(S + "/customers/activate-genius-trial", r -> {
            accounts.startTrial(r.me());
            return me(r);
        });
        patch(S + "/customers/me/loyalty", r -> {
            r.me().loyaltyOptIn = J.bool(r.body, "optIn", false);
            return J.obj("optIn", r.me().loyaltyOptIn);
        });
        get(S + "/customers/me/loyalty-transactions", r -> shop.loyaltyHistory(r.me(), r.q));
        get(S + "/customers/me/intro", r -> J.obj("intros", accounts.intros(r.me())));
        get(S + "/customers/me/promotions", r -> {
            r.me();
            return J.obj("items", J.a(seed, "userPromotions"));
        });
        get(S + "/customers/me/coupons", r -> J.obj("items", coupons(r.me())));
        get(S + "/customers/me/coupons/{code}", r -> accounts.voucherDetails(r.me(), r.p[0]));
        post(S + "/customers/me/coupons", r -> accounts.addCoupon(r.me(), J.str(r.body, "couponCode", null)));
        get(S + "/customers/me/benefits/modal", r -> {
            r.me();
            return J.obj("content", J.o(seed, "benefits"));
        });
        get(S + "/customers/me/benefits", r -> {
            r.me();
            return J.obj("content", J.o(seed, "benefits"));
        });
        post(S + "/customers/me/dismiss/segment/announcement", r -> {
            r.me().dismissedSegments.add(J.integer(r.body, "segment_id", 0));
            return J.obj("dismissed", J.integer(r.body, "segment_id", 0));
        });
        post(S + "/push-tokens", r -> {
            String token = J.str(r.body, "token", "");
            if (token.isBlank()) throw J.violation("token", "Token lipsă");
            r.me().pushTokens.removeIf(t -> token.equals(J.str(t, "token", "")));
            r.me().pushTokens.add(r.body);
            return J.obj("token", token);
        });

        // ---- cookie consents
        get(S + "/cookie-definitions/consent", r -> J.obj("cookies", J.a(seed, "cookieDefinitions")));
        get(S + "/cookie-consents/me/all", r -> accounts.consentsJson(accounts.consents(r.customer, r.deviceId)));
        patch(S + "/cookie-consents/me", r -> {
            accounts.setConsents(accounts.consents(r.customer, r.deviceId), r.body);
            return null;
        });

        // ---- addresses and billing
        get(S + "/account/addresses", r -> accounts.addresses(r.me()));
        post(S + "/account/addresses", r -> accounts.saveAddress(r.me(), null, r.body));
        put(S + "/account/addresses/{id}", r -> accounts.saveAddress(r.me(), Long.parseLong(r.p[0]), r.body));
        delete(S + "/account/addresses/{id}", r -> {
            accounts.deleteAddress(r.me(), Long.parseLong(r.p[0]));
            return null;
        });
        get(S + "/account/billings", r -> accounts.billings(r.me()));
        post(S + "/account/billings", r -> accounts.addBilling(r.me(), r.body));
        delete(S + "/account/billings/{id}", r -> {
            accounts.deleteBilling(r.me(), Long.parseLong(r.p[0]));
            return null;
        });
        post(S + "/addresses/check", r -> accounts.checkArea(r.body));
        get(S + "/addresses/{t}/delivery-intervals-v2", r -> {
            if (!accounts.addressTokens.containsKey(r.p[0])) throw J.notFound("Adresa nu a fost găsită");
            return shop.intervals(accounts.isGenius(r.customer), 0, null);
        });
        get(S + "/addresses/{t}/delivery-intervals/next", r -> {
            Accounts.Address a = accounts.addressTokens.get(r.p[0]);
            if (a == null) throw J.notFound("Adresa nu a fost găsită");
            if (!accounts.delivers(a.province)) return null;
            return shop.nextInterval(accounts.isGenius(r.customer));
        });
        get(S + "/address-auto-complete/search", r -> accounts.predictions(r.query("streetName") == null ? "" : r.query("streetName")));
        get(S + "/address-auto-complete/geo/{ll}", r -> {
            String[] ll = r.p[0].split(",");
            return accounts.geo(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
        });
        get(S + "/address-auto-complete/place/{id}", r -> accounts.place(r.p[0]));
        get(S + "/address-auto-complete/find/{text}", r -> accounts.find(r.p[0], r.q));
        get(S + "/provinces", r -> accounts.provinces());
        get(S + "/provinces/{id}", r -> accounts.cities(Long.parseLong(r.p[0])));
        get(S + "/registration-number/{locale}", r -> J.o(seed, "registrationNumber"));

        // ---- wishlist and usual products
        get(S + "/wishlists/product-variants", r -> {
            List<Catalog.Variant> list = new ArrayList<>();
            for (String code : r.me().wishlist.keySet()) if (catalog.variant(code) != null) list.add(catalog.variant(code));
            java.util.Collections.reverse(list);
            return pageOf(list, r, "wishlist", "Favorite");
        });
        get(S + "/wishlists/product-variants-codes", r -> accounts.favoriteCodes(r.me()));
        post(S + "/wishlists/product-variants", r -> accounts.addFavorite(r.me(), J.str(r.body, "variantCode", null)));
        delete(S + "/wishlists/product-variants/{code}", r -> accounts.removeFavorite(r.me(), r.p[0]));
        get(S + "/my-usuals", r -> pageOf(shop.usuals(r.me()), r, "my_usuals", "Produsele mele"));
        get(S + "/my-usuals/search/{phrase}", r -> catalog.searchResponse(r.p[0], r.q, shop.usuals(r.me()), "my_usuals_search"));

        // ---- meal vouchers
        get(S + "/meal-vouchers", r -> accounts.mealVouchers(r.me()));
        delete(S + "/meal-vouchers/{code}", r -> {
            if (r.me().mealVouchers.remove(r.p[0]) == null) throw J.notFound("Cardul nu este conectat");
            return null;
        });

        // ---- catalogue
        get(S + "/categories", r -> catalog.categoryTree());
        get(S + "/categories/{slug}", r -> catalog.categoryListing(r.p[0], r.q));
        get(S + "/search/{phrase}", r -> catalog.searchResponse(r.p[0], r.q, catalog.listed(), "search"));
        get(S + "/suggestions/{term}", r -> catalog.suggestions(r.p[0]));
        get(S + "/product-by-slug/{slug}", r -> {
            Catalog.Variant v = catalog.bySlug.get(r.p[0]);
            List<JsonObject> recipeSlots = new ArrayList<>();
            if (v != null) {
                JsonArray rs = new JsonArray();
                for (JsonObject x : catalog.recipesWithSku(v.sku)) rs.add(catalog.recipe(x));
                if (rs.size() > 0) {
                    JsonObject s = Catalog.slot("recipes_carousel", "Rețete cu acest produs", null, null, "product_recipes");
                    s.add("recipes", rs);
                    recipeSlots.add(s);
                }
            }
            return catalog.productPage(r.p[0], recipeSlots);
        });
        get(S + "/product-slug-by-ean/{ean}", r -> {
            Catalog.Variant v = catalog.byEan.get(r.p[0].trim());
            if (v == null || v.p.hidden) throw J.notFound("Nu am găsit produsul cu acest cod");
            return J.obj("slug", v.slug);
        });
        get(S + "/products-multi-sku", r -> catalog.multiSku(r.q.getOrDefault("sku[]", r.q.getOrDefault("sku", List.of()))));
        get(S + "/custom-listings/{code}", r -> catalog.customListing(r.p[0], r.q));
        get(S + "/new-products", r -> catalog.listingResponse("noutati", "Noutăți", null, catalog.newProducts(), r.q, null));
        get(S + "/accelerated-sale-products", r -> catalog.listingResponse("save-me", "Expiră curând", "Produse la preț redus care expiră curând",
            catalog.saveMeProducts(), r.q, null));
        get(S + "/campaigns/active", r -> catalog.activeCampaigns());
        get(S + "/campaigns-v2/{code}", r -> catalog.campaignListing(r.p[0], r.q));
        get(S + "/homepage-android", r -> catalog.homepage(r.q, coupons(r.customer)));
        get(S + "/recommend/{place}", r -> shop.recommendations(r.p[0], r.customer));

        // ---- configuration and content
        get(S + "/text-mappings/{locale}", r -> J.o(seed, "textMappings"));
        get(S + "/user-config/{locale}", r -> J.obj("announcementV2", J.o(seed, "announcement"),
            "announcement", J.str(J.o(seed, "textMappings"), "announcement", null)));
        get(S + "/mobile/menu/{locale}", r -> J.obj("items", J.a(seed, "staticContent")));
        get(S + "/mobile-update/android", r -> {
            JsonObject v = J.o(catalog.settings, "appVersion");
            String version = r.query("version") == null ? "0" : r.query("version");
            String current = J.str(v, "current", "1.0.0"), mandatory = J.str(v, "mandatory", "1.0.0");
            return J.obj("updateMandatory", compareVersions(version, mandatory) < 0, "updateAvailable", compareVersions(version, current) < 0,
                "current", current, "mandatory", mandatory);
        });
        get(S + "/order-cancellation-reasons", r -> {
            JsonArray a = new JsonArray();
            J.a(seed, "cancelReasons").forEach(x -> a.add(J.obj("reason", x.getAsString())));
            return a;
        });

        // ---- orders
        post(S + "/orders", r -> order(shop.currentCart(r.customer)));
        get(S + "/orders", r -> shop.history(r.me(), r.q));
        get(S + "/orders/{t}", r -> order(shop.get(r.p[0], r.customer)));
        patch(S + "/orders/{t}/items", r -> {
            Order o = cart(r);
            shop.addItem(o, J.str(r.body, "productVariant", null), J.integer(r.body, "quantity", 1), J.str(r.body, "replaceProductVariant", null));
            o.notices.clear();
            return order(o);
        });
        patch(S + "/orders/{t}/multiple-items", r -> {
            Order o = cart(r);
            List<String[]> lines = new ArrayList<>();
            for (JsonElement e : J.a(r.body, "items")) {
                JsonObject i = e.getAsJsonObject();
                lines.add(new String[]{J.str(i, "variantCode", ""), String.valueOf(J.integer(i, "quantity", 1))});
            }
            shop.addMany(o, lines);
            return order(o);
        });
        patch(S + "/orders/{t}/items/{id}", r -> {
            Order o = cart(r);
            shop.changeQuantity(o, Long.parseLong(r.p[1]), J.integer(r.body, "quantity", 0));
            return order(o);
        });
        delete(S + "/orders/{t}/items/{id}", r -> {
            Order o = cart(r);
            shop.removeItem(o, r.p[1]);
            return order(o);
        });
        patch(S + "/orders/{t}/items/{id}/comment", r -> {
            Order o = cart(r);
            String comment = J.str(r.body, "comment", "");
            if (comment.length() > 250) throw J.violation("comment", "Comentariul poate avea cel mult 250 de caractere");
            shop.itemById(o, Long.parseLong(r.p[1])).comment = comment;
            return order(o);
        });
        patch(S + "/orders/{t}/assign-customer", r -> order(assignCustomer(r)));
        patch(S + "/orders/{t}/apply-coupon", r -> {
            Order o = cart(r);
            shop.applyCoupon(o, J.str(r.body, "couponCode", null));
            return order(o);
        });
        patch(S + "/orders/{t}/remove-discount/{kind}", r -> {
            Order o = cart(r);
            shop.removeDiscount(o, r.p[1]);
            return order(o);
        });
        patch(S + "/orders/{t}/set-shipping-address", r -> {
            Order o = cart(r);
            Long id = longOrNull(r.body, "shippingAddressId");
            if (id == null) throw J.violation("shippingAddressId", "Alege adresa de livrare");
            shop.setShipping(o, r.customer, id);
            return order(o);
        });
        patch(S + "/orders/{t}/set-delivery-interval", r -> {
            Order o = cart(r);
            Long id = longOrNull(r.body, "scheduleId");
            if (id == null) throw J.violation("scheduleId", "Alege intervalul de livrare");
            shop.setInterval(o, id);
            return order(o);
        });
        patch(S + "/orders/{t}/set-billing-address", r -> {
            Order o = cart(r);
            shop.setBilling(o, r.customer, longOrNull(r.body, "billingAddressId"));
            return order(o);
        });
        patch(S + "/orders/{t}/payments/{id}", r -> {
            Order o = cart(r);
            shop.setPayment(o, Long.parseLong(r.p[1]), J.str(r.body, "paymentMethod", null));
            return order(o);
        });
        get(S + "/orders/{t}/payment-methods", r -> {
            Order o = shop.get(r.p[0], r.customer);
            Shop.Totals t = shop.totals(o);
            JsonArray a = new JsonArray();
            for (JsonElement pm : J.a(seed, "paymentMethods")) a.add(shop.paymentMethodJson(pm.getAsJsonObject(), t.money, o.id * 10 + 1));
            double eligible = 0;
            for (double[] l : t.lines.values()) eligible += l[3];
            for (JsonElement pe : J.a(seed, "mealVoucherProviders")) {
                a.add(shop.mealMethodJson(r.customer, J.str(pe.getAsJsonObject(), "code", ""), Math.min(eligible, t.total)));
            }
            return a;
        });
        patch(S + "/orders/{t}/use-meal-vouchers", r -> {
            Order o = cart(r);
            shop.setMealVoucher(o, r.customer, J.str(r.body, "paymentCode", null));
            return order(o);
        });
        patch(S + "/orders/{t}/tips", r -> {
            Order o = cart(r);
            shop.setTip(o, intOrNull(r.body, "tip"));
            return order(o);
        });
        get(S + "/orders/{t}/loyalty", r -> shop.freshPoints(shop.get(r.p[0], r.customer), r.customer));
        patch(S + "/orders/{t}/loyalty", r -> {
            Order o = cart(r);
            shop.usePoints(o, r.customer, intOrNull(r.body, "points"));
            return order(o);
        });
        patch(S + "/orders/{t}/age-check-confirmation", r -> {
            Order o = cart(r);
            o.ageCheckDone = J.bool(r.body, "ageCheckDone", false);
            return order(o);
        });
        get(S + "/orders/{t}/gifts", r -> shop.giftsJson(shop.get(r.p[0], r.customer)));
        patch(S + "/orders/{t}/gifts", r -> {
            Order o = cart(r);
            shop.updateGifts(o, r.body);
            return shop.giftsJson(o);
        });
        get(S + "/orders/{t}/delivery-intervals-v2", r -> {
            Order o = shop.get(r.p[0], r.customer);
            return shop.intervals(accounts.isGenius(r.customer), shop.totals(o).itemsTotal, o.scheduleId);
        });
        get(S + "/orders/{t}/benefits", r -> shop.benefits(shop.get(r.p[0], r.customer), r.customer));
        get(S + "/orders/{t}/refresh-benefits", r -> shop.benefits(shop.get(r.p[0], r.customer), r.customer));
        get(S + "/orders/{t}/campaigns/incomplete", r -> {
            Order o = shop.get(r.p[0], r.customer);
            Map<String, Integer> q = new LinkedHashMap<>();
            for (Shop.Item i : o.items) q.put(i.variantCode, i.qty);
            return catalog.incompleteCampaigns(q);
        });
        get(S + "/orders/{t}/add-to", r -> shop.addToOrders(cart(r), r.me()));
        patch(S + "/orders/{t}/add-to", r -> {
            Order o = cart(r);
            shop.setAddTo(o, r.customer, J.str(r.body, "addTo", null));
            return order(o);
        });
        patch(S + "/orders/{t}/complete", r -> order(shop.complete(cart(r), r.customer, J.str(r.body, "notes", null))));
        patch(S + "/orders/{t}/cancel", r -> {
            Order o = shop.placed(r.p[0], r.me());
            shop.cancel(o, J.str(r.body, "reason", null));
            return order(o);
        });
        patch(S + "/orders/{t}/duplicate", r -> {
            Customer c = r.me();
            Order source = shop.placed(J.str(r.body, "tokenValue", r.p[0]), c);
            Order target = shop.currentCart(c);
            List<String[]> lines = new ArrayList<>();
            for (Shop.Item i : source.items) lines.add(new String[]{i.variantCode, String.valueOf(i.qty)});
            shop.addMany(target, lines);
            return order(target);
        });
        patch(S + "/orders/{t}/problems", r -> {
            Order o = shop.placed(r.p[0], r.me());
            shop.reportProblem(o, r.body);
            return J.obj("message", "Am primit sesizarea pentru comanda " + o.number);
        });
        get(S + "/orders/{t}/retry-payment-url", r -> shop.retryPayment(shop.placed(r.p[0], r.me())));
        get(S + "/orders/{t}/download/invoice/{name}", r -> {
            Order o = shop.placed(r.p[0], r.me());
            if (shop.invoices(o).size() == 0) throw J.notFound("Factura nu este încă disponibilă");
            return J.obj("url", "@/invoices/" + o.token + ".pdf");
        });
        get(S + "/orders/{t}/{variant}/multiple-quantity", r -> catalog.multipleQuantity(r.p[1], accounts.isGenius(r.customer)));
        get(S + "/myaccount_orders/{id}", r -> shop.details(shop.placed(r.p[0], r.me())));
        get(S + "/order-feedback/remind", r -> shop.feedbackReminder(r.me()));
        post(S + "/order-feedback", r -> shop.rate(r.me(), r.body));

        // ---- CMS
        get("/api/cms/features/{id}", r -> {
            JsonArray slides = J.a(J.o(seed, "introSlides"), r.p[0]);
            if (slides.size() == 0) throw J.notFound("Nu există");
            JsonArray out = new JsonArray();
            for (JsonElement e : slides) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.add("image", J.obj("android", J.obj("url", J.str(s, "image", ""))));
                out.add(s);
            }
            return J.obj("data", J.obj("slides", out));
        });
        get("/api/cms/recipes", r -> catalog.recipesPage(r.query("tag"), r.q));
        get("/api/cms/recipes-landing-page", r -> catalog.recipesLanding());
        get("/api/cms/recipes/{*slug}", r -> catalog.recipeDetails(r.p[0]));
        get("/api/cms/loyalty-page", r -> loyaltyPage());

        // ---- Remote Config: the template that the app's Remote Config stand-in fetches, each value as a string
        get("/remote-config", r -> {
            JsonObject entries = new JsonObject();
            for (Map.Entry<String, JsonElement> e : J.o(seed, "remoteConfig").entrySet()) {
                entries.addProperty(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
            return J.obj("entries", entries);
        });

        // ---- live events
        post("/broadcasting/auth", this::broadcastAuth);
        post(S + "/broadcasting/auth", this::broadcastAuth);
        routes.add(new Route("GET", "/events", this::events, true));

        // ---- web pages
        get("/", r -> Resp.html("Server de test", "<p>Serverul aplicației rulează.</p><p><a href=\"/login\">Autentificare</a></p>"));
        get("/login", this::loginPage);
        get("/login/submit", this::loginSubmit);
        get("/payment/{t}", r -> {
            Order o = shop.orders.get(r.p[0]);
            if (o == null || !o.completed) return Resp.html("Plată", "<p>Comanda nu a fost găsită.</p>");
            // The page offers only two buttons, and they choose the outcome. No card details are
            // asked for and no money is charged, unlike a real card-payment page. The choice
            // reaches shop.pay through /confirm.
            return Resp.html("Plată comanda " + o.number, "<p>Total de plată: " + esc(J.lei(shop.totals(o).money)) + "</p>"
                + "<form method=\"get\" action=\"/payment/" + o.token + "/confirm\"><input type=\"hidden\" name=\"result\" value=\"success\">"
                + "<button type=\"submit\">Plătește</button></form>"
                + "<form method=\"get\" action=\"/payment/" + o.token + "/confirm\"><input type=\"hidden\" name=\"result\" value=\"fail\">"
                + "<button type=\"submit\">Refuză plata</button></form>");
        });
        get("/payment/{t}/confirm", r -> {
            Order o = shop.orders.get(r.p[0]);
            if (o == null) throw J.notFound("Comanda nu a fost găsită");
            boolean ok = "success".equals(r.query("result"));
            shop.pay(o, ok);
            return Resp.redirect((ok ? "/checkout/success?order=" : "/checkout/failed?order=") + o.token);
        });
        get("/feedback/{t}", r -> {
            Order o = shop.orders.get(r.p[0]);
            if (o == null || !o.completed) return Resp.html("Evaluare", "<p>Comanda nu a fost găsită.</p>");
            return Resp.html("Spune-ne ce nu a mers la comanda " + o.number, "<form method=\"get\" action=\"/feedback/" + o.token
                + "/submit\"><input type=\"hidden\" name=\"rating\" value=\"" + esc(r.query("rating") == null ? "" : r.query("rating"))
                + "\"><label>Ce nu a mers?<textarea name=\"text\"></textarea></label><button type=\"submit\">Trimite</button></form>");
        });
        get("/feedback/{t}/submit", r -> {
            Order o = shop.orders.get(r.p[0]);
            if (o == null || !o.completed) throw J.notFound("Comanda nu a fost găsită");
            JsonObject body = J.obj("orderToken", o.token, "testimonial", r.query("text"), "formSubmitted", true);
            if (r.query("rating") != null && r.query("rating").matches("[1-5]")) body.addProperty("rating", Integer.parseInt(r.query("rating")));
            shop.rate(shop.owner(o), body);
            // The form ends on the site's root, which the app takes as the end of the feedback.
            return Resp.redirect("/");
        });
        get("/checkout/success", r -> Resp.html("Plata a reușit", "<p>Îți mulțumim!</p>"));
        get("/checkout/failed", r -> Resp.html("Plata nu a reușit", "<p>Poți încerca din nou din istoricul comenzilor.</p>"));
        get("/meal-vouchers/connect/{code}", r -> {
            JsonObject p = accounts.provider(r.p[0]);
            if (p == null) throw J.notFound("Furnizor necunoscut");
            return Resp.html("Conectează cardul " + J.str(p, "label", ""), "<form method=\"get\" action=\"/meal-vouchers/connect/"
                + esc(r.p[0]) + "/confirm\"><input type=\"hidden\" name=\"customer\" value=\"" + esc(r.query("customer") == null ? "" : r.query("customer"))
                + "\"><label>Număr card<input name=\"card\" inputmode=\"numeric\"></label><button type=\"submit\">Conectează</button></form>");
        });
        get("/meal-vouchers/connect/{code}/confirm", r -> {
            Long id = r.query("customer") == null ? null : accounts.connectTokens.get(r.query("customer"));
            Customer c = id == null ? null : accounts.customers.get(id);
            String card = r.query("card") == null ? "" : r.query("card").replaceAll("\\s", "");
            if (c == null) return Resp.redirect("/account/meal-tickets?error=" + enc("Sesiune necunoscută"));
            if (!card.matches("[0-9]{16}")) return Resp.redirect("/account/meal-tickets?error=" + enc("Numărul cardului trebuie să aibă 16 cifre"));
            // Any 16-digit number is accepted. The card's balance is made up from its last four
            // digits, as 100 plus that number modulo 400. A card ending in 1234 gives 1234 % 400 =
            // 34, so its balance is 134.0. A real voucher provider checks the card and reports its
            // own balance.
            c.mealVouchers.put(r.p[0], 100.0 + Integer.parseInt(card.substring(12)) % 400);
            return Resp.redirect("/account/meal-tickets");
        });
        // The Genius offer that the checkout's upsell opens: the trial starts here, and the page reports back through ?event=
        // Opened without the customer's token (the 3-month offer), it signs in through the web login first
        get("/genius", r -> {
            Long signedIn = r.query("code") == null ? null : accounts.loginCodes.remove(r.query("code"));
            if (signedIn != null) return Resp.redirect("/genius?customer=" + enc(accounts.connectToken(accounts.customers.get(signedIn))));
            Customer c = webCustomer(r);
            String back = "<p><a href=\"/genius?event=cancel\">Înapoi la comandă</a></p>";
            if (c == null) return Resp.html("Genius", "<p>Sesiune necunoscută.</p><p><a href=\"/login?redirect_uri=/genius\">Intră în cont</a></p>" + back);
            if (accounts.isGenius(c)) return Resp.html("Genius activ", "<p>Ai Genius până pe " + c.geniusExpire + ".</p>" + back);
            if (!c.trialEligible) return Resp.html("Genius", "<p>Perioada de încercare a fost deja folosită.</p>" + back);
            return Resp.html("Genius", "<p>Livrare gratuită la orice interval și prețuri Genius, 3 luni gratuit.</p>"
                + "<form method=\"get\" action=\"/genius/activate\"><input type=\"hidden\" name=\"customer\" value=\""
                + esc(r.query("customer")) + "\"><button type=\"submit\">Activează Genius</button></form>" + back);
        });
        get("/genius/activate", r -> {
            Customer c = webCustomer(r);
            if (c == null) throw J.notFound("Sesiune necunoscută");
            accounts.startTrial(c);
            return Resp.redirect("/genius?event=success&customer=" + enc(r.query("customer")));
        });
        get("/account/meal-tickets", r -> Resp.html("Tichete de masă", r.query("error") == null ? "<p>Cardul a fost conectat.</p>"
            : "<p>" + esc(r.query("error")) + "</p>"));
        get("/info/{slug}", r -> Resp.html(capitalize(r.p[0].replace('-', ' ')), "<p>Pagina „" + esc(r.p[0]) + "”.</p>"));
        get("/images/{name}", r -> image(r.p[0]));
        get("/invoices/{name}", r -> {
            Order o = shop.orders.get(r.p[0].replace(".pdf", ""));
            if (o == null || !o.completed) throw J.notFound("Factura nu a fost găsită");
            Resp resp = new Resp();
            resp.type = "application/pdf";
            // The invoice is a one-page PDF holding a single line with the order number and total,
            // built again on every request. The ă in the text is turned into a, because the PDF's
            // text is written as ISO-8859-1. This is a placeholder file, not a real invoice
            // document.
            resp.bytes = pdf("Factura " + o.number + " - total " + J.lei(shop.totals(o).total).replace("ă", "a"));
            return resp;
        });
        get("/dev/sms", r -> J.list(accounts.smsOutbox));
    }

    /** The customer whose web token (?customer=) a page carries, or null. */
    private Customer webCustomer(Req r) {
        Long id = r.query("customer") == null ? null : accounts.connectTokens.get(r.query("customer"));
        return id == null ? null : accounts.customers.get(id);
    }

    private Order assignCustomer(Req r) {
        Customer c = r.me();
        Order o = shop.orders.get(r.p[0]);
        if (o == null || (o.customerId != null && o.customerId != c.id)) throw J.notFound("Comanda nu a fost găsită");
        if (o.completed) throw J.violation("order", "Comanda a fost deja plasată");
        if (o.customerId == null) {
            Order old = c.cartToken == null ? null : shop.orders.get(c.cartToken);
            if (old != null && old != o && !old.completed) {
                List<String[]> lines = new ArrayList<>();
                for (Shop.Item i : old.items) lines.add(new String[]{i.variantCode, String.valueOf(i.qty)});
                shop.addMany(o, lines);
                shop.orders.remove(old.token);
                o.mergeVersion++;
            }
            o.customerId = c.id;
            c.cartToken = o.token;
        }
        return o;
    }

    private JsonObject pageOf(List<Catalog.Variant> all, Req r, String listId, String listName) {
        Catalog.Query q = Catalog.query(r.q, 30);
        return J.obj("page", q.page, "itemsPerPage", q.perPage, "limit", q.perPage, "pages", Catalog.pages(all.size(), q),
            "total", all.size(), "items", catalog.productList(Catalog.page(all, q)), "analyticsListId", listId, "analyticsListName", listName);
    }

    private JsonObject loyaltyPage() {
        JsonObject l = J.o(catalog.seed, "loyaltyPage").deepCopy();
        JsonObject opt = J.o(l, "optOut");
        l.remove("optOut");
        l.add("image", J.obj("mobile", J.obj("url", J.str(l, "image", ""))));
        String date = Catalog.iso(java.time.OffsetDateTime.now(Catalog.ZONE).minusDays(60));
        l.addProperty("createdAt", date);
        l.addProperty("updatedAt", date);
        String[][] steps = {{"optOutWarning", "1"}, {"optOutConfirmation", "2"}, {"optOutSuccess", "3"}};
        for (String[] s : steps) {
            JsonObject o = opt.deepCopy();
            o.addProperty("id", Integer.parseInt(s[1]));
            if (s[0].equals("optOutSuccess")) {
                o.addProperty("heading", "Ai ieșit din club");
                o.addProperty("description", "Poți reveni oricând.");
                o.addProperty("confirmBtn", "Înapoi la club");
            }
            o.add("image", J.obj("url", "@/images/7cb342-" + s[0] + ".png"));
            l.add(s[0], o);
        }
        l.add("feature", J.obj("id", 1));
        return J.obj("data", l);
    }

    // ================================================================ live events

    private Object broadcastAuth(Req r) {
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        String idToken = auth == null ? "" : auth.replaceFirst("(?i)^bearer\\s+", "").trim();
        Long id = accounts.idTokens.get(idToken);
        if (id == null) throw J.unauthorized();
        String channel = J.str(r.body, "channel_name", "");
        if (!channel.endsWith(":" + id)) throw new J.ApiError(403, J.obj("message", "Canal interzis"));
        String token = accounts.newToken("ev");
        accounts.streamTokens.put(token, id);
        return J.obj("token", token, "info", J.obj("event-stream", "@/events?channel=" + enc(channel) + "&token=:token"));
    }

    /** GET /events?token=: a text/event-stream that stays open and carries the customer's events. */
    private Object events(Req r) throws IOException {
        Long id;
        synchronized (lock) {
            id = r.query("token") == null ? null : accounts.streamTokens.get(r.query("token"));
        }
        if (id == null) throw J.unauthorized();
        HttpExchange ex = r.ex;
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        accounts.listen(id, queue);
        try (OutputStream out = ex.getResponseBody()) {
            out.write((": connected\nevent: connected\ndata: {\"customerId\":" + id + "}\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            while (running) {
                String msg = queue.poll(15, TimeUnit.SECONDS);
                out.write((msg == null ? ": keep-alive\n\n" : msg).getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            accounts.unlisten(id, queue);
        }
        return Resp.status(-1);
    }

    // ================================================================ web login

    private Object loginPage(Req r) {
        String redirect = r.query("redirect_uri") == null ? CALLBACK : r.query("redirect_uri");
        String state = r.query("state") == null ? "" : r.query("state");
        String error = r.query("error");
        return Resp.html("Autentificare", (error == null ? "" : "<p style=\"color:#c62828\">" + esc(error) + "</p>")
            + "<form method=\"get\" action=\"/login/submit\">"
            + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(redirect) + "\">"
            + "<input type=\"hidden\" name=\"state\" value=\"" + esc(state) + "\">"
            + "<label>E-mail<input type=\"email\" name=\"email\" id=\"email\" required></label>"
            + "<label>Nume (pentru cont nou)<input type=\"text\" name=\"name\" id=\"name\"></label>"
            + "<button type=\"submit\" id=\"submit\">Intră în cont</button></form>"
            + "<p>Conturi de test: ana@example.ro, mihai@example.ro. O adresă nouă creează un cont.</p>");
    }

    private Object loginSubmit(Req r) {
        String redirect = r.query("redirect_uri") == null || r.query("redirect_uri").isEmpty() ? CALLBACK : r.query("redirect_uri");
        // A sign-in code is issued for the e-mail address alone, with no password or other proof
        // of identity, and an address the stub does not know gets a new account. A real shop login
        // checks the person's credentials. Only a code of null sends the form back with an error.
        String code = accounts.loginCode(r.query("email"), r.query("name"));
        if (code == null) {
            return Resp.redirect("/login?error=" + enc("Adresa de e-mail nu este validă") + "&redirect_uri=" + enc(redirect));
        }
        String state = r.query("state");
        return Resp.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
            + (state == null || state.isEmpty() ? "" : "&state=" + enc(state)));
    }

    // ================================================================ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null ? "localhost:" + http.getAddress().getPort() : host) + "/";
        Object result;
        int status = 200;
        if (maintenance) {
            send(ex, 503, J.obj("message", "Serverul este în mentenanță"));
            return;
        }
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String[] raw = (rawPath.length() > 1 ? rawPath.substring(1) : "").split("/", -1);
            String[] segs = new String[raw.length];
            for (int i = 0; i < raw.length; i++) segs[i] = pctDecode(raw[i], false);
            if (segs.length > 1 && segs[segs.length - 1].isEmpty() && !rawPath.startsWith(S + "/search/")) {
                segs = java.util.Arrays.copyOf(segs, segs.length - 1);
            }
            Route route = null;
            boolean pathKnown = false;
            for (Route candidate : routes) {
                String[] params = candidate.match(segs);
                if (params == null) continue;
                pathKnown = true;
                if (!candidate.method.equals(r.method)) continue;
                route = candidate;
                r.p = params;
                break;
            }
            if (route == null) {
                throw pathKnown ? new J.ApiError(405, J.obj("message", "Metodă nepermisă")) : J.notFound("Ruta nu există: " + rawPath);
            }
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            try (InputStream in = ex.getRequestBody()) {
                r.raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String trimmed = r.raw.trim();
            if (trimmed.startsWith("{")) r.body = JsonParser.parseString(trimmed).getAsJsonObject();
            r.deviceId = ex.getRequestHeaders().getFirst("X-User-DeviceID");
            if (route.stream) {
                result = route.handler.handle(r);
            } else {
                synchronized (lock) {
                    // the broadcast auth call carries the account's idToken, which it checks itself
                    if (!rawPath.endsWith("/broadcasting/auth")) {
                        r.customer = accounts.fromAuthorization(ex.getRequestHeaders().getFirst("Authorization"));
                    }
                    result = route.handler.handle(r);
                    if (result instanceof JsonElement) result = absolutize((JsonElement) result, r.base);
                }
            }
        } catch (J.ApiError e) {
            status = e.status;
            result = absolutize(e.body, r.base);
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException
                 | ClassCastException | ArrayIndexOutOfBoundsException e) {
            status = 400;
            result = J.obj("message", "Cerere invalidă: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = J.obj("message", "Eroare internă");
        }
        send(ex, status, result);
    }

    private void send(HttpExchange ex, int status, Object result) throws IOException {
        try {
            if (result instanceof Resp && ((Resp) result).status == -1) return;
            if (result == null) {
                ex.sendResponseHeaders(204, -1);
                return;
            }
            byte[] bytes;
            String type = "application/json; charset=utf-8";
            if (result instanceof Resp) {
                Resp resp = (Resp) result;
                status = resp.status;
                bytes = resp.bytes;
                type = resp.type;
                if (resp.location != null) ex.getResponseHeaders().set("Location", resp.location);
            } else {
                bytes = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** Turns every "@/x" string into an absolute URL on this server, as the request reached it. */
    static JsonElement absolutize(JsonElement e, String base) {
        if (e == null) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith("@/") ? new JsonPrimitive(base + s.substring(2)) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolutize(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolutize(x.getValue(), base));
            return o;
        }
        return e;
    }

    static void parseQuery(String raw, Map<String, List<String>> out) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = pctDecode(eq < 0 ? pair : pair.substring(0, eq), true);
            String v = eq < 0 ? "" : pctDecode(pair.substring(eq + 1), true);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Percent-decoding; '+' means a space only in query strings. */
    static String pctDecode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '%' && i + 2 < s.length()) {
                try {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) {
                    // a lone '%' stays as it is
                }
            }
            if (ch == '+' && plusIsSpace) {
                out.write(' ');
            } else {
                byte[] b = String.valueOf(ch).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String capitalize(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntSafe(x[i]) : 0, q = i < y.length ? parseIntSafe(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseIntSafe(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ================================================================ images and invoices

    /** A solid-colour PNG. A name that starts with six hex digits takes that colour; others get one from their hash. */
    private Resp image(String name) throws IOException {
        // Every image is a plain block of one colour, so no real picture is ever returned. The
        // block is 360×160 when the name contains banner, carousel, main or listing, and 96×96
        // otherwise. The bytes are cached under the full requested name.
        byte[] png;
        synchronized (images) {
            png = images.get(name);
            if (png == null) {
                String base = name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
                Color color;
                if (base.matches("^[0-9a-fA-F]{6}([-_].*)?$")) {
                    color = new Color(Integer.parseInt(base.substring(0, 6), 16));
                } else {
                    color = Color.getHSBColor((base.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
                }
                boolean wide = base.contains("banner") || base.contains("carousel") || base.contains("main") || base.contains("listing");
                int w = wide ? 360 : 96, h = wide ? 160 : 96;
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(color);
                g.fillRect(0, 0, w, h);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                images.put(name, png);
            }
        }
        Resp r = new Resp();
        r.type = "image/png";
        r.bytes = png;
        return r;
    }

    /** A one-page PDF with one line of text. */
    static byte[] pdf(String text) {
        String t = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 14 Tf 50 780 Td (" + t + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
