/*
 * Reports that a requested quantity hit the allowed limit, passing the quantity, both bounds and
 * an optional message to the view model unchanged.
 */
package ro.pelvibex.app.ui.promotions.main

internal class MaxQuantityReachedHandler(private val fragment: NewPromotionsFragment) {
    fun notifyMaxAllowedQuantity(
        quantity: Int,
        maxQuantity: Int,
        minQuantity: Int,
        message: String?
    ) {
        fragment.viewModel.onMaxAllowedQuantityReached(quantity, maxQuantity, minQuantity, message)
    }
}
