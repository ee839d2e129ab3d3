// Replacement of the app's backend (a stand-in): carts and orders keyed by their token. Items,
// comments, gifts, vouchers, points, tips, meal vouchers, addresses, delivery intervals with
// capacity, payment methods, age check, totals and the order summary are computed here; complete
// places the order (stock, capacity and points change), then history, details, cancel, repeat,
// add-to-order, problems, feedback and card payment follow the placed order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Accounts.Customer;
import backend.Catalog.Variant;

final class Shop {
    final Catalog catalog;
    final Accounts accounts;
    final JsonObject settings;
    final Map<String, Order> orders = new LinkedHashMap<>();
    private long nextOrderId = 1000;
    private long nextNumber = 100100;

    static final class Item {
        long id;
        String variantCode;
        int qty;
        String comment = "";
        Double unit;
        Double original;
    }

    static final class Order {
        long id;
        String token, number;
        Long customerId;
        boolean completed, paymentPending, paymentFailed;
        String cancelReason, couponCode, paymentMethod, mealVoucher, notes, addTo;
        Long shippingAddressId, billingId, scheduleId;
        Integer tip, usedPoints;
        boolean ageCheckDone;
        final List<Item> items = new ArrayList<>();
        final Set<String> removedGifts = new HashSet<>();
        final List<Item> giftLines = new ArrayList<>();
        final List<JsonObject> problems = new ArrayList<>();
        final List<JsonObject> notices = new ArrayList<>();
        OffsetDateTime createdAt, completedAt;
        int mergeVersion;
        long nextItemId = 1;
        Integer rating;
        String testimonial;
        boolean formSubmitted;
        JsonObject shippingSnapshot, billingSnapshot;
        // frozen at completion
        boolean fGenius;
        Map<String, Double> fCampaign;
        double fVoucher, fPoints, fShipping, fMeal;
    }

    static final class Totals {
        final Map<String, double[]> lines = new LinkedHashMap<>();
        double itemsTotal, originalTotal, campaign, voucher, points, shipping, surcharge, tip, total, meal, money, tax;
        Map<String, Double> campaigns = new LinkedHashMap<>();
        String voucherError;
        int earned;
        boolean genius;
    }

    Shop(Catalog catalog, Accounts accounts, JsonObject seed) {
        this.catalog = catalog;
        this.accounts = accounts;
        this.settings = catalog.settings;
        for (Customer c : accounts.customers.values()) {
            for (JsonElement oe : J.a(seedCustomer(seed, c.id), "orders")) seedOrder(c, oe.getAsJsonObject());
        }
    }

    private static JsonObject seedCustomer(JsonObject seed, long id) {
        for (JsonElement ce : J.a(seed, "customers")) if (J.integer(ce.getAsJsonObject(), "id", 0) == id) return ce.getAsJsonObject();
        return null;
    }

    /** A past order from the seed, placed daysAgo at noon and delivered in the given slot. */
    private void seedOrder(Customer c, JsonObject s) {
        Order o = newOrder(c);
        o.number = J.str(s, "number", null);
        for (JsonElement ie : J.a(s, "items")) {
            JsonArray i = ie.getAsJsonArray();
            Variant v = catalog.variant(i.get(0).getAsString());
            if (v == null) continue;
            Item it = new Item();
            it.id = o.nextItemId++;
            it.variantCode = v.code;
            it.qty = i.get(1).getAsInt();
            it.unit = v.price;
            it.original = v.price;
            o.items.add(it);
        }
        LocalDate day = LocalDate.now(Catalog.ZONE).minusDays(J.integer(s, "daysAgo", 7));
        o.scheduleId = day.toEpochDay() * 10 + J.integer(s, "slot", 0);
        o.shippingAddressId = (long) J.integer(s, "addressId", 0);
        o.paymentMethod = J.str(s, "paymentMethod", "cash");
        o.ageCheckDone = true;
        o.fGenius = accounts.isGenius(c);
        o.fCampaign = new LinkedHashMap<>();
        o.fShipping = shippingFor(o, c, totalsOfLines(o, true).itemsTotal);
        Accounts.Address a = c.addresses.get(o.shippingAddressId);
        o.shippingSnapshot = a == null ? null : accounts.addressJson(a);
        o.createdAt = day.minusDays(1).atTime(12, 0).atZone(Catalog.ZONE).toOffsetDateTime();
        // An order for a coming slot was placed an hour ago.
        if (o.createdAt.isAfter(OffsetDateTime.now(Catalog.ZONE))) o.createdAt = OffsetDateTime.now(Catalog.ZONE).minusHours(1);
        o.completedAt = o.createdAt;
        o.completed = true;
        o.cancelReason = J.str(s, "cancelled", null);
        o.paymentFailed = J.bool(s, "paymentFailed", false);
        o.mergeVersion = J.integer(s, "mergeVersion", 0);
        c.cartToken = null;
    }

