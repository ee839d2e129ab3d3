/*
 * A no-argument callback whose invoke goes through onChoosePayment2 to the view model's
 * onChoosePayment.
 */
package ro.pelvibex.app.ui.add2order.checkout

class ChoosePaymentRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : () -> Unit {
    fun onChoosePayment2() {
        viewModel.onChoosePayment()
    }

    override fun invoke() {
        onChoosePayment2()
    }
}
