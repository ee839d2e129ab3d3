/*
 * Adapts the view model's custom-tip handler into a (TipOptionUI) -> Unit callback, handing over
 * the chosen option unchanged through onCustomTipSelected2.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.data.models.ui.TipOptionUI

class CustomTipSelectedRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : (TipOptionUI) -> Unit {
    fun onCustomTipSelected2(tip: TipOptionUI) {
        viewModel.onCustomTipSelected(tip)
    }

    override fun invoke(p1: TipOptionUI) {
        onCustomTipSelected2(p1)
    }
}
