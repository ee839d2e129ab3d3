/*
 * Deletes the rateAppChecksKey entry from the preferences it is given and leaves every other key
 * as it was.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences

internal class RemovePreferenceAction {
	suspend operator fun invoke(preferences: MutablePreferences) {
		preferences.remove(DataStoreManager.rateAppChecksKey)
	}
}
