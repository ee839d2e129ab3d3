/*
 * Wraps a recipe's analytics list id, list name and serving count in a no-argument callback that
 * forwards them to onAnalytics each time it is invoked.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.recipes.RecipeDetails

internal class RecipeDetailsAnalyticsCallback(
    private val onAnalytics: (String, String, Int) -> Unit,
    private val details: RecipeDetails
) : () -> Unit {
    override fun invoke() {
        onAnalytics(
            details.analyticsListId,
            details.analyticsListName,
            details.servings
        )
    }
}
