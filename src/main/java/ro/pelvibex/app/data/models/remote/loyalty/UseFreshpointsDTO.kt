/*
 * Wraps a single points count, which may be null.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class UseFreshpointsDTO(
    val points: Int?
)
