/*
 * Holds a titled list of RecipeDTO entries, with no logic of its own.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class AllRecipesDTO(
    val recipes: List<RecipeDTO>,
    val title: String,
)
