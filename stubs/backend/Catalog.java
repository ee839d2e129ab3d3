// Replacement of the app's backend (a stand-in): the catalogue. Categories, products and their
// variants, prices (campaign discounts, Genius prices, save-me offers, pack discounts), stock,
// listings with filters, sort and paging, search and suggestions, campaigns, custom listings, the
// homepage, recommendations and the CMS recipes, all built from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Catalog {
    static final ZoneId ZONE = ZoneId.of("Europe/Bucharest");
    static final String[] MONTHS = {"ianuarie", "februarie", "martie", "aprilie", "mai", "iunie", "iulie",
        "august", "septembrie", "octombrie", "noiembrie", "decembrie"};
    static final String[] DAYS = {"Luni", "Marți", "Miercuri", "Joi", "Vineri", "Sâmbătă", "Duminică"};

    final JsonObject seed;
    final JsonObject settings;
    final String currency;
    final String currencyCode;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Variant> variants = new LinkedHashMap<>();
    final Map<String, Variant> bySlug = new HashMap<>();
    final Map<String, Variant> bySku = new HashMap<>();
    final Map<String, Variant> byEan = new HashMap<>();
    /** Category slug -> {slug, name, parentSlug (null for top), parentName}. */
    final Map<String, String[]> categories = new LinkedHashMap<>();
    final List<Campaign> campaigns = new ArrayList<>();
    final Map<String, JsonObject> recipes = new LinkedHashMap<>();

    static final class Product {
        String code, name, brand, category, unit, image, description;
        List<String> tags = new ArrayList<>();
        boolean ageRestricted, sgr, hidden, isNew;
        int maxAllowed;
        JsonObject saveMe;
        JsonArray multiples = new JsonArray();
        final List<Variant> variants = new ArrayList<>();
    }

    static final class Variant {
        Product p;
        String code, sku, label, slug, ean;
        double price;
        Double geniusPrice;
        int stock;
        /** Set on the save-me twin of a variant: the variant it discounts and the percent. */
        Variant saveMeOf;
        double saveMePercent;

        String fullName() {
            return p.name + " " + label;
        }
    }

    static final class Campaign {
        String code, name, description, color, category;
        double percent;
        Set<String> products = new LinkedHashSet<>();
        int minQuantity;
        OffsetDateTime startsAt, endsAt;

        boolean active() {
            OffsetDateTime now = OffsetDateTime.now(ZONE);
            return !now.isBefore(startsAt) && now.isBefore(endsAt);
        }

        boolean covers(Product p, Catalog c) {
            return products.contains(p.code) || (category != null && c.inCategory(p, category));
        }
    }

    Catalog(JsonObject seed) {
        this.seed = seed;
        this.settings = J.o(seed, "settings");
        this.currency = J.str(settings, "currency", "Lei");
        this.currencyCode = J.str(settings, "currencyCode", "RON");
        for (JsonElement ce : J.a(seed, "categories")) {
            JsonObject c = ce.getAsJsonObject();
            String slug = J.str(c, "slug", ""), name = J.str(c, "name", "");
            categories.put(slug, new String[]{slug, name, null, null, J.str(c, "color", "9e9e9e")});
            for (JsonElement se : J.a(c, "children")) {
                JsonObject s = se.getAsJsonObject();
                categories.put(J.str(s, "slug", ""), new String[]{J.str(s, "slug", ""), J.str(s, "name", ""), slug, name,
                    J.str(c, "color", "9e9e9e")});
            }
        }
        int defaultMax = J.integer(settings, "defaultMaxAllowed", 50);
        for (JsonElement pe : J.a(seed, "products")) {
            JsonObject o = pe.getAsJsonObject();
            Product p = new Product();
            p.code = J.str(o, "code", "");
            p.name = J.str(o, "name", "");
            p.brand = J.str(o, "brand", null);
            p.category = J.str(o, "category", "");
            p.unit = J.str(o, "unit", "buc");
            p.image = J.str(o, "image", "@/images/9e9e9e-produs.png");
            p.description = J.str(o, "description", "");
            J.a(o, "tags").forEach(t -> p.tags.add(t.getAsString()));
            p.ageRestricted = J.bool(o, "ageRestricted", false);
            p.sgr = J.bool(o, "sgr", false);
            p.hidden = J.bool(o, "hidden", false);
            p.isNew = J.bool(o, "new", false);
            p.maxAllowed = J.integer(o, "maxAllowed", defaultMax);
            p.saveMe = J.o(o, "saveMe");
            p.multiples = J.a(o, "multiples");
            for (JsonElement ve : J.a(o, "variants")) {
                JsonObject vo = ve.getAsJsonObject();
                Variant v = new Variant();
                v.p = p;
                v.code = J.str(vo, "code", "");
                v.sku = J.str(vo, "sku", v.code);
                v.label = J.str(vo, "label", "");
                v.slug = J.str(vo, "slug", v.code.toLowerCase(Locale.ROOT));
                v.ean = J.str(vo, "ean", null);
                v.price = J.num(vo, "price", 0);
                v.geniusPrice = vo.has("geniusPrice") ? J.num(vo, "geniusPrice", 0) : null;
                v.stock = J.integer(vo, "stock", 0);
                p.variants.add(v);
                register(v);
            }
            if (p.saveMe != null && !p.variants.isEmpty()) {
                Variant base = p.variants.get(0);
                Variant sm = new Variant();
                sm.p = p;
                sm.code = base.code + "-SM";
                sm.sku = base.sku + "9";
                sm.label = base.label;
                sm.slug = base.slug;
                sm.price = base.price;
                sm.stock = J.integer(p.saveMe, "stock", 0);
                sm.saveMeOf = base;
                sm.saveMePercent = J.num(p.saveMe, "percent", 0);
                variants.put(sm.code, sm);
            }
            products.put(p.code, p);
        }
        OffsetDateTime today = LocalDate.now(ZONE).atStartOfDay(ZONE).toOffsetDateTime();
        for (JsonElement ce : J.a(seed, "campaigns")) {
            JsonObject o = ce.getAsJsonObject();
            Campaign c = new Campaign();
            c.code = J.str(o, "code", "");
            c.name = J.str(o, "name", "");
            c.description = J.str(o, "description", null);
            c.color = J.str(o, "color", "e53935");
            c.category = J.str(o, "category", null);
            c.percent = J.num(o, "percent", 0);
            J.a(o, "products").forEach(x -> c.products.add(x.getAsString()));
            c.minQuantity = J.integer(o, "minQuantity", 0);
            c.startsAt = today.plusDays(J.integer(o, "startsInDays", 0));
            c.endsAt = today.plusDays(J.integer(o, "endsInDays", 7)).withHour(23).withMinute(59);
            campaigns.add(c);
        }
        for (JsonElement re : J.a(seed, "recipes")) {
            JsonObject r = re.getAsJsonObject();
            recipes.put(J.str(r, "slug", ""), r);
        }
    }

    private void register(Variant v) {
        variants.put(v.code, v);
        bySlug.put(v.slug, v);
        bySku.put(v.sku, v);
        if (v.ean != null) byEan.put(v.ean, v);
    }

    // ---------------------------------------------------------------- lookups and prices

    boolean inCategory(Product p, String slug) {
        if (p.category.equals(slug)) return true;
        String[] c = categories.get(p.category);
        return c != null && slug.equals(c[2]);
    }

    Variant variant(String code) {
        return code == null ? null : variants.get(code);
    }

    /** Accepts a code, an IRI such as /api/v2/shop/product-variants/CODE or a full URL. */
    Variant variantFromIri(String iri) {
        if (iri == null) return null;
        String code = iri.substring(iri.lastIndexOf('/') + 1);
        return variants.get(code);
    }

    List<Variant> listed() {
        List<Variant> out = new ArrayList<>();
        for (Product p : products.values()) if (!p.hidden && !p.variants.isEmpty()) out.add(p.variants.get(0));
        return out;
    }

    Campaign priceCampaign(Product p) {
        for (Campaign c : campaigns) if (c.minQuantity == 0 && c.active() && c.covers(p, this)) return c;
        return null;
    }

    Campaign quantityCampaign(Product p) {
        for (Campaign c : campaigns) if (c.minQuantity > 0 && c.active() && c.covers(p, this)) return c;
        return null;
    }

    Campaign campaign(String code) {
        for (Campaign c : campaigns) if (c.code.equals(code)) return c;
        return null;
    }

    double originalPrice(Variant v) {
        return v.saveMeOf != null ? price(v.saveMeOf) : v.price;
    }

    /** The shelf price: the list price less an active campaign's percent, or the save-me price. */
    double price(Variant v) {
        if (v.saveMeOf != null) return J.round(price(v.saveMeOf) * (1 - v.saveMePercent / 100));
        Campaign c = priceCampaign(v.p);
        return c == null ? v.price : J.round(v.price * (1 - c.percent / 100));
    }

    Double geniusPrice(Variant v) {
        if (v.geniusPrice == null || v.saveMeOf != null) return null;
        return Math.min(v.geniusPrice, price(v));
    }

    /** What one unit costs this customer. */
    double unitPrice(Variant v, boolean genius) {
        Double g = geniusPrice(v);
        return genius && g != null ? g : price(v);
    }

    int maxAllowed(Variant v) {
        return Math.min(v.p.maxAllowed, 99);
    }

    static final Pattern QTY = Pattern.compile("([0-9]+(?:[.,][0-9]+)?)\\s*(kg|g|l|ml|buc)");

    /** "13,98 lei/kg" from a label such as "500 g"; null when the label has no measure. */
    String unitPriceLabel(Variant v, double price) {
        Matcher m = QTY.matcher(v.label.toLowerCase(Locale.ROOT));
        if (!m.find()) return null;
        double q = Double.parseDouble(m.group(1).replace(',', '.'));
        String u = m.group(2);
        if (u.equals("g") || u.equals("ml")) q = q / 1000;
        if (q <= 0) return null;
        String per = u.equals("g") || u.equals("kg") ? "kg" : u.equals("buc") ? "buc" : "l";
        return J.lei(price / q) + "/" + per;
    }

    // ---------------------------------------------------------------- product JSON

    JsonObject image(String url) {
        String large = url;
        return J.obj("thumbnail", J.obj("default", url), "large", J.obj("default", large), "extralarge",
            J.obj("default", large));
    }

    JsonArray breadcrumbs(Product p) {
        JsonArray out = new JsonArray();
        String[] c = categories.get(p.category);
        if (c == null) return out;
        if (c[2] != null) out.add(J.obj("code", c[2], "name", c[3], "slug", c[2]));
        out.add(J.obj("code", c[0], "name", c[1], "slug", c[0]));
        return out;
    }

    JsonArray tags(Product p) {
        JsonArray out = new JsonArray();
        JsonObject defs = J.o(seed, "tags");
        for (String t : p.tags) {
            JsonObject d = J.o(defs, t);
            if (d == null) continue;
            out.add(J.obj("type", t, "text", J.str(d, "text", t), "iconPng", "@/images/" + hex(J.str(d, "textColor", "#757575")) + "-tag-" + t + ".png",
                "backgroundColor", J.str(d, "backgroundColor", "#EEEEEE"), "textColor", J.str(d, "textColor", "#212121")));
        }
        return out;
    }

    JsonArray taxes(Product p) {
        JsonArray out = new JsonArray();
        if (p.sgr) {
            double d = J.num(settings, "sgrDeposit", 0.5);
            out.add(J.obj("type", "sgr", "text", "+" + J.lei(d) + " garanție SGR", "iconPng", "@/images/00897b-sgr.png",
                "backgroundColor", "#E0F2F1", "textColor", "#00695C"));
        }
        return out;
    }

    static String hex(String color) {
        String h = color.replace("#", "").toLowerCase(Locale.ROOT);
        return h.length() == 6 ? h : "9e9e9e";
    }

    static JsonObject label(String text, String bg, String fg) {
        return J.obj("text", text, "backgroundColor", bg, "textColor", fg);
    }

    JsonArray labels(Variant v) {
        JsonArray out = new JsonArray();
        if (v.saveMeOf != null) {
            out.add(J.obj("type", "v3", "items", J.arr(label("-" + (int) v.saveMePercent + "% expiră curând", "#FFF3E0", "#E65100"))));
            return out;
        }
        if (v.stock <= 0) {
            out.add(J.obj("type", "v1", "items", J.arr(label("Stoc epuizat", "#EEEEEE", "#757575"))));
        }
        Campaign c = priceCampaign(v.p);
        if (c != null) out.add(J.obj("type", "v1", "items", J.arr(label("-" + (int) c.percent + "%", "#" + c.color, "#FFFFFF"))));
        if (geniusPrice(v) != null) out.add(J.obj("type", "gdeals", "items", J.arr(label("Preț Genius", "#1E88E5", "#FFFFFF"))));
        if (v.p.isNew) out.add(J.obj("type", "v2", "items", J.arr(label("Nou", "#43A047", "#FFFFFF"))));
        return out;
    }

    JsonObject banner(Variant v) {
        if (v.saveMeOf != null || v.p.saveMe == null) {
            Campaign q = quantityCampaign(v.p);
            if (q == null) return null;
            return J.obj("text", q.name, "textColor", "#" + q.color, "bgColor", "#1F" + q.color, "link", "@/oferte/" + q.code,
                "type", "campaign", "tooltip", J.obj("title", q.name, "value", q.description == null ? q.name : q.description));
        }
        return J.obj("text", "Ofertă expiră curând: -" + J.integer(v.p.saveMe, "percent", 0) + "%", "textColor", "#E65100",
            "bgColor", "#FFF3E0", "link", "@/save-me", "type", "saveme");
    }

    JsonObject saveMe(Variant v) {
        if (v.saveMeOf != null || v.p.saveMe == null || v.p.variants.get(0) != v) return null;
        Variant sm = variants.get(v.code + "-SM");
        if (sm == null) return null;
        double price = price(sm);
        return J.obj("isAvailable", sm.stock > 0, "variantCode", sm.code, "maxAvailableQuantity", sm.stock,
            "maxAllowedQuantity", Math.min(sm.stock, maxAllowed(sm)), "price", price, "originalPrice", originalPrice(sm),
            "priceColor", "#E65100", "labels", labels(sm), "unitPriceLabel", unitPriceLabel(sm, price));
    }

    JsonObject badge(Variant v) {
        int points = (int) Math.floor(price(v) * J.num(settings, "pointsPerLei", 1));
        if (points <= 0) return null;
        return J.obj("type", "loyalty", "data", J.obj("points", points), "items", J.arr(
            J.obj("type", "prefix", "bgColor", "#7CB342", "color", "#FFFFFF", "text", "puncte"),
            J.obj("type", "suffix", "bgColor", "#F1F8E9", "color", "#33691E", "text", "+" + points)));
    }

    /** The shape shared by Product, ProductDto and ProductResponse. */
    JsonObject product(Variant v) {
        Product p = v.p;
        double price = price(v);
        JsonObject o = J.obj(
            "code", p.code, "sku", v.sku, "name", v.fullName(), "variantCode", v.code, "slug", v.slug, "brand", p.brand,
            "unitPriceLabel", unitPriceLabel(v, price), "price", price, "originalPrice", originalPrice(v) > price ? originalPrice(v) : null,
            "currencyCode", currencyCode, "currency", currency, "image", image(p.image), "labels", labels(v),
            "tags", tags(p), "isAvailable", v.stock > 0, "maxAllowedQuantity", maxAllowed(v),
            "maxAvailableQuantity", Math.max(v.stock, 0), "breadcrumbs", breadcrumbs(p), "banner", banner(v),
            "saveMe", saveMe(v), "geniusPrice", geniusPrice(v),
            "geniusUnitPricePerLabel", geniusPrice(v) == null ? null : unitPriceLabel(v, geniusPrice(v)),
            "badge", badge(v), "canAddMultiple", p.multiples.size() > 0,
            "canAddMultipleType", p.multiples.size() > 0 ? "quantity" : null, "taxes", taxes(p));
        return o;
    }

    JsonArray productList(List<Variant> list) {
        JsonArray a = new JsonArray();
        for (Variant v : list) a.add(product(v));
        return a;
    }

    // ---------------------------------------------------------------- text helpers

    static String norm(String s) {
        if (s == null) return "";
        String d = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return d.toLowerCase(Locale.ROOT).trim();
    }

    static String slugify(String s) {
        return norm(s).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String dayLabel(LocalDate d) {
        return DAYS[d.getDayOfWeek().getValue() - 1] + ", " + d.getDayOfMonth() + " " + MONTHS[d.getMonthValue() - 1];
    }

    static String shortDate(OffsetDateTime t) {
        return t.getDayOfMonth() + " " + MONTHS[t.getMonthValue() - 1];
    }

    static String iso(OffsetDateTime t) {
        return t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    // ---------------------------------------------------------------- listings

    static final class Query {
        int page = 1;
        int perPage = 30;
        String sortField;
        String sortDir;
        final Map<String, Set<String>> filters = new LinkedHashMap<>();
        String category;
    }

    /** Reads page, itemsPerPage|limit, sort[field]=dir and filter[code][i]=value|filter[code]=value. */
    static Query query(Map<String, List<String>> q, int defaultPerPage) {
        Query out = new Query();
        out.perPage = defaultPerPage;
        for (Map.Entry<String, List<String>> e : q.entrySet()) {
            String k = e.getKey();
            String v = e.getValue().isEmpty() ? "" : e.getValue().get(0);
            try {
                if (k.equals("page")) out.page = Math.max(1, Integer.parseInt(v));
                else if (k.equals("itemsPerPage") || k.equals("limit")) out.perPage = Math.max(1, Math.min(100, Integer.parseInt(v)));
            } catch (NumberFormatException ignored) {
                // a bad number keeps the default
            }
            if (k.startsWith("sort[") && k.endsWith("]")) {
                out.sortField = k.substring(5, k.length() - 1);
                out.sortDir = v.toLowerCase(Locale.ROOT);
            } else if (k.startsWith("filter[")) {
                int end = k.indexOf(']');
                if (end > 7) {
                    String code = k.substring(7, end);
                    for (String val : e.getValue()) out.filters.computeIfAbsent(code, x -> new LinkedHashSet<>()).add(val);
                }
            } else if (k.equals("category")) {
                out.category = v;
            }
        }
        return out;
    }

    JsonArray orderBy(Query q) {
        String[][] opts = {{"Relevanță", "relevance", "desc"}, {"Preț crescător", "price", "asc"},
            {"Preț descrescător", "price", "desc"}, {"Nume A-Z", "name", "asc"}, {"Nume Z-A", "name", "desc"}};
        JsonArray a = new JsonArray();
        for (String[] o : opts) {
            boolean sel = q.sortField == null ? o[1].equals("relevance")
                : o[1].equals(q.sortField) && (o[1].equals("relevance") || o[2].equals(q.sortDir));
            a.add(J.obj("name", o[0], "field", o[1], "direction", o[2], "isSelected", sel));
        }
        return a;
    }

    private static String brandCode(Product p) {
        return p.brand == null ? "" : slugify(p.brand);
    }

    private boolean passes(Variant v, Query q, String skip) {
        for (Map.Entry<String, Set<String>> f : q.filters.entrySet()) {
            if (f.getKey().equals(skip) || f.getValue().isEmpty()) continue;
            switch (f.getKey()) {
                case "brand":
                    if (!f.getValue().contains(brandCode(v.p))) return false;
                    break;
                case "tag":
                    if (v.p.tags.stream().noneMatch(f.getValue()::contains)) return false;
                    break;
                case "availability":
                    if (f.getValue().contains("in-stock") && v.stock <= 0) return false;
                    break;
                case "category":
                    if (f.getValue().stream().noneMatch(c -> inCategory(v.p, c))) return false;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /** Filter groups with counts over the set that the other filters leave. */
    JsonObject filters(List<Variant> base, Query q) {
        JsonArray items = new JsonArray();
        int total = 0;
        Map<String, String> brands = new LinkedHashMap<>();
        for (Variant v : base) if (v.p.brand != null) brands.put(brandCode(v.p), v.p.brand);
        total += addFilter(items, "brand", "Brand", brands, base, q, v -> true, (v, code) -> brandCode(v.p).equals(code));
        Map<String, String> tagNames = new LinkedHashMap<>();
        JsonObject defs = J.o(seed, "tags");
        for (Variant v : base) for (String t : v.p.tags) tagNames.put(t, J.str(J.o(defs, t), "text", t));
        total += addFilter(items, "tag", "Caracteristici", tagNames, base, q, v -> true, (v, code) -> v.p.tags.contains(code));
        Map<String, String> avail = new LinkedHashMap<>();
        avail.put("in-stock", "Doar în stoc");
        total += addFilter(items, "availability", "Disponibilitate", avail, base, q, v -> true, (v, code) -> v.stock > 0);
        return J.obj("countSelected", total, "items", items);
    }

    private int addFilter(JsonArray items, String code, String name, Map<String, String> values, List<Variant> base, Query q,
                          Predicate<Variant> any, java.util.function.BiPredicate<Variant, String> match) {
        if (values.isEmpty()) return 0;
        Set<String> selected = q.filters.getOrDefault(code, Set.of());
        JsonArray vals = new JsonArray();
        int sel = 0;
        for (Map.Entry<String, String> e : values.entrySet()) {
            int count = 0;
            for (Variant v : base) if (any.test(v) && passes(v, q, code) && match.test(v, e.getKey())) count++;
            boolean isSel = selected.contains(e.getKey());
            if (isSel) sel++;
            vals.add(J.obj("code", e.getKey(), "name", e.getValue(), "isSelected", isSel, "count", count, "visibility", true));
        }
        items.add(J.obj("code", code, "name", name, "countSelected", sel, "values", vals, "expanded", false, "filtersQuery", ""));
        return sel;
    }

    /** Applies filters and sort; the relevance order is the order given. */
    List<Variant> apply(List<Variant> base, Query q) {
        List<Variant> out = base.stream().filter(v -> passes(v, q, null)).collect(Collectors.toCollection(ArrayList::new));
        if ("price".equals(q.sortField)) {
            out.sort(Comparator.comparingDouble(this::price));
            if ("desc".equals(q.sortDir)) java.util.Collections.reverse(out);
        } else if ("name".equals(q.sortField)) {
            out.sort(Comparator.comparing(v -> norm(v.fullName())));
            if ("desc".equals(q.sortDir)) java.util.Collections.reverse(out);
        }
        return out;
    }

    static <T> List<T> page(List<T> all, Query q) {
        int from = Math.min(all.size(), (q.page - 1) * q.perPage);
        int to = Math.min(all.size(), from + q.perPage);
        return all.subList(from, to);
    }

    static int pages(int count, Query q) {
        return Math.max(1, (count + q.perPage - 1) / q.perPage);
    }

    /** GET /categories */
    JsonObject categoryTree() {
        JsonArray out = new JsonArray();
        for (JsonElement ce : J.a(seed, "categories")) {
            JsonObject c = ce.getAsJsonObject();
            String color = J.str(c, "color", "9e9e9e");
            JsonArray children = new JsonArray();
            for (JsonElement se : J.a(c, "children")) {
                JsonObject s = se.getAsJsonObject();
                children.add(J.obj("name", J.str(s, "name", ""), "slug", J.str(s, "slug", ""),
                    "image", J.arr(J.obj("default", "@/images/" + color + "-" + J.str(s, "slug", "") + ".png"))));
            }
            out.add(J.obj("name", J.str(c, "name", ""), "slug", J.str(c, "slug", ""),
                "iconPng", "@/images/" + color + "-icon-" + J.str(c, "slug", "") + ".png",
                "gridImage", "@/images/" + color + "-grid-" + J.str(c, "slug", "") + ".png", "children", children));
        }
        return J.obj("children", out);
    }

    /** GET /categories/{slug} */
    JsonObject categoryListing(String slug, Map<String, List<String>> qs) {
        String[] c = categories.get(slug);
        if (c == null) throw J.notFound("Categoria nu a fost găsită");
        Query q = query(qs, 30);
        List<Variant> base = listed().stream().filter(v -> inCategory(v.p, slug)).collect(Collectors.toList());
        List<Variant> all = apply(base, q);
        JsonArray children = new JsonArray();
        JsonArray siblings = new JsonArray();
        for (String[] s : categories.values()) {
            if (slug.equals(s[2])) children.add(J.obj("name", s[1], "slug", s[0], "selected", false));
            if (c[2] != null && c[2].equals(s[2])) siblings.add(J.obj("name", s[1], "slug", s[0], "code", s[0], "selected", s[0].equals(slug)));
        }
        JsonArray crumbs = new JsonArray();
        if (c[2] != null) crumbs.add(J.obj("code", c[2], "name", c[3], "slug", c[2]));
        crumbs.add(J.obj("code", c[0], "name", c[1], "slug", c[0]));
        return J.obj("payload", J.obj("name", c[1], "slug", slug, "page", q.page, "itemsPerPage", q.perPage,
            "pages", pages(all.size(), q), "count", all.size(), "children", children, "items", productList(page(all, q)),
            "siblings", siblings, "breadcrumbs", crumbs, "orderBy", orderBy(q), "filters", filters(base, q),
            "banners", new JsonArray(), "analyticsListId", "category_" + slug, "analyticsListName", c[1]));
    }

    /** Products matching every word of the phrase, best matches first. */
    List<Variant> search(String phrase, List<Variant> from) {
        String p = norm(phrase);
        if (p.isEmpty()) return new ArrayList<>(from);
        String[] words = p.split("\\s+");
        List<Object[]> scored = new ArrayList<>();
        for (Variant v : from) {
            String name = norm(v.fullName());
            String[] cat = categories.get(v.p.category);
            String hay = name + " " + norm(v.p.brand) + " " + (cat == null ? "" : norm(cat[1]) + " " + norm(cat[3]))
                + " " + String.join(" ", v.p.tags);
            int score = 0;
            boolean all = true;
            for (String w : words) {
                if (!hay.contains(w)) {
                    all = false;
                    break;
                }
                score += name.startsWith(w) ? 3 : name.contains(w) ? 2 : 1;
            }
            if (all) scored.add(new Object[]{score, v});
        }
        scored.sort((a, b) -> Integer.compare((Integer) b[0], (Integer) a[0]));
        List<Variant> out = new ArrayList<>();
        for (Object[] s : scored) out.add((Variant) s[1]);
        return out;
    }

    /** GET /search/{phrase} and /my-usuals/search/{phrase} (the latter over the given products). */
    JsonObject searchResponse(String phrase, Map<String, List<String>> qs, List<Variant> from, String listId) {
        Query q = query(qs, 30);
        List<Variant> base = search(phrase, from);
        List<Variant> all = apply(base, q);
        return J.obj("phrase", phrase, "page", q.page, "itemsPerPage", q.perPage, "pages", pages(all.size(), q),
            "count", all.size(), "items", productList(page(all, q)), "orderBy", orderBy(q), "filters", filters(base, q),
            "analyticsListId", listId, "analyticsListName", "Căutare");
    }

    /** GET /suggestions/{term}: categories whose name or products match. */
    JsonObject suggestions(String phrase) {
        String p = norm(phrase);
        Set<String> slugs = new LinkedHashSet<>();
        for (String[] c : categories.values()) if (!p.isEmpty() && norm(c[1]).contains(p)) slugs.add(c[0]);
        for (Variant v : search(phrase, listed())) slugs.add(v.p.category);
        JsonArray a = new JsonArray();
        for (String s : slugs) {
            String[] c = categories.get(s);
            if (c != null && a.size() < 6) a.add(J.obj("code", c[0], "name", c[1], "slug", c[0]));
        }
        return J.obj("categories", a);
    }

    /** GET /products-multi-sku?sku[]=..: the variants with those SKUs, in the order asked. */
    JsonObject multiSku(List<String> skus) {
        List<Variant> found = new ArrayList<>();
        for (String s : skus) {
            Variant v = bySku.get(s);
            if (v != null) found.add(v);
        }
        return J.obj("page", 1, "itemsPerPage", Math.max(1, found.size()), "pages", 1, "count", found.size(),
            "items", productList(found));
    }

    // ---------------------------------------------------------------- product page

    JsonObject productPage(String slug, List<JsonObject> recipeSlots) {
        Variant v = bySlug.get(slug);
        if (v == null || v.p.hidden) throw J.notFound("Produsul nu a fost găsit");
        Product p = v.p;
        JsonObject o = product(v);
        double price = price(v);
        JsonArray vs = new JsonArray();
        for (Variant x : p.variants) {
            vs.add(J.obj("code", x.code, "slug", x.slug, "name", x.label, "isAvailable", x.stock > 0, "isSelected", x == v));
        }
        String second = p.image.replace(".png", "-2.png");
        JsonArray images = J.arr(image(p.image), image(second));
        JsonArray details = J.arr(
            J.obj("type", "text", "title", "Descriere", "attributes", J.arr(J.obj("name", "Descriere", "value", p.description, "children", new JsonArray()))),
            J.obj("type", "table", "title", "Informații", "attributes", J.arr(
                J.obj("name", "Brand", "value", p.brand == null ? "-" : p.brand, "children", new JsonArray()),
                J.obj("name", "Cantitate", "value", v.label, "children", new JsonArray()),
                J.obj("name", "Cod EAN", "value", v.ean == null ? "-" : v.ean, "children", new JsonArray()))));
        JsonArray slots = new JsonArray();
        slots.add(slot("products_carousel", "Produse similare", productList(similar(v, 10)), null, "similar_" + p.code));
        for (JsonObject r : recipeSlots) slots.add(r);
        Campaign c = priceCampaign(p);
        o.addProperty("url", "@/p/" + v.slug);
        o.add("images", images);
        o.addProperty("brandFilterCode", brandCode(p));
        o.add("label", labels(v).size() > 0 ? labels(v).get(0).getAsJsonObject().getAsJsonArray("items").get(0) : null);
        o.add("variants", vs);
        o.addProperty("commercialDisclaimer", p.ageRestricted ? "Produs destinat persoanelor de peste 18 ani." : "");
        o.add("attributeGroups", J.arr(J.obj("title", "Detalii", "attributeTypes", details)));
        o.add("slots", slots);
        o.addProperty("analyticsListId", "product_page");
        o.addProperty("analyticsListName", "Pagina produsului");
        if (c != null) o.addProperty("discountLabel", "-" + (int) c.percent + "%");
        Double g = geniusPrice(v);
        if (g != null) o.addProperty("geniusDiscountLabel", "-" + (int) Math.round((1 - g / v.price) * 100) + "%");
        o.addProperty("isGift", false);
        o.addProperty("originalPrice", originalPrice(v) > price ? originalPrice(v) : 0);
        o.addProperty("price", price);
        return o;
    }

    List<Variant> similar(Variant v, int max) {
        List<Variant> out = new ArrayList<>();
        for (Variant x : listed()) if (x.p != v.p && x.p.category.equals(v.p.category) && out.size() < max) out.add(x);
        if (out.size() < 3) {
            String[] c = categories.get(v.p.category);
            for (Variant x : listed()) {
                if (x.p != v.p && !out.contains(x) && c != null && c[2] != null && inCategory(x.p, c[2]) && out.size() < max) out.add(x);
            }
        }
        return out;
    }

    static JsonObject slot(String type, String title, JsonArray products, JsonObject link, String listId) {
        return J.obj("type", type, "title", title, "products", products, "promotions", new JsonArray(), "link", link,
            "analyticsListId", listId, "analyticsListName", title);
    }

    /** GET /orders/{t}/{variantCode}/multiple-quantity: one option per pack size. */
    JsonObject multipleQuantity(String variantCode, boolean genius) {
        Variant v = variants.get(variantCode);
        if (v == null) throw J.notFound("Produsul nu a fost găsit");
        JsonArray options = new JsonArray();
        options.add(packOption(v, 1, 0, genius));
        for (JsonElement m : v.p.multiples) {
            JsonObject mo = m.getAsJsonObject();
            options.add(packOption(v, J.integer(mo, "quantity", 1), J.num(mo, "percent", 0), genius));
        }
        return J.obj("productName", v.fullName(), "label", "Alege cantitatea", "products", options,
            "image", J.obj("thumbnail", J.obj("default", v.p.image)));
    }

    private JsonObject packOption(Variant v, int qty, double percent, boolean genius) {
        double unit = price(v);
        double g = unitPrice(v, true);
        double total = J.round(unit * qty * (1 - percent / 100));
        double gTotal = J.round(g * qty * (1 - percent / 100));
        return J.obj("quantityLabel", qty + " buc", "quantity", String.valueOf(qty), "variantCode", v.code,
            "title", qty == 1 ? v.fullName() : "Bax " + qty + " x " + v.label, "price", total, "geniusPrice", gTotal,
            "originalPrice", percent > 0 ? J.round(unit * qty) : null, "currency", currency, "currencyCode", currencyCode,
            "image", J.obj("thumbnail", J.obj("default", v.p.image)), "taxes", taxes(v.p),
            "quantityOptionsDiscountLabel", percent > 0 ? label("-" + (int) percent + "%", "#E53935", "#FFFFFF") : null,
            "unitPrice", J.lei(total / qty) + "/buc", "originalUnitPrice", percent > 0 ? J.lei(unit) + "/buc" : null,
            "geniusUnitPrice", J.lei(gTotal / qty) + "/buc");
    }

    /** The pack discount on qty units: whole packs of the largest size get that pack's percent. */
    double packDiscount(Variant v, int qty, double unit) {
        double best = 0;
        for (JsonElement m : v.p.multiples) {
            JsonObject mo = m.getAsJsonObject();
            int size = J.integer(mo, "quantity", 0);
            if (size > 1 && qty >= size) {
                best = Math.max(best, (qty / size) * size * unit * J.num(mo, "percent", 0) / 100);
            }
        }
        return J.round(best);
    }

    // ---------------------------------------------------------------- campaigns and listings

    JsonObject promotionBanner(String name, String color, int position, String type) {
        String img = "@/images/" + color + "-" + name + "-" + type + ".png";
        return J.obj("position", position, "type", type, "default", img, "responsive", img);
    }

    JsonObject campaignJson(Campaign c, int index) {
        return J.obj("code", c.code, "name", c.name, "description", c.description, "startsAt", iso(c.startsAt),
            "endsAt", iso(c.endsAt), "interval", shortDate(c.startsAt) + " - " + shortDate(c.endsAt),
            "mainBanner", promotionBanner(c.code, c.color, 0, "main"),
            "listingBanner", promotionBanner(c.code, c.color, 0, "listing"),
            "carouselImage", promotionBanner(c.code, c.color, 0, "carousel"),
            "datesShort", "până pe " + shortDate(c.endsAt),
            "datesLong", shortDate(c.startsAt) + " - " + shortDate(c.endsAt) + " " + c.endsAt.getYear(), "index", index);
    }

    /** GET /campaigns/active */
    JsonArray activeCampaigns() {
        JsonArray a = new JsonArray();
        int i = 0;
        for (Campaign c : campaigns) if (c.active()) a.add(campaignJson(c, i++));
        return a;
    }

    List<Variant> campaignProducts(Campaign c) {
        return listed().stream().filter(v -> c.covers(v.p, this)).collect(Collectors.toList());
    }

    /** A PromotionListingResponse over a product set. */
    JsonObject listingResponse(String code, String name, String description, List<Variant> base, Map<String, List<String>> qs,
                               Campaign c) {
        Query q = query(qs, 30);
        List<Variant> scoped = base;
        Map<String, Integer> cats = new LinkedHashMap<>();
        for (Variant v : base) cats.merge(v.p.category, 1, Integer::sum);
        if (q.category != null && !q.category.isEmpty()) {
            scoped = base.stream().filter(v -> inCategory(v.p, q.category)).collect(Collectors.toList());
        }
        List<Variant> all = apply(scoped, q);
        JsonArray categoriesJson = new JsonArray();
        for (Map.Entry<String, Integer> e : cats.entrySet()) {
            String[] cat = categories.get(e.getKey());
            categoriesJson.add(J.obj("code", e.getKey(), "name", cat == null ? e.getKey() : cat[1], "count", e.getValue(),
                "selected", e.getKey().equals(q.category)));
        }
        JsonObject o = J.obj("items", productList(page(all, q)), "recipes", new JsonArray(), "categories", categoriesJson,
            "name", name, "code", code, "page", q.page, "itemsPerPage", q.perPage, "pages", pages(all.size(), q),
            "count", all.size(), "descriptionHtml", description == null ? null : "<p>" + description + "</p>",
            "startsAt", c == null ? "" : iso(c.startsAt), "endsAt", c == null ? "" : iso(c.endsAt),
            "interval", c == null ? "" : shortDate(c.startsAt) + " - " + shortDate(c.endsAt),
            "mainBanner", c == null ? null : promotionBanner(c.code, c.color, 0, "main"),
            "listingBanner", c == null ? null : promotionBanner(c.code, c.color, 0, "listing"),
            "banners", new JsonArray(), "orderBy", orderBy(q), "filters", filters(scoped, q),
            "analyticsListId", "listing_" + code, "analyticsListName", name,
            "datesLong", c == null ? null : shortDate(c.startsAt) + " - " + shortDate(c.endsAt) + " " + c.endsAt.getYear());
        return o;
    }

    /** GET /campaigns-v2/{code} */
    JsonObject campaignListing(String code, Map<String, List<String>> qs) {
        Campaign c = campaign(code);
        if (c == null) throw J.notFound("Campania nu a fost găsită");
        if (!c.active()) throw J.notFound("Campania nu mai este activă");
        return J.obj("type", "campaign", "payload", listingResponse(c.code, c.name, c.description, campaignProducts(c), qs, c));
    }

    /** GET /custom-listings/{code} */
    JsonObject customListing(String code, Map<String, List<String>> qs) {
        for (JsonElement e : J.a(seed, "customListings")) {
            JsonObject l = e.getAsJsonObject();
            if (!code.equals(J.str(l, "code", ""))) continue;
            return listingResponse(code, J.str(l, "name", code), null, customListingProducts(l), qs, null);
        }
        Campaign c = campaign(code);
        if (c != null && c.active()) return listingResponse(c.code, c.name, c.description, campaignProducts(c), qs, c);
        throw J.notFound("Lista nu a fost găsită");
    }

    List<Variant> customListingProducts(JsonObject l) {
        String tag = J.str(l, "tag", null);
        Set<String> codes = new LinkedHashSet<>();
        J.a(l, "products").forEach(x -> codes.add(x.getAsString()));
        List<Variant> out = new ArrayList<>();
        if (tag != null) {
            for (Variant v : listed()) if (v.p.tags.contains(tag)) out.add(v);
        } else {
            for (String code : codes) {
                Product p = products.get(code);
                if (p != null && !p.variants.isEmpty()) out.add(p.variants.get(0));
            }
        }
        return out;
    }

    List<Variant> newProducts() {
        return listed().stream().filter(v -> v.p.isNew).collect(Collectors.toList());
    }

    List<Variant> saveMeProducts() {
        return variants.values().stream().filter(v -> v.saveMeOf != null && v.stock > 0).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- recipes (CMS)

    JsonArray recipeTagsOf(JsonObject r) {
        JsonArray out = new JsonArray();
        Set<String> slugs = new LinkedHashSet<>();
        J.a(r, "tags").forEach(t -> slugs.add(t.getAsString()));
        for (JsonElement te : J.a(seed, "recipeTags")) {
            if (slugs.contains(J.str(te.getAsJsonObject(), "slug", ""))) out.add(te);
        }
        return out;
    }

    /** Price per portion from the ingredients' current prices. */
    double[] recipePrices(JsonObject r) {
        double now = 0, orig = 0;
        for (JsonElement ie : J.a(r, "ingredients")) {
            JsonArray i = ie.getAsJsonArray();
            Variant v = bySku.get(i.get(0).getAsString());
            if (v == null) continue;
            int q = i.get(1).getAsInt();
            now += price(v) * q;
            orig += originalPrice(v) * q;
        }
        int servings = Math.max(1, J.integer(r, "servings", 1));
        return new double[]{now / servings, orig / servings};
    }

    JsonArray ingredients(JsonObject r) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement ie : J.a(r, "ingredients")) {
            JsonArray i = ie.getAsJsonArray();
            String id = J.str(r, "slug", "") + "-" + (++n);
            // The replacements on offer: other products of the ingredient's category, in the same quantity.
            JsonArray backups = new JsonArray();
            Variant v = bySku.get(i.get(0).getAsString());
            for (Variant b : listed()) {
                if (v != null && b.p != v.p && b.p.category.equals(v.p.category) && backups.size() < 3) {
                    backups.add(J.obj("id", id + "-" + b.sku, "sku", b.sku, "quantity", i.get(1).getAsInt()));
                }
            }
            out.add(J.obj("sku", i.get(0).getAsString(), "quantity", i.get(1).getAsInt(), "id", id, "backups", backups));
        }
        return out;
    }

    JsonObject recipeLabel(JsonObject r) {
        JsonArray tags = recipeTagsOf(r);
        JsonObject first = tags.size() > 0 ? tags.get(0).getAsJsonObject() : J.obj("id", 0, "label", "Rețetă", "slug", "reteta");
        return J.obj("id", J.integer(first, "id", 0), "textColor", "#FFFFFF", "backgroundColor", "#FF7043",
            "text", J.str(first, "label", ""), "slug", J.str(first, "slug", ""));
    }

    static String decimal(double v) {
        return String.format(Locale.ROOT, "%.2f", v).replace('.', ',');
    }

    /** The shape shared by RecipeDTO and the app's Recipe. */
    JsonObject recipe(JsonObject r) {
        double[] pp = recipePrices(r);
        int cook = J.integer(r, "cookingTime", 0), prep = J.integer(r, "preparationTime", 0);
        String slug = J.str(r, "slug", "");
        return J.obj("id", J.integer(r, "id", 0), "title", J.str(r, "title", ""), "cookingTime", cook, "preparationTime", prep,
            "slug", slug, "pricePerPortion", decimal(pp[0]),
            "originalPricePerPortion", pp[1] - pp[0] > 0.005 ? decimal(pp[1]) : null, "ingredients", ingredients(r),
            "thumbnailImage", J.obj("url", "@/images/ff7043-reteta-" + slug + ".png"), "label", recipeLabel(r),
            "currency", currency, "totalTime", cook + prep, "servings", J.integer(r, "servings", 1),
            "analyticsListName", "Rețete", "analyticsListId", "recipes");
    }

    List<JsonObject> recipesWithSku(String sku) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recipes.values()) {
            for (JsonElement ie : J.a(r, "ingredients")) {
                if (ie.getAsJsonArray().get(0).getAsString().equals(sku)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    JsonObject recipeDetails(String pathWithSlug) {
        String slug = pathWithSlug.substring(pathWithSlug.lastIndexOf('/') + 1);
        JsonObject r = recipes.get(slug);
        if (r == null) throw J.notFound("Rețeta nu a fost găsită");
        JsonObject o = recipe(r);
        JsonArray text = new JsonArray();
        J.a(r, "ingredientsText").forEach(t -> text.add(J.obj("ingredient", t.getAsString())));
        JsonArray steps = new JsonArray();
        J.a(r, "steps").forEach(t -> steps.add(J.obj("step", t.getAsString())));
        String date = iso(LocalDate.now(ZONE).minusDays(30).atStartOfDay(ZONE).toOffsetDateTime());
        o.addProperty("description", J.str(r, "description", ""));
        o.addProperty("calories", J.integer(r, "calories", 0));
        o.add("bannerImage", J.obj("mobile", J.obj("url", "@/images/ff7043-banner-" + slug + ".png")));
        o.addProperty("createdAt", date);
        o.addProperty("updatedAt", date);
        o.addProperty("publishedAt", date);
        o.add("ingredientsText", text);
        o.add("cookingSteps", J.obj("title", "Mod de preparare", "tips", J.str(r, "tips", null), "steps", steps));
        o.add("seoData", J.obj("id", J.integer(r, "id", 0), "title", J.str(r, "title", ""), "description", J.str(r, "description", "")));
        o.add("tags", recipeTagsOf(r));
        return J.obj("data", o);
    }

    static JsonArray recipeOrderBy(String field, String dir) {
        String[][] opts = {{"Cele mai noi", "id", "desc"}, {"Timp de preparare", "totalTime", "asc"}, {"Alfabetic", "title", "asc"}};
        JsonArray a = new JsonArray();
        for (String[] o : opts) {
            boolean sel = field == null ? o[1].equals("id") : o[1].equals(field) && o[2].equals(dir);
            a.add(J.obj("name", o[0], "field", o[1], "direction", o[2], "isSelected", sel));
        }
        return a;
    }

    /** GET /api/cms/recipes with or without a tag. */
    JsonObject recipesPage(String tag, Map<String, List<String>> qs) {
        Query q = query(qs, 10);
        String search = qs.containsKey("search") ? qs.get("search").get(0) : "";
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : recipes.values()) {
            boolean tagOk = tag == null || tag.isEmpty() || J.a(r, "tags").contains(new com.google.gson.JsonPrimitive(tag));
            boolean searchOk = search.isEmpty() || norm(J.str(r, "title", "") + " " + J.str(r, "description", "")).contains(norm(search));
            if (tagOk && searchOk) all.add(r);
        }
        if ("totalTime".equals(q.sortField)) {
            all.sort(Comparator.comparingInt(r -> J.integer(r, "cookingTime", 0) + J.integer(r, "preparationTime", 0)));
        } else if ("title".equals(q.sortField)) {
            all.sort(Comparator.comparing(r -> norm(J.str(r, "title", ""))));
        } else {
            all.sort(Comparator.comparingInt((JsonObject r) -> J.integer(r, "id", 0)).reversed());
        }
        if ("desc".equals(q.sortDir) && q.sortField != null && !q.sortField.equals("id")) java.util.Collections.reverse(all);
        JsonArray items = new JsonArray();
        for (JsonObject r : page(all, q)) items.add(recipe(r));
        JsonObject meta = J.obj("page", q.page, "pageCount", pages(all.size(), q), "limit", q.perPage, "total", all.size(),
            "orderBy", recipeOrderBy(q.sortField, q.sortDir));
        JsonObject data;
        if (tag != null && !tag.isEmpty()) {
            JsonObject t = null;
            for (JsonElement te : J.a(seed, "recipeTags")) if (tag.equals(J.str(te.getAsJsonObject(), "slug", ""))) t = te.getAsJsonObject();
            if (t == null) throw J.notFound("Eticheta nu a fost găsită");
            data = J.obj("recipes", items, "tag", J.obj("label", J.str(t, "label", ""), "slug", tag,
                "image", J.obj("mobile", J.obj("url", "@/images/ff7043-tag-" + tag + ".png"))));
        } else {
            data = J.obj("recipes", items, "title", "Toate rețetele");
        }
        return J.obj("data", data, "meta", meta);
    }

    /** GET /api/cms/recipes-landing-page: the hero and one slot per tag. */
    JsonObject recipesLanding() {
        JsonObject l = J.o(seed, "recipesLanding");
        String img = J.str(l, "image", "@/images/ff7043-retete.png");
        JsonArray slots = new JsonArray();
        for (JsonElement te : J.a(seed, "recipeTags")) {
            JsonObject t = te.getAsJsonObject();
            String slug = J.str(t, "slug", "");
            JsonArray rs = new JsonArray();
            for (JsonObject r : recipes.values()) if (J.a(r, "tags").contains(new com.google.gson.JsonPrimitive(slug))) rs.add(recipe(r));
            if (rs.size() == 0) continue;
            slots.add(J.obj("type", "recipes_carousel", "data", J.obj("metadata", J.obj("type", "tag", "tag",
                J.obj("id", J.integer(t, "id", 0), "slug", slug)), "title", J.str(t, "label", ""), "recipes", rs,
                "link", J.obj("title", "Vezi toate", "url", "@/retete/t/" + slug))));
        }
        JsonObject image = J.obj("mobile", J.obj("url", img, "formats", J.obj("thumbnail", J.obj("url", img))));
        JsonObject hero = J.obj("id", 1, "title", J.str(l, "title", ""), "description", J.str(l, "description", ""),
            "image", image, "tags", J.a(seed, "recipeTags"));
        JsonObject seo = J.obj("id", 1, "title", J.str(l, "title", ""), "description", J.str(l, "description", ""));
        return J.obj("data", J.obj("id", 1, "seo", seo, "hero", hero, "slots", slots));
    }

    JsonArray allRecipes() {
        JsonArray a = new JsonArray();
        for (JsonObject r : recipes.values()) a.add(recipe(r));
        return a;
    }

    // ---------------------------------------------------------------- homepage

    JsonObject homeSlot(JsonObject def, JsonArray coupons) {
        String type = J.str(def, "type", "");
        String title = J.str(def, "title", null);
        JsonObject s = J.obj("type", type, "title", title, "promotions", new JsonArray(),
            "analyticsListId", "homepage_" + type, "analyticsListName", title == null ? type : title);
        int i = 0;
        switch (type) {
            case "navigation": {
                JsonArray buttons = new JsonArray();
                for (String[] c : categories.values()) {
                    if (c[2] != null) continue;
                    long count = listed().stream().filter(v -> inCategory(v.p, c[0])).count();
                    buttons.add(J.obj("title", c[1], "iconPng", "@/images/" + c[4] + "-icon-" + c[0] + ".png",
                        "count", String.valueOf(count), "url", "@/c/" + c[0]));
                }
                s.add("buttons", buttons);
                break;
            }
            case "banners_carousel": {
                JsonArray banners = new JsonArray();
                for (Campaign c : campaigns) {
                    if (!c.active()) continue;
                    banners.add(J.obj("type", "campaign", "position", i++, "image",
                        J.obj("default", "@/images/" + c.color + "-" + c.code + "-banner.png"), "url", "@/oferte/" + c.code, "name", c.name));
                }
                s.add("banners", banners);
                break;
            }
            case "half_banner": {
                JsonArray banners = new JsonArray();
                for (JsonElement e : J.a(seed, "customListings")) {
                    JsonObject l = e.getAsJsonObject();
                    banners.add(J.obj("type", "listing", "position", i++, "image",
                        J.obj("default", "@/images/26a69a-" + J.str(l, "code", "") + ".png"), "url", "@/l/" + J.str(l, "code", ""),
                        "name", J.str(l, "name", "")));
                }
                s.add("halfBanners", banners);
                break;
            }
            case "promotions_carousel":
                s.add("promotions", activeCampaigns());
                break;
            case "products_carousel": {
                List<Variant> list;
                String url;
                if (def.has("campaign")) {
                    Campaign c = campaign(J.str(def, "campaign", ""));
                    list = c == null || !c.active() ? List.of() : campaignProducts(c);
                    url = "@/oferte/" + J.str(def, "campaign", "");
                } else if (def.has("customListing")) {
                    JsonObject l = null;
                    for (JsonElement e : J.a(seed, "customListings")) {
                        if (J.str(e.getAsJsonObject(), "code", "").equals(J.str(def, "customListing", ""))) l = e.getAsJsonObject();
                    }
                    list = l == null ? List.of() : customListingProducts(l);
                    url = "@/l/" + J.str(def, "customListing", "");
                } else {
                    list = newProducts();
                    url = "@/noutati";
                }
                s.add("products", productList(list.size() > 12 ? list.subList(0, 12) : list));
                s.add("link", J.obj("title", "Vezi toate", "count", String.valueOf(list.size()), "url", url));
                break;
            }
            case "customer_coupons":
                s.add("coupons", coupons);
                break;
            case "promo_recipes_carousel":
                s.add("recipes", allRecipes());
                s.add("link", J.obj("title", "Vezi toate", "count", String.valueOf(recipes.size()), "url", "@/retete"));
                break;
            case "testimonials":
                s.add("testimonials", J.a(seed, "testimonials"));
                s.addProperty("description", J.str(J.o(seed, "textMappings"), "testimonialDisclaimer", ""));
                break;
            default:
                break;
        }
        return s;
    }

    /** GET /homepage-android?page&limit&nextStartIndex */
    JsonObject homepage(Map<String, List<String>> qs, JsonArray coupons) {
        int limit = intParam(qs, "limit", 10);
        int start = intParam(qs, "nextStartIndex", -1);
        if (start < 0) start = (intParam(qs, "page", 1) - 1) * limit;
        JsonArray defs = J.a(seed, "homepage");
        JsonArray slots = new JsonArray();
        int end = Math.min(defs.size(), Math.max(0, start) + limit);
        for (int i = Math.max(0, start); i < end; i++) {
            JsonObject def = defs.get(i).getAsJsonObject();
            if ("customer_coupons".equals(J.str(def, "type", "")) && coupons.size() == 0) continue;
            slots.add(homeSlot(def, coupons));
        }
        return J.obj("slots", slots, "nextStartIndex", end, "hasMore", end < defs.size());
    }

    static int intParam(Map<String, List<String>> qs, String key, int def) {
        try {
            return qs.containsKey(key) ? Integer.parseInt(qs.get(key).get(0)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** GET /orders/{t}/campaigns/incomplete: quantity campaigns that the cart has started but not reached. */
    JsonObject incompleteCampaigns(Map<String, Integer> cartQuantities) {
        JsonArray slots = new JsonArray();
        for (Campaign c : campaigns) {
            if (c.minQuantity == 0 || !c.active()) continue;
            int have = 0;
            for (Map.Entry<String, Integer> e : cartQuantities.entrySet()) {
                Variant v = variants.get(e.getKey());
                if (v != null && c.covers(v.p, this)) have += e.getValue();
            }
            if (have > 0 && have < c.minQuantity) {
                JsonObject s = slot("products_carousel", c.name, productList(campaignProducts(c)),
                    J.obj("title", "Vezi campania", "count", String.valueOf(c.minQuantity - have), "url", "@/oferte/" + c.code),
                    "incomplete_" + c.code);
                s.addProperty("subtitle", "Mai adaugă " + (c.minQuantity - have) + " produse pentru reducere");
                s.addProperty("description", c.description);
                slots.add(s);
            }
        }
        return J.obj("slots", slots);
    }

    /** Campaign discount on cart lines: quantity campaigns whose threshold is reached. */
    Map<String, Double> quantityCampaignDiscounts(Map<String, double[]> lines) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (Campaign c : campaigns) {
            if (c.minQuantity == 0 || !c.active()) continue;
            int have = 0;
            double sum = 0;
            for (Map.Entry<String, double[]> e : lines.entrySet()) {
                Variant v = variants.get(e.getKey());
                if (v != null && c.covers(v.p, this)) {
                    have += (int) e.getValue()[0];
                    sum += e.getValue()[1];
                }
            }
            if (have >= c.minQuantity) out.put(c.name, J.round(sum * c.percent / 100));
        }
        return out;
    }
}
