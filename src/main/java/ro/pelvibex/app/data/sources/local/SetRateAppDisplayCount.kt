/*
 * Sets rateAppChecksKey to the fixed value 4 in the supplied MutablePreferences, overwriting any
 * previous value.
 */
package ro.pelvibex.app.data.sources.local

import androidx.datastore.preferences.core.MutablePreferences

internal object SetRateAppDisplayCount {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DataStoreManager.rateAppChecksKey] = 4
    }
}
