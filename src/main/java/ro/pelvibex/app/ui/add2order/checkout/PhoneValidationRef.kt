/*
 * A no-argument callback whose invoke goes through navigateToPhoneValidation2 to the view model's
 * navigateToPhoneValidation.
 */
package ro.pelvibex.app.ui.add2order.checkout

class PhoneValidationRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : () -> Unit {
    fun navigateToPhoneValidation2() {
        viewModel.navigateToPhoneValidation()
    }

    override fun invoke() {
        navigateToPhoneValidation2()
    }
}
