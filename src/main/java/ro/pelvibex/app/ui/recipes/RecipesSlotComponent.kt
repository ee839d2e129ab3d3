/*
 * Renders a recipe slot: a header with the slot title and an optional pill-shaped link button,
 * then a recipe carousel below it. RecipesSlotComponent only lays out its content and passes
 * events on. Item taps, add-to-cart, promotion clicks and analytics go straight to
 * RecipesCarouselComponent. The link button calls onMoreSelected with the link url and the slot
 * title as its source. A preview function fills the slot with sample data for the IDE.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.NoSize
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.recipes.LabelData
import ro.pelvibex.app.data.models.local.recipes.LinkData
import ro.pelvibex.app.data.models.local.recipes.MetaData
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.local.recipes.RecipeImage

/**
 * Stateless composable: the caller handles navigation, cart changes and analytics through the
 * callbacks, so the component holds no state of its own.
 */
@Composable
fun RecipesSlotComponent(
        modifier: Modifier,
        slotTitle: String,
        link: LinkData?,
        meta: MetaData?,
        recipesList: List<Recipe>,
        onMoreSelected: ((url: String, source: String) -> Unit),
        onAddToCart: (Recipe) -> Unit,
        sendAnalytics: (category: String, action: String, label: String) -> Unit,
        onItemSelected: (Recipe) -> Unit,
        onPromotionClicked: (BannerUI) -> Unit,
) {

    // Reports the carousel view once when the slot enters composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the event is not sent again when slotTitle changes on recomposition;
        // the lambda keeps the title from the first launch. If the slot leaves composition and
        // comes back, the effect restarts and sends the event again.
        sendAnalytics("recipe_events", "view_recipe_carousel", slotTitle)
    }

    // Only start padding is applied here, so the carousel can run to the right edge; the header
    // row adds its own end padding.
    Column(
            modifier = modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(start = FullPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // Title and link share this row. The unweighted link row is measured first, and the
        // weighted children split the width that remains.
        Row(
                modifier = Modifier
                        .wrapContentSize()
                        .fillMaxWidth()
                        .padding(end = Padding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
        ) {
            // Weight 2f against the spacer's 0.1f gives the title about 95% of the leftover width.
            // For example, with 210dp left over, the title gets 200dp and the spacer 10dp. Longer
            // titles are cut to one ellipsized line. Without a link, the title is the only
            // weighted child and takes the whole width.
            Text(
                    text = slotTitle,
                    modifier = Modifier
                            .fillMaxWidth()
                            .weight(2f)
                            .padding(
                                    start = NoSize,
                                    top = HalfPadding,
                                    end = HalfPadding,
                                    bottom = Padding
                            ),
                    color = colorResource(R.color.dark_gray),
                    style = freshTypography.h5.copy(
                            fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
            )
            // A null link removes both the spacer and the button, so there is no empty gap beside
            // the title.
            if (link != null) {
                Spacer(Modifier.weight(0.1f))
                // The whole pill is clickable, text and arrow alike, and it reports the link url
                // together with slotTitle as the source.
                Row(
                        modifier = Modifier
                                .wrapContentSize()
                                .background(
                                        colorResource(R.color.light_gray),
                                        RoundedCornerShape(Padding)
                                )
                                .clickable { onMoreSelected(link.url, slotTitle) },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // This text has no end padding because the arrow image beside it supplies the
                    // inner spacing and the right edge of the pill.
                    Text(
                            text = link.title,
                            modifier = Modifier
                                    .wrapContentSize()
                                    .padding(
                                            start = Padding,
                                            top = HalfPadding,
                                            bottom = HalfPadding
                                    ),
                            color = colorResource(R.color.subtle_dark_gray),
                            style = freshTypography.body2.copy(
                                    fontWeight = FontWeight.Bold
                            ),
                            maxLines = 1
                    )
                    Image(
                            modifier = Modifier
                                    .wrapContentSize()
                                    .padding(
                                            top = HalfPadding,
                                            end = HalfPadding,
                                            bottom = HalfPadding
                                    ),
                            painter = painterResource(R.drawable.ic_go_forward),
                            contentDescription = "go forward",
                            alignment = Alignment.CenterEnd
                    )
                }

            }
        }
        // Arguments are passed by position, so their order must match the parameter order of
        // RecipesCarouselComponent.
        RecipesCarouselComponent(
                Modifier.wrapContentSize(),
                recipesList,
                onItemSelected,
                onAddToCart,
                onPromotionClicked,
                sendAnalytics
        )
    }
}

/**
 * Preview only: it renders the slot with sample data and no-op callbacks.
 */
@Preview
@Composable
fun RecipesSlotComponentPreview() {
    val recipes = ArrayList<Recipe>()
    val label = LabelData(1, "#ffffff", "#00a32c", "Fresh", "fresh")
    val recipeImage = RecipeImage("https://cdn.shop.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png")
    // The sample Recipe is built by position, so every value must follow the constructor's
    // parameter order.
    val recipe =
            Recipe(
                    1,
                    "Pizza",
                    7,
                    10,
                    "paste-cu-ciuperci-exotice-by-chef-demo",
                    "30 lei/portia",
                    "20 lei",
                    emptyList(),
                    recipeImage,
                    label,
                    "Lei",
                    30,
                    5,
                    null,
                    false,
                    "",
                    "")
    // The same instance is added four times, so the carousel shows four identical cards that share
    // one id.
    recipes.add(recipe)
    recipes.add(recipe)
    recipes.add(recipe)
    recipes.add(recipe)

    PelvibexTheme {
        // All callbacks are empty lambdas, so taps and analytics calls in the preview do nothing.
        RecipesSlotComponent(
                modifier = Modifier.wrapContentSize(),
                slotTitle = "Pizza",
                link = LinkData("Mai multe", "/recipes/by-tag/by-chef-demo"),
                meta = MetaData("", null),
                recipesList = recipes,
                onMoreSelected = { _, _ -> },
                onAddToCart = { },
                sendAnalytics = { _, _, _ -> },
                onItemSelected = { },
                onPromotionClicked = { }
        )

    }

}
