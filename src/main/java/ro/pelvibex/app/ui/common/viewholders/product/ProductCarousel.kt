/*
 * Shows a titled horizontal row of product cards, or a placeholder of the same 320dp height while
 * the title is empty, and reports which products are on screen. ProductCarousel owns the LazyRow
 * state and derives the laid-out item indices from it. A flag set from onGloballyPositioned
 * through isCompletelyVisible records whether the whole carousel lies inside the host View's
 * visible area. A LaunchedEffect keyed on both sends the matching products to sendViewEvent. Each
 * card is drawn by ProductComponent, which takes the carousel's callbacks and binds them to its
 * own product, adding showGeniusPrice to the quantity callbacks.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.points.PointsComponent
import ro.pelvibex.app.core_ui.points.PointsComponentState
import ro.pelvibex.app.core_ui.product.PromoBannerComponent
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.priceStringResource
import ro.pelvibex.app.core_ui.sgr.TagsComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.ui.addToCart.button.AddToCartV2Button
import ro.pelvibex.app.ui.addToCart.button.CartButtonState
import ro.pelvibex.app.ui.card.product.presentation.TagSection
import ro.pelvibex.app.ui.promotions.listing.asUI

@Composable
fun ProductCarousel(
    title: String,
    products: List<Product>,
    showGeniusPrice: Boolean,
    onMoreClick: (() -> Unit)? = null,
    itemClickListener: (Product, String) -> Unit,
    updateToFavoriteListener: (Product) -> Unit,
    updateToCartListener: (Product) -> Unit,
    quantityVariantsAddToCart: (Product, Boolean) -> Unit,
    viewAddToCartInputListener: (Product, Boolean) -> Unit,
    onMaxAllowedQuantityReached: (maxQuantity: Int, availableStock: Int, quantity: Int, productType: String) -> Unit,
    onIconClick: (() -> Unit)? = null,
    onPromotionBannerClicked: (BannerUI) -> Unit,
    sendViewEvent: (List<Product>) -> Unit,
) {
    // The same state drives the LazyRow and is read by visibleItemKeys, so scrolling the row
    // updates the set of reported positions.
    val recyclerViewState = rememberLazyListState()

    // Starts false, so nothing is reported until the first global positioning pass has measured
    // the column and found it fully on screen.
    var isVisible by remember { mutableStateOf(false) }

    // Holds list positions, not product identifiers. visibleItemsInfo includes items that are only
    // partly inside the viewport, so scrolling to show half of item 3 next to items 1 and 2 yields
    // [1, 2, 3]. derivedStateOf only notifies readers when this list actually changes, not on
    // every scroll pixel.
    val visibleItemKeys by remember {
        derivedStateOf {
            val visibleItemsInfo = recyclerViewState.layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isEmpty()) {
                emptyList()
            } else {
                visibleItemsInfo.map { it.index }
            }
        }
    }

    // The hosting Android View, whose visible rectangle on screen is the reference area for the
    // complete-visibility check.
    val view = LocalView.current

    // Reports the products on screen only while the whole carousel is visible
    LaunchedEffect(visibleItemKeys, isVisible) {
        // The effect restarts when the list of visible indices or the visibility changes, so a
        // carousel that becomes fully visible reports its products even if its indices stay the
        // same.
        if (isVisible) {
            // Keeps the products whose position is among the visible indices. For example, indices
            // [2, 3] over a list of ten give products[2] and products[3]. An index past the end of
            // a shorter list matches nothing. products is not an effect key, so a new list alone
            // does not trigger a report.
            val visibleProducts = products.filterIndexed { index, _ -> index in visibleItemKeys }
            sendViewEvent(visibleProducts)
        }
    }

    // An empty title is the loading signal. The placeholder matches the fixed 320dp height of a
    // product card.
    if (title.isEmpty()) {
        LoadingComponent(
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp),
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Runs after every layout or position change, including when an enclosing
                    // container scrolls. The flag is therefore true only while the entire column,
                    // header included, is inside the view's visible area, and partial visibility
                    // counts as false.
                    isVisible = it.isCompletelyVisible(view)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a click handler, an IconButton that invokes it takes the leading slot.
                // Otherwise a fixed Spacing.L gap indents the title.
                onIconClick?.let {
                    IconButton(
                        onClick = { it() },
                    ) {
                    }
                } ?: Spacer(modifier = Modifier.width(Spacing.L))
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(top = Spacing.M, end = Spacing.L, bottom = Spacing.M),
                        style = freshTypography.h6.copy(
                            color = PelvibexTheme.colors.subtleDarkGray,
                            fontWeight = FontWeight.SemiBold,
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // weight(1f) lets this Box take all row width left after the title, and CenterEnd
                // pushes the pill to the right edge. Because clickable comes before weight and
                // padding, the whole weighted area responds to taps, not only the pill.
                onMoreClick?.let {
                    Box(
                        modifier = Modifier
                            .clickable {
                                it()
                            }
                            .weight(1f)
                            .padding(end = Spacing.L),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The pill is sized to its content. The two Spacing.S spacers are its
                        // inner horizontal margins.
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .background(
                                    color = PelvibexTheme.colors.lightGray,
                                    shape = RoundedCornerShape(Spacing.S)
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Spacer(modifier = Modifier.width(Spacing.S))
                            Text(
                                text = stringResource(id = R.string.title_more),
                                style = freshTypography.caption.copy(
                                    color = PelvibexTheme.colors.subtleDarkGray,
                                    fontWeight = FontWeight.SemiBold
                                ),
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.ic_go_forward),
                                contentDescription = "",
                                tint = PelvibexTheme.colors.primary
                            )
                            Spacer(modifier = Modifier.width(Spacing.S))
                        }
                    }
                }
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.width(Spacing.M))
                // The interop connection passes nested scroll deltas between this Compose row and
                // an enclosing View-based scrolling parent.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(connection = rememberNestedScrollInteropConnection()),
                    state = recyclerViewState,
                ) {
                    // Items have no key, so Compose ties each card's remembered state to its
                    // position in the row. The index argument is ignored.
                    itemsIndexed(products) { _, product ->
                        ProductComponent(
                            product = product,
                            showGeniusPrice = showGeniusPrice,
                            itemClickListener = itemClickListener,
                            updateToFavoriteListener = updateToFavoriteListener,
                            updateToCartListener = updateToCartListener,
                            quantityVariantsAddToCart = quantityVariantsAddToCart,
                            viewAddToCartInputListener = viewAddToCartInputListener,
                            onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                            onPromotionBannerClicked = onPromotionBannerClicked,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(Spacing.M))
            }
        }
    }
}

/**
 * Draws one fixed 166x320dp product card. The top is a 150dp square image with overlays, and the
 * bottom is a ConstraintLayout whose price rows are chained upward from the add-to-cart button.
 * Every click callback is invoked with this card's product.
 */
