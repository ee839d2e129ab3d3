/*
 * Lambda-based counterpart of PromotionCategoriesFlow in the listing package. Each collect
 * subscribes to upstream again and emits the categories of every listing, one emission per
 * upstream item and in the same order.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.PromotionCategory
import ro.pelvibex.app.data.models.local.PromotionListingData

class PromotionCategoriesFlow(private val flow : Flow<PromotionListingData>) :Flow<List<PromotionCategory>?>
{
  override suspend fun collect( collector:FlowCollector<List<PromotionCategory>?>) {
    flow.collect {
      // Null categories pass through as null, so collectors must handle null and an empty list
      // separately.
      collector.emit(it.categories)
    }
  }
}
