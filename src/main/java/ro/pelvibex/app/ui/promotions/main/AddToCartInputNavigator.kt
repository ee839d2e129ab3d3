/*
 * Forwards a product and its promotion-section flag to the fragment's view model to open the
 * add-to-cart input.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.Product

internal class AddToCartInputNavigator(private val fragment: NewPromotionsFragment) {
    fun openAddToCartInput(product: Product, isPromotionSection: Boolean) {
        fragment.viewModel.navigateToAddToCartInput(product, isPromotionSection)
    }
}
