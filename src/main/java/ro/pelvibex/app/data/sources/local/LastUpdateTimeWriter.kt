/*
 * Records the current time as epoch milliseconds under the notification-permission last-display
 * key, overwriting any earlier stamp in the preferences.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences
import java.util.Calendar

internal suspend fun LastUpdateTimeWriter(preferences: MutablePreferences) {
    preferences[DataStoreManager.lastDisplayOfNotificationPermissionKey] =
        Calendar
            .getInstance()
            .timeInMillis
}
