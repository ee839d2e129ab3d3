/*
 * Shows an integer count as a bold label in a light-gray circle with a white border, placed at the
 * top-start of the caller's box. The badgeLayout modifier widens the text to at least its height,
 * so short counts stay round and longer ones become a pill.
 */
package ro.pelvibex.app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun CounterCompose(
        modifier: Modifier,
        count: Int
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // badgeLayout comes last in the chain, so the padding, border and background all wrap the
        // widened size rather than the raw text width.
        Text(text = count.toString(), modifier =
        Modifier
                .background(colorResource(id = R.color.ultra_light_gray), shape = CircleShape)
                .border(2.dp, Color.White, shape = CircleShape)
                .padding(4.dp)
                .badgeLayout(),
                color = colorResource(id = R.color.subtle_dark_gray),
                fontWeight = FontWeight.Bold, style = freshTypography.button
        )
    }
}

/**
 *  Custom modifier to match width of the badge with its height if the width is smaller
 * */
fun Modifier.badgeLayout() =
        layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // For text 10 wide and 18 high, side is 18; text wider than tall keeps its own width.
            val side = maxOf(placeable.width, placeable.height)
            // Center the content horizontally inside the widened badge
            layout(side, placeable.height) {
                // Integer division rounds left: a 17-wide text in a 20 side sits at x=1.
                placeable.place((side - placeable.width) / 2, 0)
            }
        }

@Preview
@Composable
private fun LabelV4Preview() {
    PelvibexTheme {
        // A plain Modifier and the count 2 show the badge at its default size.
        CounterCompose(Modifier, 2)
    }
}
