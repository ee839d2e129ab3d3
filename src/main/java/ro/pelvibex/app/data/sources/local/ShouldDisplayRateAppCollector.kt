/*
 * Emits the rateAppChecksKey value of every incoming preferences snapshot to the wrapped
 * collector, or null if the key is missing.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShouldDisplayRateAppCollector(private val collector: FlowCollector<Int?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.rateAppChecksKey])
    }
}
