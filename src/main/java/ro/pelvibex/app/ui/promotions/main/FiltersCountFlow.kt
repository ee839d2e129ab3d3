/*
 * Produces a flow of selected-filter counts. It maps each listing inline with a lambda collector
 * instead of a separate collector class, and every collect subscribes to upstream again.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.PromotionListingData

class FiltersCountFlow(private val flow : Flow<PromotionListingData>) :Flow<Int?>
{
  override suspend fun collect( collector:FlowCollector<Int?>) {
    flow.collect {
      // Null filters emit null rather than zero; repeated equal counts are all emitted.
      collector.emit(it.filters?.countSelected)
    }
  }
}
