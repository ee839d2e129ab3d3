/*
 * Renders a two-column grid of paged recipes for one slot, with a title toolbar, an optional
 * banner image, a sort selector and overlays for error and loading. The stateful entry point
 * collects a StateFlow of slot content, turns its recipe flow into lazy paging items, and passes
 * those items to a stateless overload that draws the grid. Paging load states go through
 * handleUIState, which reduces them to loading, error and success flags. Those flags decide which
 * overlay is drawn above the grid. User actions such as back, search, select, add to cart,
 * promotion tap and sort tap are passed up as callbacks and never handled here.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.emptyState.EmptyListComponent
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.SnackbarHeight
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.LabelData
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.local.recipes.RecipeImage
import ro.pelvibex.app.ui.common.global.ErrorScreen

/**
 * Stateful screen entry that rebuilds title, banner and sort from each StateFlow emission and
 * keeps the overlay flags in step with paging through a LaunchedEffect. The actual layout is
 * delegated to the overload below, so that overload can be driven directly with fixed data, as the
 * preview does.
 */
@Composable
fun RecipesSlotScreenComponent(
    slotContent: StateFlow<RecipesSlotContent>,
    onSelected: (Recipe) -> Unit,
    onBackAction: () -> Unit,
    onSearchAction: () -> Unit,
    onAddToCart: (Recipe) -> Unit,
    onPromotionClicked: (BannerUI) -> Unit,
    onSortClicked: (List<Sort>) -> Unit,
) {
    // The grid state is remembered here, above the content slot, so the scroll position outlives
    // recompositions of the inner grid.
    val state = rememberLazyGridState()
    // Each new RecipesSlotContent emission recomposes this function and re-reads title, image,
    // sort and the recipe flow from the latest value.
    val slotContentState = slotContent.collectAsState()
    val title = slotContentState.value.title
    val image = slotContentState.value.image
    val recipesSlotPaging = slotContentState.value.recipes.collectAsLazyPagingItems()
    // Without a remote mediator the source load states drive the screen state
    val loadStates = recipesSlotPaging.loadState.mediator ?: recipesSlotPaging.loadState.source
    // This starts from a default-constructed state and keeps it until the effect below has run at
    // least once.
    val screenState = remember { mutableStateOf(RecipesSlotScreenState()) }

    // The effect is keyed on the load states object, so it restarts and recomputes the flags
    // whenever any of refresh, prepend or append changes.
    LaunchedEffect(loadStates) {
        screenState.value = handleUIState(loadStates)
    }

    PelvibexTheme {
        Scaffold(
            modifier = Modifier.wrapContentSize(),
            backgroundColor = PelvibexTheme.colors.background,
            topBar = {
                Toolbar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    center = {
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    start = SnackbarHeight,
                                    top = Dim_12_DP,
                                    end = SnackbarHeight,
                                    bottom = FullPadding,
                                ),
                            color = PelvibexTheme.colors.darkGray,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = freshTypography.h5,
                        )
                    },
                    start = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = "back icon",
                            modifier = Modifier.clickable(
                                onClick = { onBackAction() }
                            ),
                            tint = PelvibexTheme.colors.primary
                        )
                    },
                    end = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search_green),
                            contentDescription = "back icon",
                            modifier = Modifier
                                .padding(end = Spacing.L)
                                .clickable(
                                    onClick = { onSearchAction() }
                                ),
                            tint = PelvibexTheme.colors.primary
                        )
                    },
                )
            },
            content = { contentPadding ->
                RecipesSlotScreenComponent(
                    state = state,
                    contentPadding = contentPadding,
                    image = image,
                    recipesList = recipesSlotPaging,
                    sortList = slotContentState.value.sort,
                    onSelected = onSelected,
                    onAddToCart = onAddToCart,
                    onPromotionClicked = onPromotionClicked,
                    onSortClicked = onSortClicked,
                )
                if (screenState.value.isError) {
                    // Error is checked before loading, so if append is Loading while refresh is
                    // Error, handleUIState sets both flags and only the error screen is shown.
                    ErrorScreen(
                        modifier = Modifier.fillMaxSize(),
                        title = R.string.label_error_fragment,
                        description = R.string.label_error_not_found_description,
                        imageResId = R.drawable.ic_error_image
                    )
                } else if (screenState.value.isLoading) {
                    // This is reached only when no error flag is set, so the spinner never appears
                    // together with the error screen.
                    CircularLoadingIndicator()
                } else if (screenState.value.completedWithSuccess) {

                }
            }
        )
    }
}

/**
 * Stateless layout that draws whatever paging items and sort list it is given, taking the grid
 * state and insets from the caller. It shows either an empty-state component or the sort row, a
 * divider and the recipe grid.
 */
