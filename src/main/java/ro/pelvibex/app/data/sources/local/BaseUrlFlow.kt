/*
 * Turns a stream of stored preferences into a nullable base URL stream by wrapping each collector
 * in BaseUrlFlowCollector.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BaseUrlFlow(private val flow: Flow<Preferences>) : Flow<String?> {
	override suspend fun collect(collector: FlowCollector<String?>) =
		flow.collect(BaseUrlFlowCollector(collector))
}
