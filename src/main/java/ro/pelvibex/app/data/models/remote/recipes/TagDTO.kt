/*
 * Carries a tag's label and slug, with an image that may be absent.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class TagDTO(
    val label: String,
    val slug: String,
    val image: ImageModelDto?
)
