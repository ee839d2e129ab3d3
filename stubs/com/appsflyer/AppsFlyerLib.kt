// Stand-in for AppsFlyer's AppsFlyerLib (com.appsflyer:af-android-sdk), an attribution and ad
// service. The served SDK needs its license-verification classes, which no registry serves. This
// one sends nothing: it keeps the consent and the events it is given, and finds no deep link.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener

class AppsFlyerLib private constructor() {

    /** The events logged, by name with their values, in order. */
    val loggedEvents = mutableListOf<Pair<String, Map<String, Any?>>>()

    var consent: AppsFlyerConsent? = null
        private set

    /**
     * The listener is never called here, unlike the AppsFlyer SDK, which reports each logged
     * event's success or failure to it.
     */
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?, listener: AppsFlyerRequestListener?) {
        loggedEvents += eventName to eventValues.orEmpty()
    }

    fun setConsentData(consent: AppsFlyerConsent) {
        this.consent = consent
    }

    fun start(context: Context) = Unit

    /** No link comes from the service here, so the listener is never called. */
    fun subscribeForDeepLink(listener: DeepLinkListener) = Unit

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
