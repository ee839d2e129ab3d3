/*
 * Views a Preferences flow as a flow of rate-app checks values; each collection re-collects the
 * upstream and maps every emission through WasRatedAppCollector.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WasRatedAppFlow(
    private val flow: Flow<Preferences>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(WasRatedAppCollector(collector))
    }
}
