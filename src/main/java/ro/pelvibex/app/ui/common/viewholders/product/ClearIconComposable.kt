/*
 * Renders the clear drawable as a Material icon; it takes no parameters, so callers cannot change
 * its image.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun ClearIconComposable() {
    // Tint comes from PelvibexTheme during composition, following the enclosing theme.
    Icon(
        painter = painterResource(id = R.drawable.btn_clear),
        contentDescription = "",
        tint = PelvibexTheme.colors.primary
    )
}
