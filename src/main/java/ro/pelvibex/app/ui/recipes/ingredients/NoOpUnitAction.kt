/*
 * A no-argument callback whose invocation has no effect at all.
 */
package ro.pelvibex.app.ui.recipes.ingredients

private object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
