/*
 * Shows a recipe search screen: a top bar with a back icon and a search field, then either an
 * empty-search placeholder or a paged, sortable recipe grid, followed by an error screen or
 * loading indicator. Recipes come from the view model's paging flow, and their load states are
 * reduced by handleSearchUIState into a RecipesSearchScreenState. That state is held in remembered
 * state and recomputed in a LaunchedEffect whenever the load states change. Clicks, query edits,
 * sorting and cart actions are passed back to the view model as callbacks.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.compose.collectAsLazyPagingItems

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SearchBarComponent
import ro.pelvibex.app.core_ui.emptyState.SearchEmptyStateComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.ui.common.global.ErrorScreen

@Composable
fun RecipesSearchScreen(
    viewModel: RecipesSearchViewModel
) {
    val recipesPagingDataFlow = viewModel
        .allRecipes
        .collectAsLazyPagingItems()

    // Until sortFlow emits, the grid gets an empty sort list.
    val sortRecipesList by
        viewModel.sortFlow.collectAsState(initial = listOf())
    // remember keeps this holder across recompositions; it holds the default state until the
    // effect below first runs.
    val recipesScreenState = remember {
        mutableStateOf(
            RecipesSearchScreenState()
        )
    }

    // Prefer the remote mediator's load states, fall back to the paging source's
    val loadState = recipesPagingDataFlow.loadState.mediator
        ?: recipesPagingDataFlow.loadState.source
    // The effect is keyed on loadState, so it restarts each time the load states differ. Writing
    // the new value triggers a recomposition that picks the error or loading branch below.
    LaunchedEffect(loadState) {
        recipesScreenState.value = handleSearchUIState(
            loadStates = loadState
        )
    }

    Scaffold(
        modifier = Modifier.wrapContentSize(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "back icon",
                    modifier = Modifier.clickable { viewModel.onBackSelected() },
                    tint = PelvibexTheme.colors.primary
                )
                // Arguments are positional: the current query, the placeholder text, and
                // filterRecipes as the callback for query changes.
                SearchBarComponent(
                    Modifier
                        .fillMaxWidth()
                        .padding(end = Spacing.L)
                        .height(36.dp)
                        .background(
                            color = colorResource(id = R.color.grid_background),
                            shape = RoundedCornerShape(10.dp)
                        ),
                    viewModel.searchQuery,
                    stringResource(id = R.string.placeholder_search_products),
                    viewModel::filterRecipes
                )
            }
        },
        backgroundColor = PelvibexTheme.colors.background,
        content = { contentPadding ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both conditions are needed. With an empty query and zero items, for example
                // during the first load, the grid is still shown rather than the empty-search
                // placeholder.
                if (recipesPagingDataFlow.itemCount == 0
                    && viewModel.searchQuery.isNotEmpty()
                ) {
                    SearchEmptyStateComponent()
                } else {
                    // The grid's scroll state is remembered only while this branch is composed.
                    // Switching to the empty placeholder and back starts from a fresh state.
                    RecipesSlotScreenComponent(
                        state = rememberLazyGridState(),
                        contentPadding = contentPadding,
                        recipesList = recipesPagingDataFlow,
                        sortList = sortRecipesList,
                        onSelected = viewModel::onRecipeSelected,
                        onAddToCart = viewModel::onAddToCart,
                        onPromotionClicked = { promotion ->
                            promotion.link?.also { viewModel.navigateToPromotion(it) }
                        },
                        onSortClicked = viewModel::navigateToSort
                    )
                }
            }
            val recipesUIState = recipesScreenState.value
            when {
                // The error check comes before the loading check. If refresh is Loading while
                // append is Error, the error screen wins.
                recipesUIState.isError -> {
                    ErrorScreen(
                        modifier = Modifier.fillMaxSize(),
                        title = R.string.label_error_fragment,
                        description = R.string.label_error_not_found_description,
                        imageResId = R.drawable.ic_error_image
                    )
                }
                recipesUIState.isLoading -> CircularLoadingIndicator()
                // The success case adds nothing, so only the grid or the placeholder is shown.
                recipesUIState.completedWithSuccess -> {
                }
            }
        },
    )
}

/**
 * Reduces paging load states to three flags. Only append and refresh are inspected; prepend never
 * affects the result.
 */
fun handleSearchUIState(loadStates: LoadStates): RecipesSearchScreenState {
    // True if either append or refresh is an Error. For example, refresh NotLoading with append
    // Error gives isError true.
    val isError = listOf(loadStates.append, loadStates.refresh)
        .filterIsInstance<LoadState.Error>()
        .firstOrNull() != null
    val isLoading = listOf(loadStates.append, loadStates.refresh)
        .filterIsInstance<LoadState.Loading>()
        .firstOrNull() != null
    // True whenever refresh is NotLoading, whatever its own end-of-pagination flag says. Refresh
    // NotLoading with append Loading therefore sets both isLoading and this flag.
    val endOfPaginationReached = listOf(loadStates.refresh)
        .filterIsInstance<LoadState.NotLoading>()
        .firstOrNull() != null
    // The flags are passed positionally, so their order must match the state class's constructor
    // parameters.
    return RecipesSearchScreenState(isLoading, isError, endOfPaginationReached)
}
