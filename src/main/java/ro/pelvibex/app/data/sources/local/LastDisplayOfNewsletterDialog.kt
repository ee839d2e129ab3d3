/*
 * Turns a preferences flow into a flow of the Long stored under the newsletter key, subscribing
 * upstream only when collected.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastDisplayOfNewsletterDialog(private val flow: Flow<Preferences>) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        flow.collect(LastDisplayOfNewsletterDialogCollector(collector))
    }
}
