/*
 * Exposes the Int stored under rateAppChecksKey as a flow, emitting null while it is unset,
 * through ShouldDisplayRateAppCollector.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShouldDisplayRateApp(private val flow: Flow<Preferences>) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(ShouldDisplayRateAppCollector(collector))
    }
}
