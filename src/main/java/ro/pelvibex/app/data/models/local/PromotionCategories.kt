/*
 * Holds one promotion category's code, name, count and selection state.
 */
package ro.pelvibex.app.data.models.local

data class PromotionCategories(
    val code: String,
    val name: String,
    val count: Int,
    val selected: Boolean
)
