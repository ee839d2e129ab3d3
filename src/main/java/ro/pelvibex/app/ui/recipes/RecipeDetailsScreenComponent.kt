/*
 * Builds the recipe details screen in Compose. The top-level component collects the recipe and
 * ingredients view models' flows into Compose state, restores the saved list scroll position and
 * owns a modal bottom sheet. It passes all of that to a toolbar and a content lambda inside a
 * themed Scaffold. The sheet's visibility is streamed to a collector built around the ingredients
 * view model, and any press on the scaffold hides an open sheet. RecipeDetailsContent is
 * stateless: it lays the recipe out as a LazyColumn in a fixed order from data and callbacks
 * passed in. An extension checks whether loaded ingredients can all be bought, and a preview
 * renders the content with sample data.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore
import ro.pelvibex.app.data.models.local.recipes.CookingSteps
import ro.pelvibex.app.data.models.local.recipes.ExtraIngredient
import ro.pelvibex.app.data.models.local.recipes.ImageUrl
import ro.pelvibex.app.data.models.local.recipes.IngredientSimplifiedLabel
import ro.pelvibex.app.data.models.local.recipes.LabelData
import ro.pelvibex.app.data.models.local.recipes.MobileImage
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.data.models.local.recipes.RecipeImage
import ro.pelvibex.app.data.models.local.recipes.RecipeStep
import ro.pelvibex.app.data.models.local.recipes.SeoData
import ro.pelvibex.app.data.models.local.recipes.VideoDetails
import ro.pelvibex.app.ui.recipes.ingredients.IngredientsSheetState
import ro.pelvibex.app.ui.recipes.ingredients.RecipeIngredientsViewModel

/**
 * Screen entry point: it turns view-model flows into state, sets up the sheet and list state, and
 * hands them to the toolbar and content builders, so those builders never collect flows
 * themselves.
 */
@Composable
fun RecipeDetailsScreenComponent(
    viewModel: RecipeViewModel,
    ingredientsViewModel: RecipeIngredientsViewModel
) {
    // collectAsState() with no initial value only compiles for a StateFlow, so these two states
    // start from the flow's current value rather than an empty placeholder.
    val scrollPosition = viewModel.scrollPosition.collectAsState()
    val recipeUIState = viewModel.recipeFlow.collectAsState()
    // These flows need an explicit initial value. Until they emit, the carousels get null, which
    // RecipeDetailsContent treats like any unknown state and renders nothing for.
    val secondaryIngredients = viewModel.secondaryIngredients.collectAsState(initial = null)
    val extraIngredients = viewModel.extraIngredients.collectAsState(initial = null)
    val ingredients = ingredientsViewModel.state.collectAsState(initial = IngredientsSheetState.Init)

    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes the sheet jump between hidden and fully expanded, so isVisible
    // changes only on those two transitions.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val context = LocalContext.current
    // Read once per composition of this function and passed to the toolbar as the text to share.
    val deepLink = viewModel.recipeUrl.value
    // The same remembered list state is passed to the content below and used here for restoring
    // scroll, so both act on one list.
    val listState = rememberLazyListState()

    // Restore the saved scroll position of the recipe list
    LaunchedEffect(listState) {
        // Keyed on the remembered listState, so this runs when the screen enters composition, not
        // on every recomposition. The saved value is converted with toInt(). For example, a saved
        // position of 4 opens the list with the fifth item (the price row) at the top, because the
        // thumbnail, title, date and banner items come first and keyless items are counted by
        // index.
        listState.scrollToItem(scrollPosition.value.toInt())
    }

    LaunchedEffect(key1 = sheetState) {
        // snapshotFlow emits the current visibility and then each change. Every value, including
        // the initial false, reaches the SheetVisibilityCollector.
        snapshotFlow { sheetState.isVisible }
            .collect(SheetVisibilityCollector(ingredientsViewModel))
    }

    PelvibexTheme {
        Scaffold(
            modifier = Modifier
                .wrapContentSize()
                .pointerInput(Unit) {
                    // awaitEachGesture restarts after every gesture, so every new press is
                    // checked, not just the first.
                    awaitEachGesture {
                        // requireUnconsumed = false lets the press count even when a child, such
                        // as a button, already consumed it, so tapping anywhere closes the sheet.
                        awaitFirstDown(requireUnconsumed = false)
                        if (sheetState.isVisible) {
                            // hide() is a suspend call and the pointer handler must not wait for
                            // the animation, so it runs in the remembered scope.
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        }
                    }
                },
            topBar = {
                RecipeDetailsToolbarContent(
                    sheetState = sheetState,
                    coroutineScope = coroutineScope,
                    model = viewModel,
                    shareText = deepLink,
                    context = context,
                    shareState = recipeUIState
                )()
            },
            backgroundColor = PelvibexTheme.colors.background,
            content = { contentPadding ->
                RecipeDetailsContentLambda(
                    ingredientsViewModel = ingredientsViewModel,
                    recipeViewModel = viewModel,
                    listState = listState,
                    sheetState = sheetState,
                    recipeUiState = recipeUIState,
                    ingredientsSheetState = ingredients,
                    secondaryIngredientsState = secondaryIngredients,
                    extraIngredientsState = extraIngredients,
                    scope = coroutineScope
                ).renderContent(contentPadding)
            }
        )
    }
}

