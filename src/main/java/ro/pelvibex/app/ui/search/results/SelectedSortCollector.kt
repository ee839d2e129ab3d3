package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.models.local.Sort

internal class SelectedSortCollector<T> constructor(
  private val `$collector`: FlowCollector<Sort?>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    val ld = value as SearchListingData
    // Emits the first selected sort, or null when orderBy is null or nothing is selected.
    `$collector`.emit(ld.orderBy?.find { it.isSelected })
  }
}
