/*
 * Holds a label's numeric id, text and slug, with its text and background colors kept as strings.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class LabelDataDTO(
    val id: Int,
    val textColor: String,
    val backgroundColor: String,
    val text: String,
    val slug: String
)
