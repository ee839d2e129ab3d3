/*
 * Draws a centred horizontal row of round page-indicator dots. The dot at the selected index is
 * filled with the theme's primary colour and the others with a light grey resource colour.
 * DotsIndicator lays out the row, and Dot draws each circle.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.baseSize

/**
 * The caller's modifier must set the dot's size. The clip comes before the background so that the
 * colour fills only the circle.
 */
@Composable
fun Dot(modifier: Modifier, selected: Boolean) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(if (selected) PelvibexTheme.colors.primary else colorResource(R.color.light_semi_gray))
    )
}

@Composable
fun DotsIndicator(modifier: Modifier, count: Int, selectedIndex: Int) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        // With count 3 and selectedIndex 1, only the middle dot is highlighted. A selectedIndex
        // outside 0 until count highlights no dot, and a count of zero or less leaves the row
        // empty.
        repeat(count) { index ->
            Box(Modifier.padding(horizontal = Spacing.S)) {
                Dot(Modifier.size(baseSize), selected = index == selectedIndex)
            }
        }
    }
}
