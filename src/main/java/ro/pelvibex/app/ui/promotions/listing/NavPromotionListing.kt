/*
 * A sealed set of navigation events from the promotion listing. Each event carries the arguments
 * its target screen needs, so a `when` over them can be exhaustive.
 */
package ro.pelvibex.app.ui.promotions.listing

import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Sort

sealed class NavPromotionListing {
    class ToProductDetails(val slug: String) : NavPromotionListing()
    class ToSimilarProducts(val slug: String) : NavPromotionListing()
    class ToSortDialog(val sortBy: List<Sort>) : NavPromotionListing()
    class ToFilterFragment(val slug: String, val filters: Filters) : NavPromotionListing()
}
