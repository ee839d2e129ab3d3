/*
 * Callback taking a product and a Boolean that does nothing.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product

internal object NoOpProductBooleanLambda : (Product, Boolean) -> Unit {
    override fun invoke(p1: Product, p2: Boolean) = Unit
}
