/*
 * Callback taking a product and a String that does nothing.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product

internal object NoOpProductStringLambda : (Product, String) -> Unit {
    override fun invoke(p1: Product, p2: String) = Unit
}
