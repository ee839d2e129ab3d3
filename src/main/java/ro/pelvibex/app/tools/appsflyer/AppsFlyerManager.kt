/*
 * Lets callers receive AppsFlyer deep-link results through a plain callback without touching
 * AppsFlyerLib.
 */
package ro.pelvibex.app.tools.appsflyer

import com.appsflyer.deeplink.DeepLinkResult

interface AppsFlyerManager {
    /**
     * Hands every AppsFlyer deep-link result (found, not found or error) to onResult.
     */
    fun subscribeAppsFlyerDeeplinks(onResult: (DeepLinkResult) -> Unit)
}
