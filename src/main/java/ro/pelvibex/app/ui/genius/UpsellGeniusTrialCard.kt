/*
 * Builds a Compose upsell card for a trial offer. The card holds a logo and styled title row, a
 * description, a list of benefit rows, an underlined link, a dimmed disclaimer and a gradient
 * call-to-action button. UpsellGeniusTrialCard reads every text from the GeniusTrialUI it is
 * given. It passes taps on the link to onSeeMore and taps on TrialGeniusButton to onStartTrial.
 * BenefitsItem draws one rounded gray row for each bullet string. The gradientBackground extension
 * paints a linear gradient at a given angle, clipped to a rounded rectangle, behind what it
 * modifies.
 */
package ro.pelvibex.app.ui.genius

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SpannedTextComponent
import ro.pelvibex.app.core_ui.gradientBackground
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.tools.fromHtml
import ro.pelvibex.app.ui.checkout.timeslot.GeniusTrialUI

@Composable
fun TrialGeniusButton(
    modifier: Modifier,
    cta: String,
    onClick: () -> Unit
) {
    // The caller's modifier comes first. Padding passed in, as UpsellGeniusTrialCard does with
    // Dim_12_DP, therefore lies outside both the click area and the gradient.
    Box(
        modifier = modifier.then(
            Modifier
                .clickable { onClick() }
                .gradientBackground(
                    listOf(
                        colorResource(id = R.color.start),
                        colorResource(
                            id = R.color.end
                        )
                    ), 45f
                )
        ), contentAlignment = Alignment.TopStart
    ) {
        // The row wraps its content inside a box that also wraps, so the button's size is the 20dp
        // icon plus the label plus this padding.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .align(alignment = Alignment.CenterStart)
                .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_genius_rounded_white),
                contentDescription = "genius icon",
                modifier = Modifier.size(20.dp)
            )
            // The label is bold white text placed over the gradient, with 8dp between it and the
            // icon.
            Text(
                text = cta,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 8.dp, end = 4.dp),
                color = colorResource(id = R.color.always_white),
                style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Composable
fun UpsellGeniusTrialCard(
    geniusTrialUI: GeniusTrialUI,
    onStartTrial: () -> Unit,
    onSeeMore: () -> Unit
) {
    // The card has no elevation, so only the 0.5dp border separates it from the screen behind.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),

        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(0.5.dp, PelvibexTheme.colors.subtleDarkGray),
        backgroundColor = colorResource(id = R.color.white),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights 0.18 and 0.8 add up to 0.98 and split the row in proportion. The
                // logo gets about 18.4% of the width and the title about 81.6%.
                Image(
                    painter = painterResource(id = R.drawable.ic_genius_trial_corner_logo),
                    contentDescription = "logo genius",
                    modifier = Modifier.weight(0.18f)
                )

                SpannedTextComponent(
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(start = 8.dp, top = 8.dp, end = Dim_12_DP),
                    annotatedText = geniusTrialUI.title,
                    style = freshTypography.h5.copy(fontWeight = FontWeight.Bold),
                    textColor = PelvibexTheme.colors.darkGray
                )
            }

            Text(
                text = geniusTrialUI.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = Dim_12_DP, top = 8.dp, end = Dim_12_DP),
                color = PelvibexTheme.colors.subtleDarkGray,
                style = freshTypography.body1
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(Dim_12_DP),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each string becomes one BenefitsItem, in list order. An empty list leaves only
                // this column's 12dp padding on each side.
                geniusTrialUI.bulletItems.forEach {
                    BenefitsItem(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 4.dp, bottom = 4.dp), text = it)
                }
            }

            // Clickable comes after padding, so only the text itself responds to taps and the 8dp
            // and 12dp margins around it do not.
            SpannedTextComponent(
                modifier = Modifier
                    .padding(start = Dim_12_DP, top = 8.dp, end = Dim_12_DP, bottom = 8.dp)
                    .clickable { onSeeMore() },
                annotatedText = geniusTrialUI.seeMore,
                style = freshTypography.subtitle2.copy(textDecoration = TextDecoration.Underline),
                textColor = PelvibexTheme.colors.primary
            )

            // The disclaimer goes through fromHtml and then toString, so only plain characters
            // reach Text. The 0.5 alpha then halves the opacity of the already gray color.
            Text(
                text = geniusTrialUI.disclaimer.fromHtml().toString(),
                modifier = Modifier
                    .padding(start = Dim_12_DP, end = Dim_12_DP)
                    .alpha(0.5f),
                color = PelvibexTheme.colors.subtleDarkGray,
                style = freshTypography.caption
            )


            // An empty Spacer whose only setting is vertical padding takes up 4 + 4 = 8dp of
            // height above the button.
            Spacer(Modifier.padding(top = 4.dp, bottom = 4.dp))

            TrialGeniusButton(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(Dim_12_DP),
                cta = geniusTrialUI.cta,
                onClick = onStartTrial
            )

            // This spacer adds the same 8dp gap below the button, because the card wraps its
            // height and would otherwise end at the button's padding.
            Spacer(Modifier.padding(top = 4.dp, bottom = 4.dp))
        }
    }
}

