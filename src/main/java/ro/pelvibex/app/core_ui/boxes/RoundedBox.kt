/*
 * Draws its content inside a Box clipped to rounded corners and filled with a background color. By
 * default it uses the FullPadding radius and the theme's box background.
 */
package ro.pelvibex.app.core_ui.boxes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding

@Composable
fun RoundedBox(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = FullPadding,
    backgroundColor: Color = PelvibexTheme.colors.boxBackground,
    content: @Composable BoxScope.() -> Unit,
) {
    // Clipping runs before background, so the fill follows the rounded shape. The caller's
    // modifier is chained after both, so any padding it adds falls inside the colored area.
    Box(
        modifier =
            Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .background(backgroundColor)
                .then(modifier),
        content = content,
    )
}
