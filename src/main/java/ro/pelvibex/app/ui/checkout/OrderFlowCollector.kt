/*
 * Flow collector that hands each emitted order to the view model's fetchShippingAddress, so every
 * emission starts a shipping-address lookup.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class OrderFlowCollector(private val model: CheckoutViewModel) : FlowCollector<Order> {
    override suspend fun emit(value: Order) = emitOrder(value)

    private suspend fun emitOrder(order: Order) = model.fetchShippingAddress(order)
}
