/*
 * Holds a promotion category's code, name, count and whether it is selected.
 */
package ro.pelvibex.app.data.models.local

data class PromotionCategory(
    val code: String,
    val name: String,
    val count: Int,
    val selected: Boolean
)
