/*
 * Order token with a nullable rating; testimonial and formSubmitted default to null.
 */
package ro.pelvibex.app.data.models.remote

data class RateOrderRequest(
    val orderToken: String,
    val rating: Int?,
    val testimonial: String? = null,
    val formSubmitted: Boolean? = null
)
