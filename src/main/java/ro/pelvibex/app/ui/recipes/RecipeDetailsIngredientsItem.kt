package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.ui.recipes.ingredients.IngredientsSheetState

/**
 * Binds a recipe's ingredient list to the sheet state and its callbacks.
 */
private class RecipeDetailsIngredientsItem(
    private val details: RecipeDetails,
    private val state: IngredientsSheetState,
    private val onIngredientClick: (ID) -> Unit,
    private val onIngredientsChanged: (Int?) -> Unit,
    private val onIngredientAction: (RecipeIngredientState, IngredientAction) -> Unit,
    private val onAnalytics: (String, String, Int) -> Unit
) {
    @Composable
    fun LazyItemScope.RenderIngredients() {
        // Servings start from details, and changes go out through onIngredientsChanged as an Int?
        // that may be null. The header action reports the recipe's analytics.
        RecipeIngredientsListComponent(
            ingredientsText = details.ingredientsText,
            state = state,
            servings = details.servings,
            onIngredientClick = onIngredientClick,
            onServingsChanged = onIngredientsChanged,
            onIngredientChosen = onIngredientAction,
            onHeaderAction = RecipeDetailsAnalyticsCallback(onAnalytics, details)
        )
    }
}
