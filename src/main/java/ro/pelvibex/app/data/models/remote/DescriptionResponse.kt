/*
 * Holds a description text together with a bold flag and a style string.
 */
package ro.pelvibex.app.data.models.remote

data class DescriptionResponse(
    val text: String,
    val bold: Boolean,
    val style: String
)
