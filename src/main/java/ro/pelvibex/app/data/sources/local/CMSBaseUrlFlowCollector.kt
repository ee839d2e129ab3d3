/*
 * For each preferences snapshot, emits the string under DataStoreManager.DEV_MENU_BASE_URL, the
 * same key BaseUrlFlowCollector reads, or null when unset.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CMSBaseUrlFlowCollector(
	private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) =
		collector.emit(value[DataStoreManager.DEV_MENU_BASE_URL])
}
