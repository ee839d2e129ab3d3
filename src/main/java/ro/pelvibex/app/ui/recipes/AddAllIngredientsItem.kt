/*
 * Renders the full-width add-all-ingredients button for a recipe list, combining RecipeDetails
 * with IngredientsSheetState. The button shows the recipe's servings count. It is enabled from the
 * sheet state's data-and-ingredients check. A click is routed through AddIngredientsClickAction to
 * the supplied callback.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.style.fullPadding
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.ui.recipes.ingredients.AddAllIngredientsButton
import ro.pelvibex.app.ui.recipes.ingredients.IngredientsSheetState

internal class AddAllIngredientsItem(
    private val details: RecipeDetails,
    private val state: IngredientsSheetState,
    private val onClick: (String, String, Int) -> Unit
) {
    @Composable
    fun render(item: LazyItemScope) {
        AddAllIngredientsButton(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(
                    start = fullPadding,
                    top = 0.dp,
                    end = fullPadding,
                    bottom = fullPadding
                ),
            count = details.servings,
            onClick = AddIngredientsClickAction(onClick, details),
            enabled = state.isDataAvailableAndIngredientsValid()
        )
    }
}
