/*
 * A collector that reduces each order details value to the method names of its non-failed
 * payments, one per line, and emits that text downstream.
 */
package ro.pelvibex.app.ui.account.orders.details

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails

internal class PaymentMethodNamesCollector(private val collector: FlowCollector<String?>) : FlowCollector<OrderDetails?> {
    override suspend fun emit(value: OrderDetails?) {
        // For example, payments card, failed cash and card give "card". A null order or a null
        // payment list emits null, and a list where nothing survives the filters emits an empty
        // string.
        collector.emit(
            value?.payments
                ?.asSequence()
                ?.filter(NonFailedPaymentFilter::isNotFailed)
                ?.map(PaymentMethodNameMapper::mapMethodName)
                ?.filter(NonBlankStringFilter::isNotBlank)
                ?.distinct()
                ?.joinToString("\n")
        )
    }
}
