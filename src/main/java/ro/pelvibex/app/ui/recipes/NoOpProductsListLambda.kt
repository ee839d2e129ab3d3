/*
 * Callback that accepts a list of products and ignores it.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product

internal object NoOpProductsListLambda : (List<Product>) -> Unit {
    override fun invoke(p1: List<Product>) = Unit
}
