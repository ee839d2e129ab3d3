/*
 * Stores the current time in epoch milliseconds under lastDisplayOfGenius3MKey in the
 * MutablePreferences the caller passes in.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences
import java.util.Calendar

internal object SetLastDisplayTime {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.lastDisplayOfGenius3MKey] = Calendar.getInstance().timeInMillis
    }
}
