/*
 * Each collection feeds the account source through a VerifyPhoneMessageCollector, so the message
 * is derived again only when the account emits, not when the order changes.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Account

class VerifyPhoneMessageFlow(
        private val source: Flow<Account?>,
        private val model: AddToOrderCheckoutViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(VerifyPhoneMessageCollector(collector, model))
    }
}
