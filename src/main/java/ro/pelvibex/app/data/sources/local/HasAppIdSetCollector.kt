/*
 * Maps each preferences snapshot to its appIdKey entry and forwards it, emitting null when that
 * key is absent.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HasAppIdSetCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.appIdKey])
    }
}
