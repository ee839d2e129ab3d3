/*
 * Sends downstream the selected sort option of each listing item, or null.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.Sort

class SelectedSortCollector(
    private val downstream: FlowCollector<Sort?>,
) : FlowCollector<ProductListingData> {
    override suspend fun emit(value: ProductListingData) {
        // The first orderBy entry with isSelected set wins; an empty list or no selected entry
        // gives null, and later selected entries are ignored.
        val selected = value.orderBy.firstOrNull { item ->
            item.isSelected
        }
        downstream.emit(selected)
    }
}
