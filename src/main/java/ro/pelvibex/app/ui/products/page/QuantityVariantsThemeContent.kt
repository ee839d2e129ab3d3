package ro.pelvibex.app.ui.products.page

import androidx.compose.runtime.Composable
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsState

internal class QuantityVariantsThemeContent(
    private val success: QuantityVariantsState.Success,
    private val selectable: Boolean,
    private val fragment: ProductPageFragment
) {
    @Composable
    fun invoke() {
        // Wraps the variant column in PelvibexTheme so its composables get the app's theme values.
        PelvibexTheme {
            QuantityVariantsContent(success, selectable, fragment).invoke()
        }
    }
}
