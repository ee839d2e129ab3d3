/*
 * Renders the recipes landing page in Compose. The public screen collects a StateFlow of UI state
 * and shows an error screen, a loading indicator or the content list. The content is a LazyColumn
 * with an optional hero banner, a search field and one slot component per recipe slot, and every
 * callback is passed down unchanged. The list's scroll position outlives its composition because
 * rememberForeverLazyListState writes the first visible index and offset into the file-level
 * scrollPositions map on dispose, then reads them back when a new state is created. A preview
 * renders the content from hand-built sample data.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.StateFlow

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SearchView
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.DefaultIconSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.recipes.HeroData
import ro.pelvibex.app.data.models.local.recipes.Ingredients
import ro.pelvibex.app.data.models.local.recipes.LabelData
import ro.pelvibex.app.data.models.local.recipes.LinkData
import ro.pelvibex.app.data.models.local.recipes.MetaData
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.local.recipes.RecipeImage
import ro.pelvibex.app.data.models.local.recipes.RecipesData
import ro.pelvibex.app.data.models.local.recipes.RecipesSlot
import ro.pelvibex.app.data.models.local.recipes.TagData
import ro.pelvibex.app.ui.common.global.ErrorScreen

// Scroll positions kept in memory per key, restored by rememberForeverLazyListState
private val scrollPositions = mutableMapOf<String, KeyParams>()

/**
 * Recomposes each time the flow emits a new state; for states other than Error, Init and Success
 * the else branch draws nothing inside the scaffold.
 */
@Composable
fun RecipesLandingScreenComponent(
    recipesLandingUIState: StateFlow<RecipesLandingUIState>,
    onMoreSelected: (title: String, slug: String) -> Unit,
    onRecipeSelected: (recipeSlug: Recipe) -> Unit,
    sendAnalytics: (title: String, category: String, action: String) -> Unit,
    onAddToCart: (recipe: Recipe) -> Unit,
    onSearchClickedAction: () -> Unit,
    onPromotionClicked: (banner: BannerUI) -> Unit,
) {
    // The delegated property shadows the parameter of the same name, and Kotlin does not
    // smart-cast delegated properties, which is why the Success branch casts explicitly twice.
    val recipesLandingUIState by recipesLandingUIState.collectAsState()
    PelvibexTheme {
        // Only the Success branch uses the scaffold's paddingValues; the error screen and loading
        // indicator are laid out without them.
        Scaffold(
            modifier = Modifier.wrapContentSize(),
            topBar = {},
            backgroundColor = PelvibexTheme.colors.background,
        ) { paddingValues ->

            when (recipesLandingUIState) {
                is RecipesLandingUIState.Error -> ErrorScreen(
                    modifier = Modifier.fillMaxSize(),
                    title = R.string.label_error_fragment,
                    description = R.string.label_error_not_found_description,
                    imageResId = R.drawable.ic_error_image
                )
                is RecipesLandingUIState.Init -> CircularLoadingIndicator()
                is RecipesLandingUIState.Success ->
                    RecipesLandingContent(
                        paddingValues,
                        (recipesLandingUIState as RecipesLandingUIState.Success).recipesSlotsBanner,
                        (recipesLandingUIState as RecipesLandingUIState.Success).recipesSlots,
                        onMoreSelected,
                        onRecipeSelected,
                        sendAnalytics,
                        onAddToCart,
                        onSearchClickedAction,
                        onPromotionClicked
                    )
                else -> {}
            }
        }
    }
}

/**
 * Passes a null banner, so only the search item and the slot carousels appear.
 */
@Preview
@Composable
fun RecipesLandingScreenComponentPreview() {
    val recipes = arrayListOf<Recipe>()
    // The unnamed third argument fills the third declared parameter of LabelData by position.
    val label = LabelData(
        id = 1,
        textColor = "#ffffff",
        "#00a32c",
        text = "Fresh",
        slug = "fresh"
    )

    val ingredients: List<Ingredients> = emptyList()
    val image = RecipeImage(
        url = "https://cdn.store.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png"
    )
    // The trailing null, false and two empty strings fill the remaining Recipe parameters in
    // declaration order.
    val recipe = (Recipe(
        id = 1,
        title = "Pizza",
        cookingTime = 7,
        preparationTime = 10,
        slug = "paste-cu-ciuperci-exotice-by-chef-test",
        pricePerPortion = "30",
        originalPricePerPortion = "20",
        ingredients = ingredients,
        thumbnailImage = image,
        label = label,
        currency = "Lei",
        totalTime = 30,
        servings = 5,
        null,
        false,
        "",
        ""
    ))
    // The same Recipe instance is added four times, so each carousel shows four identical cards.
    recipes.add(recipe)
    recipes.add(recipe)
    recipes.add(recipe)
    recipes.add(recipe)

    val recipesSlots = arrayListOf<RecipesSlot>()
    val recipesSlot = RecipesSlot(
        type = "recipes_carousel",
        data = RecipesData(
            metadata = MetaData(
                type = "by-tag",
                tag = TagData(
                    id = 1,
                    slug = "by-chef-test"
                )
            ),
            title = "Pizza",
            recipes = recipes,
            link = LinkData(
                url = "",
                title = ""
            )
        )
    )
    // All three slots are one shared object, so they share the same recipes list and title.
    recipesSlots.add(recipesSlot)
    recipesSlots.add(recipesSlot)
    recipesSlots.add(recipesSlot)

    PelvibexTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {},
            backgroundColor = PelvibexTheme.colors.background,
        ) { paddingValues ->
            RecipesLandingContent(
                paddingValues = paddingValues,
                recipesSlotsBanner = null,
                recipesSlots = recipesSlots,
                { _, _ -> },
                { },
                { _, _, _ -> },
                { },
                { },
                { }
            )
        }
    }
}

