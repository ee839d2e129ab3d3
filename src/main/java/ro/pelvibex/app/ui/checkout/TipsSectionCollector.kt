/*
 * Builds the tips section for each upstream order through the view model and emits it, or null
 * when there is nothing to show.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.ui.checkout.tips.TipsSectionUI

internal class TipsSectionCollector(
    private val collector: FlowCollector<TipsSectionUI?>,
    private val model: CheckoutViewModel,
) : FlowCollector<Order?> {

    override suspend fun emit(value: Order?) {
        val tipsSection = when (value) {
            null -> null
            else -> {
                val tipOptions = value.tipOptions
                when {
                    // An order without tip options gets no section, as does a null order;
                    // otherwise the options and the current tip go to buildTipsSection.
                    tipOptions == null -> null
                    else -> model.buildTipsSection(tipOptions, value.tip)
                }
            }
        }
        collector.emit(tipsSection)
    }
}
