/*
 * Wraps a three-argument callback as a no-argument action that passes the recipe's analytics list
 * id, list name and servings, in that order.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.recipes.RecipeDetails

internal class AddIngredientsClickAction(
    private val onClick: (String, String, Int) -> Unit,
    private val details: RecipeDetails
) : () -> Unit {
    override fun invoke() {
        onClick(details.analyticsListId, details.analyticsListName, details.servings)
    }
}
