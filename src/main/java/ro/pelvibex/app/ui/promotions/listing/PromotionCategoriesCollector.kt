/*
 * Collector that takes the categories out of each promotion listing and passes them downstream.
 * PromotionCategoriesFlow creates one per collection, and NonEmptyCategoryFilterFlow can drop the
 * empty results.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.FlowCollector

import ro.pelvibex.app.data.models.local.PromotionCategory
import ro.pelvibex.app.data.models.local.PromotionListingData

class PromotionCategoriesCollector(private val downstream: FlowCollector<List<PromotionCategory>?>) : FlowCollector<PromotionListingData> {
    override suspend fun emit(value: PromotionListingData) {
        // Forwards the categories value as is, including null, with one emission per listing.
        downstream.emit(value.categories)
    }
}
