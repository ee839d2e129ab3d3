/*
 * Shows recipes as a horizontally scrolling row of fixed-size cards and passes each card's
 * selection, cart and promotion callbacks straight through to RecipeComponent. It reports one
 * analytics event each time a card is composed. It scrolls the row whenever the selected recipe
 * changes. The preview builds four identical sample recipes and renders the row inside the app
 * theme.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.max
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.data.models.local.recipes.LabelData
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.local.recipes.RecipeImage

@Composable
fun RecipesCarouselComponent(
    modifier: Modifier,
    list: List<Recipe>,
    onItemSelected: (recipe: Recipe) -> Unit,
    onAddToCart: (recipe: Recipe) -> Unit,
    onPromotionClicked: (BannerUI) -> Unit,
    sendAnalytics: (type: String, action: String, name: String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val state = rememberLazyListState()
    // This is the first recipe flagged isSelected, or null when none is. It serves as the
    // LaunchedEffect key, so scrolling restarts only when this value changes.
    val selected = list.find { it.isSelected }

    LazyRow(
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {

        // The item lambda reads list[index], which is the same element as recipe. Card width and
        // height come from dimension resources, and the image takes 0.45 of the card.
        itemsIndexed(
            items = list
        ) { index, recipe ->
            RecipeComponent(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 0.dp, top = Padding, end = FullPadding, bottom = 0.dp)
                    .size(
                        width = dimensionResource(R.dimen.recipe_carousel_width),
                        height = dimensionResource(R.dimen.recipe_carousel_height)
                    ),
                recipe = list[index],
                imageWeight = 0.45f,
                onSelected = onItemSelected,
                onAddToCart = onAddToCart,
                onPromotionClicked = onPromotionClicked
            )
            // This runs during item composition, so it fires again whenever a card is recomposed
            // or scrolled back into view, not just once per recipe.
            sendAnalytics.invoke("recipe_events", "view_recipe_card", recipe.id.toString())
        }
    }

    // With a null key the effect still runs on first composition and scrolls to index 0.
    LaunchedEffect(selected) {
        scope.launch {
            // scroll to one position before the selected item so the previous item stays visible
            val selectedRecipe = list.find { it.isSelected }
            // indexOf matches by equality, so the first equal recipe wins. With the selection at 3
            // the target is 2. With the selection at 0, or no selection (indexOf gives -1, minus 1
            // gives -2), max clamps the target to 0.
            val index = max(0, list.indexOf(selectedRecipe) - 1)
            state.animateScrollToItem(index = index)
        }
    }
}

@Preview
@Composable
private fun RecipesComponentPreview() {
    val recipes = mutableListOf<Recipe>()
    val data = LabelData(id = 1, textColor = "#ffffff", backgroundColor = "#00a32c", text = "Fresh", slug = "fresh")
    val image = RecipeImage(url = "https://cdn.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png")
    val recipe = Recipe(
        id = 1,
        title = "Pizza",
        cookingTime = 7,
        preparationTime = 10,
        slug = "paste-cu-ciuperci-exotice-by-jane-doe",
        pricePerPortion = "30",
        originalPricePerPortion = "20",
        ingredients = listOf(),
        thumbnailImage = image,
        label = data,
        currency = "Lei",
        totalTime = 30,
        servings = 5,
        banner = null,
        analyticsListName = "",
        analyticsListId = ""
    )

    // All four entries are one object with id 1 and no selection. The preview therefore shows four
    // matching cards and scrolls to index 0.
    recipes.add(recipe)
    recipes.add(recipe)
    recipes.add(recipe)
    recipes.add(recipe)

    PelvibexTheme {
        RecipesCarouselComponent(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            list = recipes,
            onItemSelected = {},
            onAddToCart = {},
            onPromotionClicked = {},
            sendAnalytics = { _, _, _ -> }
        )
    }
}
