/*
 * Puts the given string under the app ID preferences key, replacing any earlier value.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun StringPreferenceWriter(
    preferences: MutablePreferences,
    value: String,
) {
    preferences[DataStoreManager.appIdKey] = value
}
