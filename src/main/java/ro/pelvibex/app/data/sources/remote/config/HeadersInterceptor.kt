/*
 * Adds mobile, platform, device-id and app-version headers to every request. It also replaces
 * User-Agent with a value built from the app version and the JVM http.agent property.
 */
package ro.pelvibex.app.data.sources.remote.config

import android.os.Build

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

import ro.pelvibex.app.BuildConfig
import ro.pelvibex.app.data.sources.local.DataStoreManager

class HeadersInterceptor @Inject constructor(
    private val dataStore: DataStoreManager
) : Interceptor {

    /**
     * Used only when http.agent is unset. For example, it gives "Android 34;" on SDK 34, with no
     * app name or version.
     */
    private fun platformUserAgent(): String {
        return "$PLATFORM ${Build.VERSION.SDK_INT};"
    }

    /**
     * With http.agent set, the result is "Pelvibex/" plus VERSION_NAME, a space, and that agent
     * string.
     */
    private fun userAgent(): String {
        val defaultUserAgent = System.getProperty("http.agent")

        return if (defaultUserAgent != null) {
            "${PELVIBEX_NAME}${BuildConfig.VERSION_NAME} $defaultUserAgent"
        } else {
            platformUserAgent()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so User-Agent is removed first to avoid sending two values. The
        // version header and userAgent both carry the app's version name.
        val request = chain.request().newBuilder()
            .addHeader(HEADER_IS_USER_MOBILE, "true")
            .addHeader(HEADER_MOBILE_PLATFORM, MOBILE_PLATFORM)
            .addHeader(HEADER_DEVICE_ID, dataStore.appId)
            .addHeader(PELVIBEX_VERSION, BuildConfig.VERSION_NAME)
            .removeHeader(USER_AGENT)
            .addHeader(USER_AGENT, userAgent())
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val PELVIBEX_NAME = "Pelvibex/"
        const val PELVIBEX_VERSION = "X-Pelvibex-Version"
        const val HEADER_DEVICE_ID = "X-User-DeviceID"
        const val HEADER_IS_USER_MOBILE = "X-User-IsMobile"
        const val HEADER_MOBILE_PLATFORM = "X-User-Platform"
        const val MOBILE_PLATFORM = "android"
        const val PLATFORM = "Android"
        const val USER_AGENT = "User-Agent"
    }
}
