/*
 * Holds one non-null string, read from the field named default.
 */
package ro.pelvibex.app.data.models.remote

data class ThumbnailImageResponse(
    val default: String
)
