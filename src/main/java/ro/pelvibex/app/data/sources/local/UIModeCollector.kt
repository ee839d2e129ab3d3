package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stored value of -1 cannot be told apart from an unset key.
 */
class UIModeCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // -1 when no UI mode has been stored yet
        collector.emit(value[DataStoreManager.uiModeKey] ?: -1)
    }
}
