/*
 * Adapts a downstream collector of children lists, forwarding only the children of each
 * ProductListingData it receives, one emission per input.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Children
import ro.pelvibex.app.data.models.local.ProductListingData

class ChildrenMapCollector(
  private val collector: FlowCollector<List<Children>>
) : FlowCollector<ProductListingData> {
  override suspend fun emit(value: ProductListingData) {
    collector.emit(value.children)
  }
}
