/*
 * String flow over promotion listings that sends each collect through a new
 * PromotionNameCollector. Unlike the category and sort filters, it never drops a value.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ro.pelvibex.app.data.models.local.PromotionListingData

/**
 * Emits the name of every listing, including repeats, with no deduplication here.
 */
class PromotionNameFlow(private val upstream: Flow<PromotionListingData>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PromotionNameCollector(collector))
    }
}
