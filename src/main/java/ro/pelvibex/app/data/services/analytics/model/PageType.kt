/*
 * Enumerates page types, each paired with the displayName string it is reported under. The string
 * is set per constant and is not derived from the constant's name; for example, ORDER_HISTORY
 * gives "account-orders". Strings mix hyphenated lowercase, camelCase and free-text forms.
 */
package ro.pelvibex.app.data.services.analytics.model

/**
 * Every displayName shown is distinct, so looking up a constant by its string finds at most one
 * match.
 */
enum class PageType(val displayName: String) {
    LOGIN("login"), LOGOUT("logout"), HOME("home"), CATEGORY("category"), CUSTOM_LISTING("custom-listing"),
    PRODUCT("product"), SCAN_EAN("scanEan"), SEARCH_SUGGESTIONS("searchSuggestions"), SEARCH_RESULTS("searchResults"),
    NOUTATI("new-products"), SAVE_ME("accelerated-sale-products"), PROMOTION_LIST("promo-list"), PROMOTION("promo"),
    CART("cart"), SIMILAR_PRODUCTS("similar-products"), FAVORITES("favorites"), MY_FRESHLIST("my-freshlist"),
    /**
     * ORDER_HISTORY ("account-orders") and ORDER ("account-order") differ only by the final s, so
     * string comparisons must be exact.
     */
    ACCOUNT_DETAILS("account-details"), ORDER_HISTORY("account-orders"), ORDER("account-order"), ADDRESSES("account-addresses"),
    BILLING("account-billing"),
    MEAL_VOUCHERS("account-meal-vouchers"),
    CHECKOUT("checkout"), CHECKOUT_COUPON("checkout-coupon"), NOTIFICATIONS("notifications"),
    GENIUS("genius"), TESTIMONIALS("testimonials"), UPGREAT("new-customers-funnel"), ABOUT("about"), CONTACT("contact"),
    STATIC("static"), RATE_APP("rateApp"), NEWSLETTER_UNSUBSCRIBE("newsletter-unsubscribe"), NEWSLETTER_SUBSCRIBE("newsletter-subscribe"),
    ORDER_FEEDBACK("order-feedback"), RECIPE_DETAILS("recipe-details"), RECIPE_CATEGORY("recipe-landing"),
    RECIPE_HOME("recipe-list"),
    INSPIRATIE_PELVIBEX("actiuni-de-bine"), INSPIRATIE_PELVIBEX_DETAILS("actiuni-de-bine-post"),
    DIN_GRADINA("din-gradina"), BREWZEUS("brewzeus-by-jane-doe"), BRUTARIA_PELVIBEX("brutaria-pelvibex"),
    /**
     * This constant and the next carry labels with spaces and capitals, unlike the slug-style
     * strings elsewhere.
     */
    ACCELERATED("accelerated"), SEARCH_RECOMMENDED_TITLE("Recommended Products Slot - Alți clienți au"),
    PRODUCT_SLOT_SIMILAR_PRODUCTS("Product Slot - Produse similare"),
    RECIPES_LANDING_SCREEN("simple-recipes-landing"),
    RECIPES_BY_TAG_SCREEN("simple-recipes-by-tag"),
    RECIPE_DETAILS_SCREEN("simple-recipe-details"),
    RECIPE_INGREDIENTS_SCREEN("simple-recipe-ingredients"),
    RECIPE_REPLACE_INGREDIENTS_SCREEN("simple-recipe-replace-ingredients"),
    VOUCHERS("account-vouchers"),
    VOUCHERS_DETAILS("account-voucher-details"),
    VOUCHERS_PROMOTIONS("account-vouchers-promotions"),
    MORE("more"),
    UNKNOWN("unknown"),
}
