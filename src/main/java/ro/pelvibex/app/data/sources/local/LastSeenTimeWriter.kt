/*
 * Records the current time as epoch milliseconds under the newsletter last-display key,
 * overwriting any earlier stamp.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences
import java.util.Calendar

internal suspend fun LastSeenTimeWriter(preferences: MutablePreferences) {
    preferences[DataStoreManager.lastDisplayOfNewsletterKey] =
        Calendar
            .getInstance()
            .timeInMillis
}
