/*
 * Collector that turns each promotion listing into its selected-filter count and passes the count
 * to a downstream Int? collector; FiltersCountFlow wraps it around the upstream.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.FlowCollector

import ro.pelvibex.app.data.models.local.PromotionListingData

class FiltersCountCollector(private val downstream: FlowCollector<Int?>) : FlowCollector<PromotionListingData> {
    override suspend fun emit(value: PromotionListingData) {
        // Emits null, not zero, when filters is null, and every value is forwarded.
        downstream.emit(value.filters?.countSelected)
    }
}
