/*
 * Navigation events the cookie settings screen emits: go back, or open a URL.
 */
package ro.pelvibex.app.ui.analytics.consent.settings

sealed class NavCookiePolicySettings {
    object ToBack : NavCookiePolicySettings()
    class ToUrl(val url: String) : NavCookiePolicySettings()
}
