/*
 * Emits the selected sibling, or null, for each listing update by passing upstream items through
 * SelectedSiblingCollector; nothing is emitted until the upstream emits.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.Sibling

class SelectedSiblingFlow(
    private val upstream: Flow<ProductListingData>,
) : Flow<Sibling?> {
    override suspend fun collect(collector: FlowCollector<Sibling?>) {
        upstream.collect(SelectedSiblingCollector(collector))
    }
}
