/*
 * Pairs a product from the server with its removed flag.
 */
package ro.pelvibex.app.data.models.remote

data class GiftResponse(
    val product: ProductResponse,
    val removed: Boolean,
)
