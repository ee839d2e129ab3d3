/*
 * Adapts a preferences flow into a flow of the stored app id by wrapping each downstream collector
 * in HasAppIdSetCollector.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasAppIdSet(private val flow: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(HasAppIdSetCollector(collector))
    }
}
