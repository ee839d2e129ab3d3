/*
 * Click handler that passes the voucher's code to the apply callback and ignores vouchers whose
 * code is null.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.Voucher

internal class VoucherCodeApply(private val voucher: Voucher, private val onApply: (String) -> Unit) : () -> Unit {

    override fun invoke() {
        val code = voucher.code
        if (code != null) onApply(code)
    }
}