@Composable
fun ProductComponent(
    product: Product,
    showGeniusPrice: Boolean,
    itemClickListener: (Product, String) -> Unit,
    updateToFavoriteListener: (Product) -> Unit,
    updateToCartListener: (Product) -> Unit,
    quantityVariantsAddToCart: (Product, Boolean) -> Unit,
    viewAddToCartInputListener: (Product, Boolean) -> Unit,
    onMaxAllowedQuantityReached: (maxQuantity: Int, availableStock: Int, quantity: Int, productType: String) -> Unit,
    onPromotionBannerClicked: (BannerUI) -> Unit,
) {
    // Seeded from product.quantity. Items have no key, so this state belongs to the list
    // position. A new Product at the same position with a different quantity reseeds it.
    val quantity = remember(product.quantity) { mutableIntStateOf(product.quantity) }

    Column(
        Modifier
            .width(166.dp)
            .height(320.dp)
            .padding(horizontal = Spacing.M),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The overlay ConstraintLayout fills this 150dp square. Every overlay anchors to the
        // parent or to the image, so all of them stay within the image area.
        Box(Modifier.size(size = 150.dp), contentAlignment = Alignment.TopStart) {
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                val (
                    image,
                    labels,
                    points,
                    favorite,
                    banner,
                    tags,
                    sponsoredLabels,
                ) = createRefs()

                // Unavailable products are drawn at half opacity but stay clickable. A tap passes
                // the product together with its variantCode. Any missing link in the thumbnail
                // chain gives AsyncImage a null model.
                AsyncImage(
                    model = product.image?.thumbnail?.default,
                    contentDescription = "",
                    modifier = Modifier
                        .size(size = 150.dp)
                        .clip(RoundedCornerShape(Spacing.M))
                        .alpha(if (product.isAvailable) 1f else 0.5f)
                        .clickable { itemClickListener(product, product.variantCode) }
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    contentScale = ContentScale.FillBounds
                )

                // Shares the image's top-start anchor and is declared after it, so the labels draw
                // over the image's corner.
                LabelsContent(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(labels) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    labels = Labels(
                        items = product.labels.asLabelVariationList(),
                        size = LabelSize.LISTING
                    )
                )

                // Emitted only for sponsored products. Their own labels anchor to the bottom-start
                // corner of the square.
                product.sponsored?.let { sponsored ->
                    LabelsContent(
                        modifier = Modifier
                            .wrapContentSize()
                            .constrainAs(sponsoredLabels) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                        labels = Labels(
                            items = sponsored.labels.asLabelVariationList(),
                            size = LabelSize.LISTING
                        )
                    )
                }

                // Each badge text falls back independently. With no prefix item the string
                // resource is used. With no suffix item the point count is shown as text, so a
                // badge of 25 points with no suffix shows "25".
                product.badge?.let { badge ->
                    val prefix = badge.items.firstOrNull { it.isPrefix }?.text
                        ?: stringResource(id = R.string.label_freshpoints)
                    val suffix = badge.items.firstOrNull { it.isSuffix }?.text ?: badge.data.points.toString()
                    PointsComponent(
                        modifier = Modifier.constrainAs(points) {
                            bottom.linkTo(image.bottom)
                            start.linkTo(image.start)
                        },
                        state = PointsComponentState.Large(
                            label = prefix,
                            pointsLabel = suffix,
                            points = badge.data.points,
                        ),
                    )
                }

                // A null favorite flag hides the heart entirely. True or false only choose which
                // icon is drawn.
                product.isFavorite?.let {
                    Image(
                        modifier = Modifier
                            .clickable { updateToFavoriteListener(product) }
                            .constrainAs(favorite) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            },
                        painter = painterResource(
                            id = if (it) {
                                R.drawable.ic_favorite_selected
                            } else {
                                R.drawable.ic_favorite_unselected
                            }
                        ),
                        contentDescription = ""
                    )
                }

                product.tags.takeIf { it.isNotEmpty() }?.let {
                    TagSection(
                        modifier = Modifier
                            .constrainAs(tags) {
                                start.linkTo(parent.start)
                                // This reads the same condition that decides whether the banner
                                // below is emitted. Tags therefore sit on top of the banner when
                                // it exists and at the bottom of the square otherwise.
                                if (product.banner != null) {
                                    bottom.linkTo(banner.top)
                                } else {
                                    bottom.linkTo(parent.bottom)
                                }
                            }
                            .padding(start = Spacing.M, bottom = Spacing.M),
                        tags = product.tags.map { tag -> tag.asUI() }
                    )
                }

                product.banner?.let {
                    PromoBannerComponent(
                        modifier = Modifier.constrainAs(banner) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        },
                        banner = it.asUI(),
                        onPromotionClick = { product.banner?.asUI()?.let(onPromotionBannerClicked) },
                        overline = true,
                        wrapContent = false,
                    )
                }
            }
        }
        // Takes the height left in the 320dp column under the image box. Brand and name hang from
        // the top. The price block is chained bottom-up: the button at the bottom, then the unit
        // price, taxes, the main price and the struck-through price, each linked to the top of the
        // one below.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Spacing.L)
        ) {
            val (
                brand,
                name,
                originalPrice,
                price,
                taxes,
                unitPrice,
                addToCart,
            ) = createRefs()

            Text(
                modifier = Modifier.constrainAs(brand) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                text = product.brand.orEmpty(),
                style = freshTypography.caption.copy(color = colorResource(id = R.color.semi_gray)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Text(
                modifier = Modifier.constrainAs(name) {
                    top.linkTo(brand.bottom)
                    start.linkTo(parent.start)
                },
                text = product.name,
                style = freshTypography.caption.copy(color = PelvibexTheme.colors.darkGray),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // A missing original or genius price becomes 0.0, and every check below treats a value
            // that is not above zero as absent.
            val originalPriceValue = product.originalPrice ?: 0.0
            val geniusPriceValue = product.geniusPrice ?: 0.0
            val priceValue = product.price

            // Struck-through price. If an original price exists it is always the one struck
            // through. For example, original 12.99 and price 9.99 strike 12.99 and show 9.99 in
            // bold.
            if (originalPriceValue > 0.0) {
                Text(
                    modifier = Modifier.constrainAs(originalPrice) {
                        bottom.linkTo(price.top)
                        start.linkTo(parent.start)
                    },
                    text = priceStringResource(price = originalPriceValue, currency = product.currency),
                    style = freshTypography.caption.copy(
                        color = PelvibexTheme.colors.semiGray,
                        textDecoration = TextDecoration.LineThrough,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            } else {
                // With no original price but an applicable genius price, the regular price becomes
                // the struck-through one. For example, price 9.99 and genius 8.50 strike 9.99 and
                // show 8.50 in bold.
                if (showGeniusPrice && geniusPriceValue > 0.0) {
                    Text(
                        modifier = Modifier.constrainAs(originalPrice) {
                            bottom.linkTo(price.top)
                            start.linkTo(parent.start)
                        },
                        text = priceStringResource(price = priceValue, currency = product.currency),
                        style = freshTypography.caption.copy(
                            color = PelvibexTheme.colors.semiGray,
                            textDecoration = TextDecoration.LineThrough,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                }
            }

            // When genius pricing is on and a genius price exists, it replaces the regular price
            // as the bold figure. It is red whenever a positive regular price exists, and dark
            // gray otherwise.
            if (showGeniusPrice && geniusPriceValue > 0.0) {
                Text(
                    modifier = Modifier.constrainAs(price) {
                        start.linkTo(parent.start)
                        // Links above the taxes when they are emitted, otherwise directly above
                        // the unit price.
                        if (product.taxes != null) {
                            bottom.linkTo(taxes.top)
                        } else {
                            bottom.linkTo(unitPrice.top)
                        }
                    },
                    text = priceStringResource(price = geniusPriceValue, currency = product.currency),
                    style = freshTypography.body1.copy(
                        color = when {
                            priceValue > 0.0 -> PelvibexTheme.colors.lightRed
                            else -> PelvibexTheme.colors.darkGray
                        },
                        fontWeight = FontWeight.Bold,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            } else {
                // Without a genius price, the regular price is bold only when positive. It is red
                // only when an original price is also struck through above it.
                if (priceValue > 0.0) {
                    Text(
                        modifier = Modifier.constrainAs(price) {
                            start.linkTo(parent.start)
                            if (product.taxes != null) {
                                bottom.linkTo(taxes.top)
                            } else {
                                bottom.linkTo(unitPrice.top)
                            }
                        },
                        text = priceStringResource(price = priceValue, currency = product.currency),
                        style = freshTypography.body1.copy(
                            color = when {
                                originalPriceValue > 0.0 -> PelvibexTheme.colors.lightRed
                                else -> PelvibexTheme.colors.darkGray
                            },
                            fontWeight = FontWeight.Bold,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                }
            }

            // Emitted only when taxes are non-null. It sits between the main price and the unit
            // price, matching the price's own link choice.
            product.taxes?.let {
                TagsComponent(
                    modifier = Modifier.constrainAs(taxes) {
                        bottom.linkTo(unitPrice.top)
                        start.linkTo(parent.start)
                    },
                    tags = it.map { tag -> tag.asUI() }
                )
            }

            // The genius unit price is used only when genius pricing is on and its label is
            // non-null. In every other case run falls back to the regular unit price label, and
            // nothing is drawn if that is null too.
            product.geniusUnitPricePerLabel.takeIf { showGeniusPrice }?.let {
                Text(
                    modifier = Modifier.constrainAs(unitPrice) {
                        bottom.linkTo(addToCart.top)
                        start.linkTo(parent.start)
                    },
                    text = it,
                    style = freshTypography.caption.copy(
                        color = colorResource(id = R.color.semi_gray),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            } ?: run {
                product.unitPriceLabel?.let {
                    Text(
                        modifier = Modifier.constrainAs(unitPrice) {
                            bottom.linkTo(addToCart.top)
                            start.linkTo(parent.start)
                        },
                        text = it,
                        style = freshTypography.caption.copy(
                            color = colorResource(id = R.color.semi_gray),
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                }
            }

            // The button is anchored to the bottom of the lower section, so it always ends the
            // card at the same height. Its quantity comes from the remembered state above. Each
            // callback wraps this card's product, and the two quantity-input callbacks also pass
            // showGeniusPrice, so the button never needs the product itself.
            AddToCartV2Button(
                containerModifier = Modifier
                    .constrainAs(addToCart) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                modifier = Modifier.fillMaxWidth(),
                state = CartButtonState(
                    isAvailable = product.isAvailable,
                    quantity = quantity.intValue,
                    canAddMultipleType = product.canAddMultipleType,
                    maxAllowedQuantity = product.maxAllowedQuantity,
                    maxAvailableQuantity = product.maxAvailableQuantity,
                    analyticsName = product.analyticsListName,
                    onQuantityChanged = { updateToCartListener(product) },
                    onOpenQuantityChange = { viewAddToCartInputListener(product, showGeniusPrice) },
                    quantityVariantsAddToCart = { quantityVariantsAddToCart(product, showGeniusPrice) },
                    onMaxAllowedQuantityReached = { maxQuantity, availableStock, requestedQuantity, productType ->
                        onMaxAllowedQuantityReached(maxQuantity, availableStock, requestedQuantity, productType)
                    },
                )
            )
        }
    }
}

/**
 * Returns true only when this layout's bounds in the window fall entirely inside the part of the
 * view that is visible on screen. Any clipping, off-screen position or detached state gives false.
 */
fun LayoutCoordinates.isCompletelyVisible(view: View): Boolean {
    // A detached layout has no meaningful position, so it never counts as visible.
    if (!isAttached) return false

    // get the visible rect of the view in the parent window
    val rect = Rect()
    // getGlobalVisibleRect returns false when no part of the view is visible, for example when it
    // is scrolled fully out of its parent. In that case the rectangle cannot be used.
    if (!view.getGlobalVisibleRect(rect)) return false

    val bounds = boundsInWindow()

    // Edges may touch but not cross. For example, with a visible rect from top 200 to bottom 1800,
    // bounds from 190 to 700 fail because 190 is above 200.
    return (
            bounds.top >= rect.top &&
                    bounds.left >= rect.left &&
                    bounds.right <= rect.right &&
                    bounds.bottom <= rect.bottom
            )
}
