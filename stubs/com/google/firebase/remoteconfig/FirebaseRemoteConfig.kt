// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config),
// which Maven Central does not serve. It fetches nothing: it keeps the defaults the app sets and
// returns them; a key without a default reads as "" or false.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()

    /** Keeps each value as its string form. */
    fun setDefaultsAsync(defaultsMap: Map<String, Any>): Task<Void> {
        defaultsMap.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    /** Nothing was fetched, so nothing new is activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = defaults[key].toBoolean()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
