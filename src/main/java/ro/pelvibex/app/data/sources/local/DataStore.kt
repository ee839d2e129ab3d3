package ro.pelvibex.app.data.sources.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences store, shared by DataStoreManager and the screens that read it
 * directly.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * True once the onboarding stories have been shown.
 */
val ONBOARDING_DISPLAYED = booleanPreferencesKey("ONBOARDING_DISPLAYED")
