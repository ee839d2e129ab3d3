/*
 * Reads the notification permission key from every preferences snapshot it receives and emits that
 * Long downstream, or null when it is unset.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastDisplayOfNotificationPermissionDialogCollector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.lastDisplayOfNotificationPermissionKey])
    }
}
