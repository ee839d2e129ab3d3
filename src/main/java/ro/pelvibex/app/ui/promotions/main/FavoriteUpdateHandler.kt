/*
 * Forwards a product whose favorite status changed to the fragment's view model.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.Product

internal class FavoriteUpdateHandler(private val fragment: NewPromotionsFragment) {
    fun updateFavoriteProduct(product: Product) {
        fragment.viewModel.updateProductToFavorite(product)
    }
}
