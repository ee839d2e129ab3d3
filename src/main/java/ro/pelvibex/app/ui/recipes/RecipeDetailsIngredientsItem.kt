/*
 * Renders the recipe's ingredient list as a lazy-list item. It passes the ingredients text, sheet
 * state and serving count to RecipeIngredientsListComponent and connects the caller's callbacks to
 * its replace, add-to-cart and view-product events.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.ui.recipes.ingredients.IngredientsSheetState

internal class RecipeDetailsIngredientsItem(
    private val details: RecipeDetails,
    private val state: IngredientsSheetState,
    private val onIngredientClick: (Int) -> Unit,
    private val onIngredientsChanged: (Product) -> Unit,
    private val onIngredientAction: (Product, String) -> Unit,
    private val onAnalytics: (String, String, Int) -> Unit
) {
    @Composable
    fun LazyItemScope.RenderIngredients() {
        // Add-all-to-cart is wired to RecipeDetailsAnalyticsCallback, which calls onAnalytics with
        // this recipe's list id, list name and servings.
        RecipeIngredientsListComponent(
            list = details.ingredientsText,
            state = state,
            ingredientCount = details.servings,
            onReplace = onIngredientClick,
            onAddToCart = onIngredientsChanged,
            viewProduct = onIngredientAction,
            onAddAllToCart = RecipeDetailsAnalyticsCallback(onAnalytics, details)
        )
    }
}
