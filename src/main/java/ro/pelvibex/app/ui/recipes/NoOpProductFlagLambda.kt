/*
 * Another do-nothing callback for a product and a Boolean flag.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product

internal object NoOpProductFlagLambda : (Product, Boolean) -> Unit {
    override fun invoke(p1: Product, p2: Boolean) = Unit
}
