/*
 * Maps a flow of siblings to their names through SiblingNameCollector; each collect call collects
 * the upstream again and emits names in upstream order.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Sibling

class SiblingNameFlow(
    private val upstream: Flow<Sibling>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SiblingNameCollector(collector))
    }
}
