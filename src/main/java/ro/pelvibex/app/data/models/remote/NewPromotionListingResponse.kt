/*
 * Wraps a promotion listing payload with a type string, and both are required.
 */
package ro.pelvibex.app.data.models.remote

data class NewPromotionListingResponse(
    val type: String,
    val payload: PromotionListingResponse,
)
