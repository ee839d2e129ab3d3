/*
 * Emits the holiday mode flag from each preferences snapshot.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class HolidayModePreferenceFlowCollector(
	private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
	/**
	 * A missing key becomes false, so downstream collectors never receive null.
	 */
	override suspend fun emit(value: Preferences) =
		collector.emit(value[DataStoreManager.holidayModeKey] ?: false)
}