/**
 * Renders one recipe as a lazy list. Item order is fixed: image, title, date, promo banner, price,
 * times, ingredients, extra-ingredient carousel, cooking steps, secondary products, video and the
 * add-all button. Optional sections are skipped when their data is absent.
 */
@Composable
fun RecipeDetailsContent(
    listState: LazyListState,
    recipe: RecipeDetails,
    ingredientsState: IngredientsSheetState,
    contentPadding: PaddingValues,
    onReplace: (Int) -> Unit,
    onAddToCart: (Product) -> Unit,
    onAddAllToCart: (String, String, Int) -> Unit,
    secondaryIngredients: ExtraIngredientsState? = null,
    extraIngredients: ExtraIngredientsState? = null,
    viewAddToCartInput: (Product, Boolean) -> Unit,
    viewQuantityVariantsInput: (Product, Boolean) -> Unit,
    viewProduct: (Product, String) -> Unit,
    onPromotionBannerClicked: (BannerUI) -> Unit,
    showMore: (collectionCode: ActionCarouselViewMore) -> Unit,
    sendProductsViewEvent: (products: List<Product>) -> Unit,
    onScrollChanged: (Int) -> Unit
) {
    val context = LocalContext.current
    // The first items have no keys and are tracked by position. Adding an item before them shifts
    // any saved scroll index.
    LazyColumn(
        state = listState,
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
            .background(color = colorResource(id = R.color.background)),
        content = {
            item { ThumbnailImageItem(details = recipe).render(this) }
            item { TitleItem(details = recipe).render(this) }
            item { PublishedDateItem(details = recipe).render(this) }
            item {
                // The render functions are called inside with(...) so that they resolve as members
                // of the item object built here.
                with(RecipeDetailsBannerItem(
                    details = recipe,
                    context = context,
                    onBannerAction = onPromotionBannerClicked
                )) { RenderPromoBanner() }
            }
            item { with(RecipeDetailsPriceItem(details = recipe)) { RenderPriceRow() } }
            item { with(RecipeDetailsTimesItem(details = recipe)) { RenderTimesRow() } }
            item {
                // The same ingredientsState drives both this list and the final add-all item, so
                // they always show the same load result.
                with(RecipeDetailsIngredientsItem(
                    details = recipe,
                    state = ingredientsState,
                    onIngredientClick = onReplace,
                    onIngredientsChanged = onAddToCart,
                    onIngredientAction = viewProduct,
                    onAnalytics = onAddAllToCart
                )) { RenderIngredients() }
            }

            when (extraIngredients) {
                is ExtraIngredientsState.Ingredients -> {
                    // The key includes the product hash, so a changed product set becomes a new
                    // list item. The prefix keeps it from clashing with the secondary carousel's
                    // keys in the same list.
                    item(key = "extra_ingredients_${extraIngredients.data.productsHashCode}") {
                        ProductCarouselItem(
                            state = extraIngredients,
                            onViewMoreClick = showMore,
                            onCarouselTabSelected = onScrollChanged,
                            onProductAddClick = viewProduct,
                            onProductClick = onAddToCart,
                            onProductFavoriteChanged = viewQuantityVariantsInput,
                            onProductCartChanged = viewAddToCartInput,
                            onPromotionBannerClick = onPromotionBannerClicked
                        ).let { with(it) { productCarouselItemContent() } }
                    }
                }

                is ExtraIngredientsState.Loading -> {
                    // Uses a key distinct from the data key, so going from Loading to Ingredients
                    // replaces the placeholder instead of reusing it.
                    item(key = "extra_ingredients_loading") {
                        ProductCarouselItemLoader()
                    }
                }

                else -> {}
            }

            recipe.cookingSteps?.let {
                // The key is the cooking steps' hashCode, an Int. It cannot equal the String keys
                // used by the carousels.
                item(key = it.hashCode()) {
                    with(CookingStepsItem(it)) { cookingStepsItemContent() }
                }
            }

            when (secondaryIngredients) {
                is ExtraIngredientsState.Ingredients -> {
                    // Same keying scheme as the extra carousel, with its own prefix, so both
                    // carousels can be shown together with unique keys.
                    item(key = "secondary_ingredients_${secondaryIngredients.data.productsHashCode}") {
                        RecipeDetailsProductsItem(
                            state = secondaryIngredients,
                            onViewMore = showMore,
                            onProductSelected = onAddToCart,
                            onProductFlagChanged = viewQuantityVariantsInput,
                            onProductStateChanged = viewAddToCartInput,
                            onBannerClicked = onPromotionBannerClicked,
                            onListChanged = sendProductsViewEvent,
                            details = recipe,
                            onCookingSteps = onScrollChanged,
                            onProductClick = viewProduct
                        ).renderItem(this)
                    }
                }

                is ExtraIngredientsState.Loading -> {
                    // Placeholder shown while secondary products load. Null or other states add no
                    // item at all.
                    item(key = "secondary_ingredients_loading") {
                        ProductCarouselItemLoader()
                    }
                }

                else -> {}
            }

            recipe.video?.let { videoDetails ->
                videoDetails.id?.let {
                    // A video item appears only when the recipe has video details and those
                    // details carry a non-null id, which is passed to the item separately.
                    item { VideoItemContent(videoDetails, it).render(this) }
                }
            }

            item {
                // Always the last item, whatever the optional sections above it contain.
                AddAllIngredientsItem(
                    details = recipe,
                    state = ingredientsState,
                    onClick = onAddAllToCart
                ).render(this)
            }
        }
    )
}

