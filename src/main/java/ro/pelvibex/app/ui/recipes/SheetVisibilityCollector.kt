/*
 * Collects sheet-visibility values and calls the view model's onReplaceDismissed whenever false is
 * emitted. True values are ignored.
 */
package ro.pelvibex.app.ui.recipes

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.ui.recipes.ingredients.RecipeIngredientsViewModel

class SheetVisibilityCollector(private val viewModel: RecipeIngredientsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onSheetVisibilityChanged(value)
    }

    fun onSheetVisibilityChanged(value: Boolean) {
        if (value.not()) {
            viewModel.onReplaceDismissed()
        }
    }
}