@Composable
fun RecipesSlotScreenComponent(
    state: LazyGridState,
    contentPadding: PaddingValues,
    image: String? = null,
    recipesList: LazyPagingItems<Recipe>,
    sortList: List<Sort>,
    onSelected: (Recipe) -> Unit,
    onAddToCart: (Recipe) -> Unit,
    onPromotionClicked: (BannerUI) -> Unit,
    onSortClicked: (List<Sort>) -> Unit,
) {
    // Only the first selected sort counts. Its name becomes the sort label, and an empty list or
    // one with nothing selected yields null, which hides the sort row.
    val activeSort = sortList.find { it.isSelected               }?.name
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The empty state needs both zero items and idle load states. During the first load,
        // itemCount is 0 but a load is still running, so the empty grid is drawn instead, and the
        // message appears only once loading has settled with nothing returned.
        if (recipesList.itemCount == 0 && recipesList.loadState.isIdle) {
            EmptyListComponent(
                imageRes = R.drawable.ic_empty_recipes,
                title = stringResource(R.string.label_empty_recipes_fragment),
            )
        } else {
            // Tapping the row hands the whole sort list back to the caller, which decides how to
            // offer and apply another choice.
            activeSort?.let { sort ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.L, vertical = Spacing.M)
                        .clickable(
                            onClick = {
                                onSortClicked(sortList)
                            }
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = sort,
                        style = freshTypography.body2,
                        color = colorResource(id = R.color.dark_gray)
                    )
                    Spacer(modifier = Modifier.width(Spacing.S))
                    Image(
                        painter = painterResource(id = R.drawable.ic_sort),
                        contentDescription = "sort icon"
                    )
                }
            }
            Divider(
                color = colorResource(id = R.color.light_gray)
            )
            // With GridCells.Fixed(2), each recipe takes one of two columns, while the spacer and
            // banner items below span the full line.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(horizontal = FullPadding)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(FullPadding),
                state = state,
                contentPadding = contentPadding,
            ) {
                // A full-width leading spacer puts a gap of FullPadding between the divider and
                // the first row, without shifting the two columns out of line.
                item(
                    span = {
                        GridItemSpan(this.maxLineSpan)
                    }
                ) {
                    Spacer(modifier = Modifier.height(FullPadding))
                }
                // The banner row is added only when an image URL is present, so with a null image
                // the recipes start right after the leading spacer.
                image?.let {
                    item(
                        span = {
                            GridItemSpan(this.maxLineSpan)
                        }
                    ) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The image is cropped and clipped to rounded corners, and the bottom
                            // padding separates it from the first recipe row.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(it)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = "banner image",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(bottom = FullPadding)
                                    .clip(RoundedCornerShape(FullPadding)),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
                // Reading recipesList[index] tells the paging presenter which item was accessed,
                // which is what triggers loading of further pages as the user scrolls. The value
                // can be null for a placeholder and is passed on as is.
                items(recipesList.itemCount) { index ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        RecipeComponent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(0.65f),
                            recipe = recipesList[index],
                            imageWeight = 0.45f,
                            onSelected = onSelected,
                            onAddToCart = onAddToCart,
                            onPromotionClicked = onPromotionClicked,
                        )
                        Spacer(modifier = Modifier.height(FullPadding))
                    }
                }
            }
        }

    }
}

/**
 * Reduces paging load states to three flags, looking only at append and refresh and ignoring
 * prepend. isLoading is set if either is Loading, isError if either is Error, and
 * completedWithSuccess only if refresh is NotLoading. The flags are not exclusive. For example,
 * refresh NotLoading with append Loading gives isLoading and completedWithSuccess both true, and
 * the caller's if-else order picks the loading overlay.
 */
internal fun handleUIState(
    loadStates: LoadStates,
): RecipesSlotScreenState {
    // Only whether an error exists is used here. The LoadState.Error instance and its throwable
    // are not passed on in the result.
    val errorState = listOf(loadStates.append, loadStates.refresh)
        .filterIsInstance<LoadState.Error>()
        .firstOrNull()
    return RecipesSlotScreenState(
        isLoading = listOf(loadStates.append, loadStates.refresh)
            .filterIsInstance<LoadState.Loading>()
            .firstOrNull() != null,
        isError = errorState != null,
        completedWithSuccess = listOf(loadStates.refresh)
            .filterIsInstance<LoadState.NotLoading>()
            .firstOrNull() != null,
    )
}

/**
 * Preview that feeds the stateless overload a static PagingData. With an empty sort list and a
 * null image, it shows only the divider and the grid, without the sort row or the banner.
 */
@Preview
@Composable
fun RecipesSlotScreenComponentPreview() {
    // The same Recipe instance is added four times, so the preview fills two full rows of the
    // two-column grid.
    val recipessl = ArrayList<Recipe>()
    val labels = LabelData(
        id = 1,
        backgroundColor = "#ffffff",
        textColor = "#00a32c",
        text = "Fresh",
        slug = "fresh"
    )
    val sortList = listOf<Sort>()
    val image = RecipeImage(
        "https://cdn.shop.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png"
    )
    val recipe = Recipe(
        id = 1,
        title = "Pizza",
        preparationTime = 7,
        cookingTime = 10,
        slug = "paste-cu-ciuperci-exotice",
        pricePerPortion = "30 lei/portia",
        originalPricePerPortion = "20 lei",
        ingredients = listOf(),
        thumbnailImage = image,
        label = labels,
        currency = "Lei",
        totalTime = 30,
        servings = 5,
        banner = null,
        analyticsListName = "",
        analyticsListId = "",
    )
    recipessl.add(recipe)
    recipessl.add(recipe)
    recipessl.add(recipe)
    recipessl.add(recipe)
    PelvibexTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Spacer(modifier = Modifier.height(FullPadding))
            },
            backgroundColor = PelvibexTheme.colors.background,
            content = { contentPadding ->
                RecipesSlotScreenComponent(
                    state = rememberLazyGridState(),
                    contentPadding = contentPadding,
                    image = null,
                    recipesList = flowOf(PagingData.from(recipessl)).collectAsLazyPagingItems(),
                    sortList = listOf(),
                    onSelected = {},
                    onAddToCart = {},
                    onPromotionClicked = {},
                    onSortClicked = {},
                )
            }
        )
    }
}
