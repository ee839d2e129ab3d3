/*
 * Calls the products repository's favorite update with the product's variant code and the given
 * flag, and returns that call's result.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.Product

internal class ToggleFavoriteRequest(
    private val viewModel: NewPromotionsViewModel,
    private val product: Product,
    private val favorite: Boolean
) {
    suspend operator fun invoke() = viewModel.productsRepository.updateProductToFavorite(product.variantCode, favorite)
}
