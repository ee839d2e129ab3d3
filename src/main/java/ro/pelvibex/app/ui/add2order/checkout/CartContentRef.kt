/*
 * A no-argument callback whose invoke calls onCartContent2, which forwards to the view model's
 * onCartContent.
 */
package ro.pelvibex.app.ui.add2order.checkout

class CartContentRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : () -> Unit {
    fun onCartContent2() {
        viewModel.onCartContent()
    }

    override fun invoke() {
        onCartContent2()
    }
}
