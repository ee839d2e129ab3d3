/*
 * Turns the view model's onAddToCart into a plain (Product) -> Unit callback that passes each
 * product on unchanged.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import ro.pelvibex.app.data.models.local.Product

private class AddToCartReference(
    private val model: IngredientsViewModel,
) : (Product) -> Unit {
    override fun invoke(product: Product) = model.onAddToCart(product)
}
