/*
 * Puts the given URL under the dev menu base URL preferences key.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun DevMenuBaseUrlWriter(
    preferences: MutablePreferences,
    url: String,
) {
    preferences[DataStoreManager.DEV_MENU_BASE_URL] = url
}
