/*
 * Cold flow over SearchListingData that emits the selected-filter count for each item through
 * FiltersCountCollector. Nothing runs until collect is called, and the upstream then runs in the
 * collecting coroutine.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.SearchListingData

/**
 * Maps each SearchListingData to its filters' countSelected; every collect re-collects the
 * upstream flow.
 */
internal class FiltersCountFlow constructor(
  private val upstream: Flow<SearchListingData>
) : Flow<Int?> {
  override suspend fun collect(collector: FlowCollector<Int?>) =
      upstream.collect(FiltersCountCollector<SearchListingData>(collector))
}
