/*
 * Wraps a single reason string from a remote response.
 */
package ro.pelvibex.app.data.models.remote

data class ReasonResponse(
    val reason: String
)
