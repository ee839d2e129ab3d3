/*
 * Formats an order's items total to two decimals, followed by its currency.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class CartTotalFlowCollector(private val collector: FlowCollector<String?>) : FlowCollector<Order?> {
    /**
     * A null order or a zero total emits null; 12.5 becomes 12.50, then the currency.
     */
    override suspend fun emit(value: Order?) =
            collector.emit(if (value != null && value.itemsTotal != 0.00) "%.2f".format(value.itemsTotal) + " " + value.currency else null)
}
