/*
 * Collector behind SelectedSortFlow that picks the selected Sort from each listing's orderBy. For
 * example, sorts A, B and C with B and C selected emit B, the first match.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.models.local.Sort

internal class SelectedSortCollector<T> constructor(
  private val downstream: FlowCollector<Sort?>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    val listingData = value as SearchListingData
    // Emits the first selected sort, or null when orderBy is null or nothing is selected.
    downstream.emit(listingData.orderBy?.find { it.isSelected })
  }
}
