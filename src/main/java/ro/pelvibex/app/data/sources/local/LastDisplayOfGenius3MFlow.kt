/*
 * Exposes a stream of preferences as a nullable Long stream, handing each collection to
 * LastDisplayOfGenius3MFlowCollector.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastDisplayOfGenius3MFlow(
	private val flow: Flow<Preferences>
) : Flow<Long?> {
	override suspend fun collect(collector: FlowCollector<Long?>) =
		flow.collect(LastDisplayOfGenius3MFlowCollector(collector))
}
