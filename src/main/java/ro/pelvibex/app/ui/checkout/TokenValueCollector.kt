/*
 * Emits each upstream order's token value downstream, or null when the order itself is null.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

internal class TokenValueCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Order?> {

    override suspend fun emit(value: Order?) {
        collector.emit(value?.tokenValue)
    }
}
