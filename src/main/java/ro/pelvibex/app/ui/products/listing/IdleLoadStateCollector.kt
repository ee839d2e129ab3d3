/*
 * Forwards combined paging load states only when both refresh and append are NotLoading, dropping
 * any state where either is Loading or Error.
 */
package ro.pelvibex.app.ui.products.listing

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class IdleLoadStateCollector(
  private val collector: FlowCollector<CombinedLoadStates>
) : FlowCollector<CombinedLoadStates> {
  override suspend fun emit(value: CombinedLoadStates) {
    if (value.refresh is LoadState.NotLoading &&
      value.append is LoadState.NotLoading
    ) {
      collector.emit(value)
    }
  }
}
