/*
 * Callback taking one String; its shared instance is CookiePolicy's fourth callback argument.
 */
package ro.pelvibex.app.ui.analytics.consent

internal class CookieLinkClickLambda : (String) -> Unit {
    override operator fun invoke(link: String) {}

    companion object {
        val instance = CookieLinkClickLambda()
    }
}
