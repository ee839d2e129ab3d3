/*
 * Classifies an analytics list name into a PageType by checking, in a fixed order, whether the
 * name contains each type's display name, ignoring case. The first branch that matches wins, so
 * the order of the when branches decides the result whenever a name holds more than one display
 * name. Some branches report a different PageType than the one whose display name they test. A
 * null or unmatched name gives UNKNOWN.
 */
package ro.pelvibex.app.data.services.analytics.model

import javax.inject.Inject

/**
 * Keeps no state and needs no dependencies, so one injected instance can serve any number of
 * calls.
 */
class PageTypeMapperImpl @Inject constructor() : PageTypeMapper {
    /**
     * Example: a name containing both the HOME and CART display names yields HOME, because HOME is
     * tested first.
     */
    override fun determinePageType(analyticsListName: String?): PageType {
        return analyticsListName?.let {
            when {
                // Tested ahead of HOME, so a name with the recommended-search title counts as
                // SEARCH_SUGGESTIONS even if it also holds other display names.
                it.contains(PageType.SEARCH_RECOMMENDED_TITLE.displayName, ignoreCase = true) -> PageType.SEARCH_SUGGESTIONS
                it.contains(PageType.HOME.displayName, ignoreCase = true) -> PageType.HOME
                it.contains(PageType.SEARCH_SUGGESTIONS.displayName, ignoreCase = true) -> PageType.SEARCH_SUGGESTIONS
                it.contains(PageType.SEARCH_RESULTS.displayName, ignoreCase = true) -> PageType.SEARCH_RESULTS
                it.contains(PageType.CART.displayName, ignoreCase = true) -> PageType.CART
                it.contains(PageType.NOUTATI.displayName, ignoreCase = true) -> PageType.NOUTATI
                // Tested before PROMOTION and VOUCHERS, whose display names this one contains.
                it.contains(PageType.VOUCHERS_PROMOTIONS.displayName, ignoreCase = true) -> PageType.VOUCHERS_PROMOTIONS
                it.contains(PageType.PROMOTION.displayName, ignoreCase = true) -> PageType.PROMOTION
                // A name containing the ACCELERATED display name is reported as SAVE_ME, not as
                // ACCELERATED.
                it.contains(PageType.ACCELERATED.displayName, ignoreCase = true) -> PageType.SAVE_ME
                // Reported as SIMILAR_PRODUCTS, and because it is tested before PRODUCT it wins
                // whenever a name contains both display names.
                it.contains(PageType.PRODUCT_SLOT_SIMILAR_PRODUCTS.displayName, ignoreCase = true) -> PageType.SIMILAR_PRODUCTS
                it.contains(PageType.PRODUCT.displayName, ignoreCase = true) -> PageType.PRODUCT
                it.contains(PageType.FAVORITES.displayName, ignoreCase = true) -> PageType.FAVORITES
                // This is the only branch that turns spaces into hyphens first, so a name written
                // with spaces still matches a display name that uses hyphens.
                it.replace(" ", "-").contains(PageType.MY_FRESHLIST.displayName, ignoreCase = true) -> PageType.MY_FRESHLIST
                it.contains(PageType.CATEGORY.displayName, ignoreCase = true) -> PageType.CATEGORY
                it.contains(PageType.CUSTOM_LISTING.displayName, ignoreCase = true) -> PageType.CUSTOM_LISTING
                it.contains(PageType.RECIPES_LANDING_SCREEN.displayName, ignoreCase = true) -> PageType.RECIPES_LANDING_SCREEN
                it.contains(PageType.RECIPES_BY_TAG_SCREEN.displayName, ignoreCase = true) -> PageType.RECIPES_BY_TAG_SCREEN
                it.contains(PageType.RECIPE_DETAILS.displayName, ignoreCase = true) -> PageType.RECIPE_DETAILS
                it.contains(PageType.VOUCHERS.displayName, ignoreCase = true) -> PageType.VOUCHERS
                it.contains(PageType.VOUCHERS_DETAILS.displayName, ignoreCase = true) -> PageType.VOUCHERS_DETAILS

                else -> PageType.UNKNOWN
            }
        } ?: PageType.UNKNOWN
    }
}
