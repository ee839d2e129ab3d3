/*
 * Extra-ingredients block status: nothing to show, loading, or loaded data.
 */
package ro.pelvibex.app.ui.recipes

sealed class ExtraIngredientsState {
    object NoData : ExtraIngredientsState()
    object Loading : ExtraIngredientsState()
    class Ingredients(val data: ExtraIngredientsData) : ExtraIngredientsState()
}
