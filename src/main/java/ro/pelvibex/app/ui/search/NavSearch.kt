/*
 * A closed set of five navigation events. A when over NavSearch must handle every case. Each case
 * carries a slug, a phrase, or a product with its genius flag.
 */
package ro.pelvibex.app.ui.search

import ro.pelvibex.app.data.models.local.Product

sealed class NavSearch {
    class ToProductDetails(val slug: String) : NavSearch()
    class ToSearchResults(val phrase: String) : NavSearch()
    class ToSuggestionResults(val slug: String, val phrase: String) : NavSearch()
    class ToAddProductToCartInput(val item: Product, val isGenius: Boolean) : NavSearch()
    class ToQuantityVariantsFromCarousel(
        val isGeniusUser: Boolean,
        val item: Product,
    ) : NavSearch()
}
