/*
 * Declares the single entry point through which Salesforce analytics events are logged.
 */
package ro.pelvibex.app.data.services.analytics.salesforce

interface SalesforceAnalyticsService {

    fun logEvent(event: SalesforceEvent)
}
