/*
 * Turns a page config into paged promotion data for a downstream collector, emitting the
 * repository's paged list while the listing's extras are handled separately.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import ro.pelvibex.app.ui.promotions.listing.PageConfig

class PromotionListingFlatMap(private val model: NewPromotionsViewModel) {

    suspend operator fun invoke(collector: FlowCollector<PagingData<Any>>, config: PageConfig?) {

        // Without a page config there is nothing to load
        if (config == null) {
            // The collector gets one empty PagingData and the repository is not queried.
            collector.emitAll(flowOf(PagingData.empty()))
            return
        }

        val result = model.promotionRepository.fetchPromotionListing(
            config.code,
            config.sort,
            config.filters,
            config.category,
            config.nextPromotionData
        )

        // Launched before emitAll, which suspends while the paged list keeps flowing; the extras
        // job lives in viewModelScope, not in the caller's coroutine.
        model.viewModelScope.launch {
            ExtrasCollector(result, config, model).collect()
        }
        collector.emitAll(result.pagedList)
    }
}
