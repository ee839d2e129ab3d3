/*
 * Draws the icon in the theme's primary colour inside a 28 dp circle filled with the secondary
 * colour. The caller's modifier comes first, and the size, clip and background follow it.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * An icon on a round background, sized for the icon slot of CheckoutSection.
 */
@Composable
fun RoundIcon(
    painter: Painter,
    modifier: Modifier = Modifier
) {
    // Clipping before background makes the fill round rather than square.
    Box(
        modifier = modifier
            .size(28.dp)
            .clip(CircleShape)
            .background(PelvibexTheme.colors.secondary),
        contentAlignment = Alignment.Center
    ) {
        // 4 dp padding on each side leaves 20 dp of the 28 dp circle for the icon; the null
        // contentDescription keeps it out of accessibility.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = PelvibexTheme.colors.primary
        )
    }
}
