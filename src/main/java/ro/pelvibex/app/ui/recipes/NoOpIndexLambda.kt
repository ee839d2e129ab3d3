/*
 * Shared single-instance Int callback that ignores its index argument.
 */
package ro.pelvibex.app.ui.recipes

internal object NoOpIndexLambda : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
