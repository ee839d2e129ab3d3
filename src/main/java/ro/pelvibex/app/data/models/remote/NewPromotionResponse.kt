/*
 * Wraps a single promotion payload with a required type string.
 */
package ro.pelvibex.app.data.models.remote

data class NewPromotionResponse (
    val type: String,
    val payload: PromotionResponse,
)
