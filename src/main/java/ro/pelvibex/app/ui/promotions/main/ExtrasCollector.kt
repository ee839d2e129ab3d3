/*
 * Feeds every extras value of a paging result into a single PromotionListingEmitter built from the
 * page config.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.collectLatest
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.ui.promotions.listing.PageConfig

class ExtrasCollector(private val result: PagingDataResult,
                      private val config: PageConfig,
                      private val model: NewPromotionsViewModel) {

    suspend fun collect() {
        val emitter = PromotionListingEmitter(config, model)
        // collectLatest cancels an emit that is still suspended once a newer extras value arrives.
        result.extras.collectLatest { emitter(it) }
    }
}
