/*
 * Carries an integer id, a nullable title and a non-null slug string.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class ExtraIngredientDTO(
    val id: Int,
    val title: String?,
    val slug: String,
)
