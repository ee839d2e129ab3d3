/*
 * Flow of order token values: collecting it collects the order source through a
 * TokenValueCollector that forwards each token.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

internal class TokenValueFlow(
    private val source: Flow<Order?>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(TokenValueCollector(collector))
    }
}
