/*
 * Maps a stream of promotion listing data to a stream of its sort options by wrapping the
 * downstream collector on each collect call.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.PromotionListingData
import ro.pelvibex.app.data.models.local.Sort

internal class CustomListingOrderByFlow(private val flow: Flow<PromotionListingData>) : Flow<List<Sort>> {

    override suspend fun collect(collector: FlowCollector<List<Sort>>) {
        flow.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<List<Sort>>) : FlowCollector<PromotionListingData> {
        /**
         * A null orderBy becomes an empty list, so collectors never receive null.
         */
        override suspend fun emit(value: PromotionListingData) = collector.emit(value.orderBy.orEmpty())
    }
}
