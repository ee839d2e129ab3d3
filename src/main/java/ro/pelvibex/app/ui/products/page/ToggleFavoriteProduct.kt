/*
 * Sends the opposite of the given favorite flag to the repository for the product's variant code
 * and returns the result.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.Product

internal class ToggleFavoriteProduct(
    private val model: ProductPageViewModel,
    private val product: Product,
    private val isFavorite: Boolean,
) {
    suspend operator fun invoke() =
        model.productsRepository.updateProductToFavorite(product.variantCode, isFavorite.not())
}
