/*
 * Adapts the view model's onGeniusFastCheckout into a (String) -> Unit callback that passes the
 * url string through unchanged.
 */
package ro.pelvibex.app.ui.add2order.checkout

class GeniusFastCheckoutRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : (String) -> Unit {
    fun onGeniusFastCheckout2(url: String) {
        viewModel.onGeniusFastCheckout(url)
    }

    override fun invoke(p1: String) {
        onGeniusFastCheckout2(p1)
    }
}
