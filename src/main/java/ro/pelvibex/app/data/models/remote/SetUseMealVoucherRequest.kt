/*
 * Wraps one payment code, which may be null.
 */
package ro.pelvibex.app.data.models.remote

data class SetUseMealVoucherRequest(
    val paymentCode: String?,
)
