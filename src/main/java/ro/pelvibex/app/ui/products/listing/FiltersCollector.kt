/*
 * Maps each ProductListingData item to its filters and passes them downstream, one value per
 * upstream item; FiltersFlow plugs it into an upstream flow.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.ProductListingData

class FiltersCollector(
    private val downstream: FlowCollector<Filters?>,
) : FlowCollector<ProductListingData> {
    override suspend fun emit(value: ProductListingData) {
        val filters = value.filters
        downstream.emit(filters)
    }
}
