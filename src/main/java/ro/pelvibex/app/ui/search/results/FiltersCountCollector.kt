/*
 * Collector behind FiltersCountFlow that turns each SearchListingData into its number of selected
 * filters. A value of any other type fails the cast with ClassCastException.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.SearchListingData

internal class FiltersCountCollector<T> constructor(
  private val downstream: FlowCollector<Int?>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    val listingData = value as SearchListingData
    // Emits null when filters is null, otherwise filters.countSelected.
    downstream.emit(listingData.filters?.countSelected)
  }
}
