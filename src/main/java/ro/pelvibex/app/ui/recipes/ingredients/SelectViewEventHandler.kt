/*
 * Passes a zero-quantity flag and an index to the model's sendSelectViewRecipeIngredientsEvent, as
 * a (Boolean, Int) callback.
 */
package ro.pelvibex.app.ui.recipes.ingredients

private class SelectViewEventHandler(
    private val model: IngredientsViewModel,
) : (Boolean, Int) -> Unit {
    override fun invoke(hasZeroQuantity: Boolean, index: Int) {
        model.sendSelectViewRecipeIngredientsEvent(hasZeroQuantity, index)
    }
}
