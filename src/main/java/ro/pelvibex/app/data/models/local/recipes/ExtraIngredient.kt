/*
 * Identifies an extra ingredient by id and slug; its title may be null.
 */
package ro.pelvibex.app.data.models.local.recipes

data class ExtraIngredient(
    val id: Int,
    val title: String?,
    val slug: String
)
