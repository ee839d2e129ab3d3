/*
 * Adapts FreshPointsViewModel.usePoints into an (Int) -> Unit callback, so the point count given
 * to invoke reaches usePoints unchanged.
 */
package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsViewModel

class FreshPointsUsePointsRef(
    private val viewModel: FreshPointsViewModel
) : (Int) -> Unit {
    fun usePoints2(freshPoints: Int) {
        viewModel.usePoints(freshPoints)
    }

    override fun invoke(p1: Int) {
        usePoints2(p1)
    }
}
