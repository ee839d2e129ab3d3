/*
 * Forwards each reported scroll position to RecipeViewModel.saveScrollPosition as an (Int) -> Unit
 * callback.
 */
package ro.pelvibex.app.ui.recipes

class ScrollPositionCallback(
    private val model: RecipeViewModel
) : (Int) -> Unit {
    override fun invoke(position: Int) = onScrollPositionChanged(position)

    fun onScrollPositionChanged(position: Int) {
        model.saveScrollPosition(position)
    }

}
