/*
 * Holds one fallback, a CookiePolicyContent with a fixed title and a one-paragraph HTML body,
 * built once when the object is first accessed.
 */
package ro.pelvibex.app.tools.remote.config

import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyContent

/**
 * In-app values used when Remote Config holds none.
 */
object RemoteConfigDefaults {
    val DEFAULT_CONSENT_SUMMARY = CookiePolicyContent(
        title = "Cookie consent",
        textHtml = "<p>We use cookies so that the app works and, with your consent, to measure its use and personalise ads.</p>",
    )
}
