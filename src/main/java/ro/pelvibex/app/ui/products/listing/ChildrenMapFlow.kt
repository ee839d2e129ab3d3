/*
 * Turns a ProductListingData flow into a flow of children lists; each collect call collects the
 * source anew through a fresh ChildrenMapCollector.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Children
import ro.pelvibex.app.data.models.local.ProductListingData

class ChildrenMapFlow(
  private val source: Flow<ProductListingData>
) : Flow<List<Children>> {
  override suspend fun collect(collector: FlowCollector<List<Children>>) {
    source.collect(ChildrenMapCollector(collector))
  }
}
