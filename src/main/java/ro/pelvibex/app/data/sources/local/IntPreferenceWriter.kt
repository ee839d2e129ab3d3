/*
 * Puts the given integer under the UI mode key, replacing any earlier value.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun IntPreferenceWriter(
    preferences: MutablePreferences,
    value: Int,
) {
    preferences[DataStoreManager.uiModeKey] = value
}
