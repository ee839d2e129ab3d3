/*
 * Renders a three-column category grid in which tapping a category cell opens a full-width
 * subcategory panel beneath its row. GridViewCompose lays out the flat categories list, giving
 * each cell one column and each SubcategoriesComponent the full row, and reads GridViewState to
 * decide which cell looks expanded and which panel is visible. HeaderView draws a square cell
 * whose bottom corners flatten when expanded, and ExpandableView animates the panel in and squares
 * the top corner on the side of the tapped cell, so the two appear joined. Taps go out through the
 * callbacks, and a change of expandedCategoryIndex in GridViewState triggers a scroll.
 */
package ro.pelvibex.app.ui.products.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.NoSize
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.QuarterPadding
import ro.pelvibex.app.core_ui.style.ThreeQuartersPadding
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.ui.GridViewComponent
import ro.pelvibex.app.data.models.ui.PositionInRow
import ro.pelvibex.app.data.models.ui.Subcategory

/**
 * Pixel distance used when the expanded cell is in the final row; the lazy grid stops at its end,
 * so a larger value only scrolls as far as the content allows.
 */
const val SCROLL_SIZE_PX = 2000F

/**
 * Bold when the icon comes from a drawable or the cell is expanded, normal otherwise; every other
 * subtitle2 attribute is kept.
 */
fun getFontStyle(icon: IconSource, isExpanded: Boolean): TextStyle = freshTypography.subtitle2.copy(
    fontWeight = if (icon.iconDrawable != null || isExpanded) FontWeight.Bold else FontWeight.Normal
)

/**
 * True when some pair's second value equals x; used to decide whether a panel index is marked open
 * in categoryWithSubIdList.
 */
private fun containsSecond(x: Int, list: List<Pair<Any, Int>>): Boolean {
    return list.any { it.second == x }
}
/**
 * True when some pair's first value equals x; used to decide whether a cell index is marked
 * expanded. Both helpers scan linearly and return false on an empty list.
 */
private fun containsFirst(x: Int, list: List<Pair<Int, Any>>): Boolean {
    return list.any { it.first == x }
}

/**
 * Maps a flat grid index to a column by treating every size + 1 items as size cells followed by
 * one panel. With size 3 the block is 4: index 4 gives 0 (LEFT), 5 gives 1 (CENTER), 6 gives 2
 * (RIGHT) and 7 gives 3 (null). The RIGHT branch is checked before the range, so a remainder of
 * size - 1 never yields CENTER.
 */
fun getPositionInGrid(index: Int, size: Int): PositionInRow? {
    return when (index % (size + 1)) {
        0 -> {
            // LEFT ITEM
            PositionInRow.LEFT
        }
        size - 1 -> {
            // RIGHT ITEM
            PositionInRow.RIGHT
        }
        in 1 until size -> {
            // CENTER ITEM
            PositionInRow.CENTER
        }
        else -> {
            // Reached for the panel slot, where the remainder equals size and there is no column.
            null
        }
    }
}

/**
 * The indexes of categories are the ones stored in gridViewState and passed to getPositionInGrid,
 * so the list order must match the cell-then-panel blocks that rowSize describes.
 */
