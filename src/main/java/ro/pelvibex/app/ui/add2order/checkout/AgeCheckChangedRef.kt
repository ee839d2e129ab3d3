/*
 * Adapts the view model's age-check handler into a (Boolean) -> Unit callback, so invoke passes
 * the checked state through unchanged.
 */
package ro.pelvibex.app.ui.add2order.checkout

class AgeCheckChangedRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : (Boolean) -> Unit {
    fun onAgeCheckChanged2(isChecked: Boolean) {
        viewModel.onAgeCheckChanged(isChecked)
    }

    override fun invoke(p1: Boolean) {
        onAgeCheckChanged2(p1)
    }
}
