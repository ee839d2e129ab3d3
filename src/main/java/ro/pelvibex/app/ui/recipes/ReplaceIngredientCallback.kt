/*
 * Handles the choice of a replacement ingredient: the view model first records the replacement,
 * and then the modal bottom sheet is opened.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.ui.recipes.ingredients.RecipeIngredientsViewModel

class ReplaceIngredientCallback(
    private val model: RecipeIngredientsViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Ingredient?, Ingredient) -> Unit {
    override fun invoke(ingredient: Ingredient?, current: Ingredient) = replaceIngredient(ingredient, current)

    fun replaceIngredient(ingredient: Ingredient?, current: Ingredient) {
        // The replacement may be null. It is passed on as it is, and the sheet is still shown
        // afterwards.
        model.onReplaceIngredient(replacementIngredient = ingredient, previousIngredient = current)
        // show() suspends, so it runs in a launched coroutine.
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
