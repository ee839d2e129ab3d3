/*
 * Navigation targets emitted by the cookie policy view model.
 */
package ro.pelvibex.app.ui.analytics.consent

sealed class NavCookiePolicy {
    object ToDismiss : NavCookiePolicy()
    class ToUrl(val url: String) : NavCookiePolicy()
    object ToSettings : NavCookiePolicy()
}
