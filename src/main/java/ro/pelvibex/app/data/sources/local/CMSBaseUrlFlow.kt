/*
 * Turns a stream of stored preferences into a nullable string stream by wrapping each collector in
 * CMSBaseUrlFlowCollector.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CMSBaseUrlFlow(private val flow: Flow<Preferences>) : Flow<String?> {
	override suspend fun collect(collector: FlowCollector<String?>) =
		flow.collect(CMSBaseUrlFlowCollector(collector))
}
