/*
 * Cold flow over SearchListingData that, on each collect, feeds upstream values through
 * SelectedSortCollector. It emits one Sort or null per listing, in upstream order.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.models.local.Sort

/**
 * Maps each SearchListingData to its selected Sort; every collect re-collects the upstream flow.
 */
internal class SelectedSortFlow constructor(
  private val upstream: Flow<SearchListingData>
) : Flow<Sort?> {
  override suspend fun collect(collector: FlowCollector<Sort?>) =
      upstream.collect(SelectedSortCollector<SearchListingData>(collector))
}
