/*
 * A flow of payment method text built from a source of optional order details. Each collect runs
 * the source through PaymentMethodNamesCollector.
 */
package ro.pelvibex.app.ui.account.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails

internal class PaymentMethodNamesFlow(private val source: Flow<OrderDetails?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = source.collect(PaymentMethodNamesCollector(collector))
}
