/*
 * Sits between an upstream category flow and a downstream collector, forwarding each list.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.PromotionCategory

class NonEmptyCategoryFilterCollector(private val  collector: FlowCollector<List<PromotionCategory>?>) :
    FlowCollector<List<PromotionCategory>?> {

    override suspend fun emit(value: List<PromotionCategory>?) {
        // Null and empty lists are dropped rather than replaced, so downstream sees no update for
        // them.
        if (!value.isNullOrEmpty()) {
            collector.emit(value)
        }
    }
}
