/*
 * A no-argument callback whose invoke goes through onGenius3MTrialSelected2 to the view model's
 * onGenius3MTrialSelected.
 */
package ro.pelvibex.app.ui.add2order.checkout

class Genius3MTrialRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : () -> Unit {
    fun onGenius3MTrialSelected2() {
        viewModel.onGenius3MTrialSelected()
    }

    override fun invoke() {
        onGenius3MTrialSelected2()
    }
}
