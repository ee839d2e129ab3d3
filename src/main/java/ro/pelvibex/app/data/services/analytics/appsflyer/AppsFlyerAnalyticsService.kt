/*
 * Contract for reporting one AppsFlyerEvent to AppsFlyer, hiding the SDK from callers.
 */
package ro.pelvibex.app.data.services.analytics.appsflyer

interface AppsFlyerAnalyticsService {
    fun logEvent(event: AppsFlyerEvent)
}
