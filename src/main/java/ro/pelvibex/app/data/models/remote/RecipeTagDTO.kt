/*
 * Holds a remote recipe tag as an id, a label and a slug.
 */
package ro.pelvibex.app.data.models.remote

data class RecipeTagDTO(
    val id: Int,
    val label: String,
    val slug: String,
)
