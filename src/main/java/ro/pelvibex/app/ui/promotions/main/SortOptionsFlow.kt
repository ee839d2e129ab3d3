/*
 * Extracts the orderBy sort options from each promotion listing and subscribes to upstream again
 * on every collect. Both SelectedSortFlow and NonEmptySortFilterFlow accept its output type.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.PromotionListingData
import ro.pelvibex.app.data.models.local.Sort

class SortOptionsFlow(private val flow : Flow<PromotionListingData>) :Flow<List<Sort>?>
{
  override suspend fun collect( collector:FlowCollector<List<Sort>?>) {
    flow.collect {
      // Null orderBy is emitted as null, not an empty list; emissions follow upstream order.
      collector.emit(it.orderBy)
    }
  }
}
