/*
 * Carries a single coupon code, which may be null.
 */
package ro.pelvibex.app.data.models.remote

data class ApplyVoucherRequest(val couponCode: String?)
