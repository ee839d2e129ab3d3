/*
 * Draws a toolbar with optional start, center and end slots layered in one Box over the theme
 * background; omitted slots are empty lambdas that draw nothing.
 */
package ro.pelvibex.app.core_ui.toolbars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun Toolbar(
    modifier: Modifier,
    center: @Composable () -> Unit = {},
    start: @Composable () -> Unit = {},
    end: @Composable () -> Unit = {}
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .background(PelvibexTheme.colors.background)
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            start()
        }
        // Centered across the whole width, not between start and end, so wide slots can overlap.
        Box(modifier = Modifier.align(Alignment.Center)) {
            center()
        }
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            end()
        }
    }
}
