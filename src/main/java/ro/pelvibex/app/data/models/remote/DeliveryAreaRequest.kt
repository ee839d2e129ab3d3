/*
 * Holds city, province, an optional (nullable) street address and geolocation for a delivery-area
 * check.
 */
package ro.pelvibex.app.data.models.remote

data class DeliveryAreaRequest(
	val city: String,
	val province: String,
	val streetAddress: String?,
	val geolocation: GeoLocation
)
