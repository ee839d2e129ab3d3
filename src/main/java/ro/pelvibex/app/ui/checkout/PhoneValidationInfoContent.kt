/*
 * Shows a text in an info section whose action asks the fragment's view model to navigate to phone
 * validation.
 */
package ro.pelvibex.app.ui.checkout

import androidx.compose.runtime.Composable
import ro.pelvibex.app.core_ui.InfoSectionComponent

class PhoneValidationInfoContent(
    private val text: String,
    private val fragment: CheckoutFragment,
) {
    @Composable
    operator fun invoke() = InfoSectionComponent(
        text = text,
        onAction = { fragment.viewModel.navigateToPhoneValidation() },
    )
}
