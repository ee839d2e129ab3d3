/*
 * Sends downstream the selected sibling of each listing item, or null if there is none.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.Sibling

class SelectedSiblingCollector(
    private val downstream: FlowCollector<Sibling?>,
) : FlowCollector<ProductListingData> {
    override suspend fun emit(value: ProductListingData) {
        // The first sibling flagged selected wins and any later flagged ones are ignored; an empty
        // list or no flagged sibling gives null.
        val selected = value.siblings.firstOrNull { item ->
            item.selected
        }
        downstream.emit(selected)
    }
}
