/*
 * Draws a rounded, light-gray card that stacks an icon, a caption title and a bold value row, with
 * an optional struck-through old price before the value. The caller's modifier is applied first,
 * ahead of the card's own full width, rounded clipping and background. When oldPrice is given, the
 * value also turns red, so the pair reads as a reduced price. The preview renders that discounted
 * case with sample Lei amounts.
 */
package ro.pelvibex.app.ui.recipes

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_44_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * Stateless: all content comes from the parameters and nothing is remembered, so recomposing with
 * the same arguments draws the same card. oldPrice defaults to null, which hides the
 * struck-through text and keeps the value dark gray.
 */
@Composable
fun RecipeCardDetailComponent(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    oldPrice: String? = null,
    description: String,
) {
    // Clip comes before background so the gray fill follows the rounded corners. In the other
    // order, the fill would paint square corners outside the clip.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(FullPadding))
                .background(colorResource(R.color.ultra_light_gray)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Padding is applied inside the fixed Dim_44_DP height, so the drawn icon is that height
        // minus twice Padding. Crop scales the image to fill that area and trims any overflow.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "recipe detail icon",
            modifier =
                Modifier
                    .height(Dim_44_DP)
                    .padding(
                        start = 0.dp,
                        top = Padding,
                        end = 0.dp,
                        bottom = Padding,
                    ),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = title,
            modifier = Modifier.wrapContentSize(),
            color = colorResource(R.color.subtle_dark_gray),
            style =
                freshTypography.caption,
        )
        // The row wraps its content, and the Column centers each child horizontally, so the old
        // price and the value sit centered under the title as one group.
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This text is drawn only when oldPrice is non-null. An empty string still counts as
            // present, so it adds its padding and turns the value red. In the preview, "197,00
            // Lei" shows struck through to the left of "155,00 Lei".
            oldPrice?.let { price ->
                Text(
                    text = price,
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .padding(
                                start = 0.dp,
                                top = HalfPadding,
                                end = HalfPadding,
                                bottom = HalfPadding,
                            ),
                    color = colorResource(R.color.dark_gray),
                    style =
                        freshTypography.caption.copy(textDecoration = TextDecoration.LineThrough),
                )
            }
            // The top and bottom HalfPadding match the old price's, so in this top-aligned row the
            // tops of both texts line up.
            Text(
                text = description,
                modifier =
                    Modifier
                        .wrapContentSize()
                        .padding(
                            start = 0.dp,
                            top = HalfPadding,
                            end = 0.dp,
                            bottom = HalfPadding,
                        ),
                color =
                    if (oldPrice != null) {
                        // Red appears only alongside an old price, marking the value as the
                        // reduced one.
                        colorResource(R.color.light_red)
                    } else {
                        colorResource(R.color.dark_gray)
                    },
                style = freshTypography.caption.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * This preview shows only the discounted case, with oldPrice set, so the strike-through and the
 * red value can be checked together.
 */
@Preview
@Composable
private fun RecipeDetailComponentPreview() {
    PelvibexTheme {
        RecipeCardDetailComponent(
            modifier = Modifier,
            iconRes = R.drawable.ic_downtime,
            title = "30 min",
            oldPrice = "197,00 Lei",
            description = "155,00 Lei",
        )
    }
}
