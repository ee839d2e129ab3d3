/*
 * Declares a memberless type that events passed to SalesforceAnalyticsService.logEvent implement.
 */
package ro.pelvibex.app.data.services.analytics.salesforce

interface SalesforceEvent {

    // marker interface
}
