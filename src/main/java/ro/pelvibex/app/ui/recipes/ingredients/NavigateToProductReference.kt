/*
 * Forwards a product and a list id to the model's navigateToProduct, as a (Product, String) ->
 * Unit callback.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import ro.pelvibex.app.data.models.local.Product

private class NavigateToProductReference(
    private val model: IngredientsViewModel,
) : (Product, String) -> Unit {
    override fun invoke(product: Product, listId: String) = model.navigateToProduct(product, listId)
}
