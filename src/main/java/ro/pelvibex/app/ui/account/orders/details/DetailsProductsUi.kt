/*
 * Closed set of row kinds for a product list: a header with an optional image URL, a gifts header
 * with an integer image resource, and a product row.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.data.models.local.ProductSummary

sealed class DetailsProductsUi {
    class Header(
        val title: String,
        val imageUrl: String?
    ) : DetailsProductsUi()

    class GiftsHeader(
        val title: String,
        val imageRes: Int
    ) : DetailsProductsUi()

    class Product(
        val product: ProductSummary
    ) : DetailsProductsUi()
}
