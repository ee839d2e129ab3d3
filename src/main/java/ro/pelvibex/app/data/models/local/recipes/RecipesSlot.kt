/*
 * Pairs a type string with a RecipesData payload; nothing restricts the type value.
 */
package ro.pelvibex.app.data.models.local.recipes

data class RecipesSlot(
    val type: String,
    val data: RecipesData,
)
