/*
 * Adapts the view model's onMoreSummaryInfo into a (SummaryModal) -> Unit callback, handing over
 * the given SummaryModal as is through onMoreSummaryInfo2.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.data.models.local.SummaryModal

class MoreSummaryInfoRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : (SummaryModal) -> Unit {
    fun onMoreSummaryInfo2(modal: SummaryModal) {
        viewModel.onMoreSummaryInfo(modal)
    }

    override fun invoke(p1: SummaryModal) {
        onMoreSummaryInfo2(p1)
    }
}
