/*
 * Hands a product whose cart entry changed to the fragment's view model for updating.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.Product

internal class CartUpdateHandler(private val fragment: NewPromotionsFragment) {
    fun updateCartProduct(product: Product) {
        fragment.viewModel.updateProductToCart(product)
    }
}
