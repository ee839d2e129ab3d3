/*
 * Renders a price string as struck-through caption text in the theme's semi-gray, pinned top-start
 * in a box sized only by the caller's modifier.
 */
package ro.pelvibex.app.core_ui.product

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextDecoration
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun OriginalPrice(modifier: Modifier, originalPrice: String) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Copying caption keeps its other settings while adding the line-through; font padding is
        // off to trim extra vertical space.
        Text(
            text = originalPrice,
            color = PelvibexTheme.colors.semiGray,
            style = freshTypography.caption.copy(
                textDecoration = TextDecoration.LineThrough,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
