/*
 * Reports to onResult whether any ingredient in the sheet state has quantity zero, together with
 * the stored index.
 */
package ro.pelvibex.app.ui.recipes.ingredients

private class ZeroQuantityCheck(
    private val onResult: (Boolean, Int) -> Unit,
    private val state: IngredientsSheetState,
    private val index: Int,
) {
    fun check() {
        // Requires a DataAvailable state, since any other state makes this cast throw.
        val ingredients = (state as IngredientsSheetState.DataAvailable).ingredients
        // For example, quantities 2 and 0 give true, while an empty list gives false.
        val hasZeroQuantity = ingredients.any { it.quantity == 0 }
        onResult(hasZeroQuantity, index)
    }
}
