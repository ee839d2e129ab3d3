/*
 * Passes a voucher code to the home view model for removal.
 */
package ro.pelvibex.app.ui.home

class RemoveVoucherRef(private val receiver: HomeViewModel) {

    fun onRemoveVoucher(voucherCode: String) = receiver.removeVoucher(voucherCode)
}
