/*
 * One page of product DTOs, plus its page number, page size, page total and item count.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.product.ProductDto

data class IngredientProductsListing(
    val page: Int,
    val itemsPerPage: Int,
    val pages: Int,
    val count: Int,
    val items: List<ProductDto>,
)
