/*
 * For each preferences snapshot, forwards the value under the newsletter key downstream, or null
 * if nothing is stored there.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastDisplayOfNewsletterDialogCollector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.lastDisplayOfNewsletterKey])
    }
}
