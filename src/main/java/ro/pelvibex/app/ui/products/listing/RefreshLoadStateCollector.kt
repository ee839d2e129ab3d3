/*
 * Forwards combined paging load states only when refresh is NotLoading, whatever append and
 * prepend are doing, unlike the idle filter.
 */
package ro.pelvibex.app.ui.products.listing

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class RefreshLoadStateCollector(
  private val collector: FlowCollector<CombinedLoadStates>,
) : FlowCollector<CombinedLoadStates> {
  override suspend fun emit(
    value: CombinedLoadStates
  ) {
    if (value.refresh is LoadState.NotLoading) {
      collector.emit(value)
    }
  }
}
