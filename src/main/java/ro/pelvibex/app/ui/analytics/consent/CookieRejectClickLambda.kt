/*
 * No-argument callback; its shared instance is CookiePolicy's second callback argument.
 */
package ro.pelvibex.app.ui.analytics.consent

internal class CookieRejectClickLambda : () -> Unit {
    override operator fun invoke() {}

    companion object {
        val instance = CookieRejectClickLambda()
    }
}
