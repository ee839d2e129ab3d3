/*
 * Renders a per-unit price string as plain caption text in the theme's semi-gray, pinned top-start
 * in a box sized only by the caller's modifier.
 */
package ro.pelvibex.app.core_ui.product

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun PricePerUnit(modifier: Modifier, pricePerUnit: String) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Unlike the struck-through caption text in OriginalPrice, no decoration is added here;
        // only font padding is turned off.
        Text(
            text = pricePerUnit,
            color = PelvibexTheme.colors.semiGray,
            style = freshTypography.caption.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
