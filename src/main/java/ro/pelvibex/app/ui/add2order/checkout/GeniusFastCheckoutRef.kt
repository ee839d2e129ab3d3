package ro.pelvibex.app.ui.add2order.checkout

/**
 * Passes its string argument unchanged to viewModel.onGeniusFastCheckout.
 */
class GeniusFastCheckoutRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : (String) -> Unit {
    fun onGeniusFastCheckout2(p0: String) {
        viewModel.onGeniusFastCheckout(p0)
    }

    override fun invoke(p1: String) {
        onGeniusFastCheckout2(p1)
    }
}
