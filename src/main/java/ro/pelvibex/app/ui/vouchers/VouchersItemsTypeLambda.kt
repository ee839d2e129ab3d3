/*
 * Supplies the content type for each voucher position, which is always null.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.Voucher

internal class VouchersItemsTypeLambda(
    private val items: List<Voucher>
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        items[it]
        return null
    }
}
