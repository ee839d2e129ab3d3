/*
 * Relays a recipe category and slug to the view model's promotions-more handler.
 */
package ro.pelvibex.app.ui.home

class RecipePromotionsMoreRef(private val receiver: HomeViewModel) {

    fun onRecipePromotionsMore(category: String, slug: String) =
        receiver.onRecipePromotionsMoreSelected(category, slug)
}
