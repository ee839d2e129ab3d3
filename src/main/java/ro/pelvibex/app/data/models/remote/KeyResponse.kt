/*
 * Holds a text with a bold flag, a style string and a nullable deleteKey.
 */
package ro.pelvibex.app.data.models.remote

data class KeyResponse(
    val deleteKey: String?,
    val text: String,
    val bold: Boolean,
    val style: String
)
