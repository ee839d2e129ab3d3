/*
 * A product toggle callback that discards both the product and the flag.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import ro.pelvibex.app.data.models.local.Product

private object NoOpProductToggle : (Product, Boolean) -> Unit {
    override fun invoke(product: Product, value: Boolean) {}
}
