/*
 * Analytics contract: sends an event to the tracking back ends and takes ad-consent flags for
 * AppsFlyer and for Firebase.
 */
package ro.pelvibex.app.data.services.analytics

import ro.pelvibex.app.data.services.analytics.model.IEvent

interface AnalyticsService {

    /**
     * Shared constants for user property names and for labels that name a newsletter source.
     */
    companion object {
        const val USER_PROPERTY_DARK_MODE = "dark_mode_enabled"
        const val USER_PROPERTY_USER_ID = "userID"

        const val NEWSLETTER_SOURCE_ORDER = "Order"
        const val NEWSLETTER_SOURCE_MORE = "Mai multe"
        const val NEWSLETTER_SOURCE_BOOST = "Boost"
    }

    fun logEvent(event: IEvent)

    fun setAppsFlyerConsent(
        adUserData: Boolean,
        adPersonalization: Boolean,
    )

    fun setFirebaseCookiesConsent(
        adStorage: Boolean,
        adUserData: Boolean,
        adPersonalization: Boolean,
    )
}
