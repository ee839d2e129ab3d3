/*
 * Relays a recipe's category, slug and type to the home view model's analytics sender.
 */
package ro.pelvibex.app.ui.home

class RecipeAnalyticsRef(private val receiver: HomeViewModel) {

    fun onRecipeAnalytics(
        category: String,
        slug: String,
        type: String,
    ) = receiver.sendRecipeAnalytics(category, slug, type)
}
