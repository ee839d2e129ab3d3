/*
 * Holds one coupon code, which may be null, as its only field.
 */
package ro.pelvibex.app.data.models.remote

data class VoucherRequestBody(
    val couponCode: String?
)
