/*
 * A no-argument callback whose invoke goes through onOtherSumSelected2 to the view model's
 * onOtherSumSelected.
 */
package ro.pelvibex.app.ui.add2order.checkout

class OtherSumSelectedRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : () -> Unit {
    fun onOtherSumSelected2() {
        viewModel.onOtherSumSelected()
    }

    override fun invoke() {
        onOtherSumSelected2()
    }
}
