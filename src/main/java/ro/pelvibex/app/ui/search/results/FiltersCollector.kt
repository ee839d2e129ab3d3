/*
 * Collector used by FiltersFlow that replaces each SearchListingData with its filters and emits
 * them downstream. The cast in emit needs every value to be SearchListingData, whatever T is.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.SearchListingData

internal class FiltersCollector<T> constructor(
  private val downstream: FlowCollector<Filters?>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    val listingData = value as SearchListingData
    // Forwards filters unchanged, null included, so downstream sees null when the listing has
    // none.
    downstream.emit(listingData.filters)
  }
}
