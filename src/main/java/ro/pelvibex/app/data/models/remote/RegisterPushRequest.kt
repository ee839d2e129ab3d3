/*
 * Builds the push registration body: only the token must be given, and the other fields default to
 * the platform string and this device's SDK level, manufacturer and model, read from Build when
 * the object is created.
 */
package ro.pelvibex.app.data.models.remote

import android.os.Build

data class RegisterPushRequest(
    val token: String,
    val platform: String = "android",
    val osVersion: String = Build.VERSION.SDK_INT.toString(),
    val deviceManufacturer: String = Build.MANUFACTURER,
    val deviceModel: String = Build.MODEL
)
