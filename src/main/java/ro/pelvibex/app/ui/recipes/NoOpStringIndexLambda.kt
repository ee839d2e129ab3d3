/*
 * Callback taking two Strings and an Int that does nothing.
 */
package ro.pelvibex.app.ui.recipes

internal object NoOpStringIndexLambda : (String, String, Int) -> Unit {
    override fun invoke(p1: String, p2: String, p3: Int) = Unit
}
