/*
 * Writes rateAppChecksKey as the constructor count plus one, so count 4 stores 5 whatever value is
 * already stored.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences

internal class IncrementPreferenceCounter(
	private val count: Int
) {
	suspend operator fun invoke(preferences: MutablePreferences) {
		preferences[DataStoreManager.rateAppChecksKey] = count + 1
	}
}
