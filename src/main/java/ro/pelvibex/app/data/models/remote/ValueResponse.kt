/*
 * One text value with a bold flag and a style string, all declared non-null.
 */
package ro.pelvibex.app.data.models.remote

data class ValueResponse(
    val text: String,
    val bold: Boolean,
    val style: String
)
