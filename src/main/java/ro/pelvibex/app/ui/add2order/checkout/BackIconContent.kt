/*
 * Draws the back icon tinted with the theme's primary color and makes it clickable. Taps go
 * through BackIconClickAction to the view model's onBack.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

class BackIconContent(
    private val viewModel: AddToOrderCheckoutViewModel
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painterResource(
                R.drawable.ic_back
            ),
            "back icon",
            Modifier.clickable(onClick = BackIconClickAction(viewModel)),
            PelvibexTheme.colors.primary
        )
    }
}
