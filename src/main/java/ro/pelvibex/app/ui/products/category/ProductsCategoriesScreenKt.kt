/*
 * Shows a searchable grid of product categories, passes the view model's state into a composable
 * that takes no view model, and reports category cells as they scroll into view.
 * ProductsCategoriesScreen collects the view model's flows and LiveData, packs four of the values
 * into a GridViewState, and sends clicks back to the view model through lambdas.
 * ProductsCategoriesContent shares one LazyGridState with the grid. Each composition compares the
 * visible indexes with those of the previous composition and reports cells that newly appeared.
 * Reporting stops for good once the grid's last item has been visible.
 */
package ro.pelvibex.app.ui.products.category

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.layoutId
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SearchView
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.data.models.ui.GridViewComponent
import ro.pelvibex.app.data.models.ui.PositionInRow
import ro.pelvibex.app.data.models.ui.Subcategory

@Composable
fun ProductsCategoriesScreen(
    viewModel: ProductsCategoryViewModel
) {
    val categoryIdList by viewModel.categoryIdList.collectAsState()
    val subCategories by viewModel.subCategories.collectAsState()
    val position by viewModel.position.collectAsState()
    val index by viewModel.index.collectAsState()
    // LiveData is observed here, so the value is null until the first emission, and the content
    // leaves out the grid until then.
    val productsCategories = viewModel.productsCategories.observeAsState()

    PelvibexTheme {
        ProductsCategoriesContent(
            onCategoryClick = { categoryId, categoryNameList, endPosition ->
                viewModel.onCategoryClicked(
                    categoryId,
                    categoryNameList,
                    endPosition
                )
            },
            onListingClick = { categoryId, subcategoryId ->
                viewModel.navigateToListing(categoryId, subcategoryId)
            },
            onSearchClick = {
                viewModel.navigateToSearchScreen()
            },
            productsCategories = productsCategories.value,
            gridState = GridViewState(categoryIdList, subCategories, position, index),
            onCategoryEvent = { cta -> viewModel.sendViewProductCategoryEvent(cta) }
        )
    }
}

@Composable
private fun ProductsCategoriesContent(
    onCategoryClick: (categoryId: Int, categoryIdList: List<Subcategory>, position: PositionInRow?) -> Unit,
    onListingClick: (String, String) -> Unit,
    onSearchClick: () -> Unit,
    productsCategories: List<GridViewComponent>?,
    gridState: GridViewState,
    onCategoryEvent: (String) -> Unit,
) {

    // This same state object is handed to GridViewCompose, so its layoutInfo describes the grid
    // that is on screen.
    val listState = rememberLazyGridState()
    // rememberSaveable keeps the stop flag across configuration changes, while trackedIndexes
    // resets because it uses plain remember.
    var hasTrackedVisibleItems by rememberSaveable { mutableStateOf(false) }
    // Holds the indexes that were visible in the previous composition, not every index reported so
    // far.
    var trackedIndexes by remember { mutableStateOf(emptyList<Int>()) }
    // derivedStateOf recomputes on every layout change but notifies readers only when the index
    // list differs, so scrolling within the same set of cells causes no recomposition here.
    val visibleItemsIndexes by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isEmpty()) {
                emptyList()
            } else {
                visibleItemsInfo.map { it.index }
            }
        }
    }         

    // If [0..5] were visible before and [3..8] are visible now, the result is [6, 7, 8]. A cell
    // that scrolls out of view and back in is reported again.
    val missingIndexes = visibleItemsIndexes.filter { it !in trackedIndexes }

    // Reports each newly visible category cell until the last item of the grid has been shown
    if (!hasTrackedVisibleItems) {
        // The effect is keyed on the list, so it runs again only when the set of new indexes
        // changes. An empty list starts an effect that does nothing.
        LaunchedEffect(missingIndexes) {
            missingIndexes.forEach { index ->
                val productCategory = productsCategories?.get(index)
                // Only category cells are reported. Other component types and a null list are
                // skipped by this check.
                if (productCategory is GridViewComponent.CategoryCellComponent) {

                    val uri: Uri = Uri.parse(productCategory.gridImage)

                    // For an image path ending in "/shoes.png", "shoes.png" is sent. A URI with no
                    // path segments sends nothing.
                    uri.lastPathSegment?.let {
                        onCategoryEvent(it)
                    }
                }
            }
        }

        if (productsCategories != null) {
            // With 20 items, this check passes once index 19 is the last visible one. After that,
            // both this check and the effect are skipped.
            if (visibleItemsIndexes.isNotEmpty() && visibleItemsIndexes.last() == productsCategories.size - 1) {
                hasTrackedVisibleItems = true
            }
        }
    }


    // This is written after the diff, so the next composition compares against this frame's
    // indexes.
    trackedIndexes = visibleItemsIndexes

    // The scaffold has an empty top bar, and its padding values are applied only to the grid.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
        backgroundColor = PelvibexTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grid_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            SearchView(
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.grid_cell_background),
                        shape = RoundedCornerShape(Padding)
                    )
                    .padding(
                        start = Dim_16_DP,
                        top = Dim_16_DP,
                        end = Dim_16_DP,
                        bottom = Padding
                    )
                    .layoutId(CategoryViewMode.SEARCH_VIEW.value),
                onClickAction = onSearchClick
            )

            // The grid is drawn only after the categories have loaded, with three cells per row.
            productsCategories?.let { listOfProducts ->
                GridViewCompose(
                    modifier = Modifier
                        .padding(paddingValues)
                        .background(colorResource(id = R.color.grid_background))
                        .layoutId(CategoryViewMode.GRID_VIEW.value),
                    categoryClickedAction = onCategoryClick,
                    subCategoryClickedAction = onListingClick,
                    categories = listOfProducts,
                    rowSize = 3,
                    gridViewState = gridState,
                    lazyGridState = listState
                )
            }

        }
    }
}
