/*
 * Filters a load-state flow down to idle states by collecting the source through
 * IdleLoadStateCollector each time it is collected.
 */
package ro.pelvibex.app.ui.products.listing

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdleLoadStateFlow(
  private val source: Flow<CombinedLoadStates>,
) : Flow<CombinedLoadStates> {
  override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
    source.collect(IdleLoadStateCollector(collector))
  }
}
