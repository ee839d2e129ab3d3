/*
 * Groups a list of RecipeStepDTO entries under a title; tips may be null.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class CookingStepsDTO(
    val title: String,
    val tips: String?,
    val steps: List<RecipeStepDTO>,
)
