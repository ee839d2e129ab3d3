package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class VerifyPhoneMessageCollector(
    private val collector: FlowCollector<String?>,
    private val model: CheckoutViewModel,
) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        val order = value
        // Account details are fetched again for every order, and the upstream emitter waits until
        // that call returns.
        val account = model.accountRepository.getAccountDetails()
        // The message is only shown when the account still has to verify its phone number.
        collector.emit(
            if (account?.shouldVerifyPhoneNumber == true && order != null)
                order.verifyPhoneNumberMessageHtml else null
        )
    }
}
