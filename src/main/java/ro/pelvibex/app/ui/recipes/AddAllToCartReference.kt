/*
 * Wraps RecipeIngredientsViewModel.onAddAllToCart as a three-argument function value for UI
 * callbacks.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.ui.recipes.ingredients.RecipeIngredientsViewModel

class AddAllToCartReference(
    private val model: RecipeIngredientsViewModel
) : (String, String, Int) -> Unit {
    override fun invoke(first: String, second: String, quantity: Int) = addAllToCart(first, second, quantity)

    fun addAllToCart(group: String, groupId: String, ingredientsGroup: Int) {
        // Arguments map by position: the first goes to listId, the second to listName and the Int
        // to servingsNo.
        model.onAddAllToCart(
            listId = group,
            listName = groupId,
            servingsNo = ingredientsGroup
        )
    }
}
