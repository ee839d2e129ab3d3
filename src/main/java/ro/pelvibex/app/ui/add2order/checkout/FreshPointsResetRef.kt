/*
 * A no-argument callback bound to FreshPointsViewModel rather than the checkout view model. Its
 * invoke calls resetPoints through resetPoints2.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsViewModel

class FreshPointsResetRef(
    private val viewModel: FreshPointsViewModel
) : () -> Unit {
    fun resetPoints2() {
        viewModel.resetPoints()
    }

    override fun invoke() {
        resetPoints2()
    }
}
