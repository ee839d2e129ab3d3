package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.SearchListingData

internal class FiltersCollector<T> constructor(
  private val `$collector`: FlowCollector<Filters?>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    val ld = value as SearchListingData
    // Forwards filters unchanged, null included, so downstream sees null when the listing has
    // none.
    `$collector`.emit(ld.filters)
  }
}
