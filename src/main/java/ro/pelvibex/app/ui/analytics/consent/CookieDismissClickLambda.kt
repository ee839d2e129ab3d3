/*
 * No-argument callback; its shared instance is CookiePolicy's last callback argument.
 */
package ro.pelvibex.app.ui.analytics.consent

internal class CookieDismissClickLambda : () -> Unit {
    override operator fun invoke() {}

    companion object {
        val instance = CookieDismissClickLambda()
    }
}
