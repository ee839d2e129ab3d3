/*
 * Passes a voucher code to the view model's voucher-details navigation.
 */
package ro.pelvibex.app.ui.home

class VoucherDetailsRef(private val receiver: HomeViewModel) {

    fun onVoucherDetailsSelected(voucherCode: String) =
        receiver.navigateToVoucherDetails(voucherCode)
}
