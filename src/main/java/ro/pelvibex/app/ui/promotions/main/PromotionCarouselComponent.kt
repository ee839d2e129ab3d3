/*
 * Shows promotions as a horizontal carousel of cards and keeps the selected card in view.
 * PromotionCarouselComponent turns a scale value from LiveData into a Float and gives it to every
 * PromotionItemComponent. Each card's title shows only while that scale is above 0.85. A tap on a
 * card passes that card's item to onItemSelected; the caller is expected to send back a list in
 * which that item's isSelected is set. When the selected item changes, an effect scrolls the row
 * so that item sits second from the start.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * The LazyRow and the scroll effect share carouselState, so the effect's animated scroll moves the
 * row that is on screen.
 */
@Composable
fun PromotionCarouselComponent(
    modifier: Modifier,
    list: List<PromotionItemUI>,
    onItemSelected: (PromotionItemUI) -> Unit,
    scaleFactor: LiveData<Float>
) {
    val coroutineScope = rememberCoroutineScope()
    val carouselState = rememberLazyListState()

    // The Double initial widens the state type past Float, so toFloat is needed. Until scaleFactor
    // emits, scale is 1.0 and titles are visible.
    val scale = scaleFactor.observeAsState(1.0).value.toFloat()
    // Start padding is half of half_screen_padding, which is less than the padding each card adds
    // around itself.
    val padding = PaddingValues(start = dimensionResource(R.dimen.half_screen_padding) / 2)

    LazyRow(
        modifier = modifier,
        state = carouselState,
        contentPadding = padding,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The index is unused. The click lambda is remembered with onItemSelected and item as
        // keys, so each card gets the same instance across recompositions until either key
        // changes.
        itemsIndexed(list) { _, item ->
            PromotionItemComponent(
                modifier = Modifier
                    .size(
                        width = dimensionResource(R.dimen.promotion_carousel_width),
                        height = dimensionResource(R.dimen.promotion_carousel_height_expanded)
                    )
                    .padding(dimensionResource(R.dimen.half_screen_padding)),
                item = item,
                onSelected = remember(onItemSelected, item) { { onItemSelected(item) } },
                scale = scale
            )
        }
    }

    // This value keys the effect below, so the effect runs again only when a different selected
    // item compares unequal to the last one, including a change to or from null.
    val selectedItem = list.firstOrNull { it.isSelected }

    // Scroll so that the selected item is shown with one item before it
    LaunchedEffect(selectedItem) {
        coroutineScope.launch {
            // If nothing is selected, indexOf(null) gives -1, and maxOf turns -2 into 0. If the
            // selected item is at index 2, the target is index 1, so one earlier card stays
            // visible. If it is at index 0, the target is 0.
            val pos = list.indexOf(list.firstOrNull { it.isSelected })
            carouselState.animateScrollToItem(maxOf(0, pos - 1))
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromotionItemComponent(
    modifier: Modifier,
    item: PromotionItemUI,
    onSelected: () -> Unit,
    scale: Float
) {
    // A selected card gets a 2 dp primary-coloured border and 4 dp elevation. Any other card gets
    // a zero-width transparent border and 2 dp elevation.
    Card(
        modifier = modifier,
        onClick = onSelected,
        shape = RoundedCornerShape(dimensionResource(R.dimen._8_dp)),
        backgroundColor = PelvibexTheme.colors.secondary,
        border = if (item.isSelected) BorderStroke(2.dp, PelvibexTheme.colors.primary) else BorderStroke(0.dp, Color.Transparent),
        elevation = if (item.isSelected) 4.dp else 2.dp
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image takes a 0.75 weight of the column's height and is stretched to fill it
            // with FillBounds, so its aspect ratio is not kept.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(item.imageUrl).crossfade(true).build(),
                contentDescription = "image",
                modifier = Modifier.weight(0.75F),
                contentScale = ContentScale.FillBounds
            )

            // The title is shown for scale 1.0 and hidden for 0.8. Either change fades and expands
            // or shrinks it over 500 ms.
            AnimatedVisibility(
                visible = scale > 0.85F,
                enter = fadeIn(tween(500)) + expandVertically(tween(500)),
                exit = fadeOut(tween(500)) + shrinkVertically(tween(500)),
            ) {
                // The title is cut to two lines and ends with an ellipsis if it is longer.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.25F)
                        .padding(
                            start = dimensionResource(R.dimen._8_dp),
                            top = dimensionResource(R.dimen._8_dp) / 2,
                            end = dimensionResource(R.dimen._8_dp),
                            bottom = dimensionResource(R.dimen._8_dp) / 2
                        )
                        .align(Alignment.CenterHorizontally),
                    color = PelvibexTheme.colors.darkGray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}

/**
 * The preview has four items with the third selected, so the effect scrolls to index 1.
 */
@Preview
@Composable
private fun PromotionCarouselPreview() {
    val list = mutableListOf<PromotionItemUI>()
    list.add(PromotionItemUI("0", "First promotion", "First promotion", "https://cdn.shop.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png", "", false, "", 0, ""))
    list.add(PromotionItemUI("0", "Second promotion", "Second promotion", "https://cdn.shop.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png", "", false, "", 0, ""))
    list.add(PromotionItemUI("0", "Third promotion", "Third promotion", "https://cdn.shop.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png", "", true, "", 0, ""))
    list.add(PromotionItemUI("0", "Forth promotion", "Forth promotion", "https://cdn.shop.example/media/cache/sylius_shop_product_original/2c/b6/b8e46ab67851c6e80fe122229651.png", "", false, "", 0, ""))
    PelvibexTheme {
        // The liveData block never calls emit, so observeAsState keeps its initial 1.0 and the
        // titles stay visible.
        PromotionCarouselComponent(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(8.dp),
            list = list,
            onItemSelected = {},
            scaleFactor = liveData { emptyList<Float>() }
        )
    }
}