@Composable
private fun BenefitsItem(
    modifier: Modifier,
    text: String
) {
    // The rounded background is applied after the caller's modifier. The 4dp top and bottom
    // padding therefore stays uncolored and shows as gaps between rows.
    Box(
        modifier = modifier.then(
            Modifier
                .background(
                    colorResource(id = R.color.ultra_light_gray),
                    RoundedCornerShape(8.dp)
                )
        ), contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = Dim_12_DP, top = 8.dp, end = Dim_12_DP, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The row aligns its children to the top, so the icon is pushed 6dp down to sit beside
            // the first line of text rather than above it.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_mark),
                contentDescription = "check mark",
                modifier = Modifier
                    .padding(top = 6.dp),
                tint = PelvibexTheme.colors.primary
            )
            Text(
                text = text,
                modifier = Modifier.padding(start = 8.dp, end = 4.dp),
                color = PelvibexTheme.colors.subtleDarkGray,
                style = freshTypography.body2
            )
        }

    }
}

/**
 * The corner radius is used directly in drawing units. Its default, 16.dp.value, is the plain
 * number 16.
 */
fun Modifier.gradientBackground(
    colors: List<Color>,
    angle: Float,
    cornerRadius: Float = 16.dp.value
): Modifier = this.then(
    drawBehind {
        // Convert our angle to radians
        val angleRad = angle / 180f * PI
        // x and y are from -1 to 1, they are going to represent a point in our rectangle
        val x = cos(angleRad).toFloat()
        // For angle 45, x and y are both about 0.707. Screen y grows downward, so this direction
        // points below and to the right of center until the y flip further down.
        val y = sin(angleRad).toFloat()
        // We need to find the length of the line from start to end so we can apply
        // the appropriate ratio to our start and end points.
        // We can find this length by inserting the answer from Pythagorian Theorem
        // into the parametric equations of the start and end lines,
        // then dividing by 2 to get the corresponding line segment.
        val length = sqrt((size.width.pow(2) + size.height.pow(2)).toDouble()) / 2

        // For a 200 by 40 box, length is sqrt(40000 + 1600) / 2 ≈ 101.98. Start is then (100, 20)
        // + (72.1, 72.1) = (172.1, 92.1), which can fall outside the box.
        val start = center + Offset((x * length).toFloat(), (y * length).toFloat())

        // The point is clamped into the box and its y is mirrored. With the numbers above, x stays
        // 172.1 and y becomes 40 - 40 = 0, giving (172.1, 0), the top edge. Positive angles
        // therefore run upward on screen.
        val endCorrect = Offset(
            start.x.coerceAtLeast(0f).coerceAtMost(size.width),
            size.height - start.y.coerceAtLeast(0f).coerceAtMost(size.height)
        )
        // The same radius is used on both axes of all four corners, so every corner is a circular
        // arc.
        val cornerRadiuses = CornerRadius(cornerRadius, cornerRadius)

        // The path covers the whole drawing area with rounded corners. Filling it, instead of the
        // plain rectangle, keeps the gradient out of the corners.
        val path = Path().apply {
            addRoundRect(
                RoundRect(
                    Rect(Offset(0f, 0f), size),
                    cornerRadiuses, cornerRadiuses, cornerRadiuses, cornerRadiuses
                )
            )
        }

        // The gradient starts at endCorrect mirrored through the center and ends at endCorrect. In
        // the example it runs from (27.9, 40) to (172.1, 0), bottom-left toward top-right. Colors
        // past either end repeat the edge color.
        drawPath(
            path = path,
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(size.width, size.height) - endCorrect,
                end = endCorrect
            ),
        )
    }
)
