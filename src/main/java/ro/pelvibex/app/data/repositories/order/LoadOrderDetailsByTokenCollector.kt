package ro.pelvibex.app.data.repositories.order

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetail

/*
 * This flow collector fills the item selection groups of an order loaded by token
 * when the loaded order has none.
 */
class LoadOrderDetailsByTokenCollector(
    private val downstream: FlowCollector<OrderDetail?>,
    private val repository: OrderRepositoryImpl,
    private val token: String
) : FlowCollector<OrderDetail?> {

    override suspend fun emit(value: OrderDetail?) {
        // A null order is passed downstream as null, with no fetch.
        val result = value?.let {
            var orderDetail = value

            // Only fetch item selection groups when the order has none
            if (value.itemSelectionGroups.isNullOrEmpty()) {
                // Uses the same token the order was loaded with.
                orderDetail = repository.fillItemSelectionGroups(token, value)
            }

            return@let orderDetail
        }

        // Each upstream value yields exactly one downstream emission, after any fill completes.
        downstream.emit(result)
    }
}
