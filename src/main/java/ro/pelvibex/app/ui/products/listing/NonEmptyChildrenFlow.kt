/*
 * Filters out empty children lists by collecting the source through a new
 * NonEmptyChildrenCollector on every collect call of this flow.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Children

class NonEmptyChildrenFlow(
  private val source: Flow<List<Children>>
) : Flow<List<Children>> {
  override suspend fun collect(collector: FlowCollector<List<Children>>) {
    source.collect(NonEmptyChildrenCollector(collector))
  }
}
