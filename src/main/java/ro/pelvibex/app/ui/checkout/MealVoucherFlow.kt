/*
 * Exposes the meal voucher flag as a flow: each collection collects the order source through a
 * MealVoucherCollector bound to the given collector and view model.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

internal class MealVoucherFlow(
    private val source: Flow<Order?>,
    private val model: CheckoutViewModel,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MealVoucherCollector(collector, model))
    }
}
