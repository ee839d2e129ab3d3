/*
 * Turns each listing item into its count of selected filters and forwards that count.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.ProductListingData

class FiltersCountCollector(
    private val downstream: FlowCollector<Int?>,
) : FlowCollector<ProductListingData> {
    override suspend fun emit(value: ProductListingData) {
        val filters = value.filters
        // If the listing has no filters, the safe call gives null, so downstream receives null
        // instead of zero.
        val count = filters?.countSelected
        downstream.emit(count)
    }
}
