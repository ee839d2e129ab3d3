/*
 * Forwards each upstream Preferences emission downstream as its rate-app checks value.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WasRatedAppCollector<T>(
    private val collector: FlowCollector<Int?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null is emitted when the key was never written.
        collector.emit((value as Preferences)[DataStoreManager.rateAppChecksKey])
    }
}
