/*
 * Sends recipe analytics with id, title and origin through the product page view model.
 */
package ro.pelvibex.app.ui.products.page

class RecipeAnalyticsHandler(
    private val viewModel: ProductPageViewModel
) {
    fun sendRecipeAnalytics(id: String, title: String, origin: String) =
        viewModel.sendRecipeAnalytics(id, title, origin)
}
