/*
 * Contract for sending one Facebook analytics event to a logger.
 */
package ro.pelvibex.app.data.services.analytics.facebook

interface FacebookAnalyticsService {
  fun logEvent(event: FacebookEvent)
}
