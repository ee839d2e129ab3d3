/*
 * A no-argument click callback that forwards each tap to the view model's onBack.
 */
package ro.pelvibex.app.ui.add2order.checkout

class BackIconClickAction(
    private val viewModel: AddToOrderCheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onBack()
    }
}
