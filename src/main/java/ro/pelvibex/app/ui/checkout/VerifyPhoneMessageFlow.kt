/*
 * Maps an order flow to the order's phone-verification HTML, which VerifyPhoneMessageCollector
 * emits only when the account fetched through the view model must verify its phone, otherwise
 * null.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class VerifyPhoneMessageFlow(
    private val flow: Flow<Order?>,
    private val model: CheckoutViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(
            VerifyPhoneMessageCollector(
                collector = collector,
                model = model
            )
        )
    }
}
