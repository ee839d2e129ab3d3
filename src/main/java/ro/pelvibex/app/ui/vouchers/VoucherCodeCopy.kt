/*
 * Click handler that passes the voucher's code to the copy callback; a null code makes the click
 * do nothing.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.models.local.Voucher

internal class VoucherCodeCopy(private val voucher: Voucher, private val onCopy: (String) -> Unit) : () -> Unit {

    override fun invoke() {
        val code = voucher.code
        if (code != null) onCopy(code)
    }

}
