/*
 * Pairs a required retry payment URL with an auth token that may be null.
 */
package ro.pelvibex.app.data.models.remote

data class RetryPaymentResponse(
    val retryPaymentUrl: String,
    val authToken: String?,
)
