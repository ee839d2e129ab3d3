/*
 * Passes a voucher code to the home view model to apply it.
 */
package ro.pelvibex.app.ui.home

class ApplyVoucherRef(private val receiver: HomeViewModel) {

    fun onApplyVoucher(voucherCode: String) = receiver.applyVoucher(voucherCode)
}
