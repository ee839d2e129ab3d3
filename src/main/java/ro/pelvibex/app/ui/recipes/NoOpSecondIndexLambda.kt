/*
 * Second shared Int callback, same shape as NoOpIndexLambda, doing nothing.
 */
package ro.pelvibex.app.ui.recipes

internal object NoOpSecondIndexLambda : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
