/*
 * Applies a voucher code through the view model, passing the voucher details page name along.
 */
package ro.pelvibex.app.ui.vouchers

import ro.pelvibex.app.data.services.analytics.model.PageType

internal class ApplyVoucherAction(
    private val model: MyVouchersViewModel
) : (String) -> Unit {
    override fun invoke(code: String) {
        model.applyVoucher(code, PageType.VOUCHERS_DETAILS.displayName)
    }
}
