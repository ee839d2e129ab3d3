/*
 * Contract for logging Firebase events and setting the three cookie-consent flags.
 */
package ro.pelvibex.app.data.services.analytics.firebase

interface FirebaseAnalyticsService {
  fun logEvent(event: FirebaseEvent)
  fun setCookiesConsent(storage: Boolean, userData: Boolean, personalization: Boolean)
}
