/*
 * Single-field immutable record holding the free-text reason string for a cancellation.
 */
package ro.pelvibex.app.data.models.remote

data class CancelOrderRequest(
    val reason: String
)
