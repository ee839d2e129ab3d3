/*
 * A second no-argument callback that returns without doing anything.
 */
package ro.pelvibex.app.ui.recipes.ingredients

private object NoOpVoidAction : () -> Unit {
    override fun invoke() {}
}
