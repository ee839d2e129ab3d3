/*
 * Groups the image, title and text fields for when delivery intervals are unavailable.
 */
package ro.pelvibex.app.data.models.remote

data class DeliveryIntervalsMapping(
	val notAvailableImage: String,
	val notAvailableTitle: String,
	val notAvailableText: String
)
