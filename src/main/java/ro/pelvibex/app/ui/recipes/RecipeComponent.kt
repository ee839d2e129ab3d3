/*
 * Draws one recipe card as a clickable, rounded, bordered column. The top part shows the recipe
 * image with an optional label and promo banner laid over it. The bottom part shows portions,
 * total time, title, prices and an add-to-cart button. imageWeight sets how much height goes to
 * the image; the details get 1 - imageWeight. Taps reach three callbacks: the card passes the
 * recipe to onSelected, the button to onAddToCart, and the banner passes its UI model to
 * onPromotionClicked.
 */
package ro.pelvibex.app.ui.recipes

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.product.PromoBannerComponent
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.Dim_1_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.Dim_10_DP
import ro.pelvibex.app.core_ui.style.NoSize
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Compose requires both column weights to be positive, so imageWeight must lie strictly between 0
 * and 1. For example, 0.4 gives the image 40% of the card height and the details 60%; the default
 * 0.5 splits it evenly.
 */
@Composable
fun RecipeComponent(modifier: Modifier, recipe: Recipe?, imageWeight: Float = 0.5f, onSelected: (Recipe) -> Unit, onAddToCart: (Recipe) -> Unit, onPromotionClicked: (BannerUI) -> Unit) {
    // A null recipe emits nothing at all, so a caller can pass a recipe that is not loaded yet
    // without guarding the call.
    if (recipe == null) return

    // The click handler covers the whole card surface, while the add-to-cart button below sets its
    // own handler for its area. The border uses the same corner shape as the clip, so the outline
    // follows the rounded edge.
    Column(
        modifier = modifier
            .clickable {
                onSelected.invoke(recipe)
            }
            .clip(RoundedCornerShape(FullPadding))
            .background(colorResource(id = R.color.background))
            .border(Dim_1_DP, colorResource(id = R.color.light_gray), RoundedCornerShape(FullPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The box takes its share of height from the weight. Children in the box stack in draw
        // order, so the label and banner paint over the image.
        Box(modifier = Modifier
            .weight(imageWeight)
            .align(Alignment.CenterHorizontally)
        ) {
            // The model is null when the recipe has no thumbnail. Coil shows the recipe
            // placeholder while loading and the generic placeholder if loading fails; Crop fills
            // the box and trims any overflow.
            AsyncImage(
                model = recipe.thumbnailImage?.url,
                contentDescription = "icon",
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.ic_recipe_placeholder), error = painterResource(id = R.drawable.ic_placeholder),
                contentScale = ContentScale.Crop
            )

            // android.graphics.Color.parseColor throws IllegalArgumentException for colour strings
            // it cannot parse, so both label colours must be valid colour strings. The first
            // padding pushes the tag down from the top before the background is drawn, and the
            // second padding insets the text inside the coloured area. Only the end corners are
            // rounded, so the tag sits flush against the start edge.
            if (recipe.label != null) {
                Text(
                    recipe.label.text,
                    Modifier
                        .wrapContentSize()
                        .padding(start = NoSize, top = FullPadding)
                        .background(
                            Color(parseColor(recipe.label.backgroundColor)),
                            RoundedCornerShape(NoSize, HalfPadding, HalfPadding, NoSize)
                        )
                        .padding(start = BaseSize, top = HalfPadding, end = BaseSize, bottom = HalfPadding),
                    Color(parseColor(recipe.label.textColor)),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
                )
            }

            // The banner is aligned to the bottom-start of the image box. asUI() is called once to
            // draw the banner and again when it is tapped, so the callback receives a fresh
            // conversion of the same banner.
            if(recipe.banner != null){
                Row(modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomStart)
                    .padding(Spacing.M),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    PromoBannerComponent(
                        Modifier.wrapContentSize(),
                        recipe.banner.asUI(),
                        { onPromotionClicked.invoke(recipe.banner.asUI()) },
                        true,
                        false
                    )
                }
            }
        }

        // SpaceAround spreads the rows evenly through the weighted lower part of the card,
        // whatever height the caller gives the card.
        Column(
            modifier = Modifier.weight(1-imageWeight),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start,
        ) {

            // The portions and time figures share one vertically centred row, and the spacer
            // separates the two icon–text pairs.
            Row(modifier = Modifier
                .wrapContentSize()
                .padding(start = Padding, bottom = Dim_10_DP),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_recipe_portions),
                    contentDescription = "recipe detail icon",
                    modifier = Modifier.height(Spacing.L),
                    tint = PelvibexTheme.colors.primary
                )

                // servings is used twice: once as the count that picks the plural form and once as
                // the format argument. For example, 1 picks the "one" form on locales that have
                // it, and 4 picks "other" and fills in 4.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.portion_count,
                        count = recipe.servings,
                        recipe.servings
                    ),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = Spacing.S, vertical = HalfPadding),
                    color = colorResource(id = R.color.subtle_dark_gray),
                    textAlign = TextAlign.Start,
                    style = freshTypography.caption,
                )

                Spacer(modifier = Modifier.width(Spacing.S))

                Icon(
                    painter = painterResource(id = R.drawable.ic_recipe_total_time),
                    contentDescription = "recipe detail icon",
                    modifier = Modifier.height(Spacing.L),
                    tint = PelvibexTheme.colors.primary
                )

                // totalTime is turned into a string before formatting, so the resource receives it
                // as text rather than as a number.
                Text(
                    text = stringResource(
                        id = R.string.minutes,
                        recipe.totalTime.toString()
                    ),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = Spacing.S, vertical = HalfPadding),
                    color = colorResource(id = R.color.subtle_dark_gray),
                    textAlign = TextAlign.Start,
                    style = freshTypography.caption,
                )
            }

            // The title is limited to two lines and ends with an ellipsis, so long names do not
            // push the price and button rows out of the details area.
            Text(
                recipe.title,
                Modifier.wrapContentSize().padding(start = Padding, top = Spacing.S, end = HalfPadding),
                colorResource(id = R.color.dark_gray),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = freshTypography.body2
            )

            Row(modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The old price is drawn with a strike-through, aligned to the bottom of the row
                // so it lines up with the larger current price. If it is null, only the current
                // price is shown.
                if (recipe.originalPricePerPortion != null) {
                    Text(
                        text = "${recipe.originalPricePerPortion} ${recipe.currency}",
                        Modifier
                            .wrapContentSize()
                            .padding(start = Padding, top = HalfPadding)
                            .align(Alignment.Bottom),
                        colorResource(id = R.color.semi_gray),
                        style = freshTypography.caption.copy(textDecoration = TextDecoration.LineThrough)
                    )
                }

                // The current price turns light red only when an original price is also present.
                // For example, original 30 and current 25 gives "30" struck through and a red 25;
                // with no original, 25 is dark gray.
                if (recipe.pricePerPortion != null) {
                    Text(
                        text =  stringResource(id = R.string.per_portion, recipe.pricePerPortion, recipe.currency),
                        Modifier
                            .wrapContentSize()
                            .padding(start = Padding, top = HalfPadding, end = Padding),
                        if (recipe.originalPricePerPortion != null) colorResource(id = R.color.light_red) else colorResource(id = R.color.dark_gray),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
                    )
                }

            }

            // The order of modifiers matters here. The first padding is an outer margin outside
            // the secondary background, the click handler sits on the coloured area, and the last
            // padding insets the text inside it. So a tap in the margin reaches the card's
            // onSelected instead of onAddToCart.
            Text(stringResource(R.string.label_product_page_add_in_cart),
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = Padding, top=Padding, end = Padding, bottom = Padding)
                    .background(PelvibexTheme.colors.secondary, RoundedCornerShape(Padding))
                    .clickable {
                        onAddToCart.invoke(recipe)
                    }
                    .padding(Padding), PelvibexTheme.colors.primary,
                textAlign = TextAlign.Center, style = freshTypography.caption.copy(fontWeight = FontWeight.Bold)
            )

        }
    }
}

/**
 * Preview for [RecipeComponent]
 */
@Preview
@Composable
fun RecipeComponentPreview(
) {
    // The preview wraps empty content in the theme, so it renders no card.
    PelvibexTheme {
    }
}
