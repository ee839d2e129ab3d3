/*
 * Draws a three-segment label in one horizontal row, taking text and colors from the first two
 * entries of the label's labelContent. The first entry fills a plain colored block. The second
 * fills a block with a small dot at its right edge. A tinted image closes the row in the second
 * entry's background color. The row height and both font sizes come from the private helpers at
 * the bottom, chosen by LabelSize. Colors arrive as strings and are converted through asColor.
 * labelContent must hold at least two entries, since indexes 0 and 1 are read directly.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.LabelV4
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.asColor
import ro.pelvibex.app.core_ui.style.defaultIconSize
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
internal fun LabelV4Compose(
    modifier: Modifier,
    label: LabelV4,
    size: LabelSize
) {
    // The row alone sets the height, from labelHeight. Every segment below uses fillMaxHeight, so
    // all three share that height and their backgrounds line up.
    Row(
        modifier = modifier
            .height(labelHeight(size)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // Because fillMaxHeight comes before background, the first entry's background color covers
        // the full row height, not just the text area.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(asColor(label.labelContent[0].backgroundColor)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label.labelContent[0].text,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        start = 6.dp,
                        top = HalfPadding,
                        end = 6.dp,
                        bottom = 4.dp
                    ),
                color = asColor(label.labelContent[0].textColor),
                fontSize = labelTextSize(size).sp,
                textAlign = TextAlign.Center,
                style = freshTypography.h6
            )
        }

        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The text and the dot are stacked inside this Box, so both sit on the second entry's
            // background. The 16 dp end padding on the text leaves room at the right edge for the
            // 9 dp dot.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(asColor(label.labelContent[1].backgroundColor)),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = label.labelContent[1].text,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            start = 6.dp,
                            top = 4.dp,
                            end = Dim_16_DP,
                            bottom = 4.dp
                        ),
                    color = asColor(label.labelContent[1].textColor),
                    fontSize = labelSecondaryTextSize(size).sp,
                    textAlign = TextAlign.Center,
                    style = freshTypography.h6
                )
                // The dot is filled with the second entry's text color, so it matches that text,
                // and it sits vertically centered at the Box's end.
                Box(
                    modifier = Modifier
                        .size(9.dp)
                        .clip(CircleShape)
                        .background(asColor(label.labelContent[1].textColor))
                        .align(Alignment.CenterEnd)
                )

            }

        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image is tinted with the second entry's background color, so it continues that
            // segment. FillBounds stretches it to 12 dp wide by the full row height.
            Image(
                painter = painterResource(id = R.drawable.ic_label_v4_top),
                contentDescription = "",
                modifier = Modifier
                    .width(Dim_12_DP)
                    .fillMaxHeight(),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(asColor(label.labelContent[1].backgroundColor))
            )
        }
    }
}

@Composable
private fun LabelV4Preview() {
    PelvibexTheme {

    }
}

/**
 * Passes each color string to the String.asColor extension from the style package.
 */
private fun asColor(color: String) = color.asColor()

/**
 * The when has no else branch, so it must cover every LabelSize value. A new size must also be
 * added here and in both text-size helpers. For example, DETAILED gives a 30 dp row, and LISTING
 * reuses defaultIconSize.
 */
private fun labelHeight(size: LabelSize): Dp {
    return when (size) {
        LabelSize.LISTING -> defaultIconSize
        LabelSize.DETAILED -> 30.dp
    }
}

/**
 * The result is a plain Float, and the caller turns it into sp. For DETAILED, the first segment
 * uses 13.33 sp.
 */
private fun labelTextSize(size: LabelSize): Float {
    return when (size) {
        LabelSize.LISTING -> 10.5F
        LabelSize.DETAILED -> 13.33F
    }
}

/**
 * Sizes here are slightly smaller than labelTextSize: DETAILED gives 13.1 sp against 13.33 sp, and
 * LISTING gives 10.1 sp against 10.5 sp.
 */
private fun labelSecondaryTextSize(size: LabelSize): Float {
    return when (size) {
        LabelSize.LISTING -> 10.1F
        LabelSize.DETAILED -> 13.1F
    }
}
