// Stand-in for AppsFlyer's deep-link result (see com/appsflyer/AppsFlyerLib.kt).
package com.appsflyer.deeplink

class DeepLinkResult(val status: Status, val deepLink: DeepLink) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
}

class DeepLink(val deepLinkValue: String?)
