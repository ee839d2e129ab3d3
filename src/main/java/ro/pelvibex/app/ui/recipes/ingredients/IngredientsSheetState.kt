/*
 * Closed set of states for the ingredients sheet: the markers Init and Empty, and DataAvailable,
 * which holds the ingredient list.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import ro.pelvibex.app.data.models.local.recipes.Ingredient

sealed class IngredientsSheetState {
    object Init: IngredientsSheetState()
    object Empty: IngredientsSheetState()
    data class DataAvailable(val ingredients: List<Ingredient>): IngredientsSheetState()
}
