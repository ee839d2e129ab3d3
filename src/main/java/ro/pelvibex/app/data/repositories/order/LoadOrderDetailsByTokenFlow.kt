/*
 * Wraps a source flow of order details so that each emitted value passes through a
 * LoadOrderDetailsByTokenCollector, which may fill item selection groups using the token.
 */
package ro.pelvibex.app.data.repositories.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetail

class LoadOrderDetailsByTokenFlow(
    private val source: Flow<OrderDetail?>,
    private val repository: OrderRepositoryImpl,
    private val token: String
) : Flow<OrderDetail?> {

    /**
     * Runs lazily: every collect call re-collects the source with a fresh wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<OrderDetail?>) = source.collect(
        LoadOrderDetailsByTokenCollector(collector, repository, token)
    )
}