@Composable
fun GridViewCompose(
    modifier: Modifier,
    categoryClickedAction: (Int, List<Subcategory>, PositionInRow?) -> Unit,
    subCategoryClickedAction: (String, String) -> Unit,
    categories: List<GridViewComponent>,
    rowSize: Int,
    gridViewState: GridViewState,
    lazyGridState: LazyGridState
) {
    val coroutineScope = rememberCoroutineScope()

    // Runs again whenever expandedCategoryIndex changes; a null index means nothing is expanded
    // and no scroll happens.
    LaunchedEffect(key1 = gridViewState.expandedCategoryIndex, block = {
        if (gridViewState.expandedCategoryIndex != null) {
            // The scroll is launched in the remembered composition scope, not the effect's own, so
            // a later key change does not cancel it.
            coroutineScope.launch {
                // Despite its name this holds the total number of grid items.
                val lastVisibleItemIndex = lazyGridState.layoutInfo.totalItemsCount
                // Checks whether the index lies among the final rowSize items; for example with 16
                // items and rowSize 3, indexes 13 to 15 take the fixed-pixel scroll so the content
                // below them is brought into view.
                if (gridViewState.expandedCategoryIndex < lastVisibleItemIndex &&
                    gridViewState.expandedCategoryIndex >= lastVisibleItemIndex - rowSize
                ) {
                    // the expanded item is in the last row: scroll down by a fixed amount
                    lazyGridState.animateScrollBy(SCROLL_SIZE_PX)
                } else {
                    // Elsewhere the expanded item is scrolled to the top of the viewport.
                    lazyGridState.animateScrollToItem(gridViewState.expandedCategoryIndex)
                }
            }
        }
    })

    // The column count is fixed at three, while positions are computed from rowSize.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        state = lazyGridState,
        contentPadding = PaddingValues(Dim_12_DP)
    ) {

        // Cells take one column and a panel takes all three, so each panel occupies its own row
        // under the cells before it.
        itemsIndexed(items = categories, span = { index, item ->
            GridItemSpan(
                when (item) {
                    is GridViewComponent.CategoryCellComponent,
                    is GridViewComponent.NoSubsCategoryCellComponent -> 1
                    is GridViewComponent.SubcategoriesComponent -> 3
                }
            )
        }) { index, item ->
            val positionInGrid = getPositionInGrid(index, rowSize)
            // positionInGrid is computed once per item and captured by the click lambdas below.
            when (item) {
                is GridViewComponent.CategoryCellComponent -> {
                    // A category with subcategories reports its index, children and column; it
                    // shows as expanded when its index is the first element of a pair in
                    // categoryWithSubIdList.
                    HeaderView(
                        IconSource(iconUrl = item.gridImage),
                        title = item.name,
                        onClickItem = {
                            categoryClickedAction.invoke(index, item.children, positionInGrid)
                        },
                        isExpanded = containsFirst(index, gridViewState.categoryWithSubIdList)
                    )
                }
                is GridViewComponent.NoSubsCategoryCellComponent -> {
                    // Uses a drawable icon on a light red background; a tap calls the item's own
                    // action and is ignored when positionInGrid is null.
                    HeaderView(
                        IconSource(iconDrawable = item.gridImage),
                        title = item.name,
                        onClickItem = { positionInGrid?.let { item.action.invoke(it) } },
                        backgroundColor = colorResource(id = R.color.light_red_30a),
                        isExpanded = containsFirst(index, gridViewState.categoryWithSubIdList)
                    )
                }
                is GridViewComponent.SubcategoriesComponent -> {
                    // Every panel receives the same shared subCategories and positionInRow; only a
                    // panel whose index is a second element in categoryWithSubIdList is shown.
                    ExpandableView(
                        subItems = gridViewState.subCategories,
                        expanded = containsSecond(index, gridViewState.categoryWithSubIdList),
                        clickAction = subCategoryClickedAction,
                        positionInRow = gridViewState.positionInRow
                    )
                }
            }
        }
    }
}

