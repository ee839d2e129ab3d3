/*
 * Stores the given flag under the holiday mode key of the mutable preferences.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun BooleanPreferenceWriter(
    preferences: MutablePreferences,
    value: Boolean,
) {
    preferences[DataStoreManager.holidayModeKey] = value
}
