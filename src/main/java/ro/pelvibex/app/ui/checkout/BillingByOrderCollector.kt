/*
 * Turns each upstream order into its billing record, fetched by billing address id through the
 * view model's account repository.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.Order

internal class BillingByOrderCollector(
    private val collector: FlowCollector<Billing?>,
    private val model: CheckoutViewModel,
) : FlowCollector<Order?> {

    override suspend fun emit(value: Order?) {
        // A null order or a null billing address id emits null and skips the repository lookup.
        collector.emit(value?.billingAddressId?.let { id ->
            model.accountRepository.getBillingById(id)
        })
    }
}
