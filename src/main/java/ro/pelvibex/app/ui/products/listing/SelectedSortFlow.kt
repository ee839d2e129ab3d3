/*
 * Turns listing data into a flow of the selected Sort; every collect call collects the upstream
 * again, and null is emitted when no option is selected.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.Sort

class SelectedSortFlow(
    private val upstream: Flow<ProductListingData>,
) : Flow<Sort?> {
    override suspend fun collect(collector: FlowCollector<Sort?>) {
        upstream.collect(SelectedSortCollector(collector))
    }
}
