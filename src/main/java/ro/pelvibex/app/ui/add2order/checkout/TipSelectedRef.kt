/*
 * Adapts the view model's onTipSelected into a (TipOptionUI) -> Unit callback. It is kept apart
 * from the custom-tip path that CustomTipSelectedRef handles.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.data.models.ui.TipOptionUI

class TipSelectedRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : (TipOptionUI) -> Unit {
    fun onTipSelected2(tip: TipOptionUI) {
        viewModel.onTipSelected(tip)
    }

    override fun invoke(p1: TipOptionUI) {
        onTipSelected2(p1)
    }
}
