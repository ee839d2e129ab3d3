/*
 * Forwards a voucher code to the checkout view model's applyVoucher call.
 */
package ro.pelvibex.app.ui.checkout

internal class ApplyVoucherFunction(private val viewModel: CheckoutViewModel) : Function1<kotlin.String, kotlin.Unit> {
  override fun invoke(voucherCode: String) {
      viewModel.applyVoucher(voucherCode)
  }
}
