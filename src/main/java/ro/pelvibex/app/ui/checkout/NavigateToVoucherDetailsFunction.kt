/*
 * Forwards a voucher code to the view model to open that voucher's details.
 */
package ro.pelvibex.app.ui.checkout

internal class NavigateToVoucherDetailsFunction(private val viewModel: CheckoutViewModel) : Function1<kotlin.String, kotlin.Unit> {
  override fun invoke(voucherCode: String) {
      viewModel.navigateToVoucherDetails(voucherCode)
  }
}
