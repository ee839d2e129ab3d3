/*
 * Draws a one-line chip with rounded corners whose whole area is clickable and calls onSelect. The
 * selected flag swaps the colors: a primary background with white text when selected, and a
 * secondary background with primary text otherwise. The chip only reports taps and never toggles
 * anything itself, so the caller owns the selection state.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors

@Composable
fun ChipComponent(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String,
    onSelect: () -> Unit,
    weight: FontWeight? = null
) {
    val backgroundColor = if (selected) PelvibexTheme.colors.primary else PelvibexTheme.colors.secondary
    val backgroundModifier = Modifier.background(backgroundColor, RoundedCornerShape(8.dp))
    // Remembered so the same interaction source survives recomposition; with indication null, taps
    // show no ripple or press highlight.
    val source = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .then(backgroundModifier.clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = onSelect
                )
            )
    ) {
        val textColor = if (selected) lightColors.white else PelvibexTheme.colors.primary
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
                .padding(start = Dim_16_DP, top = 4.dp, end = Dim_16_DP, bottom = 4.dp),
            color = textColor,
            fontWeight = weight ?: FontWeight.Normal,
            lineHeight = 24.sp,
            maxLines = 1,
            style = freshTypography.body2
        )
    }
}
