/*
 * Renders the given price string as semi-bold body1 text in the theme's dark gray, pinned
 * top-start in a box sized only by the caller's modifier.
 */
package ro.pelvibex.app.core_ui.product

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun NormalPrice(modifier: Modifier, price: String) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Text appears exactly as passed, with no formatting; disabling font padding trims
        // Android's extra space above and below the glyphs.
        Text(
            text = price,
            color = PelvibexTheme.colors.darkGray,
            style = freshTypography.body1.copy(
                fontWeight = FontWeight.W600,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
