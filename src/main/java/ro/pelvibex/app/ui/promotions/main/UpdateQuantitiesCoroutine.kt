/*
 * Forwards each list of order items to the product adapter's updateQuantities call, unchanged.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.OrderItem

internal class UpdateQuantitiesCoroutine(private val fragment: NewPromotionsFragment) : suspend (List<OrderItem>) -> Unit {
    override suspend fun invoke(value: List<OrderItem>) {
        fragment.productAdapter.updateQuantities(value)
    }
}
