/*
 * Projects a flow of promotion listings onto their category lists by sending upstream through a
 * new PromotionCategoriesCollector on every collect. Upstream is collected again each time, so two
 * collectors mean two upstream subscriptions.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ro.pelvibex.app.data.models.local.PromotionCategory
import ro.pelvibex.app.data.models.local.PromotionListingData

/**
 * Passes categories through unfiltered, so null and empty lists reach collectors;
 * NonEmptyCategoryFilterFlow drops both.
 */
class PromotionCategoriesFlow(private val upstream: Flow<PromotionListingData>) : Flow<List<PromotionCategory>?> {
    override suspend fun collect(collector: FlowCollector<List<PromotionCategory>?>) {
        upstream.collect(PromotionCategoriesCollector(collector))
    }
}
