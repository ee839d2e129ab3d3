/*
 * Describes a label by numeric id, text and slug, with text and background colours kept as
 * strings.
 */
package ro.pelvibex.app.data.models.remote

data class LabelDataDTO(
    val id: Int,
    val textColor: String,
    val backgroundColor: String,
    val text: String,
    val slug: String
)
