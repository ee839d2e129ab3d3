/*
 * Reports to the product page view model, by recipe id and title, that more recipe promotions were
 * requested.
 */
package ro.pelvibex.app.ui.products.page

class RecipePromotionsMoreHandler(
    private val viewModel: ProductPageViewModel
) {
    fun openRecipePromotionsMore(recipeId: String, recipeTitle: String) {
        viewModel.onRecipePromotionsMoreSelected(recipeId, recipeTitle)
    }
}
