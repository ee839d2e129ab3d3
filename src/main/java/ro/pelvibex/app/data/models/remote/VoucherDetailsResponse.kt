/*
 * Describes one voucher by title, coupon code, optional HTML instructions and an ordered list of
 * detail rows.
 */
package ro.pelvibex.app.data.models.remote

data class VoucherDetailsResponse(
    val title: String,
    val instructionsHtml: String?,
    val couponCode: String,
    val details: List<Details>
) {
    /**
     * Each detail row pairs a non-null key string with a non-null value string.
     */
    data class Details(
        val key: String,
        val value: String
    )
}
