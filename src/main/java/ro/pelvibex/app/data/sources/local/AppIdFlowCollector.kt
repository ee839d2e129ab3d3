/*
 * Forwards each preferences snapshot downstream as the value under DataStoreManager.appIdKey, or
 * null when that key is unset.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AppIdFlowCollector(
	private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) =
		collector.emit(value[DataStoreManager.appIdKey])
}
