// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
// which Maven Central does not serve. It keeps the defaults the app sets; fetch() downloads the
// template from the app's backend (GET remote-config at the app's base-URL setting,
// DataStoreManager.getBaseUrl(), as the sign-in stand-in finds its server), at most once per minimum
// fetch interval; activate() makes the last fetched values the active ones for the rest of the
// process. A key reads its active value, else its default, else "" or false.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import ro.pelvibex.app.data.sources.local.DataStoreManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = ConcurrentHashMap<String, String>()

    @Volatile private var active: Map<String, String> = emptyMap()
    @Volatile private var fetched: Map<String, String>? = null
    @Volatile private var fetchedAt = 0L

    /** Keeps each value as its string form. */
    fun setDefaultsAsync(defaultsMap: Map<String, Any>): Task<Void> {
        defaultsMap.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Downloads the template unless the last download is younger than [minimumFetchIntervalInSeconds]. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        if (fetched != null && System.currentTimeMillis() - fetchedAt < minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(null)
        return Tasks.call(executor) {
            val connection = URL(DataStoreManager(context).getBaseUrl().removeSuffix("/") + "/remote-config").openConnection() as HttpURLConnection
            try {
                // A non-200 answer fails the task with an IllegalStateException, whereas Firebase
                // Remote Config fails it with a FirebaseRemoteConfigException.
                if (connection.responseCode != 200) throw IllegalStateException("Remote Config fetch answered ${connection.responseCode}")
                fetched = entries(connection.inputStream.use { it.readBytes().decodeToString() })
                fetchedAt = System.currentTimeMillis()
            } finally {
                connection.disconnect()
            }
            null
        }
    }

    /** True when the fetched values differ from the active ones, which they then replace. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        if (values == active) return Tasks.forResult(false)
        active = values
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    /**
     * Only "true", in any case, reads as true here, whereas Firebase Remote Config also accepts
     * values such as "1", "yes" and "on".
     */
    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    private fun entries(template: String): Map<String, String> {
        val entries = JSONObject(template).getJSONObject("entries")
        return entries.keys().asSequence().associateWith { entries.getString(it) }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
    }
}
