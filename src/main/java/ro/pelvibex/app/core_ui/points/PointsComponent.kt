/*
 * Draws a points badge as a red pill in one of two layouts, chosen by the state passed to
 * PointsComponent. The public entry point wraps everything in PelvibexTheme and passes the state's
 * fields to a private composable. The small layout shows only the points text. The large layout
 * stacks a label over a drawable, then shows the points text. Each private composable builds its
 * outer container on the caller's modifier, so the caller keeps control of placement. A preview
 * stacks one badge of each kind.
 */
package ro.pelvibex.app.core_ui.points

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors

@Composable
fun PointsComponent(modifier: Modifier = Modifier, state: PointsComponentState) {
    // Both variants read PelvibexTheme.colors, so they are composed inside the theme.
    PelvibexTheme {
        when (state) {
            is PointsComponentState.Small -> SmallPointsComponent(
                modifier = modifier,
                pointsLabel = state.pointsLabel,
                points = state.points
            )
            is PointsComponentState.Large -> {
                // Small passes its arguments by name and Large by position, so this call must keep
                // the order label, pointsLabel, points that LargePointsComponent declares.
                LargePointsComponent(modifier, state.label, state.pointsLabel, state.points)
            }
        }
    }
}

@Composable
private fun SmallPointsComponent(
    modifier: Modifier, pointsLabel: String, points: Int
) {
    // A 100.dp corner radius is larger than half the badge height, so both ends become full
    // semicircles for any text length. wrapContentSize keeps the background as small as the padded
    // text.
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = PelvibexTheme.colors.freshPointsRed,
                shape = RoundedCornerShape(100.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the start and end get BaseSize padding, so the badge height comes from the text's
        // line height alone.
        Box(
            modifier = Modifier.padding(
                start = BaseSize, end = BaseSize
            ), contentAlignment = Alignment.TopStart
        ) {
            Text(
                pointsLabel,
                color = lightColors.white,
                style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Composable
private fun LargePointsComponent(modifier: Modifier, label: String, pointsLabel: String, points: Int) {
    // heightIn with equal min and max pins the row to exactly 24dp whatever the content, which
    // gives the image's fillMaxHeight a fixed height to fill.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .heightIn(24.dp, 24.dp)
            .background(
                color = PelvibexTheme.colors.freshPointsRed,
                shape = RoundedCornerShape(100.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(bottom = 0.5.dp)
        ) {
            // ContentScale.FillHeight scales the drawable so its height matches the 24dp row, and
            // its width follows the drawable's aspect ratio.
            Image(
                painter = painterResource(R.drawable.ic_points_label_background),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight(),
                contentScale = ContentScale.FillHeight,
            )

            // The label is declared after the image in the same Box, so it draws on top of the
            // image, centred within it.
            Text(
                label,
                color = PelvibexTheme.colors.freshPointsRed,
                style = freshTypography.body2.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )
        }

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The start padding is half of BaseSize and the end padding is a full BaseSize, so the
            // text sits closer to the label block than to the badge's rounded end.
            Text(
                pointsLabel,
                modifier = Modifier.padding(start = BaseSize / 2.0f, end = BaseSize),
                color = lightColors.white,
                style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Preview()
@Composable
private fun PointsComponentPreview() {
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        PointsComponent(state = PointsComponentState.Small("+1000",1000))
        // Padding on all sides gives this size-less Spacer a height of twice BaseSize, and that
        // height is the gap between the two badges.
        Spacer(modifier = Modifier.padding(BaseSize))

        PointsComponent(state = PointsComponentState.Large("FreshPoints","+1000",10000))
        Spacer(modifier = Modifier.padding(BaseSize))
    }

}
