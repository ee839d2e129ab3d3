/*
 * Shared (String, String, Int) callback that ignores every argument and does nothing.
 */
package ro.pelvibex.app.ui.intro

internal object IntroScreenNoOpStringCallback : (String, String, Int) -> Unit {
    override fun invoke(source: String, eventName: String, position: Int) = Unit
}
