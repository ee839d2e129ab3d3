/*
 * Forwards a voucher code to the view model for removal from the list.
 */
package ro.pelvibex.app.ui.checkout

internal class RemoveVoucherFunction(private val viewModel: CheckoutViewModel) : Function1<kotlin.String, kotlin.Unit> {
  override fun invoke(voucherCode: String) {
      viewModel.removeVoucherFromList(voucherCode)
  }
}
