/*
 * Lists every navigation target the search results screen can ask for, and each subclass carries
 * the data its destination needs. Because the class is sealed, a `when` over it can be exhaustive,
 * so adding a subclass makes every such consumer handle the new case.
 */
package ro.pelvibex.app.ui.search.results

import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort

sealed class NavSearchResult {

    class ToProductDetails(
        val slug: String,
        val variantCode: String?
    ) : NavSearchResult()

    class ToSimilarProducts(
        val slug: String
    ) : NavSearchResult()

    class ToAddToCartInput(
        val isGeniusUser: Boolean,
        val item: Product
    ) : NavSearchResult()

    class ToQuantityVariants(
        val geniusUser: Boolean,
        val product: Product
    ) : NavSearchResult()

    class ToPromotion(
        val url: String?
    ) : NavSearchResult()

    class ToFilterFragment(
        val slug: String,
        val filters: Filters
    ) : NavSearchResult()

    class ToSortDialog(
        val sortBy: List<Sort>
    ) : NavSearchResult()
}
