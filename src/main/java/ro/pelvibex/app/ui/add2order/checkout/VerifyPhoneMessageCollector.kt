/*
 * For each account emission, emits the verify-phone HTML message from the view model's current
 * order when the account needs phone verification, and otherwise emits null.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Account

class VerifyPhoneMessageCollector(
        private val collector: FlowCollector<String?>,
        private val model: AddToOrderCheckoutViewModel
) : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        // The order is read from orderFlow.value at emit time, so a later change to the order
        // alone does not trigger a new message.
        collector.emit(if (value?.shouldVerifyPhoneNumber == true) model.orderFlow.value?.verifyPhoneNumberMessageHtml else null)
    }
}
