/*
 * Draws a recipes hero banner in which an image from the banner data's mobile URL sits behind a
 * column holding a title, a description and tappable tag chips. The image has no height of its
 * own: the column measures itself after layout and writes its height into remembered state, and
 * the image reads that state, so each new measurement recomposes the image to cover the column.
 * Every chip, including a final all-recipes chip, reports a route string and its visible label
 * through onTagClicked.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.DefaultIconSize
import ro.pelvibex.app.core_ui.style.Dim_20_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.recipes.HeroData
import androidx.compose.foundation.layout.ExperimentalLayoutApi

/**
 * The opt-in is required because FlowRow, which wraps the chips onto several lines, is an
 * experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AllRecipesBannerComponent(
    modifier: Modifier,
    bannerData: HeroData,
    onTagClicked: (String, String) -> Unit,
) {
    // Density is read here because the onGloballyPositioned callback below is not composable and
    // cannot read LocalDensity itself.
    val density = LocalDensity.current
    // Height of the text column, used to size the background image behind it
    var bannerHeight by remember { mutableStateOf(0.dp) }
    // Children are stacked from the top-start corner, so the column is drawn over the image rather
    // than below it.
    BoxWithConstraints(
        modifier = modifier
            .wrapContentSize()
    ) {
        // The first frame shows the image at 0.dp height, because bannerHeight only gets a real
        // value once the column has been laid out.
        AsyncImage(
            model = bannerData.image.mobile.url,
            contentDescription = "banner",
            modifier = Modifier
                .height(height = bannerHeight)
                .fillMaxWidth(),
            placeholder = painterResource(R.drawable.ic_placeholder),
            error = painterResource(R.drawable.ic_placeholder),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .wrapContentSize()
                .onGloballyPositioned { coordinates ->
                    bannerHeight = with(density) {
                        // Size is in whole pixels, and toDp divides by the density; for example,
                        // 600 px at density 2.0 becomes 300.dp.
                        coordinates.size.height.toDp()
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and description get a white backing at 80% alpha. The gradient uses two
            // identical colours, so it fills as one flat colour. The top padding comes before the
            // background, which leaves a transparent strip where the image shows through.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = DefaultIconSize)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                colorResource(R.color.always_white),
                                colorResource(R.color.always_white)
                            )
                        ),
                        alpha = 0.8f
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is centred within the inner column, and the extra top padding
                // separates it from the edge of the translucent backing.
                Text(
                    text = bannerData.title,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = Dim_20_DP),
                    color = colorResource(R.color.always_dark_gray),
                    style = freshTypography.h4
                )

                // Bottom padding of DefaultIconSize keeps the translucent backing extending below
                // the description text.
                Text(
                    text = bannerData.description,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = FullPadding,
                            top = FullPadding,
                            end = FullPadding,
                            bottom = DefaultIconSize
                        ),
                    color = colorResource(R.color.always_subtle_dark_gray),
                    style = freshTypography.body2.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            // Chips that do not fit on one line wrap to the next, and each line is centred.
            FlowRow(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        start = FullPadding,
                        top = DefaultIconSize,
                        end = FullPadding,
                        bottom = DefaultIconSize
                    ),
                horizontalArrangement = Arrangement.Center
            ) {
                // In each chip, the first padding acts as an outer gap and sits outside the click
                // area, while the background and inner padding after clickable form the tappable
                // pill.
                bannerData.tags.forEach { tag ->
                    Text(
                        text = tag.label,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = HalfPadding, end = HalfPadding, bottom = HalfPadding)
                            .clickable {
                                // The route is built from the tag slug; a slug of "supe" gives
                                // "retete/t/supe", passed together with the tag's label.
                                onTagClicked("retete/t/${tag.slug}", tag.label)
                            }
                            .background(colorResource(R.color.always_white), shape = RoundedCornerShape(Padding))
                            .padding(Padding),
                        color = colorResource(R.color.always_subtle_dark_gray),
                        style = freshTypography.body2.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // The label is resolved here because stringResource is composable and cannot be
                // called inside the click lambda, which reuses this value.
                val allRecipesLabel = stringResource(R.string.all_recipes)
                // The all-recipes chip is always appended after the tags, so it appears even when
                // the tag list is empty, and it uses the theme's primary colour instead of white.
                Text(
                    text = allRecipesLabel,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = HalfPadding, end = HalfPadding, bottom = HalfPadding)
                        .clickable {
                            // The route here is fixed and does not depend on any tag.
                            onTagClicked("retete/l/all", allRecipesLabel)
                        }
                        .background(PelvibexTheme.colors.primary, shape = RoundedCornerShape(Padding))
                        .padding(Padding),
                    color = colorResource(R.color.always_white),
                    style = freshTypography.body2.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
