/*
 * Each collect wraps the caller's collector in a new NonEmptyCategoryFilterCollector. The element
 * type stays nullable even though null never reaches collectors, so the type matches
 * PromotionCategoriesFlow's output and this flow can be applied directly to it.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ro.pelvibex.app.data.models.local.PromotionCategory

/**
 * Each collect subscribes to upstream again and drops null or empty category lists.
 */
class NonEmptyCategoryFilterFlow(private val upstream: Flow<List<PromotionCategory>?>) : Flow<List<PromotionCategory>?> {
    override suspend fun collect(collector: FlowCollector<List<PromotionCategory>?>) {
        upstream.collect(NonEmptyCategoryFilterCollector(collector))
    }
}
