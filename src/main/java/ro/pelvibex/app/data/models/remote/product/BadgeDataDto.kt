/*
 * Holds the point count carried inside a badge's data.
 */
package ro.pelvibex.app.data.models.remote.product

data class BadgeDataDto(
    val points: Int
)
