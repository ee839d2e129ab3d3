/*
 * Wraps a preferences flow so each collector receives the Long stored under the notification
 * permission key, read from every emitted snapshot.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastDisplayOfNotificationPermissionDialog(private val flow: Flow<Preferences>) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        flow.collect(LastDisplayOfNotificationPermissionDialogCollector(collector))
    }
}
