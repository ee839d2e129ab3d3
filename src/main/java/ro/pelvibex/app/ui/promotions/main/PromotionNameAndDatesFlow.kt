/*
 * Pairs each listing's name with its datesLong text and replaces either null with an empty string.
 * Collectors therefore always receive two non-null strings and can use both without null checks.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.PromotionListingData

/**
 * Emits one name/datesLong pair per upstream item; collecting this again collects the upstream
 * again.
 */
class PromotionNameAndDatesFlow(private val flow : Flow<PromotionListingData>) :Flow<Pair<String,String>>
{
  override suspend fun collect( collector:FlowCollector<Pair<String,String>>) {
    flow.collect {
      collector.emit(Pair(it.name.orEmpty(), it.datesLong.orEmpty()))
    }
  }
}
