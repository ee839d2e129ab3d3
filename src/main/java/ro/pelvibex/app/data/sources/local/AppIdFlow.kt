/*
 * Turns a stream of stored preferences into a stream of the app id, with one AppIdFlowCollector
 * per collection.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppIdFlow(private val flow: Flow<Preferences>) : Flow<String?> {
	override suspend fun collect(collector: FlowCollector<String?>) =
		flow.collect(AppIdFlowCollector(collector))
}
