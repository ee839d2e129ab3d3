/*
 * Maps each promotion listing to its name and substitutes an empty string for null, so the flow's
 * element type can stay non-null.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.PromotionListingData

/**
 * Emits every name, repeats included, in upstream order; nothing is filtered or deduplicated.
 */
class PromotionNameFlow(private val flow : Flow<PromotionListingData>) :Flow<String>
{
  override suspend fun collect( collector:FlowCollector<String>) {
    flow.collect {
      collector.emit(it.name.orEmpty())
    }
  }
}
