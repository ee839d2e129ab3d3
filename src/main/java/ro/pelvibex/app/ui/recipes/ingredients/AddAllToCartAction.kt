/*
 * Forwards a no-argument call to the model's onAddAllToCart, passing the recipe details' analytics
 * list id, list name and servings.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import ro.pelvibex.app.data.models.local.recipes.RecipeDetails

private class AddAllToCartAction(
    private val model: IngredientsViewModel,
    private val details: RecipeDetails,
) : () -> Unit {
    override fun invoke() {
        model.onAddAllToCart(
            details.analyticsListId,
            details.analyticsListName,
            details.servings,
        )
    }
}
