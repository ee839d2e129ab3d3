/*
 * Click handler for URL strings that ignores the string and does nothing.
 */
package ro.pelvibex.app.core_ui.benefits

object TextClickLambda : (String) -> Unit {
    override fun invoke(url: String) = Unit
}
