/*
 * Keeps app settings in the Preferences DataStore taken from the context: an app id, a developer
 * base URL override, holiday mode, UI mode, the times some dialogs were last shown and a counter
 * that paces the rate-app prompt. The non-suspend getters wrap the read in runBlocking so callers
 * outside coroutines get a value. The suspend getters take the first snapshot, and the setters
 * write through edit. getShouldDisplayRateApp, markAsRatedApp and wasRatedApp all share the
 * RATE_APP_CHECKS counter.
 */
package ro.pelvibex.app.data.sources.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class DataStoreManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val dataStore = context.dataStore

    companion object {
        val DEV_MENU_BASE_URL = stringPreferencesKey("DEV_MENU_BASE_URL")
        private val RATE_APP_CHECKS = intPreferencesKey("RATE_APP_CHECKS")
        private val APP_ID = stringPreferencesKey("APP_ID")
        private val LAST_DISPLAY_OF_NEWSLETTER = longPreferencesKey("LAST_DISPLAY_OF_NEWSLETTER")
        private val LAST_DISPLAY_OF_NOTIFICATION_PERMISSION = longPreferencesKey("LAST_DISPLAY_OF_NOTIFICATION_PERMISSION")
        private val UI_MODE = intPreferencesKey("UI_MODE")
        private val LAST_DISPLAY_OF_GENIUS_3M = longPreferencesKey("LAST_DISPLAY_OF_GENIUS_3M")
        private val HOLIDAY_MODE = booleanPreferencesKey("HOLIDAY_MODE")

        // The same keys under the names that the preference helpers of this package read.
        internal val appIdKey get() = APP_ID
        internal val holidayModeKey get() = HOLIDAY_MODE
        internal val lastDisplayOfGenius3MKey get() = LAST_DISPLAY_OF_GENIUS_3M
        internal val lastDisplayOfNewsletterKey get() = LAST_DISPLAY_OF_NEWSLETTER
        internal val lastDisplayOfNotificationPermissionKey get() = LAST_DISPLAY_OF_NOTIFICATION_PERMISSION
        internal val rateAppChecksKey get() = RATE_APP_CHECKS
        internal val uiModeKey get() = UI_MODE
    }

    fun getAppId(): String {
        // runBlocking holds the calling thread until DataStore emits its first snapshot; a missing
        // key gives an empty string.
        return runBlocking { dataStore.data.map { it[APP_ID] }.firstOrNull() ?: "" }
    }

    fun getBaseUrl(): String {
        // Without a saved override the built-in default URL is returned.
        return runBlocking { dataStore.data.map { it[DEV_MENU_BASE_URL] }.firstOrNull() ?: "https://mapi.grocer.example/" }
    }

    /**
     * getAppId() and getBaseUrl() read as properties.
     */
    @get:JvmName("appIdValue")
    val appId: String get() = getAppId()

    @get:JvmName("baseUrlValue")
    val baseUrl: String get() = getBaseUrl()

    fun getCMSBaseUrl(): String {
        return runBlocking {
            dataStore.data.map { it[DEV_MENU_BASE_URL] }.map {
                if (it?.contains("mapi.") == true) "https://grocer.example/" else it
            }.firstOrNull() ?: "https://grocer.example/"
        }
    }

    /**
     * Emits null until holiday mode has been set once, then emits again on each change.
     */
    fun getHolidayModePreference(): Flow<Boolean?> = dataStore.data.map { it[HOLIDAY_MODE] }

    /**
     * Returns 0L when no display has been recorded; the same holds for the two getters below.
     */
    suspend fun getLastDisplayOfGenius3M(): Long = dataStore.data.map { it[LAST_DISPLAY_OF_GENIUS_3M] }.firstOrNull() ?: 0L

    suspend fun getLastDisplayOfNewsletterDialog(): Long = dataStore.data.map { it[LAST_DISPLAY_OF_NEWSLETTER] }.firstOrNull() ?: 0L

    suspend fun getLastDisplayOfNotificationPermissionDialog(): Long = dataStore.data.map { it[LAST_DISPLAY_OF_NOTIFICATION_PERMISSION] }.firstOrNull() ?: 0L

    suspend fun getShouldDisplayRateApp(): Boolean {
        // A missing counter reads as 1, so from a cleared state the calls go 1→2 (false), 2→3
        // (false), then 3 (true) and the key is removed, restarting the cycle. A stored 4 matches
        // neither branch, so it stays false.
        val checks = dataStore.data.map { it[RATE_APP_CHECKS] }.firstOrNull() ?: 1

        if (checks < 3) {
            dataStore.edit { it[RATE_APP_CHECKS] = checks + 1 }
        }

        val shouldDisplay = checks == 3

        if (shouldDisplay) {
            dataStore.edit { it.remove(RATE_APP_CHECKS) }
        }

        return shouldDisplay
    }

    fun getUIMode(): Flow<Int> = UIMode(dataStore.data)

    suspend fun hasAppIdSet(): Boolean {
        val appId = dataStore.data.map { it[APP_ID] }.firstOrNull()

        // An empty string counts as unset, which matches the empty fallback of getAppId.
        return !appId.isNullOrEmpty()
    }

    suspend fun markAsRatedApp() {
        // 4 lies outside the 1..3 counting range, so getShouldDisplayRateApp never increments it
        // or shows the prompt, and wasRatedApp reads it as rated.
        dataStore.edit { it[RATE_APP_CHECKS] = 4 }
    }

    suspend fun markDisplayOfGenius3M() {
        // Stores wall-clock milliseconds.
        dataStore.edit { it[LAST_DISPLAY_OF_GENIUS_3M] = System.currentTimeMillis() }
    }

    suspend fun markNewsletterDialogAsDisplayed() {
        dataStore.edit { it[LAST_DISPLAY_OF_NEWSLETTER] = System.currentTimeMillis() }
    }

    suspend fun markNotificationPermissionDialogAsDisplayed() {
        dataStore.edit { it[LAST_DISPLAY_OF_NOTIFICATION_PERMISSION] = System.currentTimeMillis() }
    }

    suspend fun saveBaseUrl(baseUrl: String) {
        dataStore.edit { it[DEV_MENU_BASE_URL] = baseUrl }
    }

    suspend fun setAppId(appId: String) {
        dataStore.edit { it[APP_ID] = appId }
    }

    suspend fun setHolidayModePreference(isActive: Boolean) {
        dataStore.edit { it[HOLIDAY_MODE] = isActive }
    }

    suspend fun setUIMode(mode: Int) {
        dataStore.edit { it[UI_MODE] = mode }
    }

    suspend fun wasRatedApp(): Boolean {
        // A missing counter reads as 1, so only an explicit 4 written by markAsRatedApp returns
        // true.
        val mode = dataStore.data.map { it[RATE_APP_CHECKS] }.firstOrNull() ?: 1

        return when (mode) {
            4 -> true
            else -> false
        }
    }
}
