/*
 * Turns each order into a pair of its delivery date and schedule availability and forwards that
 * pair downstream.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class DeliveryDateCollector(
    private val collector: FlowCollector<Pair<String?, Boolean?>>,
) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        val date = value?.deliveryDate
        // Null when the order or its schedule is null, so the pair can be (null, null).
        val isAvailable = value?.schedule?.isAvailable
        collector.emit(date to isAvailable)
    }
}
