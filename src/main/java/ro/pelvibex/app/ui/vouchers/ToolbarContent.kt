/*
 * Draws the full-width toolbar of the vouchers screen, with the title text and a back icon that
 * asks the view model to go back when tapped.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.toolbars.Toolbar

internal class ToolbarContent(
    private val model: MyVouchersViewModel
) {
    @Composable
    operator fun invoke() {
        // The first lambda supplies the title text and the second supplies the back icon.
        Toolbar(
            Modifier.fillMaxWidth(),
            { Text(text = stringResource(id = R.string.my_vouchers)) },
            {
                // The icon is tinted with the theme's primary color, and the clickable modifier
                // sits on the icon itself, so only its bounds respond to taps.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "back icon",
                    modifier = Modifier.clickable { model.onBack() },
                    tint = PelvibexTheme.colors.primary
                )
            }
        )
    }
}
