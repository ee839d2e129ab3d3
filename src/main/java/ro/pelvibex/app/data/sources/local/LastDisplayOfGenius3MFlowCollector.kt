/*
 * Emits, per preferences snapshot, the Long under DataStoreManager.lastDisplayOfGenius3MKey, or
 * null when nothing is stored yet.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LastDisplayOfGenius3MFlowCollector(
	private val collector: FlowCollector<Long?>
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) =
		collector.emit(value[DataStoreManager.lastDisplayOfGenius3MKey])
}
