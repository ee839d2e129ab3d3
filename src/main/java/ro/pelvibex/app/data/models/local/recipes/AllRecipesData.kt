/*
 * Wraps an AllRecipes value under a single data field and adds nothing else.
 */
package ro.pelvibex.app.data.models.local.recipes

data class AllRecipesData(
    val data: AllRecipes
)
