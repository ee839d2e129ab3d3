// Stand-in for AppsFlyer's deep-link listener (see com/appsflyer/AppsFlyerLib.kt).
package com.appsflyer.deeplink

fun interface DeepLinkListener {
    fun onDeepLinking(result: DeepLinkResult)
}
