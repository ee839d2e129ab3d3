/*
 * Closed set of navigation destinations; only ToListing carries data, a slug and a name.
 */
package ro.pelvibex.app.ui.products.category

sealed class NavProductCategories {

    class ToListing(val slug: String, val name: String) : NavProductCategories()
    object ToRecipes : NavProductCategories()
    object ToSearch : NavProductCategories()
    object ToOffers : NavProductCategories()
}
