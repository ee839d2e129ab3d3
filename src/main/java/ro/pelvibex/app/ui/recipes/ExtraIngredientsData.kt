/*
 * One block of extra ingredients: its slug, title, products and two display flags.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product

data class ExtraIngredientsData(
    val slug: String,
    val title: String,
    val products: List<Product>,
    val isGenius: Boolean,
    val showMore: Boolean,
    val productsHashCode: Int,
)