@Composable
fun HeaderView(
    icon: IconSource,
    title: String,
    onClickItem: () -> Unit,
    backgroundColor: Color = colorResource(id = R.color.grid_cell_background),
    isExpanded: Boolean
) {
    val context = LocalContext.current

    // Top corners always stay rounded; only the bottom ones follow isExpanded.
    val topStartPadding = FullPadding
    val topEndPadding = FullPadding

    // Bottom corners and bottom padding animate to zero when expanded, so the cell meets the panel
    // below with no gap or rounded seam.
    val bottomCornerPadding by animateDpAsState(
        targetValue = if (isExpanded) NoSize else FullPadding
    )
    val bottomPadding by animateDpAsState(
        targetValue = if (isExpanded) NoSize else HalfPadding
    )

    val indication = ripple()
    // Remembered so press state survives recompositions of this cell.
    val interactionSource = remember { MutableInteractionSource() }

    // aspectRatio(1F) makes the height equal the column width; padding comes before clip, so the
    // background and ripple stay inside the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1F)
            .padding(
                start = HalfPadding,
                top = HalfPadding,
                end = HalfPadding,
                bottom = bottomPadding
            )
            .clip(
                shape = RoundedCornerShape(
                    topStart = topStartPadding,
                    topEnd = topEndPadding,
                    bottomEnd = bottomCornerPadding,
                    bottomStart = bottomCornerPadding
                )
            )
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = true,
                onClick = onClickItem
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(QuarterPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Disk and memory caching are both off, so each load of icon.value goes to its source;
            // the same placeholder covers loading and failure.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(icon.value)
                    .diskCachePolicy(CachePolicy.DISABLED)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build(),
                placeholder = painterResource(id = R.drawable.ic_placeholder),
                error = painterResource(id = R.drawable.ic_placeholder),
                contentScale = ContentScale.Inside,
                contentDescription = "icon",
                modifier = Modifier
                    .weight(0.6F)
                    .wrapContentSize()
                    .padding(HalfPadding),
            )
            // Takes the remaining 40% of the column height and wraps to at most two lines with an
            // ellipsis.
            Text(
                text = title,
                modifier = Modifier.weight(0.4F),
                color = colorResource(id = R.color.dark_gray),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = getFontStyle(icon, isExpanded)
            )
        }
    }
}

/**
 * The full-width subcategory panel, listing each Subcategory as a tappable row that reports its
 * slug and name.
 */
@Composable
fun ExpandableView(
    subItems: List<Subcategory>,
    expanded: Boolean,
    clickAction: (String, String) -> Unit,
    positionInRow: PositionInRow?
) {
    // Transitions are remembered so the same objects are reused on recomposition; both last 300 ms
    // and grow from or shrink toward the top.
    val enter = remember {
        expandVertically(tween(durationMillis = 300), expandFrom = Alignment.Top) + fadeIn(
            animationSpec = tween(durationMillis = 300)
        )
    }
    val exit = remember {
        shrinkVertically(tween(durationMillis = 300), shrinkTowards = Alignment.Top) + fadeOut(
            animationSpec = tween(durationMillis = 300)
        )
    }
    // The top corner on the tapped cell's side flattens while expanded, matching that cell's
    // flattened bottom corners; for a CENTER cell both top corners stay rounded.
    val topStartPadding by animateDpAsState(
        targetValue = if (positionInRow == PositionInRow.LEFT && expanded) NoSize else FullPadding
    )
    val topEndPadding by animateDpAsState(
        targetValue = if (positionInRow == PositionInRow.RIGHT && expanded) NoSize else FullPadding
    )

    // When not expanded, nothing is drawn once the exit animation ends, so the panel row takes no
    // height.
    AnimatedVisibility(
        visible = expanded, enter = enter, exit = exit
    ) {
        // Top padding is zero so the panel touches the cell above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HalfPadding,
                    top = NoSize,
                    end = HalfPadding,
                    bottom = ThreeQuartersPadding
                )
                .clip(
                    shape = RoundedCornerShape(
                        topStart = topStartPadding,
                        topEnd = topEndPadding,
                        bottomEnd = FullPadding,
                        bottomStart = FullPadding
                    )
                )
                .background(color = colorResource(id = R.color.grid_cell_background))
                .padding(top = Padding, bottom = Padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty subItems list leaves only the background and its vertical padding.
            subItems.forEach { subCategory ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    val indication = ripple()
                    // Remembered per row position within the loop.
                    val interactionSource = remember { MutableInteractionSource() }
                    Text(
                        text = subCategory.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = FullPadding,
                                end = FullPadding,
                                top = Padding,
                                bottom = Padding
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                                enabled = true,
                                onClick = {
                                    clickAction.invoke(subCategory.slug, subCategory.name)
                                }
                            ),
                        color = colorResource(id = R.color.subtle_dark_gray),
                        textAlign = TextAlign.Start,
                        style = freshTypography.subtitle1
                    )
                }
            }
        }
    }
}
