/*
 * Value holder for a tag's type, text, icon and two colors.
 */
package ro.pelvibex.app.data.models.local

data class Tag(
    val type: String,
    val text: String,
    val iconPng: String,
    val backgroundColor: String,
    val textColor: String,
)
