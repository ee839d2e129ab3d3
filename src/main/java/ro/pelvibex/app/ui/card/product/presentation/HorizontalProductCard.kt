/*
 * Renders one product as a horizontal card: a thumbnail with labels on the left, and on the right
 * the brand and name, tags, an optional promotion banner, the price and an add-to-cart control,
 * closed by BottomLine(). Data flows from the ProductUI state into the child composables, and user
 * actions leave through the listener lambdas. The price and the cart button share a local
 * visibility flag, so opening the cart input fades the price out and closing it brings the price
 * back. Prices are formatted by formatWithCurrency, which must run inside composition because it
 * reads a string resource.
 */
package ro.pelvibex.app.ui.card.product.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.text.DecimalFormat
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.fadeVisibility
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.product.BannerSection
import ro.pelvibex.app.core_ui.product.ProductDetails
import ro.pelvibex.app.core_ui.product.horizontal.card.PriceComponent
import ro.pelvibex.app.core_ui.product.horizontal.card.ProductTags
import ro.pelvibex.app.core_ui.product.horizontal.card.ProductThumbnail
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.productThumbnailHeight
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.ui.card.product.AddToCartButtonCompose
import ro.pelvibex.app.ui.card.product.data.ProductUI
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * The card expects state.product to be non-null: the cart button dereferences it with !! while
 * composing, and the click and favorite callbacks do the same when they fire.
 */
@Composable
fun HorizontalProductCard(
    modifier: Modifier,
    state: ProductUI,
    cartInputVisible: Boolean,
    itemClickListener: (Product, String) -> Unit,
    updateToCartListener: (Product, String) -> Unit,
    updateToFavoriteListener: (Product) -> Unit,
    viewSimilarProducts: (String) -> Unit,
    viewAddToCartInputListener: (Product, Boolean) -> Unit,
    promotionListener: (Product?) -> Unit
) {
    // Kept nullable here, so most reads use safe calls with fallbacks, such as an empty image URL
    // or an empty name.
    val product = state.product
    Column(
        modifier = modifier.clickable {
            // A missing variant code is passed as an empty string rather than null.
            itemClickListener.invoke(state.product!!, state.variantCode.orEmpty())
        }
    ) {
        // The minimum height matches the thumbnail, so the right-hand column is at least as tall
        // as the image.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = productThumbnailHeight)
                .padding(Padding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Labels are drawn after the thumbnail in the same Box, so they sit on top of its
            // top-start corner.
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                ProductThumbnail(
                    modifier = Modifier.requiredSize(productThumbnailHeight),
                    imageUrl = product?.image?.thumbnail?.default ?: ""
                )

                LabelsContent(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = BaseSize / 2),
                    labels = state.labels
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = productThumbnailHeight)
                    .padding(start = Padding),
                verticalArrangement = Arrangement.SpaceBetween, // pushes some to top, other to bottom
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ProductDetails(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        subtitle = product?.brand,
                        name = product?.name ?: "",
                        updateToFavoriteListener = { updateToFavoriteListener(state.product!!) }
                    )

                    // Tags appear only when the list is both present and non-empty, and each tag
                    // is converted with asUI before display.
                    product?.tags?.let { tagsList ->
                        if (tagsList.isNotEmpty()) {
                            ProductTags(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(top = BaseSize / 2),
                                tags = tagsList.map { tag -> tag.asUI() }
                            )
                        }
                    }

                    // The banner is optional, and tapping it reports the product through
                    // promotionListener, whose parameter accepts null.
                    product?.banner?.let {
                        BannerSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = BaseSize / 2),
                            banner = it.asUI(),
                            onClick = {
                                promotionListener(state.product)
                            }
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = BaseSize / 2),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The flag is remembered for this card and starts visible; only the cart
                    // button's onExpand and onCollapse callbacks change it.
                    var visibleState by remember { mutableStateOf(true) }

                    // A missing price becomes an empty string, so PriceComponent still receives a
                    // value.
                    val price =
                        product?.price?.let { price -> price.formatWithCurrency(product.currency) }
                            ?: ""
                    // Zero or negative original prices count as absent: 0.0 yields null and no
                    // struck-out price, while 12.5 is formatted.
                    val originalPriceStr = product?.originalPrice
                        ?.takeIf { originalPrice -> originalPrice > 0.0 }
                        ?.formatWithCurrency(product.currency)

                    PriceComponent(
                        modifier = Modifier
                            .wrapContentSize()
                            .fadeVisibility(visibleState),
                        price = price,
                        originalPrice = originalPriceStr,
                        pricePerUnit = state.pricePerUnit,
                        withSaveMe = false
                    )

                    // The button is aligned to the bottom end of the same Box as the price, which
                    // is why the price fades out while the input is expanded.
                    AddToCartButtonCompose(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        product = product!!,
                        inputVisible = cartInputVisible,
                        updateToCartListener = updateToCartListener,
                        viewAddToCartInputListener = viewAddToCartInputListener,
                        onExpand = { visibleState = false },
                        onCollapse = { visibleState = true }
                    )
                }
            }
        }
        BottomLine()
    }
}

@ThemePreviews
@Composable
private fun HorizontalProductCardPreview() {
    // The preview only applies the theme and has no card content inside it.
    PelvibexTheme {
    }
}

/**
 * The pattern "0.00" always gives two decimals and at least one integer digit, with no grouping.
 * For example 5.0 becomes "5.00" and 1234.5 becomes "1234.50". The decimal separator follows the
 * default locale. The number and the currency are then passed as the two arguments of the
 * placeholder_old_price string resource.
 */
@Composable
fun Double.formatWithCurrency(currency: String): String {
    val pattern = "0.00"
    val formatter = DecimalFormat(pattern)
    val formattedNumber = formatter.format(this)
    return stringResource(R.string.placeholder_old_price, formattedNumber, currency)
}
