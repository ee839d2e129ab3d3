/*
 * Keeps only states with a finished, error-free refresh by collecting the source through
 * RefreshLoadStateCollector on each collect call.
 */
package ro.pelvibex.app.ui.products.listing

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshLoadStateFlow(
  private val source: Flow<CombinedLoadStates>,
) : Flow<CombinedLoadStates> {
  override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
    source.collect(RefreshLoadStateCollector(collector))
  }
}
