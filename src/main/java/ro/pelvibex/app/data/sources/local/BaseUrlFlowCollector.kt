/*
 * For each preferences snapshot, emits the string stored under DataStoreManager.DEV_MENU_BASE_URL,
 * or null when nothing is stored there.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BaseUrlFlowCollector(
	private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) =
		collector.emit(value[DataStoreManager.DEV_MENU_BASE_URL])
}
