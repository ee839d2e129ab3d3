/*
 * Passes children lists downstream only when non-empty, so an all-empty source leaves the
 * downstream collector with no emissions at all.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Children

class NonEmptyChildrenCollector(
  private val collector: FlowCollector<List<Children>>
) : FlowCollector<List<Children>> {
  override suspend fun emit(value: List<Children>) {
    if (value.isNotEmpty()) {
      collector.emit(value)
    }
  }
}