/**
 * Returns true only in the DataAvailable state, where the smart cast gives access to ingredients.
 * Every ingredient must not be flagged low quantity and its product must be available. all()
 * returns true on an empty list, so DataAvailable with no ingredients also passes. Every other
 * state returns false.
 */
fun IngredientsSheetState.isDataAvailableAndIngredientsValid(): Boolean {
    return this is IngredientsSheetState.DataAvailable && ingredients.all { ingredient ->
        !ingredient.hasLowQuantity && ingredient.product.isAvailable
    }
}

/**
 * Preview of the content only, without the Scaffold or view models, so no flows or sheet are
 * needed.
 */
@Preview
@Composable
private fun RecipeDetailsScreenComponentPreview() {
    // Empty ingredient groups used only to fill the required secondary and extra fields.
    val excluded2 = ExtraIngredient(
        id = 1,
        title = "",
        slug = ""
    )
    val excluded3 = ExtraIngredient(
        id = 2,
        title = "",
        slug = ""
    )
    val ingredient = LabelData(
        id = 1,
        textColor = "#ffffff",
        backgroundColor = "#00a32c",
        text = "Fresh",
        slug = "fresh"
    )
    val seoData = SeoData(
        id = 3,
        title = "",
        description = ""
    )
    val simplifiedLabel = IngredientSimplifiedLabel(ingredient =                                 "3 oua"
    )
    val simplifiedLabel1 = IngredientSimplifiedLabel(ingredient =                                 "500g faina 000"
    )
    val simplifiedLabel2 = IngredientSimplifiedLabel(ingredient =                                 "100 ml lapte"
    )

    val recipeImage = RecipeImage(
        url = "https://cdn.shop.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png"
    )
    val videoDetails = VideoDetails(
        id = "",
        title = "",
        description =                                "",
        url = ""
    )
    // The bare null is a positional argument after named ones. Kotlin accepts it only because
    // every earlier named argument sits in its own declared position, so it fills the parameter
    // that follows label.
    val recipeDetails = RecipeDetails(
        id = 1,
        title = "Pizza",
        description = "cea mai buna pizza pe cuptor de lemne",
        cookingTime = 7,
        preparationTime = 10,
        calories = 100,
        slug = "paste-cu-ciuperci-exotice-by-chef-demo",
        pricePerPortion = "30",
        originalPricePerPortion = "20",
        ingredients = listOf(),
        ingredientsSecondary = excluded3,
        ingredientsExtra = excluded2,

        bannerImage = MobileImage(
            mobile = ImageUrl(                                            url =                                                 ""

            )
        ),
        thumbnailImage = recipeImage,
        currency = "Lei",
        totalTime = 30,
        servings = 5,
        createdAt = "",
        updatedAt = "",
        publishedAt = "2023-06-29T08:56:42.260Z",
        video = videoDetails,
        ingredientsText =                                    listOf(
                simplifiedLabel,
                simplifiedLabel1,
                simplifiedLabel2,
        ),

        cookingSteps = CookingSteps(
            title = "Mod de preparare",
            tips = "",
            steps =                                            listOf(
                RecipeStep(
                    step =                                                         "Pregătit să faci doi cozonaci? Să începem! Scoatem ingredientele din frigider și le aducem la temperatura camerei."
                ),
                RecipeStep(
                    step =                                                         "Facem o maia din drojdie, o lingură de făină și 100 ml de lapte călduț, pe care o lăsăm să crească până își dublează volumul."
                ),
                RecipeStep(
                    step =                                                         "Separăm albușurile și gălbenușurile celor 4 ouă și punem albușurile deoparte (le vom folosi la umplutură)."
                ),

                )
        ),
        seoData = seoData,
        tags = listOf(),
        label = ingredient,
        null,
        analyticsListId = "",
        analyticsListName = ""
    )

    // Passing null for both carousel states and Init for ingredients shows the static sections
    // only: no carousel, no loader, and ingredients in their initial state.
    PelvibexTheme {
        RecipeDetailsContent(
            listState = rememberLazyListState(),
            recipe = recipeDetails,
            ingredientsState = IngredientsSheetState.Init,
            contentPadding = PaddingValues(FullPadding),
            onReplace = {},
            onAddToCart = {},
            onAddAllToCart = { _, _, _ -> },
            secondaryIngredients = null,
            extraIngredients = null,
            viewAddToCartInput = { arg1, arg2 -> },
            viewQuantityVariantsInput = { arg1, arg2 -> },
            viewProduct = { arg1, arg2 -> },
            onPromotionBannerClicked = {},
            showMore = {},
            sendProductsViewEvent = {},
            onScrollChanged = {}
        )
    }
}
