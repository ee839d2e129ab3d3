/*
 * Gives a stream of nullable Filters from listing data; each collect call collects the upstream
 * again and maps every item through FiltersCollector, in order.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.ProductListingData

class FiltersFlow(
    private val upstream: Flow<ProductListingData>,
) : Flow<Filters?> {
    override suspend fun collect(collector: FlowCollector<Filters?>) {
        upstream.collect(FiltersCollector(collector))
    }
}
