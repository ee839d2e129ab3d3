/*
 * Tells the checkout view model that the other-sum option was selected.
 */
package ro.pelvibex.app.ui.checkout

internal class OtherSumSelectedLambda(private val fragment: CheckoutFragment) : Function0<kotlin.Unit> {
  override fun invoke() {
      fragment.viewModel.onOtherSumSelected()
  }
}