/**
 * Builds the scrollable page body; the banner callback reuses onMoreSelected for tag clicks.
 */
@Composable
private fun RecipesLandingContent(
    paddingValues: PaddingValues,
    recipesSlotsBanner: HeroData?,
    recipesSlots: List<RecipesSlot>,
    onMoreSelected: (title: String, slug: String) -> Unit,
    onRecipeSelected: (recipeSlug: Recipe) -> Unit,
    sendAnalytics: (title: String, category: String, action: String) -> Unit,
    onAddToCart: (recipe: Recipe) -> Unit,
    onSearchClickedAction: () -> Unit,
    onPromotionClicked: (banner: BannerUI) -> Unit,
) {

    // A fixed key with the default params means every visit to this list reuses one stored
    // position.
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        state = rememberForeverLazyListState(key = "Overview")
    ) {
        // When the banner is null the search item becomes index 0, so a stored index counts items
        // from there.
        recipesSlotsBanner?.let {
            item {
                AllRecipesBannerComponent(
                    modifier = Modifier.wrapContentSize(),
                    bannerData = it,
                    onTagClicked = onMoreSelected
                )
            }
        }
        // The spacer and the search view form a single list item, so they scroll as one unit.
        item {

            Spacer(modifier = Modifier.height(Spacing.L))
            SearchView(
                modifier = Modifier
                    .padding(horizontal = Spacing.L, vertical = 0.dp)
                    .background(
                        colorResource(
                            id = R.color.grid_background
                        ),
                        RoundedCornerShape(Padding)
                    ),
                onClickAction = onSearchClickedAction
            )
        }
        // No item key is given, so each slot is identified only by its position in recipesSlots.
        items(recipesSlots.size) { index ->
            val recipesSlot = recipesSlots[index]
            // Background comes before padding, so the background colour also fills the top padding
            // area.
            val modifier = Modifier
                .background(colorResource(id = R.color.background))
                .padding(top = DefaultIconSize)
            RecipesSlotComponent(
                modifier = modifier,
                slotTitle = recipesSlot.data.title,
                link = recipesSlot.data.link,
                meta = recipesSlot.data.metadata,
                recipesList = recipesSlot.data.recipes,
                onMoreSelected = onMoreSelected,
                onItemSelected = onRecipeSelected,
                sendAnalytics = sendAnalytics,
                onAddToCart = onAddToCart,
                onPromotionClicked = onPromotionClicked
            )

        }

    }

}

/**
 * Helper function to create a LazyListState object that retains its position when navigating
 * @param key as a String. Used as the key under which the position is kept in memory
 * @param params a saved position is only restored if it was stored with the same params,
 * so a change of these params invalidates the state
 */
@Composable
fun rememberForeverLazyListState(
    key: String, params: String? = "",
    firstIndex: Int = 0,
    firstOffset: Int = 0
): LazyListState {
    // The initializer runs only when no saved instance state exists; after a configuration change
    // or state restore the Saver's values are used and the map is not read.
    val scrollState = rememberSaveable(saver = LazyListState.Saver) {
        val saved = scrollPositions[key]
        // Both values come from the map only when the stored params equal the current ones. For
        // example, saved KeyParams(params = "", index = 5, scrollOffset = 40) with params "" gives
        // LazyListState(5, 40), while params "x" falls back to firstIndex and firstOffset.
        val startIndex = if (saved != null && saved.params == params) saved.index else null
        val startOffset = if (saved != null && saved.params == params) saved.scrollOffset else null
        LazyListState(startIndex ?: firstIndex, startOffset ?: firstOffset)
    }
    // Keyed on Unit, the effect starts once when this composable enters composition, and its
    // dispose block runs when it leaves.
    DisposableEffect(Unit) {
        onDispose {
            // Replaces any earlier entry for this key with the position at the moment of disposal;
            // the map lives only in process memory.
            scrollPositions[key] = KeyParams(
                params = params,
                index = scrollState.firstVisibleItemIndex,
                scrollOffset = scrollState.firstVisibleItemScrollOffset
            )
        }
    }
    return scrollState
}
