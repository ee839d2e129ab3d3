/*
 * Carries whether delivery is available, together with a token string.
 */
package ro.pelvibex.app.data.models.remote

data class DeliveryAreaResponse(
	val available: Boolean,
	val token: String,
)
