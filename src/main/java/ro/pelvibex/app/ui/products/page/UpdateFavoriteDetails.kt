/*
 * Passes the given favorite flag through unchanged to the repository for the details' variant code
 * and returns the result.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.ProductDetails

internal class UpdateFavoriteDetails(
    private val model: ProductPageViewModel,
    private val details: ProductDetails,
    private val favorite: Boolean,
) {
    suspend operator fun invoke() =
        model.productsRepository.updateProductToFavorite(details.variantCode, favorite)
}
