/*
 * Builds a lazy-list key for a position by handing the index and its voucher to the key factory.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.Voucher

internal class VouchersItemsKeyLambda(
    private val keyFactory: (Int, Voucher) -> Any,
    private val items: List<Voucher>
) : (Int) -> Any {
    override fun invoke(it: Int): Any {
        return keyFactory(it, items[it])
    }
}
