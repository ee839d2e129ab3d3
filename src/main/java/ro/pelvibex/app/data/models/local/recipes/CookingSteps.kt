/*
 * Holds a titled, ordered RecipeStep list plus tips, which may be null.
 */
package ro.pelvibex.app.data.models.local.recipes

data class CookingSteps(
    val title: String,
    val tips: String?,
    val steps: List<RecipeStep>
)
