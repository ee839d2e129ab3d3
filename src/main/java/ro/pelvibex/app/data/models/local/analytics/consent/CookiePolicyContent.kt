/*
 * Pairs a title with HTML text for cookie policy display.
 */
package ro.pelvibex.app.data.models.local.analytics.consent

data class CookiePolicyContent(
    val title: String,
    val textHtml: String,
)
