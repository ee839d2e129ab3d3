// Stand-in for AppsFlyer's AppsFlyerConsent (see AppsFlyerLib.kt): the user's consent as given.
package com.appsflyer

data class AppsFlyerConsent(val isUserSubjectToGDPR: Boolean, val hasConsentForDataUsage: Boolean?, val hasConsentForAdsPersonalization: Boolean?) {
    companion object {
        @JvmStatic
        fun forGDPRUser(hasConsentForDataUsage: Boolean, hasConsentForAdsPersonalization: Boolean) =
            AppsFlyerConsent(true, hasConsentForDataUsage, hasConsentForAdsPersonalization)
    }
}
