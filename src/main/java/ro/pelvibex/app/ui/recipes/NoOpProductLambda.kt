/*
 * Shared single-instance product callback that ignores its product argument.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product

internal object NoOpProductLambda : (Product) -> Unit {
    override fun invoke(p1: Product) = Unit
}
