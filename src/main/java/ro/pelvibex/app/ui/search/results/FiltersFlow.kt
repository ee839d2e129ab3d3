/*
 * Cold flow over SearchListingData whose collect wraps the given collector in a FiltersCollector
 * and collects upstream with it. Each listing therefore yields exactly one Filters value, in
 * upstream order.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.SearchListingData

/**
 * Maps each SearchListingData to its Filters, null included; every collect starts a fresh upstream
 * collection.
 */
internal class FiltersFlow constructor(
  private val upstream: Flow<SearchListingData>
) : Flow<Filters?> {
  override suspend fun collect(collector: FlowCollector<Filters?>) =
      upstream.collect(FiltersCollector<SearchListingData>(collector))
}
