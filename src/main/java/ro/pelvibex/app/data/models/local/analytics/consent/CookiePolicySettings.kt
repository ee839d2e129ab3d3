/*
 * Groups a title with consent items kept in the given order; an empty list is accepted.
 */
package ro.pelvibex.app.data.models.local.analytics.consent

data class CookiePolicySettings(
    val title: String,
    val items: List<CookiePolicyItem>,
)
