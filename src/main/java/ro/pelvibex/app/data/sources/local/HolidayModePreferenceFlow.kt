/*
 * Exposes a stream of preferences as a non-null Boolean stream, handing each collection to
 * HolidayModePreferenceFlowCollector.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HolidayModePreferenceFlow(
	private val flow: Flow<Preferences>
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) =
		flow.collect(HolidayModePreferenceFlowCollector(collector))
}
