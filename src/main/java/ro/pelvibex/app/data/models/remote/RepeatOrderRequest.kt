/*
 * Wraps a single non-null token string as one immutable value.
 */
package ro.pelvibex.app.data.models.remote

data class RepeatOrderRequest(
    val tokenValue: String,
)
