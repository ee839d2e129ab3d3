/*
 * Wraps one string in a property named default.
 */
package ro.pelvibex.app.data.models.local

data class ThumbnailImage(
    val default: String
)