    Order newOrder(Customer c) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.token = accounts.newToken("");
        o.customerId = c == null ? null : c.id;
        o.createdAt = OffsetDateTime.now(Catalog.ZONE);
        orders.put(o.token, o);
        if (c != null) c.cartToken = o.token;
        return o;
    }

    // ---------------------------------------------------------------- access

    /** An order by token; a guest cart is open to whoever holds its token, any other order only to its customer. */
    Order get(String token, Customer c) {
        Order o = orders.get(token);
        if (o == null || (o.customerId != null && (c == null || c.id != o.customerId))) throw J.notFound("Comanda nu a fost găsită");
        return o;
    }

    Order cart(String token, Customer c) {
        Order o = get(token, c);
        if (o.completed) throw J.violation("order", "Comanda a fost deja plasată");
        return o;
    }

    Customer owner(Order o) {
        return o.customerId == null ? null : accounts.customers.get(o.customerId);
    }

    /** POST /orders: the customer's open cart, or a new one. */
    Order currentCart(Customer c) {
        if (c != null && c.cartToken != null) {
            Order o = orders.get(c.cartToken);
            if (o != null && !o.completed) return o;
        }
        return newOrder(c);
    }

    // ---------------------------------------------------------------- items

    String error(String key) {
        return J.str(J.o(J.o(catalog.seed, "textMappings"), "errors"), key, key);
    }

    Item item(Order o, String variantCode) {
        for (Item i : o.items) if (i.variantCode.equals(variantCode)) return i;
        return null;
    }

    void checkQuantity(Variant v, int qty) {
        if (v.stock <= 0) throw J.violation("quantity", error("CART_ADD_NOT_IN_STOCK"));
        if (qty > v.stock) throw J.violation("quantity", error("CART_ADD_MAX_AVAILABLE_QUANTITY"));
        if (qty > catalog.maxAllowed(v)) throw J.violation("quantity", error("CART_ADD_MAX_ALLOWED_QUANTITY"));
    }

    void addItem(Order o, String variantIri, int quantity, String replace) {
        Variant v = catalog.variantFromIri(variantIri);
        if (v == null) throw J.violation("productVariant", "Produsul nu a fost găsit");
        if (quantity <= 0) throw J.violation("quantity", "Cantitatea trebuie să fie cel puțin 1");
        if (replace != null) {
            Variant r = catalog.variantFromIri(replace);
            if (r != null) o.items.removeIf(i -> i.variantCode.equals(r.code));
        }
        Item existing = item(o, v.code);
        int total = (existing == null ? 0 : existing.qty) + quantity;
        checkQuantity(v, total);
        if (existing != null) {
            existing.qty = total;
        } else {
            Item i = new Item();
            i.id = o.nextItemId++;
            i.variantCode = v.code;
            i.qty = quantity;
            o.items.add(i);
        }
    }

    /** Adds what stock allows; returns the names of products that could not be added in full. */
    List<String> addMany(Order o, List<String[]> lines) {
        List<String> missing = new ArrayList<>();
        for (String[] l : lines) {
            Variant v = catalog.variant(l[0]);
            if (v == null) continue;
            int want = Integer.parseInt(l[1]);
            Item existing = item(o, v.code);
            int have = existing == null ? 0 : existing.qty;
            int can = Math.max(0, Math.min(have + want, Math.min(v.stock, catalog.maxAllowed(v))) - have);
            if (can < want) missing.add(v.fullName());
            if (can <= 0) continue;
            if (existing != null) {
                existing.qty += can;
            } else {
                Item i = new Item();
                i.id = o.nextItemId++;
                i.variantCode = v.code;
                i.qty = can;
                o.items.add(i);
            }
        }
        o.notices.clear();
        if (!missing.isEmpty()) {
            o.notices.add(J.obj("title", "Unele produse nu au fost adăugate", "description",
                "Nu mai avem în stoc destul din: " + String.join(", ", missing), "type", "warning"));
        }
        return missing;
    }

    Item itemById(Order o, long id) {
        for (Item i : o.items) if (i.id == id) return i;
        throw J.notFound("Produsul nu este în coș");
    }

    void changeQuantity(Order o, long itemId, int qty) {
        Item i = itemById(o, itemId);
        if (qty <= 0) {
            o.items.remove(i);
            return;
        }
        Variant v = catalog.variant(i.variantCode);
        if (qty > i.qty) checkQuantity(v, qty);
        i.qty = qty;
    }

    void removeItem(Order o, String itemId) {
        try {
            o.items.remove(itemById(o, Long.parseLong(itemId)));
        } catch (NumberFormatException e) {
            throw J.notFound("Produsul nu este în coș");
        }
    }

    // ---------------------------------------------------------------- delivery intervals

    JsonArray slots() {
        return J.a(catalog.seed, "deliverySlots");
    }

    JsonObject slot(long scheduleId) {
        int idx = (int) (scheduleId % 10);
        JsonArray s = slots();
        return idx >= 0 && idx < s.size() ? s.get(idx).getAsJsonObject() : null;
    }

    LocalDateTime slotStart(long id) {
        JsonObject s = slot(id);
        return LocalDate.ofEpochDay(id / 10).atTime(LocalTime.parse(J.str(s, "since", "08:00")));
    }

    LocalDateTime slotEnd(long id) {
        JsonObject s = slot(id);
        return LocalDate.ofEpochDay(id / 10).atTime(LocalTime.parse(J.str(s, "until", "10:00")));
    }

    int capacityLeft(long id) {
        JsonObject s = slot(id);
        if (s == null) return 0;
        int cap = J.integer(s, "capacity", 0);
        long today = LocalDate.now(Catalog.ZONE).toEpochDay();
        for (JsonElement fe : J.a(catalog.seed, "fullSlots")) {
            JsonObject f = fe.getAsJsonObject();
            if (today + J.integer(f, "day", -1) == id / 10 && J.integer(f, "slot", -1) == id % 10) cap = 0;
        }
        for (Order o : orders.values()) {
            if (o.completed && o.cancelReason == null && o.scheduleId != null && o.scheduleId == id) cap--;
        }
        return cap;
    }

    boolean slotAvailable(long id) {
        if (slot(id) == null) return false;
        LocalDateTime start = slotStart(id);
        return capacityLeft(id) > 0 && start.isAfter(LocalDateTime.now(Catalog.ZONE).plusMinutes(60));
    }

    String intervalLabel(long id) {
        JsonObject s = slot(id);
        return Catalog.dayLabel(LocalDate.ofEpochDay(id / 10)) + ", " + J.str(s, "since", "") + " - " + J.str(s, "until", "");
    }

    double slotPrice(long id, boolean genius, double itemsTotal) {
        JsonObject s = slot(id);
        if (genius) return 0;
        if (itemsTotal >= J.num(settings, "freeDeliveryFrom", 250)) return 0;
        return J.num(s, "price", J.num(settings, "deliveryFee", 14.99));
    }

    JsonObject intervalJson(long id, boolean genius, double itemsTotal, Long selected) {
        JsonObject s = slot(id);
        return J.obj("scheduleId", id, "interval", J.obj("since", J.str(s, "since", ""), "until", J.str(s, "until", "")),
            "deliveryPrice", slotPrice(id, genius, itemsTotal), "currencyCode", catalog.currencyCode,
            "capacityAvailable", slotAvailable(id), "genius", J.bool(s, "genius", false),
            "dateLabel", Catalog.dayLabel(LocalDate.ofEpochDay(id / 10)), "date", LocalDate.ofEpochDay(id / 10).toString(),
            "selected", selected != null && selected == id, "isSelected", selected != null && selected == id);
    }

    /** GET /addresses/{t}/delivery-intervals-v2 and /orders/{t}/delivery-intervals-v2 */
    JsonObject intervals(boolean genius, double itemsTotal, Long selected) {
        JsonArray days = new JsonArray();
        int first = -1;
        LocalDate today = LocalDate.now(Catalog.ZONE);
        int n = J.integer(settings, "intervalDays", 5);
        for (int d = 0; d < n; d++) {
            LocalDate day = today.plusDays(d);
            JsonArray list = new JsonArray();
            boolean any = false;
            for (int s = 0; s < slots().size(); s++) {
                long id = day.toEpochDay() * 10 + s;
                list.add(intervalJson(id, genius, itemsTotal, selected));
                any |= slotAvailable(id);
            }
            if (any && first < 0) first = d;
            days.add(J.obj("date", day.format(DateTimeFormatter.ofPattern("dd.MM")), "label", d == 0 ? "Azi" : d == 1 ? "Mâine" : Catalog.dayLabel(day),
                "deliveryIntervals", list));
        }
        return J.obj("availabilityDays", days, "customerIsGenius", genius, "firstAvailableIndex", first,
            "discountInfo", genius ? "Ai livrare gratuită cu Genius" : "Cu Genius ai livrare gratuită la orice interval");
    }

    JsonObject nextInterval(boolean genius) {
        LocalDate today = LocalDate.now(Catalog.ZONE);
        for (int d = 0; d < J.integer(settings, "intervalDays", 5); d++) {
            for (int s = 0; s < slots().size(); s++) {
                long id = today.plusDays(d).toEpochDay() * 10 + s;
                if (slotAvailable(id)) return intervalJson(id, genius, 0, null);
            }
        }
        return null;
    }

    void setInterval(Order o, long scheduleId) {
        if (slot(scheduleId) == null || !slotAvailable(scheduleId)) {
            throw J.violation("scheduleId", "Intervalul ales nu mai este disponibil");
        }
        o.scheduleId = scheduleId;
    }

    // ---------------------------------------------------------------- totals

    double shippingFor(Order o, Customer c, double itemsTotal) {
        if (o.addTo != null) return 0;
        boolean genius = o.completed ? o.fGenius : accounts.isGenius(c);
        if (o.scheduleId != null && slot(o.scheduleId) != null) return slotPrice(o.scheduleId, genius, itemsTotal);
        if (genius || itemsTotal >= J.num(settings, "freeDeliveryFrom", 250)) return 0;
        return J.num(settings, "deliveryFee", 14.99);
    }

    /** Item lines only: unit prices (frozen once placed), pack discounts, SGR deposit. */
    Totals totalsOfLines(Order o, boolean genius) {
        Totals t = new Totals();
        t.genius = genius;
        double deposit = J.num(settings, "sgrDeposit", 0.5);
        for (Item i : o.items) {
            Variant v = catalog.variant(i.variantCode);
            double unit = i.unit != null ? i.unit : catalog.unitPrice(v, genius);
            double orig = i.original != null ? i.original : catalog.originalPrice(v);
            double sub = J.round(unit * i.qty - catalog.packDiscount(v, i.qty, unit));
            t.lines.put(i.variantCode, new double[]{i.qty, sub, J.round(orig * i.qty), v.p.ageRestricted ? 0 : sub});
            t.itemsTotal += sub;
            t.originalTotal += orig * i.qty;
            if (v.p.sgr) t.surcharge += deposit * i.qty;
        }
        t.itemsTotal = J.round(t.itemsTotal);
        t.surcharge = J.round(t.surcharge);
        return t;
    }

    String voucherProblem(JsonObject v, double amount, Customer c, Order o) {
        if (v == null) return "Voucherul nu există";
        if (accounts.expired(v)) return "Voucherul a expirat";
        if (amount < J.num(v, "minOrder", 0)) return "Voucherul se aplică la comenzi de peste " + J.lei(J.num(v, "minOrder", 0));
        if (J.bool(v, "firstOrderOnly", false)) {
            if (c == null) return "Autentifică-te pentru a folosi voucherul";
            for (Order x : orders.values()) {
                if (x != o && x.completed && x.cancelReason == null && c.id == (x.customerId == null ? -1 : x.customerId)) {
                    return "Voucherul este valabil doar la prima comandă";
                }
            }
        }
        return null;
    }

    Totals totals(Order o) {
        Customer c = owner(o);
        boolean genius = o.completed ? o.fGenius : accounts.isGenius(c);
        Totals t = totalsOfLines(o, genius);
        double pointValue = J.num(settings, "pointValue", 0.05);
        if (o.completed) {
            t.campaigns = o.fCampaign;
            t.campaign = t.campaigns.values().stream().mapToDouble(Double::doubleValue).sum();
            t.voucher = o.fVoucher;
            t.points = o.fPoints;
            t.shipping = o.fShipping;
        } else {
            t.campaigns = catalog.quantityCampaignDiscounts(t.lines);
            t.campaign = J.round(t.campaigns.values().stream().mapToDouble(Double::doubleValue).sum());
            double after = t.itemsTotal - t.campaign;
            if (o.couponCode != null) {
                JsonObject v = accounts.voucher(o.couponCode);
                t.voucherError = voucherProblem(v, after, c, o);
                if (t.voucherError == null) {
                    t.voucher = "percent".equals(J.str(v, "type", "")) ? J.round(after * J.num(v, "value", 0) / 100)
                        : Math.min(after, J.num(v, "value", 0));
                }
            }
            if (o.usedPoints != null) t.points = J.round(Math.min(o.usedPoints * pointValue, Math.max(0, after - t.voucher)));
            t.shipping = shippingFor(o, c, t.itemsTotal);
        }
        t.tip = o.tip == null ? 0 : o.tip / 100.0;
        double goods = Math.max(0, t.itemsTotal - t.campaign - t.voucher - t.points);
        t.total = J.round(goods + t.shipping + t.surcharge + t.tip);
        if (o.completed) {
            t.meal = o.fMeal;
        } else if (o.mealVoucher != null && c != null && c.mealVouchers.containsKey(o.mealVoucher)) {
            double eligible = 0;
            for (double[] l : t.lines.values()) eligible += l[3];
            eligible = Math.min(eligible, goods);
            t.meal = J.round(Math.min(c.mealVouchers.get(o.mealVoucher), Math.min(eligible, t.total)));
        }
        t.money = J.round(t.total - t.meal);
        t.tax = J.round(t.total - t.total / 1.09);
        t.earned = (int) Math.floor(goods * J.num(settings, "pointsPerLei", 1));
        return t;
    }

    // ---------------------------------------------------------------- state of placed orders

    String state(Order o) {
        if (!o.completed) return "cart";
        if (o.cancelReason != null) return "cancelled";
        if (o.paymentFailed) return "payment_not_authorized";
        if (o.paymentPending) return "payment_pending";
        LocalDateTime now = LocalDateTime.now(Catalog.ZONE);
        if (o.scheduleId != null && slot(o.scheduleId) != null) {
            if (!now.isBefore(slotEnd(o.scheduleId))) return "shipped";
            if (!now.isBefore(slotStart(o.scheduleId))) return "delivering";
            if (!now.isBefore(slotStart(o.scheduleId).minusHours(2))) return "processing";
        }
        return "card".equals(o.paymentMethod) ? "payment_authorized" : "new";
    }

    boolean canCancel(Order o) {
        String s = state(o);
        if (!(s.equals("new") || s.equals("payment_authorized") || s.equals("payment_pending") || s.equals("payment_not_authorized"))) return false;
        return o.scheduleId == null || LocalDateTime.now(Catalog.ZONE)
            .isBefore(slotStart(o.scheduleId).minusMinutes(J.integer(settings, "cancelBeforeMinutes", 120)));
    }

    List<String> problemTypes(Order o) {
        String s = state(o);
        if (s.equals("shipped")) return List.of("incomplete", "delivery", "return", "other");
        if (s.equals("delivering")) return List.of("delivery", "other");
        return List.of();
    }

    static String display(OffsetDateTime t) {
        return t == null ? null : t.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"));
    }

    // ---------------------------------------------------------------- JSON

    /** [paymentId]: the order's payment that this method pays (PATCH /orders/{t}/payments/{id}). */
    JsonObject paymentMethodJson(JsonObject pm, double amount, long paymentId) {
        String code = J.str(pm, "code", "");
        return J.obj("uri", "/api/v2/shop/payment-methods/" + code, "code", code, "eligible", true, "checkoutEnabled", true,
            "name", J.str(pm, "name", code), "type", J.str(pm, "type", "money"), "instructions", J.str(pm, "instructions", null),
            "payment", J.obj("id", paymentId, "amount", amount, "currency", catalog.currencyCode));
    }

    JsonObject paymentMethod(String code) {
        for (JsonElement pe : J.a(catalog.seed, "paymentMethods")) if (code.equals(J.str(pe.getAsJsonObject(), "code", ""))) return pe.getAsJsonObject();
        return null;
    }

    JsonObject mealMethodJson(Customer c, String code, double eligible) {
        JsonObject provider = accounts.provider(code);
        JsonObject mv = accounts.mealVoucherJson(c, provider);
        double balance = c != null && c.mealVouchers.containsKey(code) ? c.mealVouchers.get(code) : 0;
        boolean ok = balance > 0 && eligible > 0;
        return J.obj("uri", "/api/v2/shop/payment-methods/" + code, "code", code, "eligible", ok, "checkoutEnabled", ok,
            "name", J.str(provider, "label", code), "type", "meal-voucher", "instructions", ok ? null : "Conectează un card cu sold",
            "payment", J.obj("amount", J.round(Math.min(balance, eligible)), "currency", catalog.currencyCode), "mealVoucher", mv);
    }

    JsonArray payments(Order o, Totals t) {
        Customer c = owner(o);
        JsonArray a = new JsonArray();
        String pstate = !o.completed ? "cart" : o.paymentFailed ? "failed" : o.paymentPending ? "new" : "completed";
        JsonObject pm = o.paymentMethod == null ? null : paymentMethod(o.paymentMethod);
        a.add(J.obj("id", o.id * 10 + 1, "method", pm == null ? null : paymentMethodJson(pm, t.money, o.id * 10 + 1), "state", pstate,
            "type", "money", "amount", t.money, "currency", catalog.currencyCode));
        if (o.mealVoucher != null) {
            a.add(J.obj("id", o.id * 10 + 2, "method", mealMethodJson(c, o.mealVoucher, t.meal), "state", pstate, "type", "meal-voucher",
                "amount", t.meal, "currency", catalog.currencyCode));
        }
        return a;
    }

    static JsonObject summaryLine(String type, String size, String key, String value, String deleteKey, boolean bold) {
        return J.obj("type", type, "size", size,
            "key", J.obj("deleteKey", deleteKey, "text", key, "bold", bold, "style", bold ? "darker" : "regular"),
            "value", J.obj("text", value, "bold", bold, "style", bold ? "darker" : "regular"));
    }

    JsonArray summary(Order o, Totals t) {
        JsonArray s = new JsonArray();
        s.add(summaryLine("default", "default", "Produse", J.lei(t.itemsTotal), null, false));
        for (Map.Entry<String, Double> e : t.campaigns.entrySet()) {
            s.add(summaryLine("nested", "small", e.getKey(), "-" + J.lei(e.getValue()), null, false));
        }
        if (o.couponCode != null) {
            s.add(summaryLine("nested", "small", "Voucher " + o.couponCode.toUpperCase(), t.voucher > 0 ? "-" + J.lei(t.voucher) : "neaplicat",
                o.completed ? null : "orders/" + o.token + "/remove-discount/voucher", false));
        }
        if (t.points > 0) {
            s.add(summaryLine("nested", "small", o.usedPoints + " puncte", "-" + J.lei(t.points),
                o.completed ? null : "orders/" + o.token + "/remove-discount/points", false));
        }
        JsonObject delivery = summaryLine("default", "default", "Livrare", t.shipping == 0 ? "Gratuit" : J.lei(t.shipping), null, false);
        JsonArray fees = new JsonArray();
        fees.add(summaryLine("default", "default", "Taxa de livrare", J.lei(J.num(settings, "deliveryFee", 0)), null, false));
        fees.add(summaryLine("default", "default", "Livrare gratuită de la", J.lei(J.num(settings, "freeDeliveryFrom", 250)), null, false));
        fees.add(summaryLine("default", "default", "Livrarea ta", t.shipping == 0 ? "Gratuit" : J.lei(t.shipping), null, true));
        delivery.add("modal", J.obj("title", "Costul livrării", "description", "Taxa depinde de valoarea comenzii și de intervalul ales.",
            "summary", fees, "info", "Cu Genius ai livrare gratuită la orice interval.", "buttonLabel", "Am înțeles"));
        s.add(delivery);
        if (t.surcharge > 0) s.add(summaryLine("default", "default", "Garanție SGR", J.lei(t.surcharge), null, false));
        if (t.tip > 0) s.add(summaryLine("default", "default", "Bacșiș curier", J.lei(t.tip), null, false));
        if (t.meal > 0) s.add(summaryLine("nested", "small", "Plătit cu tichete", J.lei(t.meal), null, false));
        s.add(J.obj("type", "separator", "size", "default"));
        s.add(summaryLine("default", "large", "Total", J.lei(t.total), null, true));
        double saved = J.round(t.originalTotal - t.itemsTotal + t.campaign + t.voucher);
        if (saved > 0) s.add(summaryLine("default", "small", "Ai economisit", J.lei(saved), null, false));
        return s;
    }

    JsonObject itemJson(Order o, Item i, double[] line) {
        Variant v = catalog.variant(i.variantCode);
        boolean ok = o.completed || (v.stock > 0 && i.qty <= v.stock);
        String err = ok ? null : v.stock <= 0 ? error("CART_ADD_NOT_IN_STOCK") : error("CART_ADD_MAX_AVAILABLE_QUANTITY");
        double sub = line[1];
        JsonArray textTags = new JsonArray();
        for (JsonElement te : catalog.tags(v.p)) {
            JsonObject t = te.getAsJsonObject();
            textTags.add(Catalog.label(J.str(t, "text", ""), J.str(t, "backgroundColor", ""), J.str(t, "textColor", "")));
        }
        Double g = catalog.geniusPrice(v);
        return J.obj("comment", i.comment == null ? "" : i.comment, "productName", v.p.name, "variantName", v.label, "brand", v.p.brand,
            "productSlug", v.slug, "id", i.id, "quantity", i.qty, "subtotal", sub, "originalSubtotal", line[2] > sub ? line[2] : 0,
            "maxAvailableQuantity", Math.max(0, v.stock), "maxAllowedQuantity", catalog.maxAllowed(v),
            "discountedUnitPrice", J.round(sub / Math.max(1, i.qty)), "image", J.obj("default", v.p.image), "isOk", ok,
            "unitPriceLabel", catalog.unitPriceLabel(v, sub / Math.max(1, i.qty)), "sku", v.sku, "variantCode", v.code, "error", err,
            "breadcrumbs", catalog.breadcrumbs(v.p), "labels", catalog.labels(v), "textTags", textTags,
            "priceColor", v.saveMeOf != null ? "#E65100" : null, "isAccSale", v.saveMeOf != null,
            "hasGeniusDiscount", g != null && totalsGenius(o), "analyticsListId", "cart", "analyticsListName", "Coș",
            "currency", catalog.currency, "taxes", catalog.taxes(v.p));
    }

    private boolean totalsGenius(Order o) {
        return o.completed ? o.fGenius : accounts.isGenius(owner(o));
    }

    JsonObject orderJson(Order o) {
        Totals t = totals(o);
        Customer c = owner(o);
        String state = state(o);
        JsonArray items = new JsonArray();
        for (Item i : o.items) items.add(itemJson(o, i, t.lines.get(i.variantCode)));
        Accounts.Address addr = c == null || o.shippingAddressId == null ? null : c.addresses.get(o.shippingAddressId);
        JsonObject shipping = o.completed && o.shippingSnapshot != null ? o.shippingSnapshot : addr == null ? null : accounts.addressJson(addr);
        boolean ageRequired = false;
        for (Item i : o.items) ageRequired |= catalog.variant(i.variantCode).p.ageRestricted;
        JsonArray tipOptions = new JsonArray();
        for (JsonElement te : J.a(settings, "tipOptions")) {
            int k = te.getAsInt();
            tipOptions.add(J.obj("key", k * 100, "label", k == 0 ? "Fără" : k + " lei"));
        }
        JsonArray cartNotices = new JsonArray();
        o.notices.forEach(cartNotices::add);
        JsonArray checkoutNotices = new JsonArray();
        if (!o.completed) {
            double free = J.num(settings, "freeDeliveryFrom", 250);
            if (!t.genius && t.itemsTotal > 0 && t.itemsTotal < free) {
                cartNotices.add(J.obj("description", "Mai adaugă produse de " + J.lei(free - t.itemsTotal) + " pentru livrare gratuită", "type", "info"));
            }
            double min = J.num(settings, "minOrderValue", 50);
            if (t.itemsTotal < min) {
                checkoutNotices.add(J.obj("description", "Comanda minimă este de " + J.lei(min) + ". Mai adaugă produse de "
                    + J.lei(min - t.itemsTotal) + ".", "type", "warning"));
            }
            if (t.voucherError != null) checkoutNotices.add(J.obj("description", t.voucherError, "type", "error"));
        }
        JsonArray orderNotice = new JsonArray();
        if (o.completed && o.cancelReason == null) {
            orderNotice.add(J.obj("title", "Comanda " + o.number + " a fost plasată", "description",
                o.scheduleId == null ? "Îți mulțumim!" : "Livrare " + intervalLabel(o.scheduleId), "type", "success"));
        }
        JsonArray additional = new JsonArray();
        t.campaigns.forEach((k, v) -> additional.add(J.obj("label", k, "totalDiscount", v)));
        JsonObject pending = null;
        if (c != null && !c.phoneVerified && !o.completed) pending = J.obj("m", "Validează numărul de telefon înainte de a plasa comanda.");
        double saved = J.round(t.originalTotal - t.itemsTotal + t.campaign + t.voucher);
        Map<String, Integer> quantities = new LinkedHashMap<>();
        for (Item i : o.items) quantities.put(i.variantCode, i.qty);
        int incomplete = o.completed ? 0 : catalog.incompleteCampaigns(quantities).getAsJsonArray("slots").size();
        return J.obj("channel", J.str(settings, "channel", "ANDROID"), "comment", o.notes == null ? "" : o.notes,
            "ageCheckRequired", ageRequired, "shouldRetryPayment", o.paymentFailed || o.paymentPending, "ageCheckDone", o.ageCheckDone,
            "payments", payments(o, t),
            "customer", c == null ? null : J.obj("id", c.id, "email", c.email, "firstName", c.firstName, "phoneNumber", c.phone),
            "currency", catalog.currency, "currencyCode", catalog.currencyCode, "localeCode", J.str(settings, "localeCode", "ro_RO"),
            "checkoutState", o.completed ? "completed" : o.paymentMethod != null ? "payment_selected" : o.scheduleId != null ? "shipping_selected"
                : o.shippingAddressId != null ? "addressed" : "cart",
            "paymentState", !o.completed ? "cart" : o.paymentFailed ? "failed" : o.paymentPending ? "awaiting_payment" : "paid",
            "shippingAddress", shipping, "shippingState", !o.completed ? "cart" : state.equals("shipped") ? "shipped" : "ready",
            "tokenValue", o.token, "id", o.id, "items", items, "total", t.total, "itemsTotal", t.itemsTotal, "shippingTotal", t.shipping,
            "taxTotal", t.tax, "orderPromotionTotal", -J.round(t.campaign + t.voucher + t.points), "number", o.number, "notes", o.notes,
            "billingAddressId", o.billingId, "shippingAddressId", o.shippingAddressId, "createdDate", Catalog.iso(o.createdAt),
            "checkoutCompletedAt", display(o.completedAt), "deliveryDate", o.scheduleId == null || slot(o.scheduleId) == null ? null : intervalLabel(o.scheduleId),
            "state", state, "canBeCancelled", o.completed && canCancel(o), "feedbackUrl", feedbackUrl(o),
            "couponInfo", o.couponCode == null ? null : J.obj("code", o.couponCode.toUpperCase(), "promotionName",
                J.str(accounts.voucher(o.couponCode), "title", o.couponCode), "totalDiscount", t.voucher),
            "loyaltyPoints", t.earned,
            "schedule", o.scheduleId == null ? null : J.obj("id", o.scheduleId, "isAvailable", o.completed || slotAvailable(o.scheduleId)),
            "invoices", invoices(o), "paymentRedirectURL", o.paymentPending ? "@/payment/" + o.token : null,
            "incompletePromotionsCount", incomplete, "reportProblemTypes", problemTypes(o),
            "checkoutNoticeV2", checkoutNotices, "cartNoticeV2", cartNotices, "orderNotice", orderNotice,
            "surchargeLabel", t.surcharge > 0 ? "Garanție SGR" : null, "surchargeTotal", t.surcharge > 0 ? t.surcharge : null,
            "tipTotal", t.tip, "tip", o.tip, "tipOptions", tipOptions, "addTo", o.addTo, "additionalDiscounts", additional,
            "analyticsListId", "cart", "analyticsListName", "Coș", "summary", summary(o, t),
            "itemsTotalDiscount", saved > 0 ? "Ai economisit " + J.lei(saved) : null,
            "verifyPhoneNumberMessage", pending == null ? null : J.str(pending, "m", null),
            "verifyPhoneNumberMessageHtml", pending == null ? null : "<p>" + J.str(pending, "m", null) + "</p>",
            "mergeVersion", o.mergeVersion, "canChangePaymentMethod", !o.completed || o.paymentFailed);
    }

    JsonArray invoices(Order o) {
        if (!o.completed || !state(o).equals("shipped")) return new JsonArray();
        // one invoice for the order and one for each cart added to it
        JsonArray all = new JsonArray();
        for (int part = 1; part <= o.mergeVersion + 1; part++) {
            String number = o.number + (part == 1 ? "" : "-" + part);
            all.add(J.obj("label", "Factura " + number, "url", "invoice-" + number));
        }
        return all;
    }

    // ---------------------------------------------------------------- checkout steps

    void setShipping(Order o, Customer c, long addressId) {
        if (c == null) throw J.unauthorized();
        Accounts.Address a = c.addresses.get(addressId);
        if (a == null) throw J.notFound("Adresa nu a fost găsită");
        if (!accounts.delivers(a.province)) throw J.violation("shippingAddress", "Nu livrăm încă la această adresă");
        o.shippingAddressId = addressId;
    }

    void setBilling(Order o, Customer c, Long billingId) {
        if (billingId == null || billingId < 0) {
            o.billingId = null;
            return;
        }
        if (c == null || !c.billings.containsKey(billingId)) throw J.notFound("Datele de facturare nu au fost găsite");
        o.billingId = billingId;
    }

    void setPayment(Order o, long paymentId, String methodIri) {
        if (paymentId != o.id * 10 + 1) throw J.notFound("Plata nu a fost găsită");
        String code = methodIri == null ? "" : methodIri.substring(methodIri.lastIndexOf('/') + 1);
        if (paymentMethod(code) == null) throw J.violation("paymentMethod", "Metoda de plată nu este disponibilă");
        o.paymentMethod = code;
    }

    void setMealVoucher(Order o, Customer c, String code) {
        if (code == null || code.isEmpty()) {
            o.mealVoucher = null;
            return;
        }
        if (c == null) throw J.unauthorized();
        if (accounts.provider(code) == null) throw J.violation("paymentCode", "Tichetele nu sunt acceptate");
        Double balance = c.mealVouchers.get(code);
        if (balance == null) throw J.violation("paymentCode", "Conectează mai întâi cardul de tichete");
        if (balance <= 0) throw J.violation("paymentCode", "Cardul nu are sold");
        o.mealVoucher = code;
    }

    /** [tip] in bani, as the app sends it: a preset's key or an amount that the customer typed. */
    void setTip(Order o, Integer tip) {
        if (tip != null && tip < 0) throw J.violation("tip", "Valoarea bacșișului nu este disponibilă");
        o.tip = tip == null || tip == 0 ? null : tip;
    }

    void applyCoupon(Order o, String code) {
        if (code == null || code.isBlank()) {
            o.couponCode = null;
            return;
        }
        JsonObject v = accounts.voucher(code);
        Totals t = totals(o);
        String problem = voucherProblem(v, t.itemsTotal - t.campaign, owner(o), o);
        if (problem != null) throw J.violation("couponCode", problem);
        o.couponCode = J.str(v, "code", code);
    }

    void removeDiscount(Order o, String kind) {
        switch (kind) {
            case "voucher":
            case "coupon":
                o.couponCode = null;
                break;
            case "points":
            case "loyalty":
                o.usedPoints = null;
                break;
            case "meal-voucher":
            case "meal-vouchers":
                o.mealVoucher = null;
                break;
            case "tip":
                o.tip = null;
                break;
            default:
                throw J.notFound("Reducerea nu a fost găsită");
        }
    }

    void usePoints(Order o, Customer c, Integer points) {
        if (points == null || points == 0) {
            o.usedPoints = null;
            return;
        }
        if (c == null) throw J.unauthorized();
        if (!c.loyaltyOptIn) throw J.violation("points", "Intră în club pentru a folosi punctele");
        int min = J.integer(settings, "pointsMinSpend", 100);
        int balance = balance(c);
        if (points < min) throw J.violation("points", "Poți folosi minimum " + min + " puncte");
        if (points > balance) throw J.violation("points", "Ai doar " + balance + " puncte");
        Totals t = totals(o);
        double max = t.itemsTotal - t.campaign - t.voucher;
        if (points * J.num(settings, "pointValue", 0.05) > max + 0.001) throw J.violation("points", "Punctele depășesc valoarea produselor");
        o.usedPoints = points;
    }

    // ---------------------------------------------------------------- gifts

    JsonObject giftRule() {
        JsonArray g = J.a(catalog.seed, "gifts");
        return g.size() == 0 ? null : g.get(0).getAsJsonObject();
    }

    List<JsonObject> eligibleGifts(Order o, Totals t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ge : J.a(catalog.seed, "gifts")) {
            JsonObject g = ge.getAsJsonObject();
            Variant v = catalog.variant(J.str(g, "variantCode", ""));
            if (v != null && v.stock > 0 && t.itemsTotal >= J.num(g, "minTotal", 0)) out.add(g);
        }
        return out;
    }

    JsonObject giftsJson(Order o) {
        Totals t = totals(o);
        JsonObject rule = giftRule();
        JsonArray gifts = new JsonArray();
        for (JsonObject g : eligibleGifts(o, t)) {
            Variant v = catalog.variant(J.str(g, "variantCode", ""));
            JsonObject p = catalog.product(v);
            p.addProperty("price", 0.0);
            gifts.add(J.obj("product", p, "removed", o.removedGifts.contains(v.code)));
        }
        String desc = rule == null ? "" : J.str(rule, "description", "");
        if (rule != null && gifts.size() == 0) {
            desc = "Mai adaugă produse de " + J.lei(J.num(rule, "minTotal", 0) - t.itemsTotal) + " pentru a primi cadoul.";
        }
        return J.obj("gifts", gifts, "banner", "@/images/8e24aa-cadou.png", "title", rule == null ? "Cadouri" : J.str(rule, "title", ""),
            "categoryTitle", rule == null ? "" : J.str(rule, "categoryTitle", ""), "description", desc, "link", "@/info/cadouri", "position", 0);
    }

    void updateGifts(Order o, JsonObject body) {
        Set<String> known = new HashSet<>();
        for (JsonElement ge : J.a(catalog.seed, "gifts")) known.add(J.str(ge.getAsJsonObject(), "variantCode", ""));
        for (JsonElement a : J.a(body, "add")) {
            if (!known.contains(a.getAsString())) throw J.violation("add", "Produsul nu este un cadou");
            o.removedGifts.remove(a.getAsString());
        }
        for (JsonElement r : J.a(body, "remove")) o.removedGifts.add(r.getAsString());
    }

    // ---------------------------------------------------------------- complete

    Order complete(Order o, Customer c, String notes) {
        if (c == null || o.customerId == null) throw J.violation("customer", "Autentifică-te pentru a plasa comanda");
        if (o.items.isEmpty()) throw J.violation("items", "Coșul este gol");
        Totals t = totals(o);
        double min = J.num(settings, "minOrderValue", 50);
        if (o.addTo == null && t.itemsTotal < min) throw J.violation("items", "Comanda minimă este de " + J.lei(min));
        for (Item i : o.items) {
            Variant v = catalog.variant(i.variantCode);
            if (v.stock < i.qty) throw J.violation("items", v.fullName() + ": " + error(v.stock <= 0 ? "CART_ADD_NOT_IN_STOCK" : "CART_ADD_MAX_AVAILABLE_QUANTITY"));
        }
        Order target = null;
        if (o.addTo != null) {
            target = orders.get(o.addTo);
            if (target == null || !addToEligible(target, c)) throw J.violation("addTo", "Comanda aleasă nu mai poate primi produse");
        } else {
            if (o.shippingAddressId == null || !c.addresses.containsKey(o.shippingAddressId)) {
                throw J.violation("shippingAddress", "Alege adresa de livrare");
            }
            if (o.scheduleId == null || !slotAvailable(o.scheduleId)) throw J.violation("scheduleId", "Intervalul ales nu mai este disponibil");
        }
        if (o.paymentMethod == null) throw J.violation("paymentMethod", "Alege metoda de plată");
        boolean age = false;
        for (Item i : o.items) age |= catalog.variant(i.variantCode).p.ageRestricted;
        if (age && !o.ageCheckDone) throw J.violation("ageCheckDone", "Confirmă că ai peste 18 ani");
        if (!c.phoneVerified) throw J.violation("phoneNumber", "Validează numărul de telefon înainte de a plasa comanda");
        if (t.voucherError != null) throw J.violation("couponCode", t.voucherError);
        if (o.usedPoints != null && o.usedPoints > balance(c)) throw J.violation("points", "Nu ai destule puncte");
        if (o.mealVoucher != null && (c.mealVouchers.getOrDefault(o.mealVoucher, 0.0) < t.meal)) {
            throw J.violation("paymentCode", "Soldul tichetelor nu mai acoperă suma");
        }
        // gifts go with the order while the rule holds and the customer kept them
        for (JsonObject g : eligibleGifts(o, t)) {
            Variant v = catalog.variant(J.str(g, "variantCode", ""));
            if (o.removedGifts.contains(v.code)) continue;
            Item gi = new Item();
            gi.id = 900 + o.giftLines.size();
            gi.variantCode = v.code;
            gi.qty = 1;
            gi.unit = 0.0;
            gi.original = catalog.originalPrice(v);
            o.giftLines.add(gi);
            v.stock -= 1;
        }
        for (Item i : o.items) {
            Variant v = catalog.variant(i.variantCode);
            v.stock -= i.qty;
            i.unit = catalog.unitPrice(v, t.genius);
            i.original = catalog.originalPrice(v);
        }
        if (o.mealVoucher != null) c.mealVouchers.put(o.mealVoucher, J.round(c.mealVouchers.get(o.mealVoucher) - t.meal));
        o.notes = notes == null || notes.isBlank() ? o.notes : notes;
        o.fGenius = t.genius;
        o.fCampaign = t.campaigns;
        o.fVoucher = t.voucher;
        o.fPoints = t.points;
        o.fShipping = t.shipping;
        o.fMeal = t.meal;
        o.completed = true;
        o.completedAt = OffsetDateTime.now(Catalog.ZONE);
        o.number = "PX" + (nextNumber++);
        o.notices.clear();
        Accounts.Address a = c.addresses.get(o.shippingAddressId);
        o.shippingSnapshot = a == null ? null : accounts.addressJson(a);
        o.billingSnapshot = o.billingId == null ? null : c.billings.get(o.billingId);
        o.paymentPending = "card".equals(o.paymentMethod) && t.money > 0;
        if (c.cartToken != null && c.cartToken.equals(o.token)) c.cartToken = null;
        if (target != null) {
            merge(o, target);
            return target;
        }
        return o;
    }

    /** Moves the placed cart's lines into the order it was added to. */
    private void merge(Order from, Order into) {
        for (Item i : from.items) {
            Item same = null;
            for (Item x : into.items) if (x.variantCode.equals(i.variantCode) && x.unit.equals(i.unit)) same = x;
            if (same != null) {
                same.qty += i.qty;
            } else {
                i.id = into.nextItemId++;
                into.items.add(i);
            }
        }
        into.giftLines.addAll(from.giftLines);
        into.fVoucher += from.fVoucher;
        into.fPoints += from.fPoints;
        into.fMeal += from.fMeal;
        if (into.mealVoucher == null) into.mealVoucher = from.mealVoucher;
        into.usedPoints = (into.usedPoints == null ? 0 : into.usedPoints) + (from.usedPoints == null ? 0 : from.usedPoints);
        from.fCampaign.forEach((k, v) -> into.fCampaign.merge(k, v, Double::sum));
        into.mergeVersion++;
        into.paymentPending |= from.paymentPending;
        orders.remove(from.token);
    }

    // ---------------------------------------------------------------- add to a placed order

    boolean addToEligible(Order o, Customer c) {
        return o.completed && o.customerId != null && o.customerId == c.id && canCancel(o);
    }

    JsonArray addToOrders(Order cart, Customer c) {
        JsonArray out = new JsonArray();
        List<Order> mine = placedOrders(c);
        for (Order o : mine) {
            String st = state(o);
            if (st.equals("cancelled") || st.equals("shipped")) continue;
            boolean ok = addToEligible(o, c);
            Accounts.Address a = o.shippingAddressId == null ? null : c.addresses.get(o.shippingAddressId);
            out.add(J.obj("eligible", ok, "title", "Comanda " + o.number,
                "details", J.obj("address", a == null ? "" : a.street, "interval", o.scheduleId == null ? "" : intervalLabel(o.scheduleId),
                    "number", o.number),
                "tokenValue", o.token, "isSelected", o.token.equals(cart.addTo),
                "errors", ok ? new JsonArray() : J.arr("Comanda este deja în pregătire și nu mai poate primi produse"),
                "warnings", ok ? J.arr("Produsele vor fi livrate odată cu comanda " + o.number) : new JsonArray()));
        }
        return out;
    }

    void setAddTo(Order cart, Customer c, String target) {
        if (target == null || target.isEmpty()) {
            cart.addTo = null;
            return;
        }
        if (c == null) throw J.unauthorized();
        Order o = orders.get(target);
        if (o == null || !addToEligible(o, c)) throw J.violation("addTo", "Comanda aleasă nu mai poate primi produse");
        cart.addTo = target;
        cart.shippingAddressId = o.shippingAddressId;
        cart.scheduleId = o.scheduleId;
    }

    // ---------------------------------------------------------------- placed orders

    List<Order> placedOrders(Customer c) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.completed && o.customerId != null && o.customerId == c.id) out.add(o);
        out.sort(Comparator.comparing((Order o) -> o.completedAt).reversed());
        return out;
    }

    Order placed(String tokenOrNumber, Customer c) {
        for (Order o : placedOrders(c)) {
            if (o.token.equals(tokenOrNumber) || tokenOrNumber.equals(o.number) || tokenOrNumber.equals(String.valueOf(o.id))) return o;
        }
        throw J.notFound("Comanda nu a fost găsită");
    }

    JsonObject accountOrderJson(Order o) {
        Totals t = totals(o);
        return J.obj("tokenValue", o.token, "number", o.number, "checkoutCompletedAt", display(o.completedAt),
            "deliveryDate", o.scheduleId == null ? null : intervalLabel(o.scheduleId), "total", t.total, "currency", catalog.currency,
            "state", state(o), "canBeCancelled", canCancel(o), "reportProblemTypes", problemTypes(o), "feedbackUrl", feedbackUrl(o));
    }

    /** The web form for a delivered order not rated yet; the app appends the rating. */
    String feedbackUrl(Order o) {
        return o.completed && state(o).equals("shipped") && o.rating == null ? "@/feedback/" + o.token + "?rating=" : null;
    }

    /** GET /orders?page&itemsPerPage&q */
    JsonObject history(Customer c, Map<String, List<String>> qs) {
        Catalog.Query q = Catalog.query(qs, 15);
        String search = qs.containsKey("q") ? Catalog.norm(qs.get("q").get(0)) : "";
        List<Order> all = new ArrayList<>();
        for (Order o : placedOrders(c)) {
            if (search.isEmpty() || Catalog.norm(o.number).contains(search) || o.items.stream()
                .anyMatch(i -> Catalog.norm(catalog.variant(i.variantCode).fullName()).contains(search))) all.add(o);
        }
        JsonArray items = new JsonArray();
        for (Order o : Catalog.page(all, q)) items.add(accountOrderJson(o));
        return J.obj("page", q.page, "itemsPerPage", q.perPage, "limit", q.perPage, "pages", Catalog.pages(all.size(), q),
            "total", all.size(), "items", items, "analyticsListId", "order_history", "analyticsListName", "Istoric comenzi");
    }

    JsonObject summaryItem(Order o, Item i, double subtotal, boolean gift) {
        Variant v = catalog.variant(i.variantCode);
        return J.obj("productName", v.p.name, "variantName", v.label, "id", i.id, "quantity", i.qty, "productSlug", v.slug,
            "subtotal", subtotal, "sku", v.sku, "variantCode", v.code, "image", J.obj("default", v.p.image),
            "brand", v.p.brand == null ? "" : v.p.brand, "message", "", "replacements", new JsonArray(),
            "breadcrumbs", catalog.breadcrumbs(v.p), "isGift", gift, "priceLabel", J.lei(subtotal));
    }

    /** GET /myaccount_orders/{orderId} */
    JsonObject details(Order o) {
        JsonObject r = orderJson(o);
        Totals t = totals(o);
        JsonArray summaryItems = new JsonArray();
        for (Item i : o.items) summaryItems.add(summaryItem(o, i, t.lines.get(i.variantCode)[1], false));
        for (Item g : o.giftLines) summaryItems.add(summaryItem(o, g, 0, true));
        String state = state(o);
        r.add("billingAddress", o.billingSnapshot);
        r.add("shipments", new JsonArray());
        r.addProperty("displayState", J.str(J.o(J.o(J.o(catalog.seed, "textMappings"), "orders"), state), "stateLabel", state));
        r.add("summaryItems", summaryItems);
        r.addProperty("number", o.number == null ? "" : o.number);
        r.addProperty("createdDate", display(o.createdAt));
        return r;
    }

    void cancel(Order o, String reason) {
        if (reason == null || reason.isBlank()) throw J.violation("reason", "Alege motivul anulării");
        if (!canCancel(o)) throw J.violation("order", "Comanda nu mai poate fi anulată");
        o.cancelReason = reason;
        o.paymentPending = false;
        for (Item i : o.items) catalog.variant(i.variantCode).stock += i.qty;
        for (Item g : o.giftLines) catalog.variant(g.variantCode).stock += g.qty;
        Customer c = owner(o);
        if (c != null && o.mealVoucher != null) c.mealVouchers.merge(o.mealVoucher, totals(o).meal, Double::sum);
    }

    void reportProblem(Order o, JsonObject body) {
        String type = J.str(body, "type", "");
        if (!problemTypes(o).contains(type)) throw J.violation("type", "Nu poți raporta această problemă pentru comandă");
        if ((type.equals("incomplete") || type.equals("return")) && J.a(body, "orderItems").size() == 0) {
            throw J.violation("orderItems", "Alege produsele");
        }
        if (type.equals("delivery") && J.str(body, "secondType", null) == null) throw J.violation("secondType", "Alege ce s-a întâmplat");
        JsonObject p = body.deepCopy();
        p.addProperty("createdAt", Catalog.iso(OffsetDateTime.now(Catalog.ZONE)));
        o.problems.add(p);
    }

    // ---------------------------------------------------------------- card payment

    void pay(Order o, boolean success) {
        if (!o.completed || !(o.paymentPending || o.paymentFailed)) throw J.violation("payment", "Comanda nu are plăți în așteptare");
        o.paymentPending = false;
        o.paymentFailed = !success;
    }

    JsonObject retryPayment(Order o) {
        if (!(o.paymentPending || o.paymentFailed) || o.cancelReason != null) throw J.violation("payment", "Comanda nu are plăți în așteptare");
        o.paymentFailed = false;
        o.paymentPending = true;
        return J.obj("retryPaymentUrl", "@/payment/" + o.token);
    }

    // ---------------------------------------------------------------- loyalty and usual products

    int balance(Customer c) {
        int b = c.basePoints;
        for (JsonObject e : c.loyaltyExtra) b += J.integer(e, "points", 0);
        for (Order o : placedOrders(c)) {
            if (o.cancelReason != null) continue;
            if (state(o).equals("shipped")) b += totals(o).earned;
            if (o.usedPoints != null) b -= o.usedPoints;
        }
        return b;
    }

    /** GET /orders/{t}/loyalty */
    JsonObject freshPoints(Order o, Customer c) {
        int balance = c == null ? 0 : balance(c);
        double pv = J.num(settings, "pointValue", 0.05);
        int min = J.integer(settings, "pointsMinSpend", 100);
        Totals t = totals(o);
        double eligible = Math.max(0, t.itemsTotal - t.campaign - t.voucher);
        int max = (int) Math.min(balance, Math.floor(eligible / pv));
        max -= max % 10;
        boolean disabled = c == null || !c.loyaltyOptIn || max < min;
        JsonArray options = new JsonArray();
        for (int p : new int[]{100, 250, 500}) {
            options.add(J.obj("points", p, "label", p + " puncte", "enabled", !disabled && p <= max, "type", "preset",
                "subLabel", "-" + J.lei(p * pv)));
        }
        options.add(J.obj("label", "Altă valoare", "enabled", !disabled, "type", "custom", "subLabel", "între " + min + " și " + Math.max(min, max)));
        return J.obj("unitName", "punct", "unitsName", "puncte", "disabled", disabled,
            "spend", J.obj("icon", "@/images/7cb342-puncte.png", "title", "Plătește cu puncte",
                "availableAmount", balance + " puncte (" + J.lei(balance * pv) + ")", "subtitle", "1 punct = " + J.lei(pv),
                "options", options, "usedPoints", o.usedPoints, "eligibleAmountLabel", "Poți plăti cu puncte până la " + J.lei(Math.min(eligible, balance * pv)),
                "slider", J.obj("title", "Alege câte puncte folosești", "description", "Minimum " + min + " puncte", "subtitle", "",
                    "min", min, "max", Math.max(min, max), "step", 10, "maxLabel", Math.max(min, max) + " puncte", "currentLabel", "Folosești",
                    "conversionRate", pv, "btnLabel", "Aplică")));
    }

    /** GET /customers/me/loyalty-transactions */
    JsonObject loyaltyHistory(Customer c, Map<String, List<String>> qs) {
        Catalog.Query q = Catalog.query(qs, 30);
        List<JsonObject> all = new ArrayList<>();
        OffsetDateTime start = OffsetDateTime.now(Catalog.ZONE).minusDays(90);
        if (c.basePoints != 0) all.add(tx("Sold inițial", c.basePoints, start, "valid", null));
        for (JsonObject e : c.loyaltyExtra) {
            all.add(tx(J.str(e, "title", "Bonus"), J.integer(e, "points", 0),
                OffsetDateTime.now(Catalog.ZONE).minusDays(J.integer(e, "daysAgo", 1)), "valid", null));
        }
        for (Order o : placedOrders(c)) {
            String st = state(o);
            int earned = totals(o).earned;
            if (o.cancelReason != null) {
                all.add(tx("Comanda " + o.number + " anulată", earned, o.completedAt, "cancelled", o.number));
            } else if (st.equals("shipped")) {
                all.add(tx("Comanda " + o.number, earned, o.completedAt, "valid", o.number));
            }
            if (o.usedPoints != null && o.cancelReason == null) all.add(tx("Plată cu puncte " + o.number, -o.usedPoints, o.completedAt, "valid", o.number));
        }
        Set<String> typeFilter = q.filters.getOrDefault("type", Set.of());
        List<JsonObject> filtered = new ArrayList<>();
        for (JsonObject x : all) if (typeFilter.isEmpty() || typeFilter.contains(J.str(x, "type", ""))) filtered.add(x);
        filtered.sort(Comparator.comparing((JsonObject x) -> J.str(x, "sortKey", "")));
        if (!"asc".equals(q.sortDir)) java.util.Collections.reverse(filtered);
        JsonArray items = new JsonArray();
        for (JsonObject x : Catalog.page(filtered, q)) {
            JsonObject y = x.deepCopy();
            y.remove("sortKey");
            items.add(y);
        }
        int income = 0, expense = 0;
        for (JsonObject x : all) if ("income".equals(J.str(x, "type", ""))) income++; else expense++;
        JsonArray values = J.arr(J.obj("code", "income", "name", "Câștigate", "isSelected", typeFilter.contains("income"), "count", income, "visibility", true),
            J.obj("code", "expense", "name", "Folosite", "isSelected", typeFilter.contains("expense"), "count", expense, "visibility", true));
        JsonObject filters = J.obj("countSelected", typeFilter.size(), "items", J.arr(J.obj("code", "type", "name", "Tip",
            "countSelected", typeFilter.size(), "values", values, "expanded", false, "filtersQuery", "")));
        JsonArray orderBy = J.arr(J.obj("name", "Cele mai noi", "field", "datetime", "direction", "desc", "isSelected", !"asc".equals(q.sortDir)),
            J.obj("name", "Cele mai vechi", "field", "datetime", "direction", "asc", "isSelected", "asc".equals(q.sortDir)));
        return J.obj("page", q.page, "limit", q.perPage, "pages", Catalog.pages(filtered.size(), q), "count", items.size(),
            "total", filtered.size(), "items", items, "orderBy", orderBy, "filters", filters);
    }

    private JsonObject tx(String title, int points, OffsetDateTime at, String status, String number) {
        boolean income = points >= 0;
        return J.obj("icon", J.obj("light", "@/images/7cb342-tx.png", "dark", "@/images/33691e-tx.png"),
            "iconBgColor", J.obj("light", "#F1F8E9", "dark", "#33691E"), "title", title, "subtitle", display(at),
            "datetime", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "status", status, "label", (income ? "+" : "") + points + " puncte",
            "sublabel", J.lei(Math.abs(points) * J.num(settings, "pointValue", 0.05)), "type", income ? "income" : "expense",
            "details", number == null ? new JsonArray() : J.arr(J.obj("key", "Comanda", "value", number)), "sortKey", at.toString());
    }

    /** The products of a customer's placed orders, most bought first. */
    List<Variant> usuals(Customer c) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Order o : placedOrders(c)) {
            if (o.cancelReason != null) continue;
            for (Item i : o.items) counts.merge(i.variantCode, i.qty, Integer::sum);
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Variant> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            Variant v = catalog.variant(e.getKey());
            if (v != null && v.saveMeOf == null) out.add(v);
        }
        return out;
    }

    /** GET /recommend/{place}: the customer's usual categories, else campaign products; never what is in the cart. */
    JsonObject recommendations(String place, Customer c) {
        Set<String> inCart = new HashSet<>();
        Order cart = orders.get(place);
        if (cart == null && c != null && c.cartToken != null) cart = orders.get(c.cartToken);
        if (cart != null && !cart.completed) cart.items.forEach(i -> inCart.add(catalog.variant(i.variantCode).p.code));
        Set<String> cats = new java.util.LinkedHashSet<>();
        if (cart != null) cart.items.forEach(i -> cats.add(catalog.variant(i.variantCode).p.category));
        if (c != null) usuals(c).forEach(v -> cats.add(v.p.category));
        List<Variant> out = new ArrayList<>();
        for (Variant v : catalog.listed()) if (cats.contains(v.p.category) && !inCart.contains(v.p.code) && v.stock > 0) out.add(v);
        for (Catalog.Campaign k : catalog.campaigns) {
            if (!k.active()) continue;
            for (Variant v : catalog.campaignProducts(k)) if (!out.contains(v) && !inCart.contains(v.p.code) && v.stock > 0) out.add(v);
        }
        if (out.size() > 10) out = out.subList(0, 10);
        return J.obj("slots", J.arr(J.obj("analyticsListId", "recommend_" + (cart != null ? "cart" : place), "analyticsListName", "Recomandări",
            "type", "products_carousel", "title", "Recomandate pentru tine", "position", 0,
            "link", J.obj("title", "", "count", String.valueOf(out.size()), "url", ""), "products", catalog.productList(out))));
    }

    // ---------------------------------------------------------------- feedback and benefits

    JsonObject feedbackReminder(Customer c) {
        for (Order o : placedOrders(c)) {
            if (!state(o).equals("shipped") || o.rating != null) continue;
            if (c.feedbackReminderClosedAt != null && o.completedAt.toString().compareTo(c.feedbackReminderClosedAt) <= 0) continue;
            return J.obj("order", accountOrderJson(o));
        }
        return J.obj();
    }

    JsonObject rate(Customer c, JsonObject body) {
        Order o = placed(J.str(body, "orderToken", ""), c);
        if (!state(o).equals("shipped")) throw J.violation("orderToken", "Poți evalua comanda după livrare");
        Integer rating = body.has("rating") && !body.get("rating").isJsonNull() ? body.get("rating").getAsInt() : o.rating;
        if (rating == null || rating < 1 || rating > 5) throw J.violation("rating", "Alege o notă de la 1 la 5");
        o.rating = rating;
        if (body.has("testimonial") && !body.get("testimonial").isJsonNull()) o.testimonial = J.str(body, "testimonial", null);
        if (J.bool(body, "formSubmitted", false)) o.formSubmitted = true;
        String next = rating <= 3 && !o.formSubmitted ? "LOW_RATING_FORM"
            : rating >= 4 && o.testimonial == null && !o.formSubmitted ? "TESTIMONIAL_FORM" : "COMPLETED_MESSAGE";
        return J.obj("rating", rating, "nextStep", next, "formSubmitted", o.formSubmitted, "testimonial", o.testimonial);
    }

    /** GET /orders/{t}/benefits: what Genius saves (or would save) on this cart. */
    JsonObject benefits(Order o, Customer c) {
        boolean genius = accounts.isGenius(c);
        Totals asGenius = totalsOfLines(o, true);
        Totals asRegular = totalsOfLines(o, false);
        double saved = J.round(asRegular.itemsTotal - asGenius.itemsTotal + shippingFor(regularCopy(o), null, asRegular.itemsTotal));
        String status = genius ? "eligible" : c != null && c.trialEligible ? "pending" : "noneligible";
        return J.obj("genius", J.obj("status", status, "title", genius ? "Economisești " + J.lei(saved) + " cu Genius"
                : "Cu Genius economiseai " + J.lei(saved), "subtitle", "Livrare gratuită și prețuri Genius", "discount", saved,
            "url", c == null ? "@/genius" : "@/genius?customer=" + accounts.connectToken(c)));
    }

    private Order regularCopy(Order o) {
        Order x = new Order();
        x.scheduleId = o.scheduleId;
        return x;
    }
}
