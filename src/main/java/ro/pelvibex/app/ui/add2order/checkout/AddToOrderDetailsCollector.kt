/*
 * Turns each order from an upstream flow into its order details, fetched through the view model's
 * uiEvents call handler, and passes those details or null downstream.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.sources.remote.config.Resource

class AddToOrderDetailsCollector(
        private val collector: FlowCollector<OrderDetails?>,
        private val model: AddToOrderCheckoutViewModel
): FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        collector.emit(
                if(value?.addTo != null){
                    // Only a Resource.Success result supplies data; any other result, or an order
                    // without addTo, emits null.
                    model.uiEvents.handleCall(false, FetchAccountOrderDetails(model, value)).let { if (it is Resource.Success) it.data else null }
                } else null
        )
    }
}
