/*
 * A shared zero-argument callback that ignores every call and returns Unit.
 */
package ro.pelvibex.app.ui.intro

internal object IntroScreenEmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
