/*
 * Wraps an order flow so that each collection collects the source once, passing every order
 * through a BillingByOrderCollector into the given collector.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.Order

internal class BillingByOrderFlow(
    private val source: Flow<Order?>,
    private val model: CheckoutViewModel,
) : Flow<Billing?> {

    override suspend fun collect(collector: FlowCollector<Billing?>) {
        source.collect(BillingByOrderCollector(collector, model))
    }
}
