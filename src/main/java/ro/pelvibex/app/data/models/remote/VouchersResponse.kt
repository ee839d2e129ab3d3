/*
 * Wraps a non-null list of Voucher items, so no vouchers means an empty list.
 */
package ro.pelvibex.app.data.models.remote

data class VouchersResponse(
    val items: List<Voucher>
)
