/*
 * Pairs a tag's numeric id with its slug.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class TagDataDTO(
    val id: Int,
    val slug: String
)
