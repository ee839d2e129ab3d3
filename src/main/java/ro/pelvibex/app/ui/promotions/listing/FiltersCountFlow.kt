/*
 * Adapts a listing flow into a count flow. Every collect call builds a new FiltersCountCollector
 * around the caller's collector and collects upstream through it, and no state is kept between
 * collections.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ro.pelvibex.app.data.models.local.PromotionListingData

/**
 * Maps each listing to its selected-filter count, which is null when filters are absent.
 */
class FiltersCountFlow(private val upstream: Flow<PromotionListingData>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(FiltersCountCollector(collector))
    }
}
