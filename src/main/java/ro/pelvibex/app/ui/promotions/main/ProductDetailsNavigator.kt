package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.Product

internal class ProductDetailsNavigator(private val fragment: NewPromotionsFragment) {
    /**
     * Forwards the product and optional value to the view model.
     */
    fun openProductDetails(product: Product, value: String?) {
        fragment.viewModel.navigateToProductDetails(product, value)
    }
}
