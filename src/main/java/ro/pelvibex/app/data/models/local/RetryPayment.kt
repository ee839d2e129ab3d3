package ro.pelvibex.app.data.models.local

/**
 * authToken may be null; retryPaymentUrl is always set.
 */
data class RetryPayment(
    val retryPaymentUrl: String,
    val authToken: String?
)
