/*
 * Holds text with a color string; bold defaults to null when not passed.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class TextItemDTO(
    val text: String,
    val color: String,
    val bold: Boolean? = null
)
