/*
 * Holds only an integer id and a slug.
 */
package ro.pelvibex.app.data.models.local.recipes

data class TagData(
    val id: Int,
    val slug: String,
)
