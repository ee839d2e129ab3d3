/*
 * Flow of selected-filter counts: each collect call collects the upstream again and passes every
 * item through FiltersCountCollector, with no caching or deduplication.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.ProductListingData

class FiltersCountFlow(
    private val upstream: Flow<ProductListingData>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(FiltersCountCollector(collector))
    }
}
