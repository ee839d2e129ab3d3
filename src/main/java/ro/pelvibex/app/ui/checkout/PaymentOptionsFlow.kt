/*
 * Flow of payment option pairs whose collection collects the order source once through a
 * PaymentOptionsCollector feeding the given collector, with no view model involved.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.Payment

internal class PaymentOptionsFlow(
    private val source: Flow<Order?>,
) : Flow<Pair<Boolean, List<Payment>?>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, List<Payment>?>>) {
        source.collect(PaymentOptionsCollector(collector))
    }
}
