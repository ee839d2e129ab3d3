package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

/**
 * Flow that lists payment names, one per line, or null when the order or its payments are missing
 */
internal class PaymentMethodNamesFlow(
    private val source: Flow<Order?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Payments without a method name are skipped; an empty payments list gives an empty
        // string, not null.
        source.collect { collector.emit(it?.payments?.mapNotNull { it.method?.name }?.joinToString("\n")) }
    }
}
