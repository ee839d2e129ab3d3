/*
 * Implements AppsFlyerManager by subscribing to deep links on the injected singleton AppsFlyerLib.
 */
package ro.pelvibex.app.tools.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppsFlyerManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appsFlyerLib: AppsFlyerLib,
) : AppsFlyerManager {

    override fun subscribeAppsFlyerDeeplinks(onResult: (DeepLinkResult) -> Unit) {
        // The lambda forwards every DeepLinkResult unchanged, whatever its status, so any
        // filtering is left to onResult.
        appsFlyerLib.subscribeForDeepLink { result -> onResult(result) }
    }
}
