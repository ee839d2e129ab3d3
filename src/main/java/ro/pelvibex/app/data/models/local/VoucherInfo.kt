/*
 * Required voucher code, promotion name and total discount, with no field nullable.
 */
package ro.pelvibex.app.data.models.local

data class VoucherInfo(
    val code: String,
    val promotionName: String,
    val totalDiscount: Double
)
