/*
 * Collector behind PromotionNameFlow that maps each listing to its name and turns a null name into
 * an empty string, so downstream always receives a non-null String.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.FlowCollector

import ro.pelvibex.app.data.models.local.PromotionListingData

/**
 * One name is emitted per listing, in upstream order, with no state kept.
 */
class PromotionNameCollector(private val downstream: FlowCollector<String>) : FlowCollector<PromotionListingData> {
    override suspend fun emit(value: PromotionListingData) {
        downstream.emit(value.name.orEmpty())
    }
}
