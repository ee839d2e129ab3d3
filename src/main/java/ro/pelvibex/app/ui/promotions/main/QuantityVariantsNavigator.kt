/*
 * Forwards a product and its promotion-section flag to the view model to open the quantity
 * variants selection.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.Product

internal class QuantityVariantsNavigator(private val fragment: NewPromotionsFragment) {
    fun openQuantityVariants(product: Product, isPromotionSection: Boolean) {
        fragment.viewModel.navigateToQuantityVariants(product, isPromotionSection)
    }
}
